package uk.co.zaltenex.valid8.util;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Utility class for creating and modifying XML documents.
 */
public final class XmlBuilder
{
    /**
     * Helper method to create an empty document.
     */
    public Document createDocument() throws ParserConfigurationException
    {
        // A fresh factory with default settings is made per call, so nothing is shared between the
        // documents it creates.
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        return builder.newDocument();
    }

    /**
     * Helper method to create a document with the given root element and a document type
     * carrying the supplied public and system ids.
     */
    public Document createDocument(String aNamespaceURI, String aQualifiedName, String aDocTypePublicId, String aDocTypeSystemId)
            throws ParserConfigurationException
    {
        DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = fact.newDocumentBuilder();
        DOMImplementation impl = builder.getDOMImplementation();
        // The doctype is named "stuff" whatever aQualifiedName is; only the public and system ids
        // vary per call.
        Document doc = impl.createDocument(aNamespaceURI, aQualifiedName,
                impl.createDocumentType("stuff", aDocTypePublicId, aDocTypeSystemId));

        return doc;
    }

    /**
     * Helper method to build a node that contains a specific value from a parent node.
     */
    public Node buildNode(Document aDocument, String aName, String aValue)
    {
        Node node = aDocument.createElement(aName);
        // A null value still yields an empty text node, so the element always ends up with exactly
        // one text child.
        if( aValue == null )
        {
            node.appendChild(aDocument.createTextNode(""));
        }
        else
        {
            node.appendChild(aDocument.createTextNode(aValue));
        }

        return node;
    }

    /**
     * Helper method to set a node's value. Note that this is done by removing all text nodes on the target.
     * This will obviously only work if the node has text as its content.
     */
    public void setNodeValue(Node aNode, String aValue)
    {
        // Only direct TEXT_NODE children are removed; CDATA, comments and child elements stay, and
        // the new text is appended after them.
        NodeList children = aNode.getChildNodes();
        int max = children.getLength();

        // walk backwards, the child list shrinks as text nodes are removed
        for( int loop = max - 1; loop >= 0; loop-- )
        {
            Node n = children.item(loop);
            if( n.getNodeType() == Node.TEXT_NODE )
                aNode.removeChild(n);
        }

        Document doc = aNode.getOwnerDocument();
        Text t = doc.createTextNode(aValue);
        aNode.appendChild(t);
    }
}
