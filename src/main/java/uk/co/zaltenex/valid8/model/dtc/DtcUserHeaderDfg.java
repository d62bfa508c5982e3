/*
 * Once Spring has set the bean's properties, afterPropertiesSet appends eleven items to the
 * inherited data item list in this order: message id, flow id, from role and id, to role and id,
 * creation time, sending and receiving application ids, broadcast and test flag. Each item is
 * built by the DI factory from a name, a width where one applies, a requirement code and a
 * description. The creation time uses the configured time zone.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/** User Header */
public abstract class DtcUserHeaderDfg extends DtcHeaderDfg implements InitializingBean {

    public void afterPropertiesSet() throws Exception {
        DiFactory f = getDiFactory();

        getDataItems().add(
            f.createStringItem("MSGID", 10, "M", "File Identifier")
        );
        // FLOWID carries requirement code 'F', unlike the 'M' and 'O' codes used for the other
        // items.
        getDataItems().add(
            f.createStringItem("FLOWID", 8, "F", "File Type")
        );
        getDataItems().add(
            f.createStringItem("FROMROLE", 1, "M", "From Role Code")
        );
        getDataItems().add(
            f.createStringItem("FROMID", 4, "M", "From Participant Id")
        );
        getDataItems().add(
            f.createStringItem("TOROLE", 1, "M", "To Role Code")
        );
        getDataItems().add(
            f.createStringItem("TOID", 4, "M", "To Participant Id")
        );
        getDataItems().add(
            f.createDateTimeItem("DATETIME", "M", "Creation Time", getTimeZone())
        );
        getDataItems().add(
            f.createStringItem("SENDAPPID", 5, "O", "Sending Application Id")
        );
        getDataItems().add(
            f.createStringItem("RECAPPID", 5, "O", "Receiving Application Id")
        );
        getDataItems().add(
            f.createStringItem("BROADCAST", 1, "O", "Broadcast")
        );
        // The test flag is held in a variable before being added so that, under strict validation
        // only, it can be limited to the configured test flags; otherwise no valid-value list is
        // set on it.
        Di<?> d = f.createStringItem("TESTFLAG", 4, "O", "Test data flag");
        if (getStrictDtcValidation()) {
            d.setValidValues(getValidTestFlags());
        }
        getDataItems().add(d);

    }
}
