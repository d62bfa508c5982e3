/*
 * Declares a read-only, transactional lookup of one flow alias by counter, version and extension.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.FlowAlias;

public interface FlowAliasDao {
	
	@Transactional(readOnly = true)
	public FlowAlias getFlowAlias(String aFlowCounter,String aFlowVersion,String aExtension);

	


}
