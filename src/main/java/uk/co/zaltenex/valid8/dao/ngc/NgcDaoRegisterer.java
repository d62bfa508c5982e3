/*
 * Hands DaoRegisterer the DAO implementation classes for the NGC configuration through the
 * getClasses override. The list is a static array fixed at class load and returned unchanged, so
 * instances hold no state of their own.
 */
package uk.co.zaltenex.valid8.dao.ngc;

import uk.co.zaltenex.valid8.dao.DaoRegisterer;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupItemDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataItemDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowGroupDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowOptionsDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowRequirementDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowRoleDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.MddValidSetValueDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ParticipantRoleDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ValidSetDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ValidSetValueDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.VersionHistoryDaoHibernateImpl;

/**
 * Constructs and registers all of the data access objects for NGC
 */
public class NgcDaoRegisterer extends DaoRegisterer
{
    /**
     * Fifteen classes, each listed once. This is the common core of the DTC and gas lists, with
     * neither HubRoleDaoHibernateImpl nor the gas-only FlowAlias and FlowGroup DAOs.
     */
    private static final Class<?>[] DATA_ACCESS_CLASSES = {
            DataflowOptionsDaoHibernateImpl.class, ParticipantRoleDaoHibernateImpl.class,
            FlowRequirementDaoHibernateImpl.class, VersionHistoryDaoHibernateImpl.class,
            FlowRoleDaoHibernateImpl.class, DataflowDaoHibernateImpl.class, DataflowGroupDaoHibernateImpl.class,
            DataGroupConditionDaoHibernateImpl.class, DataGroupDaoHibernateImpl.class,
            DataGroupItemDaoHibernateImpl.class, DataItemDaoHibernateImpl.class,
            MddValidSetValueDaoHibernateImpl.class, ValidSetValueDaoHibernateImpl.class,
            ValidSetDaoHibernateImpl.class, DataGroupXRefDaoHibernateImpl.class};

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<?>[] getClasses()
    {
        // Every call returns the same static array object; it is not copied, so its contents are
        // shared.
        return DATA_ACCESS_CLASSES;
    }
}
