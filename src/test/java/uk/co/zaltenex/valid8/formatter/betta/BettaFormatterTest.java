/*
 * Round-trips Betta files through formfill XML. Each file is loaded through the Betta flow factory
 * and its error count is checked. Its exported document is then serialized, and format turns that
 * text back into lines with the AAA variant's formatter and the Betta flow parser; the result must
 * equal the file exactly. The second test feeds hand-written documents whose header or trailer
 * breaks the definition and checks the FormattingException messages.
 */
package uk.co.zaltenex.valid8.formatter.betta;

import static org.junit.Assert.assertEquals;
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
import uk.co.zaltenex.valid8.config.betta.BettaCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCoreCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaPropertiesImpl;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.Formfill;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.betta.BettaVariant;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * Betta files exported as formfill XML and formatted back into lines.
 */
public class BettaFormatterTest {

    private static AnnotationConfigApplicationContext sContext;

    @BeforeClass
    public static void setUp() {
        sContext = SampleCatalogue.context("betta", BettaPropertiesImpl.class, BettaCnfg.class, UtilCnfg.class,
                CommonCnfg.class, BettaCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sContext.close();
    }

    private static String format(final String aDocument) throws FormattingException {
        BettaFormatterFactory factory = (BettaFormatterFactory) sContext.getBean("v8_betta_FormatterFactory");
        return new String(factory.getFormatter(BettaVariant.AAA).formatFlow(aDocument.getBytes(),
                (FlowParser) sContext.getBean("v8_betta_FlowParser")));
    }

    @Test
    public void formatsTheExportedSampleFilesBackIntoTheSameLines() throws Exception {
        String sample = new String(Files.readAllBytes(Paths.get("samples/betta/sample.txt")));
        String response = new String(Files.readAllBytes(Paths.get("samples/betta/response.txt")));
        // The sample with a reading type that is not T or F.
        String error = sample.replace("|F|2024", "|X|2024");
        // Counts line up with files by index. The two samples are expected to validate clean and
        // the altered one to give one error, yet all three must still format back unchanged.
        int[] errors = {0, 0, 1};
        String[] files = {sample, response, error};
        for (int index = 0; index < files.length; index++) {
            Valid8FlowFactory factory = Formfill.load(sContext, "betta", files[index].getBytes());
            assertEquals(files[index], errors[index], Formfill.errorCount(factory.getErrors()));
            // The file text serves as both the message and the expected value, and equality is
            // exact, line endings included.
            assertEquals(files[index], format(Formfill.document(sContext, factory)));
        }
    }

    @Test
    public void reportsAHeaderOrTrailerThatDoesNotMatchItsDefinition() {
        String[] documents = {"<formfillXML><header><GROUP>AAA</GROUP></header></formfillXML>",
            "<formfillXML><Trailer><GROUP>ZZY</GROUP><A>1</A><B>2</B></Trailer></formfillXML>"};
        // The trailer element is reported as the footer. A one-item header is checked against the
        // ten items the definition expects, and a trailer group ZZY against ZZZ.
        String[] messages = {"Header has [1] items, expected [10]", "Footer group is [ZZY], expected [ZZZ]"};
        for (int index = 0; index < documents.length; index++) {
            try {
                format(documents[index]);
                fail(documents[index]);
            } catch (FormattingException fe) {
                assertEquals(messages[index], fe.getMessage());
            }
        }
    }
}
