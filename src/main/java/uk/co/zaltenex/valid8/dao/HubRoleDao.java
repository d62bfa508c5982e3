/*
 * Declares a read-only, transactional check for whether a participant holds a hub role code.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

public interface HubRoleDao {

	@Transactional(readOnly = true)
	public boolean getExists(String aParticpant, String aRoleCode);

}
