/*
 * Builds the Gas Spring context from the sample catalogue, takes the main window bean by name,
 * checks through Window.assertStarted that its tabs, Info menu and a splash naming the Gas profile
 * are there, and closes the context.
 */
package uk.co.zaltenex.valid8.gui.gas;

import static uk.co.zaltenex.valid8.gui.Window.assertStarted;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasGuiCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

public class ApplicationTest {

    @Test
    public void startsToItsMainWindow() {
        final AnnotationConfigApplicationContext ctx = SampleCatalogue.context("gas", GasPropertiesImpl.class,
                GasCnfg.class, UtilCnfg.class, CommonCnfg.class, GasCoreCnfg.class, GasGuiCnfg.class);
        final Utility utility = (Utility) ctx.getBean("v8_gas_gui_utility");
        assertStarted(utility, "Gas");
        ctx.close();
    }
}
