package uk.co.zaltenex.valid8.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * Utility class for using Xpath against a document.
 *
 */
public final class XpathHelper
{
    /**
     * The factory, the XPath objects and the HashMap cache are used without locking, so one
     * instance should not be shared across threads without outside synchronisation.
     */
    private XPathFactory mFactory;
    /**
     * Must be set through setDomHelper before any getNodeValue or getNodeValues call, since those
     * dereference it.
     */
    private DomHelper mDomHelper;

    // Expression cache, keyed by the expression text and its namespace context
    private HashMap<List<Object>, XPathExpression> mCache = new HashMap<List<Object>, XPathExpression>();

    public XpathHelper()
    {
        try
        {
            // The URI names the DOM object model; a missing provider is rethrown as
            // Valid8Exception, which is unchecked since the constructor declares nothing.
            mFactory = XPathFactory.newInstance("http://java.sun.com/jaxp/xpath/dom");
        }
        catch( XPathFactoryConfigurationException xfce )
        {
            throw new Valid8Exception("Cannot configure XPath factory", xfce);
        }
    }

    private List<Element> toElementList(NodeList aNodes)
    {
        List<Element> elements = new ArrayList<Element>();
        int max = aNodes.getLength();

        for( int loop = 0; loop < max; loop++ )
        {
            // Every selected node must be an element; an expression that selects attributes or
            // text fails this cast with ClassCastException.
            elements.add((Element)aNodes.item(loop));
        }

        return elements;
    }

    /**
     * Finds all nodes below the given node that matches the supplied xpath.
     */
    public List<Element> getNodes(Element aElement, String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        XPathExpression xpe = buildExpression(aXPath, aNamespaceContext);
        // No match yields an empty list, never null.
        return toElementList((NodeList)xpe.evaluate(aElement, XPathConstants.NODESET));
    }

    /**
     * Finds all nodes below the given node that matches the supplied xpath.
     */
    public List<Element> getNodes(Element aElement, String aXPath) throws XPathExpressionException
    {
        // With a null context, the expression cannot use namespace prefixes.
        return getNodes(aElement, aXPath, null);
    }

    /**
     * Finds the first node below the given node that matches the supplied xpath.
     */
    public Element getNode(Element aElement, String aXPath) throws XPathExpressionException
    {
        return getNode(aElement, aXPath, null);
    }

    /**
     * Finds the first node below the given node that matches the supplied xpath , using the NamespaceContext.
     * The context allows you to provide namespace prefixes for use within the XPath.
     */
    public Element getNode(Element aElement, String aXPath, NamespaceContext aContext) throws XPathExpressionException
    {
        XPathExpression xpe = buildExpression(aXPath, aContext);
        // The first match in document order is returned, or null when nothing matches; a
        // non-element match fails the cast.
        return (Element)xpe.evaluate(aElement, XPathConstants.NODE);
    }

    /**
     * Creates and compiles the XPath expression.
     */
    private XPathExpression buildExpression(String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        List<Object> key = Arrays.<Object>asList(aXPath, aNamespaceContext);
        XPathExpression expression = mCache.get(key);
        if( expression == null )
        {
            // A new XPath object is created per compiled expression, so a namespace context set
            // here affects only this expression.
            XPath xpath = mFactory.newXPath();
            if( aNamespaceContext != null )
            {
                xpath.setNamespaceContext(aNamespaceContext);
            }
            expression = xpath.compile(aXPath);
            mCache.put(key, expression);
        }

        return expression;
    }

    /**
     * Evaluates how many nodes are matched by the given XPath expression.
     */
    public int countNodes(Element aElement, String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        List<Element> elements = getNodes(aElement, aXPath, aNamespaceContext);
        return elements.size();
    }

    /**
     * Evaluates how many nodes are matched by the given XPath expression.
     */
    public int countNodes(Element aElement, String aXPath) throws XPathExpressionException
    {
        List<Element> elements = getNodes(aElement, aXPath, null);
        return elements.size();
    }

    /**
     * Returns the value of the first Node (extracted as a String) matched by the given XPath expression.
     * This method will work with namespaces, the context allows you to provide the appropriate
     * namespace context information.
     */
    public String getNodeValue(Element aElement, String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        Element element = getNode(aElement, aXPath, aNamespaceContext);

        if( element != null )
        {
            return mDomHelper.getText(element);
        }
        else
        {
            // Null here means no element matched.
            return null;
        }
    }

    /**
     * Returns the value of the first Node (extracted as a String) matched by the given XPath expression.
     */
    public String getNodeValue(Element aElement, String aXPath) throws XPathExpressionException
    {
        return getNodeValue(aElement, aXPath, null);
    }

    /**
     * Returns the value of the first Node (extracted as a String) matched by the given XPath expression.
     * This method will work with namespaces, the context allows you to provide the appropriate
     * namespace context information.
     *
     * getNodeValue does the same job.
     */
    public String getSingleNodeValue(Element aElement, String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        return getNodeValue(aElement, aXPath, aNamespaceContext);
    }

    /**
     * Returns the value of the first Node (extracted as a String) matched by the given XPath expression.
     *
     * getNodeValue does the same job.
     */
    public String getSingleNodeValue(Element aElement, String aXPath) throws XPathExpressionException
    {
        return getNodeValue(aElement, aXPath, null);
    }

    /**
     * Returns an array of the values of a multiple Node set (extracted as a String) matched by the given XPath expression.
     * This method will work with namespaces, the context allows you to provide the appropriate
     * namespace context information.
     */
    public String[] getNodeValues(Element aElement, String aXPath, NamespaceContext aNamespaceContext) throws XPathExpressionException
    {
        List<Element> elements = getNodes(aElement, aXPath, aNamespaceContext);
        // Values keep the node-set order; no match gives a zero-length array rather than null.
        String[] values = new String[elements.size()];

        int counter = 0;
        for( Element element : elements )
        {
            values[counter++] = mDomHelper.getText(element);
        }

        return values;
    }

    /**
     * Returns an array of the values of a multiple Node set (extracted as a String) matched by the given XPath expression.
     */
    public String[] getNodeValues(Element aElement, String aXPath) throws XPathExpressionException
    {
        List<Element> elements = getNodes(aElement, aXPath, null);
        String[] values = new String[elements.size()];

        int counter = 0;
        for( Element element : elements )
        {
            values[counter++] = mDomHelper.getText(element);
        }

        return values;
    }

    /**
     * Setter for the domhelper
     */
    public void setDomHelper(DomHelper aDomHelper)
    {
        mDomHelper = aDomHelper;
    }

    /**
     * Resets any expression caches.
     */
    public void reset()
    {
        // Only the compiled expressions are dropped; the factory and DomHelper stay.
        mCache.clear();
    }
}
