package uk.co.zaltenex.valid8.model.dtc;

/**
 * <p>
 * The DTC run number type. This is an integer.
 * </p>
 * 
 *
 */
public class DtcRunNumberDi
    extends DtcIntegerDi
{
	
}
