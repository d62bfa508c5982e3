/*
 * Checks the item rules of the Betta domain by asking the item validator bean to validate single
 * values, with the Spring context built once from the "betta" sample catalogue and closed after
 * all tests. Each assertion compares either "valid" or the text of the first item error that the
 * validator reports.
 */
package uk.co.zaltenex.valid8.model.betta;

import static org.junit.Assert.assertEquals;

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
import uk.co.zaltenex.valid8.parser.ItemValidator;

/**
 * Item rules of the Betta domains, checked through the item validator on the sample catalogue.
 */
public class BettaItemRulesTest {

    /**
     * Shared by every test in the class: created in setUp before any test runs and closed in
     * tearDown after the last one.
     */
    private static AnnotationConfigApplicationContext sCtx;

    @BeforeClass
    public static void setUp() {
        sCtx = SampleCatalogue.context("betta", BettaPropertiesImpl.class, BettaCnfg.class, UtilCnfg.class,
                CommonCnfg.class, BettaCoreCnfg.class);
    }

    @AfterClass
    public static void tearDown() {
        sCtx.close();
    }

    /** @return "valid" or the message of the first item error */
    private static String check(final String aItem, final String aValue) {
        // The validator is looked up on every call, and its errors are read straight after the
        // call that produced them.
        final ItemValidator validator = (ItemValidator) sCtx.getBean("v8_betta_ItemValidator");
        if (validator.valid8Item(aItem, aValue)) {
            return "valid";
        }
        // A false result is expected to come with at least one item error; if the list were empty,
        // get(0) would throw IndexOutOfBoundsException instead of returning a message.
        return validator.getErrors().getItemErrors().get(0).getMessage();
    }

    @Test
    public void decimalsKeepAPlaceForTheSignOnlyOnSignedItems() {
        // B0003 is an unsigned 6,2 Monetary item, B0006 a signed 5,2 Real item
        assertEquals("valid", check("B0003", "1234.56"));
        // These assertions show how lengths are counted. The unsigned 6,2 item accepts six digits
        // (1234.56) and rejects seven (12345.67). The signed 5,2 item accepts five digits with or
        // without a leading minus and rejects six.
        assertEquals("Item [B0003] [Settlement Amount]: value [12345.67] is too long", check("B0003", "12345.67"));
        assertEquals("valid", check("B0006", "-123.45"));
        assertEquals("valid", check("B0006", "123.45"));
        assertEquals("Item [B0006] [Adjustment]: value [1234.56] is too long", check("B0006", "1234.56"));
    }

    @Test
    public void aSignMayOnlyLeadTheValue() {
        // A trailing minus is rejected even though the digits would fit, so the sign is only
        // accepted in first position.
        assertEquals("Item [B0006] [Adjustment]: value [12.34-] has a sign that is not its first character",
                check("B0006", "12.34-"));
    }

    @Test
    public void reportsAnItemThatIsNotInTheCatalogue() {
        // For an unknown item the message carries only the code, with no item name in brackets.
        assertEquals("Cannot find data item [B0099]", check("B0099", "1"));
    }
}
