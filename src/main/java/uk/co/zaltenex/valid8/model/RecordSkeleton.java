/*
 * Base for a parsed record. It holds the raw line, its line number and its split items. Item 0 is
 * passed as the group when reporting errors, and items 1 onward line up with the model's data
 * items. validate checks the item count, then each item against its Di, then each cross-reference
 * rule built by the injected factory, then each special rule, and returns false if any of them
 * failed. getItem range-checks and builds its exception text through the MessageManager, so that
 * manager must be set before an out-of-range index is asked for.
 */
package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.model.xref.CrossReferenceFactory;
import uk.co.zaltenex.valid8.model.xref.GroupRule;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class RecordSkeleton implements Record, MessageManagerAware {

    private MessageManager mMessageManager;

    /**
     * Injected by Spring under this qualifier; validate uses it to turn each Xrr of the model into
     * a GroupRule.
     */
    @Autowired
    @Qualifier("v8_crossReferenceFactory")
    private CrossReferenceFactory mCrossReferenceFactory;

    private List<String> mItems = new ArrayList<String>();
    private String mRaw;
    private int mLineNumber;

    @Override
    public int getLineNumber() {
        return mLineNumber;
    }

    @Override
    public void setLineNumber(int aLineNumber) {
        mLineNumber = aLineNumber;
    }

    @Override
    public void setRaw(String aRaw) {
        mRaw = aRaw;
    }

    @Override
    public List<String> getItems() {
        return mItems;
    }

    @Override
    public void setItems(List<String> aItems) {
        mItems = aItems;
    }

    @Override
    public boolean validate(ErrorHandler aErrors, Dfg aModel) {
        int max = aModel.getDataItems().size();
        // Minus one because item 0 is the group, not a data item: items ["G","a","b"] give count
        // 2.
        int count = getItems().size()-1;
        boolean valid = true;

        // A mismatch is recorded but validation goes on, so item and rule errors are still
        // collected for the same record.
        if (max != count) {
            aErrors.addGroupError(
                    "v8.record.invalidRecordCount",
                    getLineNumber(),
                    getItem(0),
                    Integer.toString(max),
                    Integer.toString(count)
                    );
            valid = false;
        }

        // Validate the individual items
        int index = 0;
        // Only positions present on both sides are checked: with count 2 and max 3, items 1 and 2
        // go to data items 0 and 1.
        int top = Math.min(count, max);
        for (index = 0 ; index < top ; index ++) {
            final String item = getItem(index +1);
            if (!((Di<?>)aModel.getDataItems().get(index)).validate(aErrors, item, this)) {
                valid = false;
            }
        }

        List<Xrr> xrefs = aModel.getXRefs();
        // Every rule runs even after an earlier failure; valid only ever moves from true to false.
        for (Xrr xref : xrefs) {
            final GroupRule rule = mCrossReferenceFactory.getGroupRule(xref);
            if (!rule.validate(aErrors, this, aModel)) {
                valid = false;
            }
        }

        List<SpecialRule> specials = aModel.getSpecialRules();
        for (SpecialRule rule : specials) {
            if (!rule.validate(aErrors, aModel, this)) {
                valid = false;
            }
        }

        return valid;
    }

    @Override
    public String getItem(int aIndex) {
        // Valid indexes run from 0 to size minus one; anything else throws
        // IndexOutOfBoundsException carrying the index and raw line.
        if ( (aIndex < 0) || (aIndex >= mItems.size())) {
            final String msg = mMessageManager.getMessage("v8.record.indexNotFound", aIndex, mRaw);
            throw new IndexOutOfBoundsException(msg);
        }
        return mItems.get(aIndex);
    }

    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }

    @Override
    public String getRaw() {
        return mRaw;
    }

    @Override
    public String toString() {
        return mRaw;
    }
}
