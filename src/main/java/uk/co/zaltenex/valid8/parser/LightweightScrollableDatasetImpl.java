package uk.co.zaltenex.valid8.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;

/**
 * Rules for use:
 * 
 * 1. No alteration to internal hierarchy is allowed, so you can call addGroup 
 * but you can't call moveTo to an arbitrary group and then addGroup
 * 
 * 2. You can only call push() when the current state of the dataset was arrived
 * at by next(), prev(), moveTo(), or pop().  This is so that internally we can
 * easily point to the previously visited "push" position.
 * 
 * 3. The save and push features do the same thing, except that push may only be used
 * in restricted contexts (see 2) above
 */
public abstract class LightweightScrollableDatasetImpl implements
    ScrollableDataset, MessageManagerAware {

  /**
   * getDecimals returns this when the data item has no decimals setting, so 0 still means zero
   * places.
   */
  public static final int NOT_APPLICABLE = -1;
  private static final String DATASET_NOT_OPEN = "v8.scrollable.datasetNotOpen";
  private static final String DATASET_AT_LAST = "v8.scrollable.atLast";
  private static final String DATASET_AT_FIRST = "v8.scrollable.atFirst";
  private static final String INDEX_OUT_OF_RANGE = "v8.scrollable.indexOutOfRange";
  private static final String STACK_IS_EMPTY = "v8.scrollable.stackEmpty";
  private static final String UNKNOWN_SAVE_POINT = "v8.scrollable.unknownSavePoint";
  private MessageManager mMessageManager;
  
  /**
   * Maps each tag to a group index. The first save of a tag is kept until remove() clears it.
   */
  private HashMap<String, Integer> mTagLocations = new HashMap<String, Integer>();
  
  /**
   * Holds positions recorded by push(). pop() returns to the top one and popoff() discards it.
   */
  private Stack<Integer> mPopStack = new Stack<Integer>();
  
  /**
   * -1 means closed, and ensureOpen rejects any negative value. An open position runs from 0 to
   * mGroups.size() - 1.
   */
  private int mIndex; // current position
  
  /**
   * Must match mIndex. Every change of position has to go through update(), or the accessors will
   * describe a different group.
   */
  private Dfg mDfg;   // dfg of the group at the current position
  /**
   * Dfgs are shared by groups with the same code and counter, and the first dfg added for a key is
   * kept.
   */
  private HashMap<GroupKey, Dfg> mDescriptors; // store of a dataset's dfgs  
  private ArrayList<LightweightGroup> mGroups; // all groups added, in order
  
  /**
   * Constructor
   */
  public LightweightScrollableDatasetImpl() {
    super();
    mDescriptors = new HashMap<GroupKey, Dfg>();
    mGroups = new ArrayList<LightweightGroup>();
    mIndex = -1;
  }
  
  /**
   * Only the position is cleared. Groups, tags and the push stack remain, so openDataset() reopens
   * at the first group.
   */
  public void closeDataset() {
    mIndex = -1;
  }

  private void ensureOpen() {
    if (mIndex < 0) {
      throw new Valid8Exception(mMessageManager.getMessage(DATASET_NOT_OPEN));
    }
  }
  
  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getDecimals(int)
   */
  public int getDecimals(int aItemIndex) {
    ensureOpen();
    Integer decs = ((Di) mDfg.getDataItems()
                       .get(aItemIndex))
                       .getDecimals();
    // A missing decimals setting becomes NOT_APPLICABLE (-1).
    if (decs == null) {
      return NOT_APPLICABLE;
    } else {
      return decs.intValue();
    }
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getDecimals(java.lang.String)
   */
  public int getDecimals(String aItemName) {
    int index = getIndexFromName(aItemName);
    Integer decs = ((Di) mDfg.getDataItems()
                       .get(index))
                       .getDecimals();
    if (decs == null) {
      return NOT_APPLICABLE;
    } else {
      return decs.intValue();
    }
  }
  
  /**
   * The name goes through removeFormat first so that subclasses can strip formatting before the
   * dfg lookup.
   */
  private int getIndexFromName(String aName) {
    String name = removeFormat(aName);
    int index = mDfg.getItemIndex(name);
    return index;
  }

  /**
   * Method used to remove any formatting from the name string.
   * This implementation simply returns the name as passed in.
   * @param aItemName
   * @return
   */
  protected String removeFormat(String aItemName) {
    return aItemName;
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getDesc()
   */
  public String getDesc() {
    return mDfg.getDescription();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getFieldCount()
   */
  public int getFieldCount() {
    ensureOpen();
    return mDfg.getDataItems().size();
  }

  /**
   * With 5 data items the valid range is 0..4. An index of 5 throws, and the message carries 5, 0
   * and 4.
   */
  private int checkIndex(int aItemIndex) {
    ensureOpen();
    int max = mDfg.getDataItems().size() - 1;
    if (aItemIndex < 0 || aItemIndex > max) {
      throw new Valid8Exception(mMessageManager.getMessage(INDEX_OUT_OF_RANGE,
            aItemIndex,
            0,
            max));
    }
    return aItemIndex;
  }
  
  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getLength(int)
   */
  public int getLength(int aItemIndex) {
    int index = checkIndex(aItemIndex);
    return ((Di) mDfg.getDataItems()
        .get(index))
        .getLength();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getLength(java.lang.String)
   */
  public int getLength(String aItemName) {
    int index = getIndexFromName(aItemName);
    return ((Di) mDfg.getDataItems()
               .get(index))
               .getLength();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getLevel()
   */
  public int getLevel() {
    return mDfg.getLevel();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getName()
   */
  public String getName() {
    return mDfg.getGroupCode();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getGroupCode()
   */
  public String getGroupCode() {
    return mDfg.getGroupCode();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getGroupCounter()
   */
  public int getGroupCounter() {
    return mDfg.getGroupCounter();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getName(int)
   */
  public String getName(int aItemIndex) {
    int index = checkIndex(aItemIndex);
    return ((Di) mDfg.getDataItems().get(index)).getFormattedCounter();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getSigned(int)
   */
  public boolean getSigned(int aItemIndex) {
    int index = checkIndex(aItemIndex);
    Boolean signed = ((Di) mDfg.getDataItems()
                         .get(index))
                         .getSigned();
    // An unset sign flag counts as unsigned.
    if (signed != null) {
      return signed.booleanValue();
    } else {
      return false;
    }
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getSigned(java.lang.String)
   */
  public boolean getSigned(String aItemName) {
    int index = getIndexFromName(aItemName);
    Boolean signed = ((Di) mDfg.getDataItems()
                         .get(index))
                         .getSigned();
    if (signed != null) {
      return signed.booleanValue();
    } else {
      return false;
    }
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getType(int)
   */
  public String getType(int aItemIndex) {
    int index = checkIndex(aItemIndex);
    return ((Di) mDfg.getDataItems().get(index)).getDomain();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getType(java.lang.String)
   */
  public String getType(String aItemName) {
    int index = getIndexFromName(aItemName);
    return ((Di) mDfg.getDataItems().get(index)).getDomain();
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getValue(int)
   */
  public String getValue(int aItemIndex) {
    int index = checkIndex(aItemIndex);
    // Example: dfg item 0 is read from stored position 1.
    return mGroups.get(mIndex)
                  .getItems()
                  .get(index + 1); // n.b. data item index is shifted
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#getValue(java.lang.String)
   */
  public String getValue(String aItemName) {
    int index = getIndexFromName(aItemName);
    return mGroups.get(mIndex)
                  .getItems()
                  .get(index + 1);
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#isFirst()
   */
  public boolean isFirst() {
    return mIndex == 0;
  }

  /**
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#isLast()
   */
  public boolean isLast() {
    return mIndex == mGroups.size() - 1;
  }

  /**
   * Jumps without touching the push stack. An unknown tag throws and leaves the position
   * unchanged.
   */
  public void moveTo(String aTag) {
    if (mTagLocations.containsKey(aTag)) {
      mIndex = mTagLocations.get(aTag).intValue();
      update();
    } else {
      throw new Valid8Exception(mMessageManager.getMessage(UNKNOWN_SAVE_POINT, aTag));
    }
  }

  /**
   * The bound is checked before incrementing, so mIndex never moves past the last group.
   */
  public void next() {
    if (isLast()) {
      throw new Valid8Exception(mMessageManager.getMessage(DATASET_AT_LAST));
    }
    ++mIndex;
    update();
  }

  /**
   * Opens the dataset, positioned at the first group.
   */
  public void openDataset() {
    // At least one group must have been added, because update() reads mGroups.get(0).
    mIndex = 0;
    update();
  }
  
  /**
   * Looks up the shared dfg by the current group's key.
   */
  private void update() {
    mDfg = mDescriptors.get(mGroups.get(mIndex).getGroupKey());
  }
  
  /**
   * Returns to the position at the top of the push stack, removing it from the stack.
   */
  public void pop() {
    if (mPopStack.isEmpty()) {
      throw new Valid8Exception(mMessageManager.getMessage(STACK_IS_EMPTY));
    } else {
      mIndex = mPopStack.pop().intValue();
      update();
    }
  }

  /**
   * Removes the current "push" point from the stack, without using it
   */
  public void popoff() {
    // Drops the top position without moving to it.
    if (mPopStack.isEmpty()) {
      throw new Valid8Exception(mMessageManager.getMessage(STACK_IS_EMPTY));
    } else {
      mPopStack.pop();
    }
  }
  
  public void prev() {
    if (isFirst()) {
      throw new Valid8Exception(mMessageManager.getMessage(DATASET_AT_FIRST));
    }
    --mIndex;
    update();
  }

  /**
   * Records the current index without any checks. The class rules say when this may be called.
   */
  public void push() {
    mPopStack.push(mIndex);
  }
  
  /**
   * Removing a tag and then saving it again points the tag at a new position, because save()
   * ignores tags it already holds.
   */
  public void remove(String aTag) {
    if (!mTagLocations.containsKey(aTag)) {
      throw new Valid8Exception(mMessageManager.getMessage(UNKNOWN_SAVE_POINT, aTag));
    }
    mTagLocations.remove(aTag);
  }
  
  /**
   * Saves the current position, attached to the given tag.
   * Saving the same tag twice has exactly the same effect as saving it 
   * once - the second save is ignored, and the first save is kept
   * 
   * @param aTag Tag for the position to be saved
   */
  public void save(String aTag) {
    // First save wins: a repeated tag keeps its original index.
    if (!mTagLocations.containsKey(aTag)) {
      mTagLocations.put(aTag, mIndex);
    }
  }

  /**
   * Adds a new group, described by a dfg and record, to the flow.  
   * @see uk.co.zaltenex.valid8.parser.ScrollableDataset#addGroup(uk.co.zaltenex.valid8.model.Dfg, uk.co.zaltenex.valid8.model.Record, uk.co.zaltenex.valid8.parser.ErrorHandler)
   */
  public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler) {
    // Group code and counter together form the key, so groups sharing both reuse the first dfg
    // stored.
    String gc = aDfg.getGroupCode();
    Integer gcn = aDfg.getGroupCounter();
    GroupKey gk = new GroupKey();
    gk.setGroupCode(gc);
    gk.setGroupCounter(gcn);
    if (!mDescriptors.containsKey(gk)) {
      mDescriptors.put(gk, aDfg);
    }
    // The capacity covers the larger of the dfg and record sizes, but only the record's items are
    // copied in.
    int max = Math.max(aDfg.getDataItems().size(), aRecord.getItems().size());
    ArrayList<String> items = new ArrayList<String>(max);
    for (String i : aRecord.getItems()) {
      items.add(i);
    }
    // Groups are appended in flow order, and each position is an index into this list.
    LightweightGroup g = new LightweightGroup();
    g.setGroupKey(gk);
    g.setItems(items);
    mGroups.add(g);
    
    // ignore the error handler!
  }

  /**
   * Ignored - no action taken.
   */
  public void startFlow(String aFlow, String aVersion, String aType,
      String aVariant) {}

  /**
   * Ignored - no action taken.
   */
  public void startFlow(String aFlow, String aVersion, String aType) {}

  /**
   * Ignored - no action taken.
   */
  public void endFlow(ErrorHandler aErrorHandler) {}

  public void setMessageManager(MessageManager aMessageManager) {
    mMessageManager = aMessageManager;
  }

  /**
   * @return the current position
   */
  public int getIndex() {
    return mIndex;
  }
  
}
