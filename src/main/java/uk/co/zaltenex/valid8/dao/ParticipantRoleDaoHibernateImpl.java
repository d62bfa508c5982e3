/*
 * Reports whether any ParticipantRole row matches a participant id and role code. It queries the
 * current Hibernate session and returns true when at least one row comes back.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.ParticipantRole;

public class ParticipantRoleDaoHibernateImpl extends DaoSkeleton implements
		ParticipantRoleDao {
	
	private static final String GET = "from ParticipantRole where roleCode = :roleCode and participantId = :participantId";
	
	public boolean getExists(String aParticipnat, String aRoleCode) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		// The role code is the second method argument but the first bound parameter; the binding
		// is by name, so the order here does not matter.
		query.setString("roleCode", aRoleCode);
		query.setString("participantId", aParticipnat);
		
		List<ParticipantRole> result = query.list();
		return result.size() != 0;
	}

	
	

}
