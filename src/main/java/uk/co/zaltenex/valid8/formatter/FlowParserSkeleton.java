package uk.co.zaltenex.valid8.formatter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.util.DomHelper;
import uk.co.zaltenex.valid8.util.Parser;
import uk.co.zaltenex.valid8.util.ParsingException;
import uk.co.zaltenex.valid8.util.XpathHelper;

/**
 * <p>{@link FlowParserSkeleton} provides basic functionality for {@link FlowParser}.</p>
 * 
 * @see FlowParser
 */
public abstract class FlowParserSkeleton implements FlowParser
{
	private Document mDocument;

	@Autowired
	@Qualifier("v8_xpathHelper")
	private XpathHelper mXpathHelper;
	@Autowired
	@Qualifier("v8_parser")
	private Parser mParser;
	private Element mRoot;
	@Autowired
	@Qualifier("v8_domHelper")
	private DomHelper mDomHelper;

	private int mRowCount;

	private ArrayList<Element> mRows;

	/**
	 * @see FlowParser#setData(byte[])
	 */
	@Override
	public void setData( final byte[] aData )
	{
		final ByteArrayInputStream stream = new ByteArrayInputStream( aData );
		try
		{
			mDocument = mParser.loadDocument( stream );
			// The root is kept for subclasses, which run XPath lookups against it through getRoot.
			mRoot = mDomHelper.getElementByTagName( mDocument, "formfillXML" );
			loadGroups();
		}
		catch( final ParsingException pe )
		{
			throw new Valid8Exception( "Error loading document", pe );
		}
	}

	/**
	 * Builds up a flat list of the different rows in the document.
	 */
	private void loadGroups()
	{
		mRows = new ArrayList<Element>();
		NodeList groups = mDocument.getElementsByTagName( "GROUP" );

		for( int index = 0; index < groups.getLength(); index++ )
		{
			// Stores the parent of each GROUP in document order, so a parent appears once per
			// GROUP child.
			mRows.add( (Element)groups.item( index ).getParentNode() );
		}

		// Reset so that every setData call starts again at the first row.
		mRowCount = 0;
	}

	/**
	 * @see FlowParser#getDataItems()
	 */
	@Override
	public List<String> getDataItems()
	{
		// setData must have been called first. An index past the row list throws
		// IndexOutOfBoundsException.
		final NodeList children = mRows.get( mRowCount ).getChildNodes();
		final ArrayList<String> dataItems = new ArrayList<String>();
		for( int index = 0; index < children.getLength(); index++ )
		{
			final Node child = children.item( index );
			// Only add top-level data elements.
			if( !child.getNodeName().equals( "record" ) && ( child.getNodeType() == Node.ELEMENT_NODE ) )
			{
				dataItems.add( mDomHelper.getText( (Element)child ) );
			}
		}
		return dataItems;
	}

	/**
	 * @see FlowParser#nextLine()
	 */
	@Override
	public boolean nextLine() throws FormattingException
	{
		// Iteration stops only at a row tagged Trailer. Without one, running past the last row is
		// reported as a FormattingException.
		if( isTrailer() )
		{
			return false;
		}

		mRowCount++;
		if( mRowCount >= mRows.size() )
		{
			throw new FormattingException( "The document has no Trailer" );
		}
		return true;
	}

	/**
	 * 
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#isHeader()
	 */
	@Override
	public boolean isHeader()
	{
		// Compared case-sensitively with the "header" tag that ZaltenexXmlExporter writes.
		return mRows.get( mRowCount ).getTagName().equals( "header" );
	}

	/**
	 * 
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#isTrailer()
	 */
	@Override
	public boolean isTrailer()
	{
		return mRows.get( mRowCount ).getTagName().equals( "Trailer" );
	}

	/**
	 * Sets the parser.
	 * 
	 * @param aParser the parser.
	 */
	public void setParser( final Parser aParser )
	{
		this.mParser = aParser;
	}

	public void setXpathHelper( final XpathHelper aXpathHelper )
	{
		this.mXpathHelper = aXpathHelper;
	}

	public void setDomHelper( final DomHelper aDomHelper )
	{
		this.mDomHelper = aDomHelper;
	}

	public Element getRoot()
	{
		return mRoot;
	}

	public XpathHelper getXpathHelper()
	{
		return mXpathHelper;
	}

	/**
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowVersion()
	 */
	@Override
	public String getFlowVersion()
	{
		// Returns null here; subclasses override it to read the value from the document.
		return null;
	}

	/**
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowId()
	 */
	@Override
	public String getFlowId()
	{
		return null;
	}
}
