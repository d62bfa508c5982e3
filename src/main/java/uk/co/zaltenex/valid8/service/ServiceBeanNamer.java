package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.BeanNamer;

/**
 * Used to generate the bean names of service beans.
 */
public class ServiceBeanNamer implements BeanNamer {

    /**
     * The stripped simple name replaces %s; "BettaFlowRoleServiceImpl" becomes
     * "v8.dtcFlowRoleService".
     */
    private static final String DTC_NAME_FORMAT = "v8.dtc%s";

    private static final String DEFAULT_SERVICE_SUFFIX = "Impl";
    private static final String BETTA_SERVICE_PREFIX = "Betta";

    private String mPrefix;
    private String mSuffix;
    private String mFormat;

    /**
     * Default constructor.
     */
    public ServiceBeanNamer() {
        mPrefix = BETTA_SERVICE_PREFIX;
        mSuffix = DEFAULT_SERVICE_SUFFIX;
        mFormat = DTC_NAME_FORMAT;
    }

    /**
     * {@inheritDoc}
     *
     * @see BeanNamer#nameBean(java.lang.Class)
     */
    @Override
    public String nameBean(final Class<?> aClass) {
        String name = aClass.getSimpleName();

        return nameBean(name);
    }

    /**
     * {@inheritDoc}
     *
     * @see BeanNamer#nameBean(String)
     */
    @Override
    public String nameBean(final String aName) {
        // get the last element if the name looks like a package
        int index = aName.lastIndexOf('.');
        String name;
        if (index != -1) {
            // Only the text after the last '.' is kept, so a fully qualified name and a simple
            // name give the same result.
            name = aName.substring(index + 1);
        } else {
            name = aName;
        }

        // The prefix and suffix are each removed at most once, and the comparison is
        // case-sensitive.
        if (name.startsWith(mPrefix)) {
            name = name.substring(mPrefix.length());
        }

        if (name.endsWith(mSuffix)) {
            name = name.substring(0, name.length() - mSuffix.length());
        }

        return String.format(mFormat, name);
    }

    /**
     * {@inheritDoc}
     *
     * @see BeanNamer#nameProperty(Class)
     */
    @Override
    public String nameProperty(final Class<?> aClass) {
        String name = aClass.getSimpleName();

        return nameProperty(name);
    }

    /**
     * {@inheritDoc}
     *
     * @see BeanNamer#nameProperty(String)
     */
    @Override
    public String nameProperty(final String aName) {
        // get the last element if the name looks like a package
        int index = aName.lastIndexOf('.');
        String name;
        if (index != -1) {
            name = aName.substring(index + 1);
        } else {
            name = aName;
        }

        if (name.startsWith(mPrefix)) {
            name = name.substring(mPrefix.length());
        }

        if (name.endsWith(mSuffix)) {
            name = name.substring(0, name.length() - mSuffix.length());
        }

        // The name must be non-empty after stripping, or letters[0] throws. Example: "FlowRoleDao"
        // becomes "flowRoleDao".
        char[] letters = name.toCharArray();
        letters[0] = Character.toLowerCase(letters[0]);

        return new String(letters);
    }

    /**
     * @param aFormat the format to set
     */
    public void setFormat(String aFormat) {
        mFormat = aFormat;
    }

    /**
     * @param aSuffix the suffix to set
     */
    public void setSuffix(String aSuffix) {
        mSuffix = aSuffix;
    }

    /**
     * @param aPrefix the prefix to set
     */
    public void setPrefix(String aPrefix) {
        mPrefix = aPrefix;
    }
}
