/*
 * Defines the header group (code AAA) as a Spring bean: the constructor sets the group's fixed
 * properties, and afterPropertiesSet appends the header data items once the injected factory is
 * available. The message role item and both role-code items are limited to valid-value lists.
 * Those lists are built once in a static block from the two enums and shared by every instance.
 */
package uk.co.zaltenex.valid8.model.betta;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

/**
 * 
 * Class representing the header Data Field Groups for Betta variants.
 * All variants have a header that supports the same DataItems.
 * 
 */
public class BettaHeaderDfg 
	extends Dfg 
	implements InitializingBean {

	/**
	 * Always UTC, since no setter exists. The creation-time item receives this zone both when the
	 * factory creates it and again through setTimeZone.
	 */
	private DateTimeZone mTimeZone = DateTimeZone.UTC;
	
	@Autowired
	@Qualifier ("v8_betta_DiFactory")
	private BettaDiFactory mFactory;

	private static List<ValidItem> mMessageRoleValidSetValues = new ArrayList<ValidItem>();
	private static List<ValidItem> mRoleCodeValidSetValues;
	
	// Set up the valid values for MESSAGEROLE and TO/FROMROLECODE
	static {
		// Each message role becomes a valid item whose value is its one-letter code, so DATA gives
		// value D. The role-code loop below instead uses the constant name, such as BM, with its
		// description.
		for (BettaMessageRole role : BettaMessageRole.values()) {
			ValidItem vi = new ValidItem();
			vi.setDescription(role.toString());
			vi.setValue(role.getValue());
			mMessageRoleValidSetValues.add(vi);
		}
		mRoleCodeValidSetValues = new ArrayList<ValidItem>();
		for (BettaRoleCode roleCode : BettaRoleCode.values()) {
			ValidItem vi = new ValidItem();
			vi.setDescription(roleCode.getDescription());
			vi.setValue(roleCode.toString());
			mRoleCodeValidSetValues.add(vi);
		}
	}
	

	/**
	 * Create a header dfg.
	 * Initialise the object and set String constants.
	 */
	public BettaHeaderDfg() {
		setDescription("header");
		setParentLineNumber(-1);
		setLevel(1);
		setCondition("1");
		setRule("1");
		setRange(new SingleValueRange("1", 1));
		setHeader(true);
		setGroupCode("AAA");
	}

	/**
	 * mFactory must be injected before this runs. Items are appended in field order. The casts
	 * assume the factory returns these Betta item types; any other type fails with a
	 * ClassCastException.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		String mandatoryFull=mFactory.translateOptionality(Optionality.MANDATORYFULL);
		String mandatory=mFactory.translateOptionality(Optionality.MANDATORY);
		String optional=mFactory.translateOptionality(Optionality.OPTIONAL);
		
		getDataItems().add(mFactory.createStringItem(BettaItemNames.FILE_TYPE, 8, mandatoryFull, "File Type"));
		BettaStringDi stringDi = (BettaStringDi) mFactory.createStringItem(BettaItemNames.MESSAGE_ROLE, 1, mandatoryFull, "Message Role");
		stringDi.setValidValues(mMessageRoleValidSetValues);
		getDataItems().add(stringDi);
		BettaDateTimeDi dateTimeDi = (BettaDateTimeDi) mFactory.createDateTimeItem(BettaItemNames.CREATION_TIME, mandatoryFull, "Creation Time",getTimeZone());
		dateTimeDi.setTimeZone(getTimeZone());
		getDataItems().add(dateTimeDi);
		stringDi = (BettaStringDi) mFactory.createStringItem(BettaItemNames.FROM_ROLE_CODE, 2, mandatoryFull, "From Role Code");
		// The from and to role-code items are given the same static list.
		stringDi.setValidValues(mRoleCodeValidSetValues);
		getDataItems().add(stringDi);
		getDataItems().add(mFactory.createStringItem(BettaItemNames.FROM_PARTICIPANT_ID, 8, mandatory, "From Participant Id"));
		stringDi = (BettaStringDi) mFactory.createStringItem(BettaItemNames.TO_ROLE_CODE, 2, mandatoryFull, "To Role Code");
		stringDi.setValidValues(mRoleCodeValidSetValues);
		getDataItems().add(stringDi);
		getDataItems().add(mFactory.createStringItem(BettaItemNames.TO_PARTICIPANT_ID, 8, mandatory, "To Participant Id"));
		BettaIntegerDi di = (BettaIntegerDi) mFactory.createIntItem(BettaItemNames.SEQUENCE_NUMBER, 9, mandatory, "Sequence Number");
		getDataItems().add(di);
		getDataItems().add(mFactory.createStringItem(BettaItemNames.TEST_FLAG, 4, optional, "Test flag"));
	}

	/**
	 * @return the time zone
	 */
	public DateTimeZone getTimeZone() {
		return mTimeZone;
	}

}
