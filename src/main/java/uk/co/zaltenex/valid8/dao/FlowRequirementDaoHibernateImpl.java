/*
 * Builds FlowRequirement objects from a distinct, sorted projection query on the current Hibernate
 * session. It copies the flow counter and version in from the arguments, because the query does
 * not select them.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.FlowRequirement;

public class FlowRequirementDaoHibernateImpl extends DaoSkeleton implements
		FlowRequirementDao {
	/**
	 * Selecting columns instead of whole entities lets distinct remove repeated triples. Rows come
	 * back sorted by from-role, to-role and then version.
	 */
	private static final String GET = "select distinct fromRoleName, toRoleName, versionCreated from FlowRequirement fr where fr.flowCounter = :flowCounter and fr.flowVersion = :flowVersion order by fromRoleName, toRoleName, versionCreated";

	public List<FlowRequirement> getFlowRequirements(String aFlow,
			String aVersion) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("flowCounter", aFlow);
		query.setString("flowVersion", aVersion);
		// Each row is an Object array in select order: from-role name, to-role name, then version
		// created. No matches gives an empty list.
		List<Object[]> data = query.list();
		ArrayList<FlowRequirement> result = new ArrayList<FlowRequirement>();
		for(Object[]item:data){
			FlowRequirement req = new FlowRequirement();
			// These fields come from the arguments, because the projection leaves them out.
			req.setFlowCounter(aFlow);
			req.setFlowVersion(aVersion);
			req.setFromRoleName((String) item[0]);
			req.setToRoleName((String) item[1]);
			// The cast expects versionCreated to be mapped as a Double; any other mapped type
			// throws ClassCastException here.
			req.setVersionCreated((Double) item[2]);
			result.add(req);
		}
		return result;
	}

}
