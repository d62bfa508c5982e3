package uk.co.zaltenex.valid8.model.dtc;

/**
 * 
 * <p>
 * Class for the monedi value type from the DTC.
 * A floating point number format is: NN.NN
 * </p>
 * 
 */
public class DtcMonetaryDi extends DtcFloatingPointDi
{
	
}
