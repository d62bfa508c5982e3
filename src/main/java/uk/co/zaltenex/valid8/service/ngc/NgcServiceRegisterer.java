package uk.co.zaltenex.valid8.service.ngc;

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
import uk.co.zaltenex.valid8.dao.VersionHistoryDao;
import uk.co.zaltenex.valid8.service.DataItemServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowOptionsServiceImpl;
import uk.co.zaltenex.valid8.service.DataflowServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRequirementServiceImpl;
import uk.co.zaltenex.valid8.service.FlowRoleServiceImpl;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryServiceImpl;

/**
 * Registers all ngc services
 *
 */
public class NgcServiceRegisterer extends ServiceRegisterer {

	/**
	 * Creates all the ngc services
	 */
	@Override
	protected void createServices(BeanDefinitionRegistry aRegistry) {
		// Registers a subset of the gas services; flow alias and flow group services are not
		// created for ngc.
		createDatasetService(aRegistry);
		createDataflowOptionsService(aRegistry);
		createDataflowService(aRegistry);
		createFlowRequirementService(aRegistry);
		createVersionHistoryService(aRegistry);
		createDataItemService(aRegistry);
		createFlowRoleService(aRegistry);
	}

	/**
	 * Creates the {@link NgcDatasetServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createDatasetService(BeanDefinitionRegistry aRegistry) {
		// Property names must match setters on the bean class, or Spring fails when creating it.
		GenericBeanDefinition definition = createBeanDefinition(NgcDatasetServiceImpl.class);
		MutablePropertyValues values = new MutablePropertyValues();
		values.addPropertyValue("dataflowDao", buildDaoRef(uk.co.zaltenex.valid8.dao.DataflowDao.class));
		// Uses the ngc loader bean; the name is resolved only when the service is instantiated.
		values.addPropertyValue("dfgLoader", new RuntimeBeanReference("v8_ngc_DfgLoader"));
		values.addPropertyValue("stringParser", new RuntimeBeanReference("v8_stringParser"));
		definition.setPropertyValues(values);

		// Spring subclasses the service so that getDataset fetches the v8_ngc_Dataset bean from
		// the container on every call. A prototype-scoped dataset therefore yields a fresh
		// instance each time.
		MethodOverrides overrides = new MethodOverrides();
		overrides.addOverride(new LookupOverride("getDataset", "v8_ngc_Dataset"));

		definition.setMethodOverrides(overrides);
		// Only the definition is registered here; references are resolved when the container
		// creates the bean.
		registerBean(aRegistry, NgcDatasetServiceImpl.class, definition);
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
	 * Creates the {@link FlowRoleServiceImpl}
	 *
	 * @param aRegistry the bean definition registry
	 */
	private void createFlowRoleService(BeanDefinitionRegistry aRegistry) {
		createSimpleService(aRegistry, FlowRoleServiceImpl.class, FlowRoleDao.class);
	}
}
