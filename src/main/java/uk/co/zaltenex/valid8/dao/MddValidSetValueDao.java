/*
 * Declares a read-only, transactional fetch of every MddValidSetValue row for one item counter.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.MddValidSetValue;

public interface MddValidSetValueDao {
	
	@Transactional(readOnly=true)
	public List<MddValidSetValue> getValidSetValues(String aItemCounter);

}
