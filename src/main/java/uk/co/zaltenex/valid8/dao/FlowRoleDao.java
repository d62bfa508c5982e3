/*
 * Declares a read-only, transactional check for whether a flow links a given pair of roles.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

public interface FlowRoleDao {

	@Transactional(readOnly = true)
	public boolean getFlowRoleExists(String aFlowCounter,
			String aParticipantRole, String aRole);

}
