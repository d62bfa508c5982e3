package uk.co.zaltenex.valid8.parser;

import java.util.HashMap;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.util.DomHelper;

/**
 * The XML implementation of the scrollable data store interface
 */
public class XmlScrollableDatasetImpl implements ScrollableDataset, MessageManagerAware {
    /** Message key for no such data item in dataset */
    private static final String UNKNOWN_ITEM_NAME = "v8.scrollable.unknownDataItem";
    /** Message key for a non specific name in dataset */
    private static final String NON_SPECIFIC_ITEM_NAME = "v8.scrollable.nonSpecificName";
    /** Message key for no open dataset */
    private static final String DATASET_NOT_OPEN = "v8.scrollable.datasetNotOpen";
    /** Message key for last record in dataset */
    private static final String DATASET_AT_LAST = "v8.scrollable.atLast";
    /** Message key for first record in dataset */
    private static final String DATASET_AT_FIRST = "v8.scrollable.atFirst";
    /** Message key for requested data item index out of range */
    private static final String INDEX_OUT_OF_RANGE = "v8.scrollable.indexOutOfRange";
    /** Message key for tag stack is empty */
    private static final String STACK_IS_EMPTY = "v8.scrollable.stackEmpty";
    /** Message key for specified save point unknown */
    private static final String UNKNOWN_SAVE_POINT = "v8.scrollable.unknownSavePoint";

    /** Pseudo tagname value that matches all element tags within a data group. */
    private static final String  ALL_ELEMENTS = "*";

    /** MessageManager instance */
    private MessageManager mMessageManager;

    /** Document holds dataset */
    private Document mDocument;
    /** The data group in the dataset that is the current record. */
    private Element mRecord;
    /** Is the current record the first in the dataset. */
    private boolean mFirst;
    /** Is the current record the last in the dataset. */
    private boolean mLast;
    /** (Nested) stack of marks. */
    private Stack<Element> mMarks;
    /** Map of save points. Keyed off save point name passed in the
     * save method. */
    private HashMap<String, Element> mSavePoints;

