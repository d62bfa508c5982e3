/*
 * Spring calls afterPropertiesSet once properties are set, and it appends five footer items to the
 * inherited data item list in a fixed order: file identifier, group count, checksum, flow count
 * and creation time. The creation time uses the configured time zone.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.DiFactory;

public abstract class DtcUserFooterDfg extends DtcFooterDfg implements InitializingBean {


    public void afterPropertiesSet() throws Exception {
        DiFactory f = getDiFactory();

        getDataItems().add(
            f.createStringItem("MSGID", 10, "M", "File Identifier")
        );
        getDataItems().add(
            f.createIntItem("TOTALGROUP", 10, "M", "Group Count")
        );
        getDataItems().add(
            f.createIntItem("CHECKSUM", 10, "O", "Check Sum")
        );
        // The flow count keeps the same position either way; only its requirement code changes,
        // 'O' under lenient footer handling and 'M' otherwise.
        if (isDoLenientFooter()) {
            getDataItems().add(
                f.createIntItem("TOTALFLOW", 8, "O", "Flow Count")
            );
        } else {
            getDataItems().add(
                f.createIntItem("TOTALFLOW", 8, "M", "Flow Count")
            );
        }
        getDataItems().add(
            f.createDateTimeItem("DATETIME", "O", "Creation Time", getTimeZone())
        );
    }
}
