package uk.co.zaltenex.valid8.model.dtc;

/**
 * DTC file variants.
 */
public enum DtcVariant {
    VARIABLE("ZHV"),
    FIXED("ZHF"),
    POOL("ZHD"),
    POOL_TRANSFER("ZHD"); // Same header group

    private String mHeaderGroup;

    DtcVariant(String aHeaderGroup) {
        mHeaderGroup = aHeaderGroup;
    }

    public String getHeaderGroup() {
        return mHeaderGroup;
    }

    /**
     * Find a variant from the record code of the header record.
     *
     * @param aHeaderGroup Record code
     * @return Variant, or null if it wasn't found
     */
    public static DtcVariant getVariantFromHeaderGroup(String aHeaderGroup) {
        // POOL and POOL_TRANSFER both use ZHD, so a ZHD lookup always returns POOL, the first one
        // declared.
        for (DtcVariant v : values()) {
            // Equals is called on the variant's own group, so a null argument gives null rather
            // than an exception.
            if (v.getHeaderGroup().equals(aHeaderGroup)) {
                return v;
            }
        }
        return null;
    }
}
