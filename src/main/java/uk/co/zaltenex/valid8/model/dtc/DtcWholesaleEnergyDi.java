package uk.co.zaltenex.valid8.model.dtc;

/** DTC wholesale energy domain, a floating point number */
public class DtcWholesaleEnergyDi extends DtcFloatingPointDi {
}
