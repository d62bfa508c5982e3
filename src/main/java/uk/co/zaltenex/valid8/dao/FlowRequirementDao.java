/*
 * Declares a read-only, transactional query for the role-pair requirements of one flow and
 * version, returned as a list.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.FlowRequirement;

public interface FlowRequirementDao {
	@Transactional(readOnly=true)
	public List<FlowRequirement> getFlowRequirements(String aFlow,
			String aVersion);

}
