package uk.co.zaltenex.valid8.model.dtc;

/** Variable data DTC user header */
public class DtcVariableHeaderDfg extends DtcUserHeaderDfg {

    public DtcVariableHeaderDfg() {
        // ZHV is the header group that DtcVariant.VARIABLE maps to.
        setGroupCode("ZHV");
    }
}
