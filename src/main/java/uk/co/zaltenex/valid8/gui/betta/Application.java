/*
 * Starts the BETTA desktop utility. main builds a Spring context from the six configuration
 * classes, takes the Utility bean from it, shows its timed splash screen and then calls go(). The
 * Utility is kept in a static field so that other code can reach the window through getUtility().
 */
package uk.co.zaltenex.valid8.gui.betta;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaCoreCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaGuiCnfg;
import uk.co.zaltenex.valid8.config.betta.BettaPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

/**
 * Main class.
 *
 */
public final class Application {

    /**
     * Set only by main, so it stays null until main has fetched the bean.
     */
    private static Utility mUtility;

    /**
     * Constructor.
     */
    private Application() {

    }

    /**
     * @param aParams
     *            params passed in.
     */
    public static void main(final String[] aParams) {

        final AbstractApplicationContext context = new AnnotationConfigApplicationContext(BettaPropertiesImpl.class, BettaCnfg.class, UtilCnfg.class,
                CommonCnfg.class, BettaCoreCnfg.class, BettaGuiCnfg.class);

        // The cast throws ClassCastException if the bean under this name is not a Utility.
        mUtility = (Utility) context.getBean("v8_betta_gui_utility");
        mUtility.getSplash().showSplashTimed();
        mUtility.go();
    }

    /**
     * @return the mUtility
     */
    public static Utility getUtility() {
        return mUtility;
    }
}
