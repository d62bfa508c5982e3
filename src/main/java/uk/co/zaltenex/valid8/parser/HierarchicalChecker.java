/*
 * Checks that a sequence of records follows the group hierarchy described by a tree of branches,
 * and exposes the records seen so far to range conditions through DataProvider. The caller passes
 * each record with its Dfg to check, in file order, and calls complete once at the end. check
 * moves a cursor (mCurrent) through the tree: it repeats the current group, descends into a child,
 * moves to a later or any sibling, or climbs to an ancestor. Each move pushes, replaces or pops
 * BranchOccurrence entries in mHierarchy and raises count and missing-group errors on the way. The
 * lookup methods search that stack, plus the record now being checked, so a Range can read values
 * from enclosing and earlier groups.
 */
package uk.co.zaltenex.valid8.parser;

import java.util.ArrayList;
import java.util.List;

import uk.co.zaltenex.valid8.model.Branch;
import uk.co.zaltenex.valid8.model.BranchOccurrence;
import uk.co.zaltenex.valid8.model.ChildGroup;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.FlowBranch;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.condition.DataProvider;
import uk.co.zaltenex.valid8.model.condition.Range;

public class HierarchicalChecker implements DataProvider
{
    /**
     * Message keys passed to ErrorHandler.addFlowError. The String array passed with each key
     * carries the group code, followed by a counter or counts where the message needs them.
     */
    private static final String MISSING_GROUP = "v8.group.missingGroup";
    private static final String UNEXPECTED_GROUP = "v8.group.unexpectedGroup";
    private static final String TOO_MANY_OF_GROUP = "v8.group.tooManyOfGroup";
    private static final String INCORRECT_COUNT = "v8.group.incorrectGroupCount";
    private static final String INCORRECT_HIERARCHY = "v8.group.incorrectHierarchy";
    private static final String DUPLICATE_HEADER = "v8.group.duplicateHeader";
    private static final String DUPLICATE_FOOTER = "v8.group.duplicateFooter";
    private static final String INCOMPLETE_FLOW = "v8.flow.groupRemainsInHierarchy";

    /**
     * Stack of open group occurrences, outermost first. The last entry belongs to the branch in
     * mCurrent.
     */
    private List<BranchOccurrence> mHierarchy;
    private Branch mRoot;
    /**
     * Branch matched by the last record. It is null before the first accepted record and again
     * after any unexpected group, which makes the next record restart from mRoot.
     */
    private FlowBranch mCurrent;
    /**
     * First header record seen; getHeaderItem reads from it and getGroupExists("HEADER") tests it.
     */
    private Record mHeader;
    private boolean mSeenFooter;
    /**
     * Record and Dfg under check right now. They are set before navigation, so lookups made while
     * ranges are evaluated can see this record before it is pushed onto mHierarchy.
     */
    private Record mRecord;
    private Dfg mDfg;
    /**
     * False means children and siblings must appear in tree order. True lets siblings come in any
     * order, and missing mandatory groups are found through satisfaction tracking when a level is
     * popped.
     */
    private boolean mAllowMixedSiblings;

    public HierarchicalChecker(final Branch aRoot)
    {
        mHierarchy = new ArrayList<BranchOccurrence>();
        mRoot = aRoot;
    }

    /**
     * Every level still open after the last record is reported as an incomplete flow, with line -1
     * because no record applies.
     */
    public void complete(final ErrorHandler aErrors)
    {
        for (final BranchOccurrence occurrence : mHierarchy)
        {
            aErrors.addFlowError(INCOMPLETE_FLOW, -1, new String[] { occurrence.getDfg().getGroupCode() });
        }
    }

    /**
     * The first header is kept and later ones are reported, but a header is still navigated like
     * any other group.
     */
    public void check(final ErrorHandler aErrors, final Record aRecord, final Dfg aDfg)
    {
        if (aDfg.isHeader())
        {
            if (mHeader == null)
            {
                mHeader = aRecord;
            }
            else
            {
                aErrors.addFlowError(
                        DUPLICATE_HEADER, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode() });
            }
        }
        // These must be set before navigation, because ranges queried during it look up the
        // current record through them.
        mRecord = aRecord;
        mDfg = aDfg;
        // With no cursor, the record must match a top-level child of the root.
        if (mCurrent == null)
        {
            mCurrent = getFirst(mRoot, aErrors, aDfg, aRecord);
        }
        else
        {
            mCurrent = getNext(mCurrent, aErrors, aDfg, aRecord);
        }

