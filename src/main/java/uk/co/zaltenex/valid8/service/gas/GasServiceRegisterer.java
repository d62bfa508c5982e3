package uk.co.zaltenex.valid8.service.gas;

import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.beans.factory.support.LookupOverride;
import org.springframework.beans.factory.support.MethodOverrides;

import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.DataflowDao;
import uk.co.zaltenex.valid8.dao.DataflowOptionsDao;
import uk.co.zaltenex.valid8.dao.FlowAliasDao;
import uk.co.zaltenex.valid8.dao.FlowGroupDao;
import uk.co.zaltenex.valid8.dao.FlowRequirementDao;
import uk.co.zaltenex.valid8.dao.FlowRoleDao;
import uk.co.zaltenex.valid8.dao.VersionHistoryDao;
import uk.co.zaltenex.valid8.service.DataItemServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowOptionsServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowServiceImpl;
import uk.co.zaltenex.valid8.service.FlowAliasServiceImpl;
import uk.co.zaltenex.valid8.service.FlowGroupServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRequirementServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRoleServiceImpl;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryServiceImpl;

/**
 * Registers the gas service bean definitions in the Spring registry.
 */
public class GasServiceRegisterer extends ServiceRegisterer {

	/**
	 * Creates all the gas services
	 */
	@Override
	protected void createServices(BeanDefinitionRegistry aRegistry) {
		// Unlike the ngc registerer, this one also registers the flow alias and flow group
		// services.
		createDatasetService(aRegistry);
		createDataflowOptionsService(aRegistry);
		createDataflowService(aRegistry);
		createFlowRequirementService(aRegistry);
		createVersionHistoryService(aRegistry);
		createDataItemService(aRegistry);
		createFlowRoleService(aRegistry);
		createFlowAliasService(aRegistry);
		createFlowGroupService(aRegistry);
	}

	/**
	 * Creates the {@link GasDatasetServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createDatasetService(BeanDefinitionRegistry aRegistry) {
		// The bean class must expose setters matching each property name below, or Spring fails
		// when it instantiates the bean.
		GenericBeanDefinition definition = createBeanDefinition(GasDatasetServiceImpl.class);
		MutablePropertyValues values = new MutablePropertyValues();
		values.addPropertyValue("dataflowDao", buildDaoRef(uk.co.zaltenex.valid8.dao.DataflowDao.class));
		// Resolved by name only when the bean is instantiated, so a bean called v8_gas_DfgLoader
		// must be defined by then.
		values.addPropertyValue("dfgLoader", new RuntimeBeanReference("v8_gas_DfgLoader"));
		values.addPropertyValue("stringParser", new RuntimeBeanReference("v8_stringParser"));
		definition.setPropertyValues(values);

		// The lookup override makes Spring subclass the service so that each getDataset call
		// fetches the v8_gas_Dataset bean from the container. If that bean is prototype-scoped,
		// every call gets a fresh dataset. A method named getDataset must exist on the class and
		// be overridable.
		MethodOverrides overrides = new MethodOverrides();
		overrides.addOverride(new LookupOverride("getDataset", "v8_gas_Dataset"));

		definition.setMethodOverrides(overrides);
		// Only definitions are registered here; all references above are resolved later, when the
		// container creates the bean.
		registerBean(aRegistry, GasDatasetServiceImpl.class, definition);
	}

	/**
	 * Creates the {@link DataflowOptionsServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createDataflowOptionsService(BeanDefinitionRegistry aRegistry) {
		// Simple services are described only by their implementation class and the DAO type they
		// depend on.
		createSimpleService(aRegistry, DataflowOptionsServiceImpl.class, DataflowOptionsDao.class);
	}

	/**
	 * Creates the {@link DataflowServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createDataflowService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, DataflowServiceImpl.class, DataflowDao.class);
	}

	/**
	 * Creates the {@link FlowRequirementServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createFlowRequirementService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, FlowRequirementServiceImpl.class, FlowRequirementDao.class);
	}

	/**
	 * Creates the {@link VersionHistoryServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createVersionHistoryService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, VersionHistoryServiceImpl.class, VersionHistoryDao.class);
	}

	/**
	 * Creates the {@link DataItemServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createDataItemService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, DataItemServiceImpl.class, DataItemDao.class);
	}

	/**
	 * Creates the {@link FlowAliasServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createFlowAliasService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, FlowAliasServiceImpl.class, FlowAliasDao.class);
	}

	/**
	 * Creates the {@link FlowGroupServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createFlowGroupService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, FlowGroupServiceImpl.class, FlowGroupDao.class);
	}

	/**
	 * Creates the {@link FlowRoleServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createFlowRoleService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, FlowRoleServiceImpl.class, FlowRoleDao.class);
	}
}
