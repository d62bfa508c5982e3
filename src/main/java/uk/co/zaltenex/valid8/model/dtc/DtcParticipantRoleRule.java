/*
 * Checks that the sending participant and the receiving participant of a record each hold the role
 * that the record names for them. It reads the role and id pairs by item name through the model,
 * asks the injected service about each pair in turn, and adds one group error for each pair that
 * fails. The service must be set before validate is called.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.SpecialRule;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.service.ParticipantRoleService;

/**
 * <p>
 * A rule implementation for DTC files to validate the participants attached to an item in the file.
 * </p>
 */
public class DtcParticipantRoleRule implements SpecialRule
{
    /**
     * Message key shared by both checks; its first parameter, "from" or "to", tells the two errors
     * apart.
     */
    private static final String ROLE_MISMATCH = "v8.dtc.participantRoleMismatch";
    private ParticipantRoleService mParticipantRoleService;

    /**
     * <p>
     * Normal setter for Spring bean injection.
     * </p>
     * 
     * @param aParticipantRoleService
     *            the participant role service.
     */
    public void setParticipantRoleService(ParticipantRoleService aParticipantRoleService)
    {
        mParticipantRoleService = aParticipantRoleService;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.SpecialRule#validate(uk.co.zaltenex.valid8.parser.ErrorHandler, uk.co.zaltenex.valid8.model.Dfg,
     *      uk.co.zaltenex.valid8.model.Record)
     */
    public boolean validate(ErrorHandler aErrors, Dfg aModel, Record aRecord)
    {
        boolean result = true;
        String groupCode = aModel.getGroupCode();
        int lineNumber = aRecord.getLineNumber();

        // Record positions run one ahead of the model's item indexes, so each index is shifted by
        // one.
        String role = aRecord.getItem(aModel.getItemIndex(DtcItemNames.FROM_ROLE) + 1);
        String id = aRecord.getItem(aModel.getItemIndex(DtcItemNames.FROM_ID) + 1);
        // The service takes the role first and the participant id second.
        if (!mParticipantRoleService.participantHasRole(role, id))
        {
            aErrors.addGroupError(
                ROLE_MISMATCH,
                lineNumber,
                groupCode,
                new String[]
                {
                    "from", id, role
                });
            result = false;
        }

        // This check runs even when the from check has failed, so one call can report both
        // mismatches.
        role = aRecord.getItem(aModel.getItemIndex(DtcItemNames.TO_ROLE) + 1);
        id = aRecord.getItem(aModel.getItemIndex(DtcItemNames.TO_ID) + 1);
        if (!mParticipantRoleService.participantHasRole(role, id))
        {
            aErrors.addGroupError(
                ROLE_MISMATCH,
                lineNumber,
                groupCode,
                new String[]
                {
                    "to", id, role
                });
            result = false;
        }
        // The result is true only if both pairs pass.
        return result;
    }

}
