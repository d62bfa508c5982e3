/*
 * Defines the header group with code A01, which GasVariant.getByHeaderGroup maps to PROTEUS. The
 * IX and PROTEUS footers both use Z99, so only this header code tells the two variants apart. Once
 * Spring has set the bean's properties, afterPropertiesSet appends five data items in the order
 * their fields appear after the group code.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * The definition of the PROTEUS file header group.
 */
public class ProteusHeaderDfg extends GasHeaderDfg implements InitializingBean {

    /**
     * Default constructor.
     */
    public ProteusHeaderDfg() {
        super();
        setGroupCode("A01");
    }

    /**
     * Initializes the model's data items.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        DiFactory diFactory = getDiFactory();
        Di<?> di;

        // Unlike the IX and NEXUS headers, the organisation here is a string code rather than an
        // int id.
        di = diFactory.createStringItem(ProteusItemNames.ORGANISATION_CODE, 3, "M", "Organisation Code");
        getDataItems().add(di);

        di = diFactory.createStringItem(ProteusItemNames.FLOW_ID, 3, "M", "File Type");
        getDataItems().add(di);

        di = diFactory.createDateItem(ProteusItemNames.CREATION_DATE, "M", "Creation Date");
        getDataItems().add(di);

        di = diFactory.createTimeItem(ProteusItemNames.CREATION_TIME, "M", "Creation Time");
        getDataItems().add(di);

        di = diFactory.createIntItem(ProteusItemNames.GENERATION_NUMBER, 6, "M", "Generation Number");
        getDataItems().add(di);
    }
}