        if (aDfg.isFooter())
        {
            if (mSeenFooter)
            {
                aErrors.addFlowError(
                        DUPLICATE_FOOTER, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode() });
            }
            else
            {
                // The first footer closes the deepest open level, with its count and
                // mandatory-child checks. A second footer is only reported and pops nothing.
                popHierarchy(mCurrent, aDfg, aRecord, aErrors);
                mSeenFooter = true;
            }
        }
    }

    /**
     * Entry point for a record that arrives with no cursor. When no root child matches, the record
     * is reported as unexpected and null is returned.
     */
    private FlowBranch getFirst(
            final Branch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        final FlowBranch result = checkChildren(aBranch, aErrors, aDfg, aRecord);
        if (result != null)
        {
            return result;
        }
        else
        {
            aErrors.addFlowError(UNEXPECTED_GROUP, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode() });
            return null;
        }
    }

    /**
     * Tries the moves in a fixed order: repeat the current group, descend into a child, move to a
     * sibling, climb to an ancestor. The first move that matches wins. In ordered mode, a failed
     * child search has already reported the mandatory children it skipped.
     */
    private FlowBranch getNext(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        if (aBranch.getDfg().equals(aDfg))
        {
            // Checking children here reports the mandatory children the previous occurrence never
            // entered, since the cursor never left this branch.
            repeatHierarchy(aBranch, aErrors, aDfg, aRecord, true);
            return aBranch;
        }
        else
        {
            FlowBranch result = checkChildren(aBranch, aErrors, aDfg, aRecord);
            if (result != null)
            {
                return result;
            }
            else
            {
                result = checkSiblings(aBranch, aErrors, aDfg, aRecord);
                if (result != null)
                {
                    return result;
                }
                else
                {
                    // Climbing pops the current level first, so its count is checked before any
                    // ancestor is examined.
                    result = getParent(aBranch, aErrors, aDfg, aRecord);
                    if (result != null)
                    {
                        return result;
                    }
                    else
                    {
                        aErrors.addFlowError(UNEXPECTED_GROUP, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode() });
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Recursive climb toward the root. Each step pops one level and then tries the parent as a
     * repeat or the parent's siblings. It stops with null at the root Branch, which is not a
     * FlowBranch.
     */
    private FlowBranch getParent(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        popHierarchy(aBranch, aDfg, aRecord, aErrors);
        final Branch branch = aBranch.getParent();
        // Only FlowBranch nodes carry a Dfg, so reaching the plain root ends the climb.
        if (branch instanceof FlowBranch)
        {
            final FlowBranch flowBranch = (FlowBranch)branch;
            if (flowBranch.getDfg().equals(aDfg))
            {
                // Children are not checked here, because the record has just come back up from
                // them.
                repeatHierarchy(flowBranch, aErrors, aDfg, aRecord, false);
                return flowBranch;
            }
            else
            {
                FlowBranch result = checkSiblings(flowBranch, aErrors, aDfg, aRecord);
                if (result != null)
                {
                    return result;
                }
                else
                {
                    result = getParent(flowBranch, aErrors, aDfg, aRecord);
                    if (result != null)
                    {
                        return result;
                    }
                    else
                    {
                        return null;
                    }
                }
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Walks children in order. In ordered mode, every mandatory child passed before the match is
     * reported missing. With no match, all mandatory children are reported.
     */
    private FlowBranch checkChildren(
            final Branch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        // The first pass finds a match anywhere without reporting anything. The ordered loop below
        // then runs only when no child matches, so it reports every mandatory child.
        if (mAllowMixedSiblings)
        {
            for (final FlowBranch branch : aBranch.getChildren())
            {
                if (branch.getDfg().equals(aDfg))
                {
                    addToHierarchy(branch, aDfg, aRecord);
                    return branch;
                }
            }
        }

        for (final FlowBranch branch : aBranch.getChildren())
        {
            if (branch.getDfg().equals(aDfg))
            {
                addToHierarchy(branch, aDfg, aRecord);
                return branch;
            }

            // Mandatory means the range minimum is 0 is false. For example, a child with minimum 1
            // skipped on the way to the match yields MISSING_GROUP with its code and counter.
            if (!optional(branch))
            {
                final String code = branch.getDfg().getGroupCode();
                final String[] params = new String[] { code, Long.toString(branch.getDfg().getGroupCounter()) };
                aErrors.addFlowError(MISSING_GROUP, aRecord.getLineNumber(), params);
            }
        }
        return null;
    }

    private FlowBranch checkSiblings(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        if (!mAllowMixedSiblings)
        {
            return checkOrderedSiblings(aBranch, aErrors, aDfg, aRecord);
        }
        else
        {
            return checkUnorderedSiblings(aBranch, aErrors, aDfg, aRecord);
        }
    }

    /**
     * Walks forward from the current branch through getNext links only, so a sibling earlier in
     * the tree cannot be matched.
     */
    private FlowBranch checkOrderedSiblings(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        FlowBranch next;
        FlowBranch prev;
        prev = aBranch;
        final String code = aDfg.getGroupCode();
        while ((next = prev.getNext()) != null)
        {
            if (next.getDfg().equals(aDfg))
            {
                // A sibling whose range maximum is 0 is still entered after being reported, so
                // navigation carries on.
                if (!allowed(next))
                {
                    aErrors.addFlowError(UNEXPECTED_GROUP, aRecord.getLineNumber(), new String[] { code });
                }
                updateHierarchy(next, aDfg, aRecord, aErrors);
                return next;
            }

            // Each mandatory sibling passed over before the match is reported missing at the
            // current record's line.
            if (!optional(next))
            {
                aErrors.addFlowError(MISSING_GROUP, aRecord.getLineNumber(),
                                     new String[] { next.getDfg().getGroupCode(),
                                                    Long.toString(next.getDfg().getGroupCounter()) });
            }
            prev = next;
        }
        return null;
    }

    private FlowBranch checkUnorderedSiblings(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord)
    {
        // All children of the shared parent are considered, whatever their order. The current
        // branch cannot match here, because callers have already ruled out that its Dfg equals
        // aDfg.
        final List<FlowBranch> siblings = aBranch.getParent().getChildren();

        for (final FlowBranch sibling : siblings)
        {
            if (sibling.getDfg().equals(aDfg))
            {
                if (!allowed(sibling))
                {
                    final String code = aDfg.getGroupCode();
                    aErrors.addFlowError(UNEXPECTED_GROUP, aRecord.getLineNumber(), new String[] { code });
                }
                updateHierarchy(sibling, aDfg, aRecord, aErrors);
                return sibling;
            }
        }
        return null;
    }

    /**
     * A maximum of 0 means the group may not occur. The range bounds are evaluated with this
     * checker as their DataProvider.
     */
    private boolean allowed(final FlowBranch aBranch)
    {
        return aBranch.getDfg().getRange().getMaximum(this) != 0;
    }

    /**
     * A minimum of 0 marks a group optional. Optional children are never reported missing and
     * never tracked for satisfaction.
     */
    private boolean optional(final FlowBranch aBranch)
    {
        return aBranch.getDfg().getRange().getMinimum(this) == 0;
    }

    /**
     * The index is shifted down by one before it is passed to the header record, whereas group
     * items below use getItemIndex plus one. This assumes a header has already been stored by
     * check.
     */
    public String getHeaderItem(final int aIndex)
    {
        final String value = mHeader.getItem(aIndex - 1);
        return value;
    }

    /**
     * aGroup must parse as an integer group counter. The search order is: siblings recorded at the
     * deepest level, then the open levels from deepest to outermost, then the record under check.
     * The first match wins. For example, with hierarchy [counter 1, counter 2] and earlier sibling
     * counter 3 at depth 1, a lookup for "1" skips the sibling and finds entry 0.
     */
    public String getItem(final String aGroup, final String aItem)
    {
        final int groupCounter = Integer.parseInt(aGroup);
        int loop;

        // Last
        final int depth = mHierarchy.size() - 1;
        if (depth == -1)
        {
            return null;
        }

        // Last unbound
        if (mHierarchy.get(depth) == null)
        {
            return null;
        }

        // Siblings
        for (final BranchOccurrence sibling : mHierarchy.get(depth).getSiblings())
        {
            // Siblings hold the earlier records replaced at this depth by updateHierarchy.
            final Dfg dfg = sibling.getDfg();
            if (dfg.getGroupCounter() == groupCounter)
            {
                final int index = dfg.getItemIndex(aItem);
                final String value = sibling.getRecord().getItem(index + 1);
                return value;
            }
        }

        // Loop
        for (loop = depth; loop >= 0; loop--)
        {
            // Walking from the deepest entry outward returns the nearest enclosing occurrence of
            // the counter.
            final BranchOccurrence occurrence = mHierarchy.get(loop);
            final Dfg dfg = occurrence.getDfg();
            if (dfg.getGroupCounter() == groupCounter)
            {
                final int index = dfg.getItemIndex(aItem);
                final String value = occurrence.getRecord().getItem(index + 1);
                return value;
            }
        }

        // Current Live
        if (mDfg.getGroupCounter() == groupCounter)
        {
            // The record under check is consulted last because it is not yet in mHierarchy, or has
            // only just been placed there.
            final int index = mDfg.getItemIndex(aItem);
            final String value = mRecord.getItem(index + 1);
            return value;
        }

        // End Search
        return null;
    }

    /**
     * Uses the same search order as getItem but only reports whether a match exists. The literal
     * "HEADER" is tested before parsing, because it is not numeric.
     */
    public boolean getGroupExists(final String aGroup)
    {
        if (aGroup.equals("HEADER"))
        {
            return mHeader != null;
        }

        final int groupCounter = Integer.parseInt(aGroup);
        int loop;

        // Last
        final int depth = mHierarchy.size() - 1;
        if (depth == -1)
        {
            return false;
        }

        // Last unbound
        if (mHierarchy.get(depth) == null)
        {
            return false;
        }

        // Siblings
        for (final BranchOccurrence sibling : mHierarchy.get(depth).getSiblings())
        {
            final Dfg dfg = sibling.getDfg();
            if (dfg.getGroupCounter() == groupCounter)
            {
                return true;
            }
        }

        // Loop
        for (loop = depth; loop >= 0; loop--)
        {
            final BranchOccurrence occurrence = mHierarchy.get(loop);
            final Dfg dfg = occurrence.getDfg();
            if (dfg.getGroupCounter() == groupCounter)
            {
                return true;
            }
        }

        // Current Live
        if (mDfg.getGroupCounter() == groupCounter)
        {
            return true;
        }

        // End Search
        return false;
    }

    /**
     * Descending into a child: the child is marked satisfied in the deepest open occurrence, which
     * is its parent, and then a fresh occurrence is pushed for it.
     */
    private void addToHierarchy(final FlowBranch aBranch, final Dfg aDfg, final Record aRecord)
    {
        final int index = mHierarchy.size() - 1;
        if (index >= 0)
        {
            mHierarchy.get(index).satisfyChild(mHierarchy.get(index).getBranch().getDfg(), aBranch);
        }
        mHierarchy.add(buildOccurrence(aBranch, aDfg, aRecord));
    }

    /**
     * Moving sideways: the deepest occurrence is replaced in place rather than popped. Its count
     * is checked first, and it joins a flat sibling list for later lookups. It expects at least
     * one open level.
     */
    private void updateHierarchy(
            final FlowBranch aBranch, final Dfg aDfg, final Record aRecord, final ErrorHandler aErrors)
    {
        // Mark the group as satisfied in its parent
        int index = mHierarchy.size() - 2;
        // The parent sits one below the top here, because the top is the sibling being replaced.
        if (index >= 0)
        {
            mHierarchy.get(index).satisfyChild(mHierarchy.get(index).getBranch().getDfg(), aBranch);
        }

        // Last
        index = mHierarchy.size() - 1;
        final BranchOccurrence occurrence = mHierarchy.get(index);

        // Check
        final Dfg dfg = occurrence.getDfg();
        checkForInvalidCount(occurrence.getCount(), dfg.getRange(), dfg, aErrors, aRecord);

        // Replace with new group
        final BranchOccurrence newBranch = buildOccurrence(aBranch, aDfg, aRecord);

        // Transfer Siblings and last
        for (final BranchOccurrence sibling : occurrence.getSiblings())
        {
            // Each moved sibling's own list is cleared, so only the newest occurrence at a depth
            // holds the chain.
            sibling.getSiblings().clear();
            newBranch.getSiblings().add(sibling);
        }

        newBranch.getSiblings().add(occurrence);

        // Set it up
        mHierarchy.set(index, newBranch);
    }

    /**
     * A too-many error suppresses the general count check, so one count produces at most one
     * error.
     */
    private void checkForInvalidCount(
            final int aActualCount, final Range aRange, final Dfg aDfg, final ErrorHandler aErrors, final Record aRecord)
    {
        if (checkForTooMany(aActualCount, aDfg.getRange().getMaximum(this), aDfg, aErrors, aRecord))
        {
            return;
        }

        if (!aRange.countIsValid(aActualCount, this))
        {
            final String[] params = new String[] { aDfg.getGroupCode(), Integer.toString(aActualCount) };
            aErrors.addFlowError(INCORRECT_COUNT, aRecord.getLineNumber(), params);
        }
    }

    /**
     * Closing a level checks the count of its last occurrence. In mixed mode it also checks that
     * the enclosing occurrence saw every mandatory child. With nothing open, it reports an
     * incorrect hierarchy and returns.
     */
    private void popHierarchy(
            final FlowBranch aBranch, final Dfg aDfg, final Record aRecord, final ErrorHandler aErrors)
    {
        if (mHierarchy.size() == 0)
        {
            aErrors.addFlowError(INCORRECT_HIERARCHY, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode() });
            return;
        }

        // Last
        final int index = mHierarchy.size() - 1;
        final BranchOccurrence occurrence = mHierarchy.get(index);

        // Check
        final Dfg dfg = occurrence.getDfg();
        checkForInvalidCount(occurrence.getCount(), dfg.getRange(), dfg, aErrors, aRecord);

        // Are all the mandatories populated
        if (mAllowMixedSiblings)
        {
            // Ordered mode has already reported skipped mandatory groups while walking forward, so
            // only mixed mode needs this satisfaction check.
            checkMandatoryChildrenHaveBeenPopulated(aBranch, aRecord, aErrors);
        }

        // Pop
        mHierarchy.remove(index);
    }

    private void checkMandatoryChildrenHaveBeenPopulated(
            final FlowBranch aBranch, final Record aRecord, final ErrorHandler aErrors)
    {
        // Sanity check
        final int index = mHierarchy.size() - 2;
        // The occurrence checked is the one below the level being popped, whose children are the
        // popped group and its siblings. At the outermost level there is none, so nothing is
        // checked.
        if (index < 0)
        {
            return;
        }

        final BranchOccurrence occurrence = mHierarchy.get(index);
        for (final ChildGroup child : occurrence.getChildren())
        {
            if (!child.isSatisfied())
            {
                final String[] params =
                        new String[] { child.getDfg().getGroupCode(), Long.toString(child.getDfg().getGroupCounter()) };
                aErrors.addFlowError(MISSING_GROUP, aRecord.getLineNumber(), params);
            }
        }
    }

    /**
     * Returns true when it reports. An unbounded maximum is stored as Integer.MAX_VALUE and shown
     * as "*". For example, actual 3 with allowed 2 reports code, "3", "2".
     */
    private boolean checkForTooMany(
            final int aActual, final int aAllowed, final Dfg aDfg, final ErrorHandler aErrors, final Record aRecord)
    {
        if (aActual > aAllowed)
        {
            final String actual = Integer.toString(aActual);
            final String max;
            if (aAllowed == Integer.MAX_VALUE)
            {
                max = "*";
            }
            else
            {
                max = Integer.toString(aAllowed);
            }
            aErrors.addFlowError(TOO_MANY_OF_GROUP, aRecord.getLineNumber(), new String[] { aDfg.getGroupCode(), actual, max });
            return true;
        }
        return false;
    }

    /**
     * Repeating a group bumps the count on the deepest occurrence and makes the new record its
     * current one, so later lookups read the latest repetition.
     */
    private void repeatHierarchy(
            final FlowBranch aBranch, final ErrorHandler aErrors, final Dfg aDfg, final Record aRecord,
            final boolean aCheckChildren)
    {
        final int index = mHierarchy.size() - 1;
        if (index >= 0)
        {
            final BranchOccurrence occurrence = mHierarchy.get(index);
            if (aCheckChildren)
            {
                // The old record is passed so that missing-child errors point at the occurrence
                // that lacked them.
                checkChildren(aBranch, aErrors, aDfg, occurrence.getRecord());
            }

            occurrence.setCount(occurrence.getCount() + 1);
            occurrence.setRecord(aRecord);

            mHierarchy.set(index, occurrence);
        }
    }

    /**
     * A new occurrence starts with count 1. It tracks only mandatory children, which later
     * satisfyChild calls mark and the mixed-mode pop check reads.
     */
    private BranchOccurrence buildOccurrence(final FlowBranch aBranch, final Dfg aDfg, final Record aRecord)
    {
        final BranchOccurrence occurrence = new BranchOccurrence();

        occurrence.setBranch(aBranch);
        occurrence.setCount(1);
        occurrence.setRecord(aRecord);
        occurrence.setDfg(aDfg);

        for (final FlowBranch child : aBranch.getChildren())
        {
            if (!optional(child))
            {
                occurrence.addChild(child);
            }
        }

        return occurrence;
    }

    /**
     * Selects ordered or mixed sibling handling. This is read on every move, so it is meant to be
     * set before records are checked.
     */
    public void setAllowMixedSiblings(final boolean aAllowMixedSiblings)
    {
        this.mAllowMixedSiblings = aAllowMixedSiblings;
    }
}
