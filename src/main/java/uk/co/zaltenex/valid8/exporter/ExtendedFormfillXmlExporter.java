package uk.co.zaltenex.valid8.exporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Version;

/**
 * Specialised formfill xml exporter which also exports the valid8-version on the root element.
 */
public class ExtendedFormfillXmlExporter extends FormfillXmlExporter {

    /**
     * Spring injects this from the bean qualified v8_version. It must be present before startFlow
     * runs.
     */
    @Autowired
    @Qualifier("v8_version")
    private Version mVersion;

    @Override
    public void startFlow(String aFlow, String aVersion, String aType) {
        super.startFlow(aFlow, aVersion, aType);
        // Only the three-argument startFlow is overridden, but the parent's four-argument version
        // calls it, so both paths set this attribute.
        getRoot().setAttribute("valid8-version", mVersion.getSimpleVersionNumber());
    }
}
