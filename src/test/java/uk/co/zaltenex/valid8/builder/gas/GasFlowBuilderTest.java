/*
 * Builds gas flow files from hand-made FlowImpl trees and checks them. One Spring context over the
 * gas sample catalogue serves every test. Each test fills a header group and nested data groups
 * through group and writes the file with the v8_rgmaFlowBuilder or v8_biscuitFlowBuilder bean.
 * build then feeds the bytes back through the gas flow factory, which must report no errors before
 * the text is compared with the sample file. The last test checks the BuilderException messages
 * for an unknown flow and a missing header field.
 */
package uk.co.zaltenex.valid8.builder.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.builder.BuilderException;
import uk.co.zaltenex.valid8.builder.FlowBuilder;
import uk.co.zaltenex.valid8.builder.FlowImpl;
import uk.co.zaltenex.valid8.builder.GroupImpl;
import uk.co.zaltenex.valid8.builder.ItemImpl;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.formatter.Formfill;

/**
 * RGMA and Biscuit files written from a builder.Flow, checked against the sample files and
 * validated by the gas flow factory.
 */
public class GasFlowBuilderTest {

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

    /** A group of the given catalogue counter (null for a header) holding the counter, value pairs. */
    private static GroupImpl group(final Integer aCounter, final Object... aItems) {
        GroupImpl group = new GroupImpl();
        group.setGroupCounter(aCounter);
        // Items come in key, value pairs, so the index steps by two: group(5, "G0009", "01",
        // "G0004", 12345) gives two items. An odd count fails with an index out of range, and a
        // repeated key replaces the earlier item in the map.
        for (int index = 0; index < aItems.length; index += 2) {
            group.getItems().put((String) aItems[index], new ItemImpl((String) aItems[index], aItems[index + 1]));
        }
        return group;
    }

    private static String build(final String aBuilder, final FlowImpl aFlow) throws Exception {
        String file = new String(((FlowBuilder) sContext.getBean(aBuilder)).buildFlow(aFlow));
        // The file text is the assertion message, so a failure shows what was built. Validating
        // here means every built file must also pass the catalogue rules.
        assertEquals(file, 0, Formfill.errorCount(Formfill.load(sContext, "gas", file.getBytes()).getErrors()));
        return file;
    }

    @Test
    public void buildsTheSampleRgmaFile() throws Exception {
        DateTime created = new DateTime(2024, 1, 15, 9, 30, 0);
        FlowImpl flow = new FlowImpl();
        // RECORDCOUNT 3 and TRANSACTIONCOUNT 1 agree with the groups below: one counter-4 meter
        // group holding two counter-5 groups.
        flow.setHeader(group(null, "FLOWID", "ONUPD", "ORIGINATORID", "SUPPLIER01", "ORIGINATORROLECODE", "SUPP",
                "RECIPIENTID", "METERCO01", "RECIPIENTROLECODE", "MAM", "CREATIONDATE", created, "CREATIONTIME", created,
                "FILEIDENTIFIER", "FILE0001", "FILEUSAGECODE", "TEST", "RECORDCOUNT", 3, "TRANSACTIONCOUNT", 1));
        GroupImpl meter = group(4, "G0001", "1234567810", "G0006", "SN0001");
        meter.getGroups().add(group(5, "G0009", "01", "G0004", 12345));
        meter.getGroups().add(group(5, "G0009", "02", "G0004", 6789));
        flow.getGroups().add(meter);
        // The builder quotes the group codes and the identifier, which the sample file leaves bare.
        String sample = new String(Files.readAllBytes(Paths.get("samples/gas/files/rgma_ONUPD.csv")));
        assertEquals(sample.replace("\"", ""), build("v8_rgmaFlowBuilder", flow).replace("\"", ""));
    }

    @Test
    public void buildsTheSampleBiscuitFile() throws Exception {
        FlowImpl flow = new FlowImpl();
        flow.setHeader(group(null, "BIS2", "ABC", "BIS5", "XYZ", "BIS11", "BRD", "BIS12", "002", "BIS13", "TEST",
                "BIS14", "biscuit_BRD.csv", "BIS15", "F000000001", "BIS16", "15012024", "BIS17", "093000", "BIS18", "1"));
        // Unlike the RGMA header, this header gives the date and time as ready-made strings.
        flow.getGroups().add(group(7, "G0001", "1234567810", "G0004", "12345"));
        // No newline follows the footer.
        String sample = new String(Files.readAllBytes(Paths.get("samples/gas/files/biscuit_BRD.csv")));
        assertEquals(sample.trim(), build("v8_biscuitFlowBuilder", flow));
    }

    @Test
    public void reportsAnUnknownFlowOrAMissingHeaderField() throws Exception {
        // The three arrays run in step, one case per index. The RGMA message names version [001]
        // although the header gives none. The Biscuit header leaves out BIS12, which the sample
        // test sets to 002, so its message shows an empty version.
        String[] builders = {"v8_rgmaFlowBuilder", "v8_rgmaFlowBuilder", "v8_biscuitFlowBuilder"};
        GroupImpl[] headers = {group(null, "FLOWID", "NOPE"), group(null, "FLOWID", "ONUPD"), group(null, "BIS11", "BRD")};
        String[] messages = {"Flow [NOPE] version [001] is not in the catalogue",
            "Header field [ORIGINATORID] is missing or empty", "Flow [BRD] version [] is not in the catalogue"};
        for (int index = 0; index < builders.length; index++) {
            FlowImpl flow = new FlowImpl();
            flow.setHeader(headers[index]);
            try {
                ((FlowBuilder) sContext.getBean(builders[index])).buildFlow(flow);
                // Reached only if buildFlow returns. The AssertionError from fail is not a
                // BuilderException, so the catch below does not swallow it.
                fail(messages[index]);
            } catch (BuilderException be) {
                assertEquals(messages[index], be.getMessage());
            }
        }
    }
}
