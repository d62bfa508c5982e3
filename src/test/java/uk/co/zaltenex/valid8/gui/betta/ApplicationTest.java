/*
 * Builds the Betta Spring context from the sample catalogue, takes the main window bean by name,
 * checks through Window.assertStarted that it shows its tabs, the Info menu and a splash naming
 * the BETTA profile, and then closes the context.
 */
package uk.co.zaltenex.valid8.gui.betta;

import static uk.co.zaltenex.valid8.gui.Window.assertStarted;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCoreCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaGuiCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

public class ApplicationTest {

    @Test
    public void startsToItsMainWindow() {
        final AnnotationConfigApplicationContext ctx = SampleCatalogue.context("betta", BettaPropertiesImpl.class,
                BettaCnfg.class, UtilCnfg.class, CommonCnfg.class, BettaCoreCnfg.class, BettaGuiCnfg.class);
        // The bean is fetched by name and cast, so renaming the bean or changing its type breaks
        // this lookup.
        final Utility utility = (Utility) ctx.getBean("v8_betta_gui_utility");
        assertStarted(utility, "BETTA");
        ctx.close();
    }
}
