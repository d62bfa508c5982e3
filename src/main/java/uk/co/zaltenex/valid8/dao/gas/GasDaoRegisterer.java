/*
 * Gives DaoRegisterer, through the getClasses override, the DAO implementation classes for the gas
 * configuration. The classes sit in one static array filled when the class loads and no instance
 * state is involved, so every instance returns identical contents.
 */
package uk.co.zaltenex.valid8.dao.gas;

import uk.co.zaltenex.valid8.dao.DaoRegisterer;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupItemDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataItemDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowGroupDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.DataflowOptionsDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowAliasDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowGroupDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowRequirementDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.FlowRoleDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.MddValidSetValueDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ParticipantRoleDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ValidSetDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.ValidSetValueDaoHibernateImpl;
import uk.co.zaltenex.valid8.dao.VersionHistoryDaoHibernateImpl;

/**
 * Gas Data Access Object Register.
 */
public class GasDaoRegisterer extends DaoRegisterer
{
    /**
     * Seventeen classes, each listed once: the NGC list plus FlowAliasDaoHibernateImpl and
     * FlowGroupDaoHibernateImpl, which appear in no other registerer here. Unlike the Betta and
     * DTC lists, it has no HubRoleDaoHibernateImpl.
     */
    private static final Class<?>[] DATA_ACCESS_CLASSES = {
            DataflowOptionsDaoHibernateImpl.class, ParticipantRoleDaoHibernateImpl.class,
            FlowRequirementDaoHibernateImpl.class, VersionHistoryDaoHibernateImpl.class,
            FlowRoleDaoHibernateImpl.class, DataflowDaoHibernateImpl.class, DataflowGroupDaoHibernateImpl.class,
            DataGroupConditionDaoHibernateImpl.class, DataGroupDaoHibernateImpl.class,
            DataGroupItemDaoHibernateImpl.class, DataItemDaoHibernateImpl.class,
            MddValidSetValueDaoHibernateImpl.class, ValidSetValueDaoHibernateImpl.class,
            ValidSetDaoHibernateImpl.class, DataGroupXRefDaoHibernateImpl.class, FlowAliasDaoHibernateImpl.class,
            FlowGroupDaoHibernateImpl.class};

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<?>[] getClasses()
    {
        // The static array is returned directly, not copied, so writes made through the result
        // would reach every caller and every instance.
        return DATA_ACCESS_CLASSES;
    }
}
