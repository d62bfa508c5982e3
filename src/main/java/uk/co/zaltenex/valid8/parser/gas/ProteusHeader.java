/*
 * Header bean for Proteus files. Its setOrganisationId stores into mOrganisationCode, which is
 * read back by getOrganisationCode.
 */
package uk.co.zaltenex.valid8.parser.gas;

public class ProteusHeader extends GasHeader {

	private String mOrganisationCode;
	
	public String getOrganisationCode() {
		return mOrganisationCode;
	}
	
	public void setOrganisationId(String aOrganisationCode) {
		mOrganisationCode = aOrganisationCode;
	}

	
}
