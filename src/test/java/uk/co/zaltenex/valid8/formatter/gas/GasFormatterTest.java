/*
 * Round-trips every gas sample through formfill XML and back. Each file under samples/gas/files
 * and samples/gas/errors is loaded through the gas flow factory, and the variant is read from the
 * exported document. That variant's formatter and flow parser turn the document back into lines.
 * The lines are then loaded again and must give the same error count and the same document. The
 * other tests give a formatter a document of the wrong variant or one with an unknown group.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.exporter.XmlExporter;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.Formfill;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * Gas files of every variant exported as formfill XML and formatted back into lines by the
 * variant's formatter and flow parser.
 */
public class GasFormatterTest {

    private static AnnotationConfigApplicationContext sContext;

    @BeforeClass
    public static void setUp() {
        sContext = SampleCatalogue.context("gas", GasPropertiesImpl.class, GasCnfg.class, UtilCnfg.class,
                CommonCnfg.class, GasCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sContext.close();
    }

    /** Formats the document with the formatter and flow parser of the given variant. */
    private static String format(final String aDocument, final GasVariant aVariant) throws FormattingException {
        GasFormatterFactory factory = (GasFormatterFactory) sContext.getBean("v8_gas_FormatterFactory");
        // Parser beans are named from the lower-cased variant, so RGMA looks up v8_rgmaFlowParser.
        FlowParser parser = (FlowParser) sContext.getBean("v8_" + aVariant.name().toLowerCase() + "FlowParser");
        return new String(factory.getFormatter(aVariant).formatFlow(aDocument.getBytes(), parser));
    }

    /**
     * The formatter quotes text items and ends lines with a carriage return, where the sample files
     * quote some and end lines with a newline; the data must be the same and validate the same.
     */
    @Test
    public void formatsTheExportedSampleFilesBackIntoTheSameLines() throws Exception {
        for (String directory : new String[] {"files", "errors"}) {
            // listFiles gives no set order, so the files run in whatever order the file system
            // returns.
            for (File file : new File("samples/gas/" + directory).listFiles()) {
                byte[] data = Files.readAllBytes(file.toPath());
                Valid8FlowFactory factory = Formfill.load(sContext, "gas", data);
                int errors = Formfill.errorCount(factory.getErrors());
                // A file is expected to have errors exactly when it sits in the errors directory.
                assertEquals(file.getName(), directory.equals("errors"), errors > 0);
                String document = Formfill.document(sContext, factory);
                String variant = ((XmlExporter) factory.getExporter()).getDocument().getDocumentElement().getAttribute("variant");
                String lines = format(document, GasVariant.valueOf(variant));
                // Only the formatted side has carriage returns turned into newlines, so a sample
                // must end its lines with bare newlines to match.
                assertEquals(file.getName(), new String(data).replace("\"", ""), lines.replace("\"", "").replace('\r', '\n'));

                // The second load reads the formatter's own output, quotes and carriage returns
                // included, and must reproduce both the error count and the document text.
                factory = Formfill.load(sContext, "gas", lines.getBytes());
                assertEquals(file.getName(), errors, Formfill.errorCount(factory.getErrors()));
                assertEquals(file.getName(), document, Formfill.document(sContext, factory));
            }
        }
    }

    @Test
    public void reportsAFlowOfAnotherVariant() throws Exception {
        Valid8FlowFactory factory = Formfill.load(sContext, "gas",
                Files.readAllBytes(new File("samples/gas/files/rgma_ONUPD.csv").toPath()));
        try {
            // An RGMA document is given to the TAS formatter, and the message names both variants.
            format(Formfill.document(sContext, factory), GasVariant.TAS);
            fail();
        } catch (FormattingException fe) {
            assertEquals("The flow is a [RGMA] flow but this formatter handles [TAS]", fe.getMessage());
        }
    }

    @Test
    public void reportsAGroupThatTheFlowDoesNotHave() throws Exception {
        Valid8FlowFactory factory = Formfill.load(sContext, "gas",
                Files.readAllBytes(new File("samples/gas/files/rgma_ONUPD.csv").toPath()));
        // The replace renames every MTR group element, leaving a group that the RGMA flow does not
        // define.
        String document = Formfill.document(sContext, factory).replace("<GROUP>MTR</GROUP>", "<GROUP>MTX</GROUP>");
        try {
            format(document, GasVariant.RGMA);
            fail();
        } catch (FormattingException fe) {
            assertEquals("Group [MTX] is not known for this flow", fe.getMessage());
        }
    }
}
