/*
 * Exercises the NGC core through one Spring context built from the "ngc" sample catalogue. Sample
 * and inline CSV data is loaded via Formfill.load, and the resulting factory's group and item
 * errors are compared. The factory's exported formfill XML is passed back through the formatter to
 * check that the same lines come out. The formatter's trailer checks, single-item validation, and
 * the structure, data-item and flow-list documents are also tested. Every DOM is rendered to a
 * string by the XML writer bean, so the expected fragments depend on that writer's output,
 * including the order of attributes.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.ngc.NgcCnfg;
import uk.co.zaltenex.valid8.config.ngc.NgcCoreCnfg;
import uk.co.zaltenex.valid8.config.ngc.NgcPropertiesImpl;
import uk.co.zaltenex.valid8.config.ngc.V8NgcBeanNames;
import uk.co.zaltenex.valid8.exporter.XmlExporter;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.formatter.Formfill;
import uk.co.zaltenex.valid8.formatter.ngc.NgcFormatterFactory;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.GroupError;
import uk.co.zaltenex.valid8.parser.ItemError;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.StructureBuilder;
import uk.co.zaltenex.valid8.util.XmlWriter;

/**
 * The NGC core as a caller uses it: the flow factory, the documents, item validation and the
 * formatter, on the sample catalogue.
 */
public class NgcCoreTest {

    /**
     * Created once before all tests and closed after them; every helper reads its beans from it.
     */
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

    private static String xml(final org.w3c.dom.Document aDocument) throws Exception {
        return ((XmlWriter) sContext.getBean("v8_xmlStructureWriter")).domToString(aDocument);
    }

    /** Loads the data through a new flow factory exporting formfill XML, and returns the factory. */
    private static NgcFlowFactory load(final byte[] aData) throws Exception {
        // The cast assumes that Formfill.load returns an NgcFlowFactory when given "ngc".
        return (NgcFlowFactory) Formfill.load(sContext, "ngc", aData);
    }

    /**
     * Flow errors are left out here, which is why validatesTheSampleFiles checks their count
     * separately. Each group or item error becomes one line of the form "lineNumber message", and
     * every line ends with a newline.
     */
    private static String errors(final ErrorHandler aErrors) {
        StringBuilder all = new StringBuilder();
        for (GroupError error : aErrors.getGroupErrors()) {
            all.append(error.getLineNumber()).append(' ').append(error.getMessage()).append('\n');
        }
        for (ItemError error : aErrors.getItemErrors()) {
            all.append(error.getLineNumber()).append(' ').append(error.getMessage()).append('\n');
        }
        return all.toString();
    }

    private static byte[] format(final byte[] aDocument) throws FormattingException {
        NgcFormatterFactory factory = (NgcFormatterFactory) sContext.getBean(V8NgcBeanNames.V8_NGC_FORMATTER_FACTORY);
        // The formatter is given the exported document together with the flow parser bean.
        return factory.getFormatter().formatFlow(aDocument,
                (FlowParser) sContext.getBean(V8NgcBeanNames.V8_NGC_FLOW_PARSER));
    }

    @Test
    public void validatesTheSampleFiles() throws Exception {
        NgcFlowFactory factory = load(Files.readAllBytes(Paths.get("samples/ngc/edt01-valid.csv")));
        assertEquals("", errors(factory.getErrors()));
        assertEquals(0, factory.getErrors().getFlowErrorCount());

        factory = load(Files.readAllBytes(Paths.get("samples/ngc/edt01-error.csv")));
        assertEquals("1 Item [N0002] [Shipper Code]: value [XYZ] is not one of the allowed values\n"
                + "2 Item [N0004] [Energy]: value [1234.5] must have all its decimal places, padded with zeros\n",
                errors(factory.getErrors()));
    }

    @Test
    public void reportsLinesWithoutAKnownGroup() throws Exception {
        NgcFlowFactory factory = load("HDR,20240105,EON\nBAL\n\nXXX,1\nBAL,1,2.00,T,9\n<EOF>\n".getBytes());
        assertEquals("2 No group code found on line [BAL]\n3 Line [3] is blank\n"
                + "4 Group [XXX] is not known for this flow\n5 Group [BAL] should have [3] data items but has [4]\n",
                errors(factory.getErrors()));
    }

