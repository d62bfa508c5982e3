/*
 * Checks the exporters other than plain formfill XML against the sample NGC file. export loads the
 * file through the program's flow factory with the named exporter bean and returns the DOM that
 * exporter built. xml turns that DOM into text with the XML structure writer, and the tests look
 * for exact substrings, indentation included. The last test reads the dataset export through the
 * scrollable dataset bean, moving, bookmarking and reading fields, then checks four failure
 * messages.
 */
package uk.co.zaltenex.valid8.exporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.V8BeanNames;
import uk.co.zaltenex.valid8.config.ngc.NgcCnfg;
import uk.co.zaltenex.valid8.config.ngc.NgcCoreCnfg;
import uk.co.zaltenex.valid8.config.ngc.NgcPropertiesImpl;
import uk.co.zaltenex.valid8.formatter.Formfill;
import uk.co.zaltenex.valid8.parser.XmlScrollableDatasetImpl;
import uk.co.zaltenex.valid8.util.XmlWriter;

/**
 * The exporters beside formfill XML, fed by validating the sample NGC file.
 */
public class ExporterTest {

    private static AnnotationConfigApplicationContext sContext;

    @BeforeClass
    public static void setUp() {
        sContext = SampleCatalogue.context("ngc", NgcPropertiesImpl.class, NgcCnfg.class, UtilCnfg.class,
                CommonCnfg.class, NgcCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sContext.close();
    }

    private static Document export(final String aExporter) throws Exception {
        return ((XmlExporter) Formfill.load(sContext, "ngc",
                Files.readAllBytes(Paths.get("samples/ngc/edt01-valid.csv")), aExporter).getExporter()).getDocument();
    }

    private static String xml(final Document aDocument) throws Exception {
        return ((XmlWriter) sContext.getBean(V8BeanNames.V8_XML_STRUCTURE_WRITER)).domToString(aDocument);
    }

    @Test
    public void exportsExtendedFormfillXmlWithTheVersion() throws Exception {
        String document = xml(export(V8BeanNames.V8_EXTENDED_FORMFILL_XML_EXPORTER));
        assertTrue(document, document.contains("<formfillXML type=\"NGC\" valid8-version=\"1.0.0\" variant=\"NGC\">"));
        // The expected text fixes the writer's indentation and shows an empty item written as a
        // self-closing element, so changing either breaks this match.
        assertTrue(document, document.contains("<record level=\"2\">\n                <GROUP>BAL</GROUP>\n"
                + "                <N0003>7</N0003>\n                <N0004>-250.00</N0004>\n                <N0005/>"));
    }

    @Test
    public void exportsTheDataset() throws Exception {
        String document = xml(export(V8BeanNames.V8_DATASET_EXPORTER));
        assertTrue(document, document.contains("<Balanceline group=\"BAL\" level=\"2\">\n        <N0003 decimals=\"0\""
                + " desc=\"Zone Number\" domain=\"Integer\" length=\"4\" signed=\"false\">12</N0003>"));
        // The footer's group name <EOF> appears escaped inside the attribute.
        assertTrue(document, document.contains("<footer group=\"&lt;EOF&gt;\" level=\"1\"/>"));
    }

    @Test
    public void scrollsTheExportedDataset() throws Exception {
        XmlScrollableDatasetImpl dataset = (XmlScrollableDatasetImpl) sContext.getBean(V8BeanNames.V8_XML_SCROLLABLE_DATASET);
        // The document has to be set before openDataset, which leaves the cursor on the first
        // record, the header.
        dataset.setDocument(export(V8BeanNames.V8_DATASET_EXPORTER));
        dataset.openDataset();
        assertEquals("HDR Fileheader 1 2 BGT", dataset.getName() + " " + dataset.getDesc() + " " + dataset.getLevel() + " "
                + dataset.getFieldCount() + " " + dataset.getValue("N0002"));
        dataset.next();
        dataset.save("balance");
        dataset.next();
        // Open plus three next calls reach the last record, so the export holds four records, and
        // the bookmark marks the second.
        dataset.next();
        assertTrue(dataset.isLast());
        dataset.moveTo("balance");
        assertEquals("N0004 1234.50 Wholesale Energy 12 2 true", dataset.getName(1) + " " + dataset.getValue(1) + " "
                + dataset.getType(1) + " " + dataset.getLength(1) + " " + dataset.getDecimals(1) + " " + dataset.getSigned(1));
        String[] expected = {"Item [N0001] is not in the current record", "Index [3] is outside the range [0] to [3]",
            "Already at the first record of the dataset", "No dataset is open"};
        // The steps depend on their order. Step 2 starts from the bookmarked second record, so its
        // first prev reaches the header and the second prev fails. Step 3 closes the dataset, so
        // it has to come last. The fail call throws an AssertionError, which the Valid8Exception
        // catch does not take.
        for (int step = 0; step < expected.length; step++) {
            try {
                switch (step) {
                    case 0: dataset.getValue("N0001"); break;
                    case 1: dataset.getValue(3); break;
                    case 2: dataset.prev(); dataset.prev(); break;
                    default: dataset.closeDataset(); dataset.getLevel();
                }
                fail(expected[step]);
            } catch (Valid8Exception ve) {
                assertEquals(expected[step], ve.getMessage());
            }
        }
    }
}
