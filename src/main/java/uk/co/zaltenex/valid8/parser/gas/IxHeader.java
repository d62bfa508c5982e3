/*
 * Header bean for IX files, adding to GasHeader only the organisation ID from the second header
 * token.
 */
package uk.co.zaltenex.valid8.parser.gas;

public class IxHeader extends GasHeader {
	
	private String mOrganisationId;
	
	public String getOrganisationId() {
		return mOrganisationId;
	}
	
	public void setOrganisationId(String aOrganisationId) {
		mOrganisationId = aOrganisationId;
	}

	

}
