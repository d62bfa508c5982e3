/*
 * Declares read-only, transactional queries for version history. Four of them filter by a flow,
 * item, domain or generic counter. A fifth reports the highest version number recorded.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.VersionHistory;

public interface VersionHistoryDao {
	
	@Transactional(readOnly=true)
	public List<VersionHistory> getFlowVersionHistory(String aCounter);
	@Transactional(readOnly=true)
	public List<VersionHistory> getItemVersionHistory(String aCounter);
	/**
	 * Unlike the other filters, the domain counter is a Long.
	 */
	@Transactional(readOnly=true)
	public List<VersionHistory> getDomainVersionHistory(Long aCounter);
	@Transactional(readOnly=true)
	public List<VersionHistory> getAnyVersionHistory(String aCounter);
	/**
	 * Returns the highest versionNo recorded, or null when no row has one.
	 */
	@Transactional(readOnly=true)
	public Double getLatestVersionHistory();

}
