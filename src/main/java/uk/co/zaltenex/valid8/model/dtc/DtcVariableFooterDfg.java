package uk.co.zaltenex.valid8.model.dtc;

/** Variable DTC user footer */
public class DtcVariableFooterDfg extends DtcUserFooterDfg {

}
