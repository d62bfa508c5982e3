package uk.co.zaltenex.valid8.model.dtc;

/**
 * 
 * <p>
 * Superclass for real number values from the DTC.
 * A floating point number format is: NN.NN
 * </p>
 * 
 */
public class DtcRealDi extends DtcFloatingPointDi
{
	
}