    @Test
    public void formatsTheExportedDocumentBackIntoTheSameLines() throws Exception {
        byte[] data = Files.readAllBytes(Paths.get("samples/ngc/edt01-valid.csv"));
        NgcFlowFactory factory = load(data);
        // getBytes() and new String() use the platform default charset, which is harmless for this
        // ASCII data.
        byte[] document = xml(((XmlExporter) factory.getExporter()).getDocument()).getBytes();
        // The comparison covers the whole text, including line endings, so the formatter must
        // rebuild the sample exactly.
        assertEquals(new String(data), new String(format(document)));
    }

    @Test
    public void reportsADocumentWithoutOrWithAWrongTrailer() throws Exception {
        // Each document fails a different trailer check. The first has no Trailer element, and the
        // second has EOF without angle brackets. The third has the right <EOF> group, escaped as
        // &lt;EOF&gt;, but an extra item.
        String[] documents = {
            "<formfillXML><body><record level=\"1\"><GROUP>HDR</GROUP></record></body></formfillXML>",
            "<formfillXML><Trailer><GROUP>EOF</GROUP></Trailer></formfillXML>",
            "<formfillXML><Trailer><GROUP>&lt;EOF&gt;</GROUP><X>1</X></Trailer></formfillXML>"};
        String[] messages = {"The document has no Trailer", "Footer group is [EOF], expected [<EOF>]",
            "Footer has [2] items, expected [1]"};
        for (int index = 0; index < documents.length; index++) {
            try {
                format(documents[index].getBytes());
                // fail throws an AssertionError, which the catch below does not take, so a
                // document that formats without error fails the test.
                fail(documents[index]);
            } catch (FormattingException fe) {
                assertEquals(messages[index], fe.getMessage());
            }
        }
    }

    @Test
    public void validatesOneItem() {
        ItemValidator validator = (ItemValidator) sContext.getBean(V8NgcBeanNames.V8_NGC_ITEM_VALIDATOR);
        assertTrue(validator.valid8Item("N0002", "BGT"));
        assertFalse(validator.valid8Item("N0002", "XYZ"));
        // The value 01.50 is rejected for its leading zero, whereas in the error sample 1234.5 is
        // rejected for a missing decimal place.
        assertFalse(validator.valid8Item("N0004", "01.50"));
        assertFalse(validator.valid8Item("N9999", "1"));
        assertEquals("0 Item [N0002] [Shipper Code]: value [XYZ] is not one of the allowed values\n"
                + "0 Item [N0004] [Energy]: value [01.50] must not have leading zeros\n"
                + "0 Cannot find data item [N9999]\n", errors(validator.getErrors()));
    }

    @Test
    public void buildsTheStructureItemAndFlowDocuments() throws Exception {
        // The structure of flow EDT01 version 001 is expected to include group BAL and rules for a
        // signed item of length 12 with 2 decimals.
        String structure = xml(((StructureBuilder) sContext.getBean(V8NgcBeanNames.V8_NGC_STRUCTURE_BUILDER))
                .getStructure("EDT01", "001"));
        assertTrue(structure, structure.contains("<group groupCode=\"BAL\" groupCondition=\"1:*\" groupCounter=\"2\""
                + " groupDesc=\"Balance line\" groupRange=\"1:*\" level=\"2\">"));
        assertTrue(structure, structure.contains("<rules decimals=\"2\" length=\"12\" optionality=\"MANDATORY\" signed=\"true\"/>"));

        // The data-item document for N0002 is expected to include its logical format and its
        // history entry.
        String item = xml(((DicBuilder) sContext.getBean(V8NgcBeanNames.V8_NGC_DIC_BUILDER)).getDic("N0002"));
        assertTrue(item, item.contains("<LogicalFormat>Text, length [3]</LogicalFormat>"));
        assertTrue(item, item.contains("<History ChangeNo=\"102\" Version=\"1.0\">Shipper code added</History>"));

        String flows = xml(((FlowLister) sContext.getBean(V8NgcBeanNames.V8_NGC_FLOW_LISTER)).getFlows(false));
        assertTrue(flows, flows.contains(
                "<flow counter=\"EDT01\" deleted=\"false\" id=\"EDT01\" name=\"Shipper Balancing Message\" version=\"001\"/>"));
    }
}
