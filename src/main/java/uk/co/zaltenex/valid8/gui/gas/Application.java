/*
 * Starts the Gas GUI by building a Spring annotation context from the Gas properties and
 * configuration classes, then handing control to the utility bean it defines.
 */
package uk.co.zaltenex.valid8.gui.gas;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

import uk.co.zaltenex.valid8.config.CommonCnfg;
import uk.co.zaltenex.valid8.config.UtilCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCnfg;
import uk.co.zaltenex.valid8.config.gas.GasCoreCnfg;
import uk.co.zaltenex.valid8.config.gas.GasGuiCnfg;
import uk.co.zaltenex.valid8.config.gas.GasPropertiesImpl;
import uk.co.zaltenex.valid8.gui.Utility;

/**
 * Entry point for the Gas Gui
 */
public final class Application {
	
	private static Utility mUtility;

	/**
	 * Empty (hidden) constructor
	 */
	private Application(){}
	
	public static void main(String[] aParams) {
		AbstractApplicationContext ctx = new AnnotationConfigApplicationContext(
				GasPropertiesImpl.class,
				GasCnfg.class,
				UtilCnfg.class,
				CommonCnfg.class,
				GasCoreCnfg.class,
				GasGuiCnfg.class);
		// The bean is cast to Utility and kept in a static field so getUtility can return it;
		// before this line runs, that getter returns null.
		mUtility = (Utility)ctx.getBean("v8_gas_gui_utility");
		mUtility.getSplash().showSplashTimed();
		mUtility.go();
	}

	public static Utility getUtility()
	{
		return mUtility;
	}
}
