/*
 * Starts the DTC GUI by building a Spring annotation context from the DTC properties and
 * configuration classes, then handing control to the utility bean it defines.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcCoreCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcGuiCnfg;
import uk.co.zaltenex.valid8.config.dtc.DtcPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

/**
 * Entry point for the DTC Gui
 */
public final class Application {
	
	private static Utility mUtility;

	/**
	 * Empty private (and hidden) constructor
	 */
	private Application(){}
	
	public static void main(String[] aParams) {
		AbstractApplicationContext ctx = new AnnotationConfigApplicationContext(
				DtcPropertiesImpl.class,
				DtcCnfg.class,
				UtilCnfg.class,
				CommonCnfg.class,
				DtcCoreCnfg.class,
				DtcGuiCnfg.class);
		// The bean is cast to Utility and kept in a static field so getUtility can return it;
		// before this line runs, that getter returns null.
		mUtility = (Utility)ctx.getBean("v8_dtc_gui_utility");
		mUtility.getSplash().showSplashTimed();
		mUtility.go();
	}
	
	public static Utility getUtility()
	{
		return mUtility;
	}
}
