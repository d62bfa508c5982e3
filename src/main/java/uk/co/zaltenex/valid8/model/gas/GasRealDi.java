/*
 * Floating-point item that names its domain "Real" after the parent's length and charset defaults.
 */
package uk.co.zaltenex.valid8.model.gas;

public class GasRealDi extends GasFloatingPointDi
{
    @Override
    public void setDomainDefaults()
    {
        super.setDomainDefaults();
        setDomain("Real");
    }
}
