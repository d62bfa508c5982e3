/*
 * Reports whether any HubRole row matches both the role code and the participant id. It queries
 * the current Hibernate session and tests whether the result list is empty.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.HubRole;

public class HubRoleDaoHibernateImpl extends DaoSkeleton implements HubRoleDao {
	private static final String GET = "from HubRole where roleCode = :roleCode and participantId = :participantId";
	
	
	public boolean getExists(String aParticpant, String aRoleCode) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("roleCode", aRoleCode);
		query.setString("participantId", aParticpant);
		
		List<HubRole> result = query.list();
		// Every matching row is loaded only to test whether the list is empty.
		return result.size() != 0;
	}

}
