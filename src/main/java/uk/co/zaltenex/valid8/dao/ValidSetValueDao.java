/*
 * Declares a read-only, transactional fetch of all ValidSetValue rows for an item counter.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.ValidSetValue;

public interface ValidSetValueDao {

	
	@Transactional(readOnly = true)
	public List<ValidSetValue> getValidSetValues(String aItemCounter);

	


}
