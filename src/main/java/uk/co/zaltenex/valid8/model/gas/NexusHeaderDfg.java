/*
 * Defines the header group with code 100, which GasVariant.getByHeaderGroup maps to NEXUS. Once
 * Spring has set the bean's properties, afterPropertiesSet appends six data items. Their order is
 * the field order after the group code, because the tokenizer pairs token n with item n-1.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * The definition of the NEXUS file header group.
 */
public class NexusHeaderDfg extends GasHeaderDfg implements InitializingBean {

    /**
     * Default constructor.
     */
    public NexusHeaderDfg() {
        super();
        setGroupCode("100");
    }

    /**
     * Initializes the model's data items.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        DiFactory diFactory = getDiFactory();
        Di<?> di;

        di = diFactory.createIntItem(NexusItemNames.ORGANISATION_ID, 10, "M", "Organisation Id");
        getDataItems().add(di);

        // MRO Code sits between Organisation Id and File Type, so it must be the third token on
        // the line, and the File Type shifts to the fourth.
        di = diFactory.createStringItem(NexusItemNames.MRO_CODE, 4, "M", "MRO Code");
        getDataItems().add(di);

        di = diFactory.createStringItem(NexusItemNames.FLOW_ID, 3, "M", "File Type");
        getDataItems().add(di);

        di = diFactory.createDateItem(NexusItemNames.CREATION_DATE, "M", "Creation Date");
        getDataItems().add(di);

        di = diFactory.createTimeItem(NexusItemNames.CREATION_TIME, "M", "Creation Time");
        getDataItems().add(di);

        di = diFactory.createIntItem(NexusItemNames.GENERATION_NUMBER, 6, "M", "Generation Number");
        getDataItems().add(di);
    }
}
