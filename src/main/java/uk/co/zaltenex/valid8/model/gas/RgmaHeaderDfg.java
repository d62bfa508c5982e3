/*
 * Defines the header group with code HEADR, which GasVariant.getByHeaderGroup maps to RGMA. The
 * constructor fixes that code, and afterPropertiesSet, which Spring calls after setting the bean's
 * properties, appends eleven data items. The tokenizer pairs token n with item n-1, with the group
 * code in token 0, so this order is the field order on the line. RgmaTokenizer treats any tokens
 * beyond the eleventh item as integer-domain fields.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * The definition of the RGMA file header group.
 */
public class RgmaHeaderDfg extends GasHeaderDfg implements InitializingBean {

    /**
     * Default constructor.
     */
    public RgmaHeaderDfg() {
        super();
        setGroupCode("HEADR");
    }

    /**
     * Initializes the model's data items.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        DiFactory diFactory = getDiFactory();
        Di<?> di;

        di = diFactory.createStringItem(RgmaItemNames.FLOW_ID, 5, "M", "Flow Id");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.ORIGINATOR_ID, 12, "M", "Originator Id");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.ORIGINATOR_ROLE_CODE, 5, "M", "Originator Role Code");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.RECIPIENT_ID, 12, "M", "Recipient Id");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.RECIPIENT_ROLE_CODE, 5, "M", "Recipient Role Code");
        getDataItems().add(di);

        di = diFactory.createDateItem(RgmaItemNames.CREATION_DATE, "M", "Creation Date");
        getDataItems().add(di);

        di = diFactory.createTimeItem(RgmaItemNames.CREATION_TIME, "M", "Creation Time");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.FILE_IDENTIFIER, 8, "M", "File Identifier");
        getDataItems().add(di);

        di = diFactory.createStringItem(RgmaItemNames.FILE_USAGE_CODE, 5, "M", "File Usage Code");
        getDataItems().add(di);

        // The record and transaction counts are carried in this header, whereas RgmaFooterDfg adds
        // no items, unlike the IX, NEXUS, PROTEUS and TAS footers, which each carry a record
        // count.
        di = diFactory.createIntItem(RgmaItemNames.RECORD_COUNT, 10, "M", "Record Count");
        getDataItems().add(di);

        di = diFactory.createIntItem(RgmaItemNames.TRANSACTION_COUNT, 10, "M", "Transaction Count");
        getDataItems().add(di);
    }
}
