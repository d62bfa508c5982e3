package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.SpecialRule;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.service.FlowRoleService;

/**
 * <p>
 * A rule implementation for DTC files to validate the flow of an item in the
 * file against the roles of its participants.
 * </p>
 * 
 *
 */
public class DtcFlowRoleRule implements SpecialRule
{
    /**
     * Injected by Spring. validate throws NullPointerException if it has not been set.
     */
    private FlowRoleService mFlowRoleService;

    /**
     * <p>
     * Normal setter for Spring bean injection.
     * </p>
     * 
     * @param aFlowRoleService the flow role service.
     */
    public void setFlowRoleService(FlowRoleService aFlowRoleService)
    {
        mFlowRoleService = aFlowRoleService;
    }

    /**
     * 
     * @see uk.co.zaltenex.valid8.model.SpecialRule#validate(uk.co.zaltenex.valid8.parser.ErrorHandler,
     *             uk.co.zaltenex.valid8.model.Dfg,
     *             uk.co.zaltenex.valid8.model.Record)
     */
    public boolean validate(
        ErrorHandler aErrors,
        Dfg aModel,
        Record aRecord)
    {
        // Items are found by name, so these names must match the names the header was built with.
        String flow = aRecord.getItem(aModel.getItemIndex(DtcItemNames.FLOW_ID) + 1);
        String fromRole = aRecord.getItem(aModel.getItemIndex(DtcItemNames.FROM_ROLE) + 1);
        String toRole = aRecord.getItem(aModel.getItemIndex(DtcItemNames.TO_ROLE) + 1);

        if (!mFlowRoleService.flowExistsForRoles(flow, toRole, fromRole))
        {
            aErrors.addGroupError("v8.dtc.flowInvalidForRoles", aRecord.getLineNumber(), aModel.getGroupCode(), new String[]
            {flow, fromRole, toRole});
            return false;
        }
        return true;
    }

}
