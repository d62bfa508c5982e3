/*
 * Declares a read-only, transactional lookup of the valid set belonging to an item counter.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.ValidSet;

public interface ValidSetDao {

	@Transactional(readOnly=true)
	public ValidSet getValidSet(String aItemCounter);

	


}
