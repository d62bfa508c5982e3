/*
 * Footer group 'ZFT' for Biscuit gas files. After Spring sets its properties, afterPropertiesSet
 * appends a mandatory ten-character file identifier, then a mandatory record count of width 4
 * whose range comes from setRecordCountRange.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;

/** Gas Biscuit footer. */
public class BiscuitFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * No default is given, so this must be set before afterPropertiesSet, which copies it onto the
     * record count item.
     */
    private String mRecordCountRange;

    public BiscuitFooterDfg() {
        setGroupCode("ZFT");
    }

    public void afterPropertiesSet() throws Exception {
        getDataItems().add(
            getFactory().createStringItem(
                BiscuitItemNames.FOOTER_FILE_IDENTIFIER,
                10,
                GasConstants.MANDATORY,
                "File Identifier"
            )
        );
        Di<?> d = getFactory().createIntItem(
            BiscuitItemNames.FOOTER_RECORD_COUNT,
            4,
            GasConstants.MANDATORY,
            "Record count"
        );
        d.setRange(mRecordCountRange);
        getDataItems().add(d);
    }

    public void setRecordCountRange(String aRecordCountRange) {
        mRecordCountRange = aRecordCountRange;
    }
}
