package uk.co.zaltenex.valid8.parser;

/**
 * Each method answers for the given config file, version and source. The two answers are separate
 * flags.
 */
public interface BuildOptions
{
	/**
	 * Indicates if the Valid8 should be built by an exporter.
	 * 
	 * @param aFile the file name to read the config from
	 * @param aVersion the version to read
	 * @param aSource the source (e.g. dfg)
	 * 
	 * @return <code>true</code> to build through an exporter, otherwise <code>false</code>.
	 */
    boolean buildUsingExporter(String aFile, String aVersion, String aSource);
    
	/**
	 * Indicates if the Valid8 should be built for a scrollable, editable dataset.
	 * 
	 * @param aFile the file name to read the config from
	 * @param aVersion the version to read
	 * @param aSource the source (e.g. dfg)
	 * 
	 * @return <code>true</code> to build for an interactive dataset, otherwise <code>false</code>.
	 */
	boolean buildForScrollableDataset(String aFile, String aVersion, String aSource);
}
