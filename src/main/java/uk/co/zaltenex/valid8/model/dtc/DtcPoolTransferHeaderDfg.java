/*
 * Builds the pool transfer header under group code ZHD with more items than the plain pool header.
 * The extra items are a leading message id, optional sending and receiving application ids, a
 * broadcast flag and a test flag. When strict validation is on, the test flag is limited to the
 * shared list of valid test flags. Both the item factory and the strict flag must be set before
 * afterPropertiesSet runs, and Spring sets properties before it calls that method.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * <p>
 * The header for pool transfer files that have additional items to the general
 * pool files.
 * </p>
 * 
 *
 */
public class DtcPoolTransferHeaderDfg
    extends DtcHeaderDfg
    implements InitializingBean
{
    public DtcPoolTransferHeaderDfg()
    {
        setGroupCode("ZHD");
    }

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception
    {
        // The factory is injected before afterPropertiesSet is called.
        DiFactory factory = getDiFactory();
        // The message id is added first, so every later item sits one position further along than
        // in the plain pool header.
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.MSG_ID,
                10,
                "M",
                "File Identifier"));
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.FLOW_ID,
                8,
                "F",
                "File Type"));
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.FROM_ROLE,
                1,
                "M",
                "From Role Code"));
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.FROM_ID,
                4,
                "M",
                "From Participant Id"));
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.TO_ROLE,
                1,
                "M",
                "To Role Code"));
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.TO_ID,
                4,
                "M",
                "To Participant Id"));
        getDataItems().add(
            factory.createDateTimeItem(
                DtcItemNames.DATE_TIME,
                "M",
                "Creation Time",
                getTimeZone()));

        // The application ids, the broadcast flag and the test flag are all optional ("O").
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.SEND_APP_ID,
                5,
                "O",
                "Sending Application Id"));

        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.REC_APP_ID,
                5,
                "O",
                "Receiving Application Id"));

        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.BROADCAST,
                1,
                "O",
                "Broadcast"));

        // The test flag item is held in a local so that its valid values can be set before it is
        // added.
        Di<?> di =
                factory.createStringItem(
                    DtcItemNames.TEST_FLAG,
                    4,
                    "O",
                    "Test data flag");

        // The strict flag is read once, here; changing it after this method has run does not
        // change the item.
        if (getStrictDtcValidation())
        {
            // All strictly validated headers share the one static list of valid test flags.
            di.setValidValues(getValidTestFlags());
        }

        getDataItems().add(di);
    }
}
