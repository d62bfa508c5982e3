package uk.co.zaltenex.valid8.util;

import java.util.List;

import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * DOM related helper methods.
 */
public class DomHelper {

    /**
     * Returns an elements attribute value. If the attribute doesn't exist an empty string is returned.
     *
     * @param aElement element containing the attribute.
     * @param aName The name of attribute to look for, if anotation is used in the name make sure its escaped as we using the non-namespace version of the method.
     * 
     * @return The attributes value, empty string if the attribute doesn't exist.
     */
    public String getAttribute(Element aElement, String aName) {
        // Per DOM, a missing attribute yields an empty string, never null.
        return aElement.getAttribute(aName);
    }

	/**
	 * Returns all child elements with a given tag name. The path should be
	 * escaped as we are nor looking for a namespace.
	 * 
	 * @param aElement
	 *            Element to search under.
	 * @param aName
	 *            Name to search for; should be escaped as we are not looking
	 *            for a namespace.
	 * @return
	 */
    public List<Element> getElementsByName(
			Element aElement, String aName) {
		// Only direct children match; deeper descendants with the same name are not returned.
		return DomUtils.getChildElementsByTagName(aElement, aName);
	}

	/**
	 * Returns the first child element with a given name. The path should
	 * be escaped as we are nor looking for a namespace.
	 * 
	 * @param aElement
	 *            Element to search under.
	 * @param aName
	 *            Name to search for; should be escaped as we are not looking
	 *            for a namespace.
	 * @return
	 */
    public Element getElementByName(
			Element aElement, String aName) {
		// Returns the first direct child that matches, or null when none does.
		return DomUtils.getChildElementByTagName(aElement, aName);
	}

    /**
     * Returns the elements text value.
     *
     * @param aElement
     * @return
     */
    public String getText(Element aElement) {
        // Joins the element's direct text and CDATA children; text inside nested elements is not
        // included.
        return DomUtils.getTextValue(aElement);
    }

	/**
	 * Unlike the methods above, this searches the whole document at any depth and returns the
	 * first match in document order, or null.
	 */
	public Element getElementByTagName(final Document aDocument,
			final String aTagName) {
		NodeList list = aDocument.getElementsByTagName(aTagName);
		if (list.getLength() == 0) {
			return null;
		}
		return (Element) list.item(0);
	}

}
