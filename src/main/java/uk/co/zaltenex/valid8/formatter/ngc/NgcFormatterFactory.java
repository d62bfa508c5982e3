/*
 * Hands out the NGC formatter by delegating getFormatter to getNgcFormatter, which each subclass
 * must supply.
 */
package uk.co.zaltenex.valid8.formatter.ngc;

import uk.co.zaltenex.valid8.formatter.FlowFormatter;

public abstract class NgcFormatterFactory {

	public FlowFormatter getFormatter() {
		return getNgcFormatter();
	} // getFormatter()
	
	
	public abstract FlowFormatter getNgcFormatter();
	
	
} // class NgcFormatterFactory
