/*
 * Builds the pool file header under group code ZHD, adding its items once Spring has injected the
 * item factory. The item names match those that the role rules look up.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.DiFactory;

/**
 * <p>
 * The header for pool files.
 * </p>
 * 
 *
 */
public class DtcPoolHeaderDfg
    extends DtcHeaderDfg
    implements InitializingBean
{
    /**
     * Shares the group code ZHD with the pool transfer header; the two headers differ only in
     * their items.
     */
    public DtcPoolHeaderDfg()
    {
        setGroupCode("ZHD");
    }

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception
    {
        // The factory is available here because afterPropertiesSet runs after injection.
        DiFactory factory = getDiFactory();
        // The order in which items are added fixes their positions in the record, starting with
        // the flow id.
        getDataItems().add(
            factory.createStringItem(
                DtcItemNames.FLOW_ID,
                8,
                "F",
                "File Type"));
        // The role and participant id items appear in from, then to, order; DtcParticipantRoleRule
        // and DtcFlowRoleRule find them by these names.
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
        // The date and time item takes no length argument and is read in the header's time zone,
        // UTC.
        getDataItems().add(
            factory.createDateTimeItem(
                DtcItemNames.DATE_TIME,
                "M",
                "Creation Time",
                getTimeZone()));

    }

}
