/*
 * Whole-number item whose Java value is a BigInteger, null for empty input; its defaults add the
 * domain name "Integer" after the parent's.
 */
package uk.co.zaltenex.valid8.model.gas;

import java.math.BigInteger;

public class GasIntegerDi extends GasWholeNumberDi<BigInteger>
{
   @Override
   public BigInteger getJavaValue(String aValue)
   {
        if (aValue.length() == 0) return null;
        return new BigInteger(aValue);
   }

   @Override
   public void setDomainDefaults()
   {
       super.setDomainDefaults();
       setDomain("Integer");
   }
}
