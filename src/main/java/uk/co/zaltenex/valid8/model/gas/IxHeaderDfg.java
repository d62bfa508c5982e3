/*
 * Defines the header group with code A00, which GasVariant.getByHeaderGroup maps to IX. Once
 * Spring has set the bean's properties, afterPropertiesSet appends five data items in order.
 * GasTokenizer.handleQuotes pairs token n with data item n-1, token 0 being the group code, so
 * this order is the field order on the line.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * The definition of the IX file header group.
 */
public class IxHeaderDfg extends GasHeaderDfg implements InitializingBean {

    /**
     * Default constructor.
     */
    public IxHeaderDfg() {
        super();
        setGroupCode("A00");
    }

    /**
     * Initializes the model's data items.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        DiFactory diFactory = getDiFactory();
        Di<?> di;

        // Organisation Id is the first data item, so it is matched to the second token on the
        // line, straight after the group code.
        di = diFactory.createIntItem(IxItemNames.ORGANISATION_ID, 10, "M", "Organisation Id");
        getDataItems().add(di);

        di = diFactory.createStringItem(IxItemNames.FLOW_ID, 8, "M", "File Type");
        getDataItems().add(di);

        di = diFactory.createDateItem(IxItemNames.CREATION_DATE, "M", "Creation Date");
        getDataItems().add(di);

        di = diFactory.createTimeItem(IxItemNames.CREATION_TIME, "M", "Creation Time");
        getDataItems().add(di);

        di = diFactory.createIntItem(IxItemNames.GENERATION_NUMBER, 6, "M", "Generation Number");
        getDataItems().add(di);
    }
}
