package uk.co.zaltenex.valid8.service.dtc;

import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.beans.factory.support.LookupOverride;
import org.springframework.beans.factory.support.MethodOverrides;

import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.DataflowDao;
import uk.co.zaltenex.valid8.dao.DataflowOptionsDao;
import uk.co.zaltenex.valid8.dao.FlowRequirementDao;
import uk.co.zaltenex.valid8.dao.FlowRoleDao;
import uk.co.zaltenex.valid8.dao.HubRoleDao;
import uk.co.zaltenex.valid8.dao.VersionHistoryDao;
import uk.co.zaltenex.valid8.service.DataItemServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowOptionsServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRequirementServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRoleServiceImpl;
import uk.co.zaltenex.valid8.service.HubRoleServiceImpl;
import uk.co.zaltenex.valid8.service.ParticipantRoleServiceImpl;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryServiceImpl;

/**
 * Registerer of the DTC service layer.
 */
public class DtcServiceRegisterer extends ServiceRegisterer {

    /** {@inheritDoc} */
    @Override
    protected void createServices(final BeanDefinitionRegistry aRegistry) {
        // Registers nine services: the five BETTA ones plus the dataflow options, flow role,
        // participant role and hub role services.
        createDatasetService(aRegistry);
        createDataflowOptionsService(aRegistry);
        createDataflowService(aRegistry);
        createFlowRequirementService(aRegistry);
        createVersionHistoryService(aRegistry);
        createDataItemService(aRegistry);
        createFlowRoleService(aRegistry);
        createParticipantRoleService(aRegistry);
        createHubRoleService(aRegistry);
    }

    /**
     * Build and register the DatasetService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDatasetService(final BeanDefinitionRegistry aRegistry) {
        // Built by hand rather than through createSimpleService because it needs extra references
        // and a lookup override.
        final GenericBeanDefinition definition = createBeanDefinition(DtcDatasetService.class);
        final MutablePropertyValues values = new MutablePropertyValues();
        values.addPropertyValue("dataflowDao", buildDaoRef(DataflowDao.class));
        // Needed by DtcDatasetService.loadDataflowOptions, which fails on its first call if this
        // property is not supplied.
        values.addPropertyValue("dataflowOptionsDao", buildDaoRef(DataflowOptionsDao.class));
        // The v8_dtc_DfgLoader and v8_stringParser beans must be defined elsewhere in the context,
        // or creating this service fails.
        values.addPropertyValue("dfgLoader", new RuntimeBeanReference("v8_dtc_DfgLoader"));
        values.addPropertyValue("stringParser", new RuntimeBeanReference("v8_stringParser"));
        definition.setPropertyValues(values);
        // supply a lookup override so getDataset returns the dataset bean
        final MethodOverrides overrides = new MethodOverrides();
        // The container subclasses the service so that each getDataset call fetches
        // v8_dtc_Dataset; the DTC and BETTA services each use their own dataset bean.
        overrides.addOverride(new LookupOverride("getDataset", "v8_dtc_Dataset"));
        definition.setMethodOverrides(overrides);
        registerBean(aRegistry, DtcDatasetService.class, definition);
    }

    /**
     * Build and register the DataflowOptionsService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDataflowOptionsService(final BeanDefinitionRegistry aRegistry) {
        // Same DAO type that the dataset service receives through buildDaoRef.
        createSimpleService(aRegistry, DataflowOptionsServiceImpl.class, DataflowOptionsDao.class);
    }

    /**
     * Build and register the DataflowService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createDataflowService(final BeanDefinitionRegistry aRegistry) {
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

    /**
     * Build and register the FlowRoleService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createFlowRoleService(final BeanDefinitionRegistry aRegistry) {
        createSimpleService(aRegistry, FlowRoleServiceImpl.class, FlowRoleDao.class);
    }

    /**
     * Build and register the ParticipantRoleService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createParticipantRoleService(final BeanDefinitionRegistry aRegistry) {
        // Built by hand because its DAO goes into a property named "dao" and is looked up by a
        // fixed name rather than through buildDaoRef.
        final GenericBeanDefinition definition = createBeanDefinition(ParticipantRoleServiceImpl.class);
        final MutablePropertyValues values = new MutablePropertyValues();
        // A bean must be defined in the context under exactly this name.
        final RuntimeBeanReference ref = new RuntimeBeanReference("v8_dtc_participantRoleDao");
        values.addPropertyValue("dao", ref);
        definition.setPropertyValues(values);
        registerBean(aRegistry, ParticipantRoleServiceImpl.class, definition);
    }

    /**
     * Build and register the HubRoleService.
     * @param aRegistry The bean registry in which to register our components.
     */
    private void createHubRoleService(final BeanDefinitionRegistry aRegistry) {
        createSimpleService(aRegistry, HubRoleServiceImpl.class, HubRoleDao.class);
    }

}
