/*
 * Header bean for Nexus files, adding organisation ID and MRO code, filled from the second and
 * third header tokens by GasHeaderParser.
 */
package uk.co.zaltenex.valid8.parser.gas;

public class NexusHeader extends GasHeader {

	private String mOrganisationId;
	private String mMroCode;
	
	public String getOrganisationId() {
		return mOrganisationId;
	}
	
	public void setOrganisationId(String aOrganisationId) {
		mOrganisationId = aOrganisationId;
	}

	public String getMroCode() {
		return mMroCode;
	}

	public void setMroCode(String aMroCode) {
		mMroCode = aMroCode;
	}

	

}
