/*
 * Defines the header group with code T01, which GasVariant.getByHeaderGroup maps to TAS. A static
 * block builds one shared list of valid Environment Type values from the EnvironmentType enum when
 * the class loads. afterPropertiesSet, which Spring calls after setting the bean's properties,
 * appends six data items in line order. It also attaches that list to the Environment Type item.
 */
package uk.co.zaltenex.valid8.model.gas;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;
import uk.co.zaltenex.valid8.model.ValidItem;

/**
 * The definition of the TAS (Connect) file header group.
 */
public class TasHeaderDfg extends GasHeaderDfg implements InitializingBean {
    /**
     * The valid values for Environment Type.
     */
    private static List<ValidItem> sEnvironmentTypes = new ArrayList<>();

    static {
        // Each ValidItem takes the enum constant's getValue() as the accepted value and its
        // toString() as the description. PRODUCTION is added before TEST.
        ValidItem vi = new ValidItem();
        vi.setValue(EnvironmentType.PRODUCTION.getValue());
        vi.setDescription(EnvironmentType.PRODUCTION.toString());
        sEnvironmentTypes.add(vi);

        vi = new ValidItem();
        vi.setValue(EnvironmentType.TEST.getValue());
        vi.setDescription(EnvironmentType.TEST.toString());
        sEnvironmentTypes.add(vi);
    }

    /**
     * Constructs the model.
     */
    public TasHeaderDfg() {
        super();
        setGroupCode("T01");
    }

    /**
     * Initializes the model's data items.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        DiFactory diFactory = getDiFactory();
        Di<?> di;

        di = diFactory.createStringItem(TasItemNames.USER_ID, 9, "M", "User Id");
        getDataItems().add(di);

        di = diFactory.createStringItem(TasItemNames.FLOW_ID, 2, "M", "File Type");
        getDataItems().add(di);

        di = diFactory.createStringItem(TasItemNames.ENVIRONMENT_TYPE, 1, "M", "Environment Type");
        // The list is static and built once, so every TasHeaderDfg instance passes the same list
        // instance to setValidValues.
        di.setValidValues(sEnvironmentTypes);
        getDataItems().add(di);

        di = diFactory.createDateItem(TasItemNames.CREATION_DATE, "M", "Creation Date");
        getDataItems().add(di);

        di = diFactory.createTimeItem(TasItemNames.CREATION_TIME, "M", "Creation Time");
        getDataItems().add(di);

        di = diFactory.createIntItem(TasItemNames.GENERATION_NUMBER, 5, "M", "Generation Number");
        getDataItems().add(di);
    }
}
