package uk.co.zaltenex.valid8.parser;

import uk.co.zaltenex.valid8.exporter.Exporter;

/**
 * Summary information returned when a flow is loaded 
 */
public abstract class Valid8Flow {
  /**
   * Both of these stay null unless the factory built them for this flow.
   */
  private ScrollableDataset mScrollableDataset;
  private Exporter mExporter;

  // Contents
  private byte[] mData;

  
  /**
   * @return the full data
   */
  public byte[] getData() {
    return mData;
  }
  /**
   * @param aData
   */
  public void setData(byte[] aData) {
    // The array reference is stored as given and is not copied.
    mData = aData;
  }
  
  /**
   * @return
   */
  public Exporter getExporter() {
    return mExporter;
  }
  /**
   * @param aExporter
   */
  public void setExporter(Exporter aExporter) {
    mExporter = aExporter;
  }

  /**
   * @param aScrollableDataset
   */
  public void setScrollableDataset(ScrollableDataset aScrollableDataset) {
    mScrollableDataset = aScrollableDataset;
  }

  /**
   * @return ScrollableDataset
   */
  public ScrollableDataset getScrollableDataset() {
    return mScrollableDataset;
  }
}
