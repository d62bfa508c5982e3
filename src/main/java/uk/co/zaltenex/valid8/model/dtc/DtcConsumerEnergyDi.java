package uk.co.zaltenex.valid8.model.dtc;

/**
 * DTC consumer energy item.
 */
public class DtcConsumerEnergyDi extends DtcFloatingPointDi {

}
