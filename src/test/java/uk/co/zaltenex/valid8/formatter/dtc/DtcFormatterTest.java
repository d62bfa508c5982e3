/*
 * Round-trips DTC files through formfill XML with the VARIABLE variant's formatter and the DTC
 * flow parser. Each file is loaded through the DTC flow factory and its errors are counted. Its
 * exported document is then serialized and formatted back, and the lines must equal the file
 * exactly. The second test checks a header with too few items and a variant that has no formatter.
 */
package uk.co.zaltenex.valid8.formatter.dtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCoreCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcPropertiesImpl;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.Formfill;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * DTC files exported as formfill XML and formatted back into lines.
 */
public class DtcFormatterTest {

    private static AnnotationConfigApplicationContext sContext;

    @BeforeClass
    public static void setUp() {
        sContext = SampleCatalogue.context("dtc", DtcPropertiesImpl.class, DtcCnfg.class, UtilCnfg.class,
                CommonCnfg.class, DtcCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sContext.close();
    }

    private static DtcFormatterFactory factory() {
        return (DtcFormatterFactory) sContext.getBean("v8_dtc_FormatterFactory");
    }

    private static String format(final String aDocument) throws FormattingException {
        // Every document here is formatted as the VARIABLE variant, whatever it holds.
        return new String(factory().getFormatter(DtcVariant.VARIABLE).formatFlow(aDocument.getBytes(),
                (FlowParser) sContext.getBean("v8_dtc_FlowParser")));
    }

    @Test
    public void formatsTheExportedSampleFilesBackIntoTheSameLines() throws Exception {
        String[] files = {"samples/dtc/D0010001.txt", "samples/dtc/invalid/D0010001-reading-type.txt"};
        // The invalid file, with its one error, must still format back to the same text, so the
        // export carries the failing value through.
        int[] errors = {0, 1};
        for (int index = 0; index < files.length; index++) {
            String file = new String(Files.readAllBytes(Paths.get(files[index])));
            Valid8FlowFactory factory = Formfill.load(sContext, "dtc", file.getBytes());
            assertEquals(files[index], errors[index], Formfill.errorCount(factory.getErrors()));
            assertEquals(files[index], file, format(Formfill.document(sContext, factory)));
        }
    }

    @Test
    public void reportsAWrongHeaderOrAVariantWithoutFormatter() throws Exception {
        try {
            format("<formfillXML><header><GROUP>ZHF</GROUP></header></formfillXML>");
            fail();
        } catch (FormattingException fe) {
            // Only the GROUP item is given, against the twelve items of the header definition.
            assertEquals("Header has [1] items, expected [12]", fe.getMessage());
        }
        try {
            // FIXED fails at getFormatter itself, with an unchecked Valid8Exception rather than a
            // FormattingException, before any document is read.
            factory().getFormatter(DtcVariant.FIXED);
            fail();
        } catch (Valid8Exception ve) {
            assertEquals("Functionality not implemented: [a formatter for variant [FIXED]]", ve.getMessage());
        }
    }
}
