package uk.co.zaltenex.valid8.exporter;

import org.w3c.dom.Document;

/**
 * <p>Interface representing an XML exporter.</p>
 * 
 * @see Exporter
 */
public interface XmlExporter extends Exporter
{
	/**
	 * Null until startFlow has been called on the exporter.
	 */
	public Document getDocument();

	/**
	 * Verbose output adds each item's name as a desc attribute.
	 */
	public void setVerbose( final boolean b );
}
