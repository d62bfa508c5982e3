package uk.co.zaltenex.valid8;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The version of this build, read from the valid8-version.properties resource that the build
 * fills in.
 */
public class Version {

    private static final String RESOURCE = "/valid8-version.properties";

    private final Properties mProperties = new Properties();

    public Version() {
        final InputStream in = Version.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new Valid8Exception("Missing resource " + RESOURCE);
        }
        try {
            mProperties.load(in);
            in.close();
        } catch (IOException ioe) {
            throw new Valid8Exception("Cannot read " + RESOURCE, ioe);
        }
    }

    /**
     * @return the line shown on the splash screen, e.g. "valid8 1.0.0"
     */
    public String getVersion() {
        return mProperties.getProperty("name") + " " + getSimpleVersionNumber();
    }

    /**
     * @return the plain version number, e.g. "1.0.0"
     */
    public String getSimpleVersionNumber() {
        return mProperties.getProperty("version");
    }
}
