package uk.co.zaltenex.valid8.service.betta;

import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.beans.factory.support.LookupOverride;
import org.springframework.beans.factory.support.MethodOverrides;

import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.DataflowDao;
import uk.co.zaltenex.valid8.dao.FlowRequirementDao;
import uk.co.zaltenex.valid8.dao.VersionHistoryDao;
import uk.co.zaltenex.valid8.service.DataItemServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRequirementServiceImpl;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryServiceImpl;

/**
 * Instantiator for the BETTA service layer.
 */
public class BettaServiceRegisterer extends ServiceRegisterer {

    /**
     * Create services for the dataset, dataflow, flow requirement, version
     * history and data item tables.
     * @param aRegistry The bean registry in which to register our services.
     */
    @Override
    protected void createServices(final BeanDefinitionRegistry aRegistry) {
        // Only bean definitions are registered here, and the container resolves the references
        // when the beans are created. Unlike DTC, no dataflow options or role services are
        // registered.
        createDatasetService(aRegistry);
        createDataflowService(aRegistry);
        createFlowRequirementService(aRegistry);
        createVersionHistoryService(aRegistry);
        createDataItemService(aRegistry);
    }

    /**
     * Build and register the DatasetService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDatasetService(final BeanDefinitionRegistry aRegistry) {
        // Built by hand rather than through createSimpleService because it needs a second bean
        // reference and a lookup override.
        final GenericBeanDefinition definition = createBeanDefinition(BettaDatasetService.class);
        final MutablePropertyValues values = new MutablePropertyValues();
        // Property names must match setters on the bean class, so "dataflowDao" is injected
        // through setDataflowDao.
        values.addPropertyValue("dataflowDao", buildDaoRef(DataflowDao.class));
        // the DfgLoader bean must be supplied in the context
        values.addPropertyValue("dfgLoader", new RuntimeBeanReference("v8_betta_DfgLoader"));
        definition.setPropertyValues(values);
        // supply a lookup override so getDataset returns the dataset bean
        final MethodOverrides overrides = new MethodOverrides();
        // The container subclasses the service so that each getDataset call fetches the named
        // bean; a prototype-scoped dataset bean would therefore give a fresh instance per call.
        overrides.addOverride(new LookupOverride("getDataset", "v8_betta_Dataset"));
        definition.setMethodOverrides(overrides);
        registerBean(aRegistry, BettaDatasetService.class, definition);
    }

    /**
     * Build and register the DataflowService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDataflowService(final BeanDefinitionRegistry aRegistry) {
        // Services that need only their matching DAO share this helper; a new service also needs
        // its own call in createServices.
        createSimpleService(aRegistry, DataflowServiceImpl.class, DataflowDao.class);
    }

    /**
     * Build and register the FlowRequirementService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createFlowRequirementService(final BeanDefinitionRegistry aRegistry) {
        createSimpleService(aRegistry, FlowRequirementServiceImpl.class, FlowRequirementDao.class);
    }

    /**
     * Build and register the VersionHistoryService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createVersionHistoryService(final BeanDefinitionRegistry aRegistry) {
        createSimpleService(aRegistry, VersionHistoryServiceImpl.class, VersionHistoryDao.class);
    }

    /**
     * Build and register the DataItemService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDataItemService(final BeanDefinitionRegistry aRegistry) {
        createSimpleService(aRegistry, DataItemServiceImpl.class, DataItemDao.class);
    }

}
