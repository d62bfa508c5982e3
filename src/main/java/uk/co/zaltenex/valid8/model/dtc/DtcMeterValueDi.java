package uk.co.zaltenex.valid8.model.dtc;

/**
 * <p>
 * Class for the mtrval value type from the DTC.
 * </p>
 * 
 * 
 */
public class DtcMeterValueDi extends DtcFloatingPointDi
{
	
}
