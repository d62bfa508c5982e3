/*
 * Declares a read-only, transactional lookup of a flow group by flow counter and flow version.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.FlowGroup;

public interface FlowGroupDao {

	@Transactional(readOnly = true)
	public FlowGroup getFlowGroup(String aFlowCounter, String aFlowVersion);

	
	
	

	


}
