/*
 * Checks the gas flow factory against files under samples/gas/files, each edited by a text
 * substitution before it is loaded. Errors are then flattened into strings: flow errors first and
 * without a line number, then group and item errors prefixed with their line number. A single
 * Spring context built from the "gas" sample catalogue serves every test. Each test takes the
 * factory bean through factory(), which also gives it fresh build options.
 */
package uk.co.zaltenex.valid8.parser.gas;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.gui.gas.ConfigurableGasBuildOptions;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.FlowError;
import uk.co.zaltenex.valid8.parser.GroupError;
import uk.co.zaltenex.valid8.parser.ItemError;

/**
 * The rules of the gas flow factory that the validation jobs rest on, on samples/gas files.
 */
public class GasFlowFactoryTest {

    /**
     * Created once before the tests and closed after them; factory() and every test read beans
     * from it.
     */
    private static AnnotationConfigApplicationContext sCtx;

    @BeforeClass
    public static void setUp() {
        sCtx = SampleCatalogue.context("gas", GasPropertiesImpl.class, GasCnfg.class, UtilCnfg.class,
                CommonCnfg.class, GasCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sCtx.close();
    }

    private static GasFlowFactory factory() {
        final GasFlowFactory factory = (GasFlowFactory) sCtx.getBean("v8_gas_FlowFactory");
        // New build options are set on every fetch. This is also where the strict-quote test
        // expects the system property to be read.
        factory.setBuildOptions(new ConfigurableGasBuildOptions());
        return factory;
    }

    /** The errors of a sample file with aFrom replaced by aTo, loaded by aFactory. */
    private static List<String> errors(final GasFlowFactory aFactory, final String aFile, final String aFrom,
            final String aTo) throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root, and the file is decoded as UTF-8.
        final String text = new String(Files.readAllBytes(new File("samples/gas/files/" + aFile).toPath()),
                StandardCharsets.UTF_8);
        // String.replace changes every occurrence of aFrom, so each aFrom must occur only where
        // the test means to change the file.
        aFactory.loadFlow(text.replace(aFrom, aTo).getBytes(StandardCharsets.UTF_8), aFile);
        final ErrorHandler errors = aFactory.getErrors();
        final List<String> messages = new ArrayList<String>();
        for (final FlowError error : errors.getFlowErrors()) {
            messages.add(error.getMessage());
        }
        for (final GroupError error : errors.getGroupErrors()) {
            messages.add(error.getLineNumber() + " " + error.getMessage());
        }
        for (final ItemError error : errors.getItemErrors()) {
            messages.add(error.getLineNumber() + " " + error.getMessage());
        }
        return messages;
    }

    @Test(expected = ValidationException.class)
    public void refusesAFileWithoutItsName() throws ValidationException {
        // The one-argument loadFlow gets no file name, and the test expects that call to throw
        // ValidationException.
        factory().loadFlow("100,1".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void checksTheCountsByTheRuleOfEachFamily() throws Exception {
        final GasFlowFactory factory = factory();
        assertEquals("[4 Footer [group count] is [3] but [2] records were found]",
                errors(factory, "nexus_NRD.csv", "199,2", "199,3").toString());
        assertEquals("[3 Footer [group count] is [1] but [3] records were found]",
                errors(factory, "tas_MT.csv", "T99,3", "T99,1").toString());
        assertEquals("[1 The header transaction count is [2] but [1] transactions were found]",
                errors(factory, "rgma_ONUPD.csv", "\"TEST\",3,1", "\"TEST\",3,2").toString());
    }

    @Test
    public void reportsAnUnknownHeaderAndAFlowVersionNotInTheCatalogue() throws Exception {
        final GasFlowFactory factory = factory();
        // Both cases are flow errors, so their messages carry no line number.
        assertEquals("[Unrecognised header [ZZZ] ([GAS])]", errors(factory, "tas_MT.csv", "T01,", "ZZZ,").toString());
        // Changing the flow version from 002 to 001 is reported as a flow error because 001 is not
        // in the catalogue.
        assertEquals("[Flow [BRD] version [001] is not in the catalogue]",
                errors(factory, "biscuit_BRD.csv", ",BRD,002,", ",BRD,001,").toString());
    }

    @Test
    public void reportsAQuotedBiscuitFooterGroupUnderStrictQuoteHandling() throws Exception {
        // The property only needs to be set while factory() runs. The finally block clears it even
        // if factory() throws, so later tests build their factories without strict quote handling.
        System.setProperty("v8.gas.doStrictQuoteHandling", "true");
        final GasFlowFactory factory;
        try {
            factory = factory();
        } finally {
            System.clearProperty("v8.gas.doStrictQuoteHandling");
        }
        // Only the footer group is quoted, and under strict handling its quotes are kept and
        // reported rather than stripped.
        assertEquals("[3 Footer [group] is [\"ZFT\"] but should be [ZFT]]",
                errors(factory, "biscuit_BRD.csv", "ZFT,", "\"ZFT\",").toString());
    }
}
