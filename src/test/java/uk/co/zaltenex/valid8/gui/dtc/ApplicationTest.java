/*
 * Builds the DTC Spring context from the sample catalogue, takes the main window bean by name,
 * checks through Window.assertStarted that its tabs, Info menu and a splash naming the DTC profile
 * are there, and closes the context.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import static uk.co.zaltenex.valid8.gui.Window.assertStarted;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import uk.co.zaltenex.valid8.SampleCatalogue;
import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCoreCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcGuiCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

public class ApplicationTest {

    @Test
    public void startsToItsMainWindow() {
        final AnnotationConfigApplicationContext ctx = SampleCatalogue.context("dtc", DtcPropertiesImpl.class,
                DtcCnfg.class, UtilCnfg.class, CommonCnfg.class, DtcCoreCnfg.class, DtcGuiCnfg.class);
        final Utility utility = (Utility) ctx.getBean("v8_dtc_gui_utility");
        assertStarted(utility, "DTC");
        ctx.close();
    }
}
