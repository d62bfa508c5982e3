/*
 * Adds the record-count and checksum items to the pool footer once Spring has injected the item
 * factory.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * <p>
 * Pool footer record.
 * </p>
 * 
 *
 */
public class DtcPoolFooterDfg
    extends DtcFooterDfg
    implements InitializingBean
{

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception
    {
        // afterPropertiesSet runs after injection, so the factory is already set here.
        DiFactory factory = getDiFactory();
        // Items are appended in order, and the order sets their token positions: the count comes
        // first, then the checksum.
        getDataItems().add(
            factory.createIntItem(
                DtcItemNames.TOTAL_GROUP,
                10,
                "M",
                "Record Count"));

        getDataItems().add(
            factory.createIntItem(
                DtcItemNames.CHECKSUM,
                10,
                "O",
                "Check Sum"));
    }

}
