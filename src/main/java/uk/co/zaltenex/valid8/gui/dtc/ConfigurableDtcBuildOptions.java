/*
 * Build options whose exporter choice follows one XML flag set from the GUI, while the
 * scrollable-dataset build is declined for every flow id, version and variant.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.parser.BuildOptions;

/**
 * Configurable build options
 */
public class ConfigurableDtcBuildOptions implements BuildOptions {

	private boolean mGenerateXml = false;

	@Override
	public boolean buildForScrollableDataset(String aFlowId, String aVersion, String aVariant) {
		return false;
	}

	@Override
	public boolean buildUsingExporter(String aFlowId, String aVersion, String aVariant) {
		return mGenerateXml;
	}
	
	/**
	 * Setup generate xml 
	 * @param aGenerateXml
	 */
	public void setGenerateXml(final boolean aGenerateXml) {
		mGenerateXml = aGenerateXml;
	}
}
