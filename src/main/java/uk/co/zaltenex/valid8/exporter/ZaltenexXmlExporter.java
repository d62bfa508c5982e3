package uk.co.zaltenex.valid8.exporter;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.util.XmlBuilder;

/**
 * <p>
 * Class representing a Zaltenex XML exporter.
 * 
 * @see Exporter
 */
public class ZaltenexXmlExporter implements XmlExporter
{
	private boolean			mVerbose;

	private Document		mDocument;
	private Element			mRoot;
	private Element			mBody;

	private XmlBuilder		mBuilder	= new XmlBuilder();

	private int				mLevel;

	/**
	 * @see Exporter#startFlow(String, String, String)
	 */
	@Override
	public void startFlow( final String aFlow, final String aVersion, final String aType )
	{
		try
		{
			mDocument = mBuilder.createDocument();
			mRoot = mDocument.createElement( "formfillXML" );
			mRoot.setAttribute( "type", aType );
			mDocument.appendChild( mRoot );
			// Cleared so the first ordinary record of this flow creates a fresh body element.
			mBody = null;
		}
		catch( final ParserConfigurationException pce )
		{
			throw new Valid8Exception( "Error starting document", pce );
		}
	}

	/**
	 * @see uk.co.zaltenex.valid8.exporter.Exporter#startFlow(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void startFlow( final String aFlow, final String aVersion, final String aType,
		final String aVariant )
	{
		startFlow( aFlow, aVersion, aType );
		// Set after the base startFlow, because mRoot exists only once that call has run.
		mRoot.setAttribute( "variant", aVariant );
	}

	/**
	 * @see Exporter#endFlow(ErrorHandler)
	 */
	@Override
	public void endFlow( final ErrorHandler aErrorHandler )
	{
	}

	/**
	 * @see Exporter#addGroup(uk.co.zaltenex.valid8.model.Dfg,
	 *      uk.co.zaltenex.valid8.model.Record, ErrorHandler)
	 */
	@Override
	public void addGroup( final Dfg aDfg, final Record aRecord, final ErrorHandler aErrorHandler )
	{
		if( aDfg.isHeader() )
		{
			addSpecialGroup( aDfg, aRecord, "header" );
		}
		else if( aDfg.isFooter() )
		{
			// The tag is "Trailer" with a capital T. FlowParserSkeleton.isTrailer matches it
			// case-sensitively.
			addSpecialGroup( aDfg, aRecord, "Trailer" );
		}
		else
		{
			addRecord( aDfg, aRecord );
		}
	}

	/**
	 * Adds the supplied record.
	 * 
	 * @param aDfg
	 *            the DFG
	 * @param aRecord
	 *            the record
	 */
	private void addRecord( final Dfg aDfg, final Record aRecord )
	{
		// Create the body node on first use.
		if( mBody == null )
		{
			mBody = mDocument.createElement( "body" );
			// The body itself counts as level 1, so level-1 records go straight into it.
			mLevel = 1;
			mRoot.appendChild( mBody );
		}

		// Create the group element.
		final Element record = mDocument.createElement( "GROUP" );
		record.setAttribute( "level", Integer.toString( aDfg.getLevel() ) );
		// Item 0 becomes the name attribute. addRecordData starts at item 1, so it is not repeated
		// as a child.
		record.setAttribute( "name", aRecord.getItem( 0 ) );

		// Add the record data.
		addRecordData( record, aDfg, aRecord );

		// And add it to the XML doc in an appropriate place.
		final int level = aDfg.getLevel();
		if( level > mLevel )
		{
			// Descends one element into the last record appended, so mLevel counts one level per
			// descent. With no record appended yet, the record goes into the current parent.
			final Element last = (Element)mBody.getLastChild();
			if( last != null )
			{
				mLevel++;
				mBody = last;
			}
			mBody.appendChild( record );
		}
		else if( level == mLevel )
		{
			mBody.appendChild( record );
		}
		else
		{
			// Climbs one parent per level until the current level equals the record's level.
			while( level < mLevel )
			{
				mLevel--;
				mBody = (Element)mBody.getParentNode();
			}
			mBody.appendChild( record );
		}
	}

	/**
	 * Adds a special group (header or footer) to the XML output.
	 * 
	 * @param aDfg
	 *            the DFG
	 * @param aRecord
	 *            the record
	 * @param aName
	 *            the name of the group
	 */
	private void addSpecialGroup( final Dfg aDfg, final Record aRecord, final String aName )
	{
		final Element group = mDocument.createElement( aName );
		addRecordData( group, aDfg, aRecord );
		mRoot.appendChild( group );
	}

	/**
	 * Adds the data from the supplied record into the specified group element.
	 * 
	 * @param aGroup
	 *            the group element
	 * @param aDfg
	 *            the DFG
	 * @param aRecord
	 *            the record
	 */
	private void addRecordData( final Element aGroup, final Dfg aDfg, final Record aRecord )
	{
		final List<Di<?>> items = aDfg.getDataItems();

		int pos = 1;
		for( final Di<?> di : items )
		{
			// Data items map to record items from index 1 onward. Null items are written as empty
			// elements.
			String value = aRecord.getItem( pos++ );
			if( value == null )
			{
				value = "";
			}

			final String tag = di.getFormattedCounter();
			final Element item = (Element)mBuilder.buildNode( mDocument, tag, value );
			// The desc attribute appears only when verbose output is on; mVerbose is false by
			// default.
			if( mVerbose )
			{
				item.setAttribute( "desc", di.getItemName() );
			}

			aGroup.appendChild( item );
		}
	}

	/**
	 * @see XmlExporter#getDocument()
	 */
	@Override
	public Document getDocument()
	{
		return mDocument;
	}

	/**
	 * @see XmlExporter#setVerbose(boolean)
	 */
	@Override
	public void setVerbose( final boolean aVerbose )
	{
		mVerbose = aVerbose;
	}
}
