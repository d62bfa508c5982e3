package uk.co.zaltenex.valid8.structure;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Version;

/**
 * Generic behaviour for objects that should be able to build documents.
 */
public abstract class DocumentMaker implements MessageManagerAware {

    /**
     * The version information to place in the header.
     */
    @Autowired
    @Qualifier("v8_version")
    private Version mVersion;

    /**
     * To get text messages out of resource.
     */
    private MessageManager mMessageManager;

    /**
     * Sets the details of the schema to be used later.
     *
     * @param aElement   the Element to apply these schema details to.
     * @param aNamespace the namespace to use, key to resource
     * @param aXsd       the location of the xsd, key to resource
     */
    protected void setSchemaDetails(final Element aElement,
                                    final String aNamespace, final String aXsd) {
        String xmlns = mMessageManager.getMessage("v8.struct.xmlns");
        String namespace = mMessageManager.getMessage(aNamespace);
        String xsi = mMessageManager.getMessage("v8.struct.xmlns.xsi");
        String schema = mMessageManager.getMessage("v8.struct.xmlSchema");
        String location =
                mMessageManager.getMessage("v8.struct.schemaLocation");
        String xsd = mMessageManager.getMessage(aXsd);

        // The attribute names themselves come from the resource, so they are set with plain
        // setAttribute.
        aElement.setAttribute(xmlns, namespace);
        aElement.setAttribute(xsi, schema);
        // schemaLocation holds a pair separated by a space: the namespace, then the xsd location
        // taken from the resource.
        aElement.setAttribute(location, namespace + " " + xsd);
        // Every generated root carries this build's simple version number.
        aElement.setAttribute("valid8-version", mVersion.getSimpleVersionNumber());
    }

    /**
     * Sets the message manager used to pull out text from the resource file.
     *
     * @param aMessageManager the {@link MessageManager}
     */
    @Override
    public void setMessageManager(final MessageManager aMessageManager) {
        // This is null until set, and setSchemaDetails and getMessageManager callers depend on it
        // being set.
        mMessageManager = aMessageManager;
    }

    /**
     * Returns the message manager.
     *
     * @return the {@link MessageManager}
     */
    public MessageManager getMessageManager() {
        // Subclasses use this for their error and log messages.
        return mMessageManager;
    }
}
