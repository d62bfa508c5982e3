/*
 * Header group 'ZFH' for Biscuit gas files. afterPropertiesSet appends thirteen items to the
 * inherited data item list in a fixed order, each built by the DI factory with a name, requirement
 * code and description. Values passed to the setters are copied onto items as they are built, so
 * they only take effect if set before afterPropertiesSet runs.
 */
package uk.co.zaltenex.valid8.model.gas;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.ValidItem;

/** Gas Biscuit header. */
public class BiscuitHeaderDfg extends GasHeaderDfg implements InitializingBean {
    /**
     * Allowed acceptance/rejection codes; there is no default, so this stays null unless it is
     * configured.
     */
    private List<ValidItem> mAcceptanceRejectionCodes;
    /**
     * Allowed test flag values; there is no default, so this stays null unless it is configured.
     */
    private List<ValidItem> mTestFlags;
    /**
     * Overridable default, passed unchanged to the record count item's setRange.
     */
    private String mRecordCountRange = "1:8000";
    /**
     * Width of the file name item: 20 unless it is changed before afterPropertiesSet.
     */
    private int mFilenameLength = 20;

    public void setRecordCountRange(String aRecordCountRange) {
        mRecordCountRange = aRecordCountRange;
    }

    public void setTestFlags(List<ValidItem> aTestFlags) {
        mTestFlags = aTestFlags;
    }

    public void setAcceptanceRejectionCodes(List<ValidItem> aAcceptanceRejectionCodes) {
        mAcceptanceRejectionCodes = aAcceptanceRejectionCodes;
    }

    public BiscuitHeaderDfg() {
        setGroupCode("ZFH");
    }

    /**
     * One variable is reused for each item so that it can be adjusted (valid values, range,
     * validation) before being added.
     */
    public void afterPropertiesSet() throws Exception {
        Di<?> d = getDiFactory().createStringItem(
            BiscuitItemNames.SENDING_ORGANISATION_ID,
            3,
            GasConstants.MANDATORY,
            "Sending Organisation ID"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.SENDING_DEPARTMENT_ID,
            3,
            GasConstants.OPTIONAL,
            "Sending Department ID"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.RECIPIENT_ORGANISATION_ID,
            3,
            GasConstants.MANDATORY,
            "Recipient Organisation ID"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.RECIPIENT_DEPARTMENT_ID,
            3,
            GasConstants.OPTIONAL,
            "Recipient Department ID"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.PROCESS_FLOW,
            3,
            GasConstants.MANDATORY,
            "Process Flow"
        );
        getDataItems().add(d);

        // Unlike the items around it, the process flow version is built as an integer item.
        d = getDiFactory().createIntItem(
            BiscuitItemNames.PROCESS_FLOW_VERSION,
            3,
            GasConstants.MANDATORY,
            "Process Flow Version"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.TEST_FLAG,
            4,
            GasConstants.MANDATORY,
            "Test Flag"
        );
        // The test flag is always limited to the configured test flags, with no strict-mode
        // condition.
        d.setValidValues(mTestFlags);
        getDataItems().add(d);

        // The width comes from mFilenameLength, so a changed length must be set before this runs.
        d = getDiFactory().createStringItem(
            BiscuitItemNames.FILE_NAME,
            mFilenameLength,
            GasConstants.MANDATORY,
            "File name"
        );
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.FILE_IDENTIFIER,
            10,
            GasConstants.MANDATORY,
            "File Identifier"
        );
        getDataItems().add(d);

        d = getDiFactory().createDateItem(BiscuitItemNames.DATE, GasConstants.MANDATORY, "Date");
        // In GasDateDi, the 'DDMMCCYY' validation selects the human date check and the ddMMyyyy
        // format rather than yyyyMMdd.
        d.setValidation("DDMMCCYY");
        getDataItems().add(d);
        d = getDiFactory().createTimeItem(BiscuitItemNames.TIME, GasConstants.MANDATORY, "Time");
        getDataItems().add(d);

        d = getDiFactory().createIntItem(BiscuitItemNames.RECORD_COUNT, 4, GasConstants.MANDATORY, "Record Count");
        // The record count gets the configured range, '1:8000' unless it was overridden.
        d.setRange(mRecordCountRange);
        getDataItems().add(d);

        d = getDiFactory().createStringItem(
            BiscuitItemNames.FILE_ACCEPTANCE_REJECTION_CODE,
            2,
            GasConstants.OPTIONAL,
            "File Acceptance / Rejection Code"
        );
        // This optional code is limited to the configured acceptance/rejection codes.
        d.setValidValues(mAcceptanceRejectionCodes);
        getDataItems().add(d);
    }

    public void setFilenameLength(int aFilenameLength) {
        mFilenameLength = aFilenameLength;
    }
}
