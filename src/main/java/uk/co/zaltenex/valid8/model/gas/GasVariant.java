package uk.co.zaltenex.valid8.model.gas;

/**
 * An enum that uniquely identifies each of the supported gas variants.
 */
public enum GasVariant {
    /**
     * NEXUS variant.
     */
    NEXUS("100", "199", new String[] { "Nexus" }),

    /**
     * IX variant.
     */
    IX("A00", "Z99", new String[] { "TransCo" }),

    /**
     * PROTEUS variant.
     */
    PROTEUS("A01", "Z99", new String[] { "MRS" }),

    /**
     * RGMA variant.
     */
    RGMA("HEADR", "TRAIL", new String[] { "RGMA", "UTRGMA", "Onstream" }),

    /**
     * TAS variant.
     */
    TAS("T01", "T99", new String[] { "Connect" }),

    /**
     * Biscuit variant.
     */
    BISCUIT("ZFH", "ZFT", new String[] { "Biscuit" });

    private String mHeaderGroup;
    /**
     * IX and PROTEUS both use "Z99", so the footer code alone does not identify a variant.
     */
    private String mFooterGroup;
    private String[] mAllowedOwners;

    /**
     * Creates a GasVariant enum element.
     *
     * @param aName The code used to represent this variant as the Header group type in a file.
     * @param aFooter The code used to represent this variant as the Footer group type in a file.
     * @param aAllowedOwners The owners that are allowed to appear in Header files of this variant.
     */
    GasVariant(String aName, String aFooter, String[] aAllowedOwners) {
        mHeaderGroup = aName;
        mFooterGroup = aFooter;
        mAllowedOwners = aAllowedOwners;
    }

    /**
     * Obtain the code used to represent this variant as the Header group code in a file.
     *
     * @return The code as a String.
     */
    public String getHeaderGroup() {
        return mHeaderGroup;
    }

    /**
     * Obtain the code used to represent this variant as the Footer group code in a file.
     *
     * @return The code as a String.
     */
    public String getFooterGroup() {
        return mFooterGroup;
    }

    /**
     * Obtain the owners that are allowed to appear in Header files of this variant.
     *
     * @return The String[] of owners.
     */
    public String[] getAllowedOwners() {
        // Returns the enum's own array, so a change made by a caller alters the owners seen by
        // every later lookup.
        return mAllowedOwners;
    }

    /**
     * Obtain the GasVariant associated with the supplied Header group code.
     * @param aHeaderGroup The code to be used in searching for the GasVariant.
     * @return The GasVariant if it could be found, otherwise null.
     */
    public static GasVariant getByHeaderGroup(String aHeaderGroup) {
        // Declaration order decides, though no two header codes above are equal. An unknown or
        // null code gives null.
        for (GasVariant variant : values()) {
            if (variant.getHeaderGroup().equals(aHeaderGroup)) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Obtain the GasVariant associated with the supplied owner name.
     * @param aOwner The owner to be used in searching for the GasVariant.
     * @return The GasVariant if it could be found, otherwise null.
     */
    public static GasVariant getByOwner(String aOwner) {
        for (GasVariant variant : values()) {
            for (String owner : variant.getAllowedOwners()) {
                // Owner names match exactly, case included; the first match in declaration order
                // wins, and null is returned if none does.
                if (owner.equals(aOwner)) {
                    return variant;
                }
            }
        }
        return null;
    }
}
