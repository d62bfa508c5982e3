package uk.co.zaltenex.valid8.model.dtc;

/**
 * <p>
 * The fixed width header.
 * </p>
 * 
 *
 */
public class DtcFixedHeaderDfg extends DtcUserHeaderDfg
{
    public DtcFixedHeaderDfg()
    {
        // Group code for the fixed-width header. The fixed tokenizer takes it from the first three
        // characters of the line.
        setGroupCode("ZHF");
    }
}
