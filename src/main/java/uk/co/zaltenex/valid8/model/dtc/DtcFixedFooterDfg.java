package uk.co.zaltenex.valid8.model.dtc;

/**
 * <p>
 * Flat file footer record.
 * </p>
 * 
 *
 */
public class DtcFixedFooterDfg extends DtcUserFooterDfg {}
