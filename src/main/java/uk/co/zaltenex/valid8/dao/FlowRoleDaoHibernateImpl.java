/*
 * Checks whether a FlowRole row exists for a flow and role pair. It loads every match on the
 * current Hibernate session and reports whether the list is non-empty.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.FlowRole;

public class FlowRoleDaoHibernateImpl extends DaoSkeleton implements
		FlowRoleDao {

	private static final String GET = "from FlowRole where flow = :flow and toRole = :toRole and fromRole = :fromRole";

	public boolean getFlowRoleExists(String aFlowCounter,
			String aParticipantRole, String aRole) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("flow", aFlowCounter);
		// The participant role binds to toRole and the second role binds to fromRole, so swapping
		// the arguments checks the opposite direction.
		query.setString("toRole", aParticipantRole);
		query.setString("fromRole", aRole);

		List<FlowRole> result = query.list();
		// Any number of matches, even duplicates, gives true; only zero rows gives false.
		return result.size() != 0;
	}

}
