/*
 * Serialises a DOM document to a stream or a string with an identity Transformer. A new
 * TransformerFactory and Transformer are made for each write, and the output properties are
 * rebuilt from the document's doctype and the two flags on this object at that time.
 */
package uk.co.zaltenex.valid8.util;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public final class XmlWriter
{
    private boolean mOmitXmlDeclaration;
    /**
     * Indentation is on unless setIndent(false) is called, while the XML declaration is written
     * unless omission is requested.
     */
    private boolean mIndent = true;

    /**
     * Write DOM document to stream.
     */
    public void storeDOM(Document aDoc, OutputStream aStream) throws TransformerException
    {
        DOMSource source = new DOMSource(aDoc);
        StreamResult result = new StreamResult(aStream);
        TransformerFactory fact = TransformerFactory.newInstance();
        Transformer trans = fact.newTransformer();

        // Setting the properties before transform makes the doctype and formatting choices apply
        // to this output.
        trans.setOutputProperties(getTransformerOutputProperties(aDoc));
        trans.transform(source, result);
    }

    /**
     * Uses a Transformer to write a DOM document to a string
     */
    public String domToString(Document aDoc) throws TransformerException
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        storeDOM(aDoc, stream);
        // The bytes are decoded as UTF-8, which matches the output because no encoding property is
        // set and the transformer's XML output defaults to UTF-8.
        return new String(stream.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Used to set the doctype-public, doctype-system, omit-xml-declaration,
     * and indent properties of the transformer output
     */
    private Properties getTransformerOutputProperties(Document aDoc)
    {
        Properties props = new Properties();

        DocumentType dt = aDoc.getDoctype();
        if( dt != null )
        {
            // Each doctype id is copied only when present, so a document without a doctype, or
            // with only one id, produces no empty DOCTYPE values.
            if( dt.getPublicId() != null )
                props.put(OutputKeys.DOCTYPE_PUBLIC, dt.getPublicId());
            if( dt.getSystemId() != null )
                props.put(OutputKeys.DOCTYPE_SYSTEM, dt.getSystemId());
        }

        // YesNo with its default strings turns the booleans into the "yes" and "no" values the
        // Transformer output keys expect.
        props.put(OutputKeys.OMIT_XML_DECLARATION, new YesNo(mOmitXmlDeclaration).toString());
        props.put(OutputKeys.INDENT, new YesNo(mIndent).toString());
        return props;
    }

    /**
     * If set to true then the printed output will contain indentation.
     */
    public void setIndent(boolean aIndent)
    {
        mIndent = aIndent;
    }

    public void setOmitXmlDeclaration(boolean aOmitXmlDeclaration)
    {
        mOmitXmlDeclaration = aOmitXmlDeclaration;
    }
}
