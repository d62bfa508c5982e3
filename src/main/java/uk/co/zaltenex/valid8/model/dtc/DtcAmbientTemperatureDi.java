package uk.co.zaltenex.valid8.model.dtc;

/**
 * DTC temperature item.
 */
public class DtcAmbientTemperatureDi extends DtcFloatingPointDi {
}