    /**
     * Constructor
     */
    public XmlScrollableDatasetImpl() {
        mMarks = new Stack<Element>();
        mSavePoints = new HashMap<String, Element>();
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#openDataset()
     */
    public void openDataset() {
        // The first child of the document is the first record, unless it is a datasetXml wrapper,
        // in which case the wrapper's first child is. setDocument must have been called first, and
        // that child must be an Element or the cast throws.
        mRecord = (Element)mDocument.getFirstChild();
        if ("datasetXml".equals(mRecord.getNodeName())) {
            mRecord = (Element)mRecord.getFirstChild();
        }
        setFirstAndLast();
    }

    /**
     * Close dataset, at any time after this call any reference to the parsed
     * document is illegal, and will throw an exception.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#closeDataset()
     */
    public void closeDataset() {
        // A null mRecord is what marks the dataset as closed, since ensureDatasetIsOpen checks
        // only this field. Marks and save points are not cleared here.
        mRecord = null;
        mFirst = false;
        mLast = false;
    }

    /**
     * Create mark in stack for current record location. Selected location is
     * now pushed down the stack. Movements such as next and previous, still
     * occur from currently marked location.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#push()
     */
    public void push() {
        ensureDatasetIsOpen();
        // The mark holds the record Element itself rather than an index, so pop returns to that
        // exact node.
        mMarks.push(mRecord);
    }

    /**
     * Move current record to mark (location at top of records stack),
     * the mark that is now at the top of the stack is deleted.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#pop()
     */
    public void pop() {
        ensureDatasetIsOpen();
        // Popping with no marks is an error rather than a no-op, so each push must be matched by
        // one pop or popoff.
        if (mMarks.empty()) {
            throw new Valid8Exception(formatMsg(STACK_IS_EMPTY));
        }
        mRecord = mMarks.pop();
        // A mark may be anywhere in the dataset, so the first and last flags are rebuilt from the
        // restored record's siblings.
        setFirstAndLast();
    }

    /**
     * Delete current mark from stack.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#popoff()
     */
    public void popoff() {
        ensureDatasetIsOpen();
        if (mMarks.empty()) {
            throw new Valid8Exception(formatMsg(STACK_IS_EMPTY));
        }
        // Discards the top mark without moving the current record, so the first and last flags
        // stay as they are.
        mMarks.pop();
    }

    /**
     * Saves the current location (at the time of call) into a map with a
     * given name (keyed off the tag passed into the method).
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#save(String)
     */
    public void save(final String aTag) {
        ensureDatasetIsOpen();
        // Saving again under an existing name replaces the earlier location. HashMap also accepts
        // a null name.
        mSavePoints.put(aTag, mRecord);
    }

    /**
     * Moves current record to matching location for given
     * name, which was previous put in a map with a call to the save method.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#moveTo(String)
     */
    public void moveTo(final String aTag) {
        ensureDatasetIsOpen();
        Element pos = mSavePoints.get(aTag);
        // A null from the map means the name was never saved or has been removed.
        if (pos == null) {
            throw new Valid8Exception(formatMsg(UNKNOWN_SAVE_POINT, aTag));
        }
        mRecord = pos;
        setFirstAndLast();
    }

    /**
     * Remove given name, which was previously put in a map with a call to
     * the save method and its associated record location.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#remove(String)
     */
    public void remove(final String aTag) {
        ensureDatasetIsOpen();
        // Looked up first so that removing an unknown name throws instead of silently doing
        // nothing.
        Element pos = mSavePoints.get(aTag);
        if (pos == null) {
            throw new Valid8Exception(formatMsg(UNKNOWN_SAVE_POINT, aTag));
        }
        mSavePoints.remove(aTag);
    }

    /**
     * Configure isFirst and isLast based on the current record
     */
    private void setFirstAndLast() {
        // A record is first when it has no previous sibling and last when it has no next sibling.
        // A lone record is both.
        mLast = mRecord.getNextSibling() == null;
        mFirst = mRecord.getPreviousSibling() == null;
    }

    /**
     * Is the current record at the first in data set.
     * @return true if yes.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#isFirst()
     */
    public boolean isFirst() {
        ensureDatasetIsOpen();
        return mFirst;
    }

    /**
     * Is the current record at the last position in data set.
     * @return true if yes.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#isLast()
     */
    public boolean isLast() {
        ensureDatasetIsOpen();
        return mLast;
    }

    /**
     * Increment current record position by one, to access next record.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#next()
     */
    public void next() {
        ensureDatasetIsOpen();
        // The flags are updated step by step here: moving forward always clears first, and last is
        // set only when no sibling follows.
        if (mLast) {
            throw new Valid8Exception(formatMsg(DATASET_AT_LAST));
        }
        mRecord = (Element)mRecord.getNextSibling();
        mFirst = false;
        if (mRecord.getNextSibling() == null) {
            mLast = true;
        }
    }

    /**
     * Decrement current record position by one, to access previous record.
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#prev()
     */
    public void prev() {
        ensureDatasetIsOpen();
        // This mirrors next: moving back always clears last, and first is set only when no sibling
        // precedes.
        if (mFirst) {
            throw new Valid8Exception(formatMsg(DATASET_AT_FIRST));
        }
        mRecord = (Element)mRecord.getPreviousSibling();
        mLast = false;
        if (mRecord.getPreviousSibling() == null) {
            mFirst = true;
        }
    }

	/**
	 * Gets the level from the record's "level" attribute.
	 * @return the level for this record.
	 */
	public int getLevel() {
	    ensureDatasetIsOpen();
	    // getAttribute returns an empty string for a missing attribute, so a record without a
	    // numeric level makes parseInt throw NumberFormatException.
	    final String level = mRecord.getAttribute("level");
		return Integer.parseInt(level);
	}

	/**
	 * Returns the number of members in the current record.
	 * @return number of members this record has.
	 */
	public int getFieldCount() {
	    ensureDatasetIsOpen();
		// "*" matches every descendant element in document order, nested ones included.
		// getItem(int) uses the same list, so indexes run from 0 to this count minus 1.
		NodeList nl = mRecord.getElementsByTagName(ALL_ELEMENTS);
		return nl.getLength();
	}

	/**
	 * Gets the name of the current record.
	 * @return the name of the current record.
	 */
	public String getName() {
	    ensureDatasetIsOpen();
	    // Returns an empty string, not null, when the record has no group attribute.
	    final String name = mRecord.getAttribute("group");
		return name;
	}

	/**
	 * Gets the group code for the current record.
	 * @return the group code of the current record.
	 */
	public String getGroupCode() {
		// The group code and the name both come from the same group attribute.
		return getName();
	}

	/**
	 * Not supported by the XML dataset.
	 *
     * @return never returns normally.
	 */
	public int getGroupCounter() {
	    throw new UnsupportedOperationException();
	}

	/**
	 * Gets the description of the current record.
	 * @return the description of the current record.
	 */
	public String getDesc() {
	    ensureDatasetIsOpen();
		// The description is the record element's tag name, not an attribute.
		return mRecord.getNodeName();
	}

	/**
	 * Get items name using field index.
	 * @param aIndex index of item to get name of.
	 * @return the name of the item.
	 */
	public String getName(final int aIndex) {
	    Element item = getItem(aIndex);
	    return item.getNodeName();
	}

	/**
	 * Gets the value of the given field.
	 * @param aItemIndex zero based index, of item.
	 * @return the value of the item.
	 */
	public String getValue(final int aItemIndex) {
	    Element e = getItem(aItemIndex);
	    DomHelper helper = new DomHelper();
	    return helper.getText(e);
	}

	/**
	 * Gets the value of the given item.
	 * @param  aItemName of item.
	 * @return the value of the item.
	 */
	public String getValue(final String aItemName) {
	    Element e = getItem(aItemName);
        DomHelper helper = new DomHelper();
        return helper.getText(e);
	}

	/**
	 * Gets the number of decimal places for the given item.
	 *
	 * @param  aItemIndex index of item, starting at zero.
	 * @return the decimal points, or -1 if none.
	 */
	public int getDecimals(final int aItemIndex) {
	    Element e = getItem(aItemIndex);
	    String value = e.getAttribute("decimals");
	    // A missing attribute gives an empty string, which maps to -1. Any other non-numeric value
	    // makes parseInt throw NumberFormatException.
	    if (value.length() == 0) {return -1;}
	    return Integer.parseInt(value);

	}

	/**
	 * Gets the number of decimal places for the given item.
	 * @param  aItemName of item.
	 * @return  the decimal points, or -1 if none.
	 */
	public int getDecimals(final String aItemName) {
        Element e = getItem(aItemName);
        String value = e.getAttribute("decimals");
        // This matches the index overload: a missing attribute gives -1.
        if (value.length() == 0) {return -1;}
        return Integer.parseInt(value);
	}

	/**
	 * Returns if current item value is signed.
	 * @param  aItemIndex index of item, starting at zero.
	 * @return true if value is signed e.g."+1234".
	 */
	public boolean getSigned(final int aItemIndex) {
	    Element e = getItem(aItemIndex);
        String value = e.getAttribute("signed");
        // Only the exact text "true" counts as signed. A missing attribute, "TRUE" or "yes" all
        // give false.
        if (value.length() == 0) {return false;}
        return "true".equals(value);
	}

	/**
	 * Returns if current item value is signed.
	 * @param  aItemName name of item.
	 * @return true if value is signed e.g."+1234".
	 */
	public boolean getSigned(final String aItemName) {
        Element e = getItem(aItemName);
        String value = e.getAttribute("signed");
        if (value.length() == 0) {return false;}
        return "true".equals(value);
	}

	/**
	 * returns raw field length that is set on config.
	 * @param  aItemIndex field index of interest.
	 * @return the maximum length of the item.
	 */
	 public int getLength(final int aItemIndex) {
	     Element e = getItem(aItemIndex);
         // The length attribute is required. If it is missing or not numeric, parseInt throws
         // NumberFormatException.
         String value = e.getAttribute("length");
         return Integer.parseInt(value);
	}

	 /**
	  * returns raw field length that is set on config.
	  * @param  aItemName name of item.
	  * @return the maximum length of the item.
	  */
	 public int getLength(final String aItemName) {
	     Element e = getItem(aItemName);
         String value = e.getAttribute("length");
         return Integer.parseInt(value);
	 }

	 /**
	  * returns the data type of the given field (index).
	  * @param aItemIndex field index of interest.
	  * @return type as string of the data.
	  */
	 public String getType(final int aItemIndex) {
         Element e = getItem(aItemIndex);
         // Returns an empty string when the item has no domain attribute.
         return e.getAttribute("domain");
	}

	/**
	 * returns the data type of the given field (name).
	 * @param  aItemName data name (data item) of interest.
	 * @return - type as string of the data e.g. "integer".
	 */
	public String getType(final String aItemName) {
        Element e = getItem(aItemName);
        return e.getAttribute("domain");
	}

	/**
	 * Get indexed data item from current record (or throw exception).
	 * @param aIndex index of the item to return.
	 * @return the indexed item (as an Element)
	 */
    private Element getItem(final int aIndex) {
        ensureDatasetIsOpen();
        // Items are all descendant elements of the record in document order, matching
        // getFieldCount.
        NodeList items = mRecord.getElementsByTagName(ALL_ELEMENTS);
        int max = items.getLength();
        ensureIndexInRange(aIndex, max);
        return (Element)items.item(aIndex);
    }
    /**
     * Get named data item from current record (or throw exception).
     * Note that if there is more than one item with that name, and exception is
     * thrown.
     * @param aTagName name of the item to return.
     * @return the named item (as an Element)
     */
    private Element getItem(final String aTagName) {
        ensureDatasetIsOpen();
        // The name is matched against descendant tag names at any depth. It must occur exactly
        // once in the current record or an exception is thrown.
        NodeList items = mRecord.getElementsByTagName(aTagName);
        int max = items.getLength();

        switch (max) {
            case 0: throw new Valid8Exception(formatMsg(UNKNOWN_ITEM_NAME, aTagName));
            case 1: return (Element)items.item(0);
            default: throw new Valid8Exception(formatMsg(NON_SPECIFIC_ITEM_NAME, aTagName));
        }
    }

    /**
     * Test index is in range.
     * @param aIndex index to test.
     * @param aMaximum maximum index
     */
    private void ensureIndexInRange(final int aIndex, final int aMaximum) {
        // The valid range is 0 inclusive to aMaximum exclusive. For example, with 3 items, index 3
        // fails and the message gets "3", "0" and "3".
        if (aIndex >= 0 && aIndex < aMaximum) {return;}
        throw new Valid8Exception(formatMsg(INDEX_OUT_OF_RANGE,
                Integer.toString(aIndex), "0",
                Integer.toString(aMaximum)));

    }

    /**
     * Test that there is an open dataset
     */
    private void ensureDatasetIsOpen() {
        // Every public accessor except getGroupCounter goes through this check, so calls after
        // closeDataset fail here.
        if (mRecord == null) {throw new Valid8Exception(formatMsg(DATASET_NOT_OPEN));}
    }

    /**
     * Set XML document to access.
     * @param aDocument the document holding the dataset
     */
    public void setDocument(final Document aDocument) {
        mDocument = aDocument;
    }

    /**
     * Format a message using the messages manager.
     *
     * @param aMsg the message
     * @param aParameters the message parameters
     * @return the message
     */
    private String formatMsg(final String aMsg, final String ... aParameters) {
        // setMessageManager must have been called before any error is raised, or building the
        // error message itself fails.
        return mMessageManager.getMessage(aMsg, (Object[])aParameters);
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#addGroup(uk.co.zaltenex.valid8.model.Dfg, uk.co.zaltenex.valid8.model.Record, ErrorHandler)
     */
    public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler) {
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#startFlow(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void startFlow(String aFlow, String aVersion, String aType, String aVariant) {
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#startFlow(java.lang.String, java.lang.String, java.lang.String)
     */
    public void startFlow(String aFlow, String aVersion, String aType) {
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#endFlow(ErrorHandler)
     */
    public void endFlow(ErrorHandler aErrorHandler) {
    }

    /**
     * @see uk.co.zaltenex.valid8.MessageManagerAware#setMessageManager(uk.co.zaltenex.valid8.MessageManager)
     */
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
