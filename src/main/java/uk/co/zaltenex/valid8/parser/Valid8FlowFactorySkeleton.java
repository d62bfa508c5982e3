/*
 * Parses a byte array of flow data line by line and reports problems through the shared error
 * handler. loadFlow reads any header, looks up the dataset definition through the dataset service,
 * and stops with a null result for unknown, deleted or unprocessable datasets. It then rewinds and
 * passes each line through group lookup, parsing, validation and hierarchy checks, feeding the
 * result to the exporter and/or scrollable dataset as the build options choose. Subclasses supply
 * the format-specific steps declared by Valid8FlowFactory. The reader and line counter are
 * instance fields, so two concurrent loads on one instance would share them.
 */
package uk.co.zaltenex.valid8.parser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.slf4j.Logger;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.exporter.Exporter;
import uk.co.zaltenex.valid8.model.Branch;
import uk.co.zaltenex.valid8.model.BranchOccurrence;
import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Pedigree;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.util.IoHelper;

public abstract class Valid8FlowFactorySkeleton
	implements Valid8FlowFactory, MessageManagerAware {

  private DatasetService mDatasetService;
  /**
   * When false, records are still parsed, hierarchy-checked and exported; only the per-record
   * validate call is skipped.
   */
  private boolean mValidate = true;
  private ErrorHandler mErrorHandler;
  private Exporter mExporter;
  private ScrollableDataset mScrollableDataset;
  private BuildOptions mBuildOptions;
  private String mFilename;

  // Reading the header
  private Header mHeader;

  // Flow & Variant
  private Dataset mDataset;
  private String mVariant;

  // The created flow
  private Valid8Flow mFlow;

  // data source
  private int mLineNumber;
  private BufferedReader mReader;

  private MessageManager mMessageManager;

  private boolean mAllowDeletedFlows = false;

  @LogEnabled
  private static Logger mLogger;
  /**
   * Hook called at the beginning of processing flow data
   * @param aParams
   */
  protected void processing(Object[] aParams) {
    String msg = mMessageManager.getMessage("v8.ff.processingFlow", aParams);
    mLogger.info(msg);
  }

  public void reset() {
    // Runs at the start of every loadFlow, so errors from a previous load are discarded.
    mErrorHandler.clear();
    mLineNumber = 0;
  }

  /**
   * @throws ValidationException if something unexpected happens while processing this data
   */
  public Header readFlowHeader(byte[] aData) throws ValidationException {
    // Uses its own reader and leaves mReader and mLineNumber untouched; only the first line is
    // read, and only when flowHasHeader is true.
    ByteArrayInputStream in = null;
    InputStreamReader isr = null;
    BufferedReader br = null;

    try {
      in = new ByteArrayInputStream(aData);
      isr = new InputStreamReader(in);
      br = new BufferedReader(isr);

      String line = null;
      if (!flowHasHeader()) {
        return null;
      } else {
        line = br.readLine();
        return parseHeader(line);
      }
    } catch (IOException ioe) {
      throw new ValidationException("IO problems reading data", ioe);
    } finally {
      IoHelper.closeInputStream(in);
      IoHelper.closeReader(isr);
      IoHelper.closeReader(br);
    }
  }

  /**
   * Load a flow into memory.
   *
   * @param aData flow data to load
   * @param aFileName filename
   * @return
   */
  public Valid8Flow loadFlow(byte[] aData, String aFileName) throws ValidationException {
    // The file name is ignored; the work is done by the single-argument overload.
    return loadFlow(aData);
  }

  /**
   * This is the method that actually does the work of the parser.
   *
   * @param aData
   * @return
   * @throws ValidationException if something unexpected happens while processing this data
   */
  public Valid8Flow loadFlow(byte[] aData)
	  throws ValidationException {
    reset();
    ByteArrayInputStream in = null;
    InputStreamReader isr = null;
    try {
      in = new ByteArrayInputStream(aData);
      isr = new InputStreamReader(in);
      mReader = new BufferedReader(isr);
      // Marks the start of the data so reset below can rewind after the header read; the main loop
      // then rereads from the first line, header line included.
      mReader.mark(100);

      String line = null;

      createFlow(aData);
      if (flowHasHeader()) {
        line = readLine();
        mHeader = parseHeader(line);
        // A null header ends the load with a null flow, and no error is added here.
        if (mHeader == null) {
          return null;
        }
      }

      checkAliasing();

      String flow = getFormattedFlowName();
      String version = getFlowVersion();

      loadDataset();
      if (mDataset == null) {
        mErrorHandler.addFlowError("v8.flow.unknownFlow",1,new String[]{flow, version});
        return null;
      }

      // A deleted dataset ends the load with an error unless deleted flows are allowed.
      if (mDataset.getDeleted()) {
        if (!allowDeletedFlows()) {
          mErrorHandler.addFlowError("v8.flow.flowHasBeenDeleted",1,new String[]{flow, version});
          return null;
        }
      }

      // This check adds its own messages to the error handler before the load returns null.
      if (!mDataset.datasetMayBeProcessed(mErrorHandler)) {
        return null;
      }

      // Must precede the processing hook and the build-option checks, which all read mVariant.
      setupVariant();

      processing(new String[] { flow, version, mVariant });

      mReader.reset();

      // Rewinding restarts the count, so the loop's first readLine sets it to 1 again.
      mLineNumber = 0;
      Branch tree = mDataset.getHierarchy();
      
      // The two outputs are chosen independently; the exporter is also skipped whenever none has
      // been set.
      boolean buildXml = mBuildOptions.buildUsingExporter(flow, version, mVariant);
      boolean buildDs = mBuildOptions.buildForScrollableDataset(flow, version, mVariant);
      
      if (buildXml && mExporter != null) {
        mExporter.startFlow(flow, version, getIndustry(), mVariant);
      }
      if (buildDs) {
        // In this class getScrollableDataset throws IllegalStateException, so building a
        // scrollable dataset needs a subclass override.
        mScrollableDataset = getScrollableDataset();
        mScrollableDataset.startFlow(flow, version, getIndustry(), mVariant);
      }

      // Collects every accepted record in file order; it is passed to getDfg, so how a line
      // resolves to a group can depend on the lines before it.
      Pedigree pedigree = new Pedigree();

      line = readLine();

      HierarchicalChecker checker = null;
      if (checkHierarchy()) {
        checker = new HierarchicalChecker(tree);
        checker.setAllowMixedSiblings(mDataset.getDataflowOptions().getAllowMixedSiblings());
      }

      // Checks run in order: blank line, group code, descriptor; once lineError is set the later
      // checks are skipped. A blank fifth line adds v8.flow.blank with "5".
      while (line != null) {
        boolean lineError = false;
        Record data = null;

        // Deal with Blank Lines.
        if (line.length() == 0) {
          mErrorHandler.addGroupError("v8.flow.blank",mLineNumber,Integer.toString(mLineNumber));
          lineError = true;
        }

        String group = null;

        if (!lineError) {
          group = getGroup(line);
          if ((group == null) || (group.length() < 1)) {
            lineError = true;
            mErrorHandler.addGroupError("v8.flow.missingGroup",mLineNumber,line);
          }
        }

        Dfg dataFlowGroup = null;

        if (!lineError) {
          dataFlowGroup = mDataset.getDfg(group, pedigree, line);
          if (dataFlowGroup == null) {
            lineError = true;
            mErrorHandler.addGroupError("v8.flow.unknownGroup",mLineNumber,group);
          }
        }

        // A record failing validation is still added to the pedigree, hierarchy-checked and
        // exported; lineError only suppresses footer parsing and header pruning.
        if (!lineError) {
          setupZone(dataFlowGroup);

          data = parseRecord(line, dataFlowGroup);
          data.setLineNumber(mLineNumber);
          handleCountsAndChecksums(dataFlowGroup, line, data, group);

          BranchOccurrence occurrence = new BranchOccurrence();
          occurrence.setDfg(dataFlowGroup);
          occurrence.setRecord(data);
          pedigree.getParentage().add(occurrence);

          // Short-circuit: with validation off, data.validate is never called.
          if (mValidate &&
              !data.validate(mErrorHandler, dataFlowGroup)) {
            lineError = true;
          }

          if (checkHierarchy()) {
            checker.check(mErrorHandler, data, dataFlowGroup);
          }

          if (!lineError) {
            if (dataFlowGroup.isFooter()) {
              parseFooter(data);
            }
          }

          if (buildXml && mExporter != null) {
            mExporter.addGroup(dataFlowGroup, data, mErrorHandler);
          }

          if (buildDs) {
            mScrollableDataset.addGroup(dataFlowGroup, data, mErrorHandler);
          }
          
          // Only a valid header record is stored in the pedigree and used to prune the dataset for
          // the lines that follow.
          if (!lineError) {
            if (dataFlowGroup.isHeader()) {
              pedigree.setHeaderDfg(dataFlowGroup);
              pedigree.setHeaderRecord(data);
              mDataset.pruneForHeader(pedigree);
            }
          }
        }
        line = readLine();
      }

      // Completion checks run once after the last line, for rules that need the whole file.
      if (checkHierarchy()) {
        checker.complete(mErrorHandler);
      }

      // mFlow is dereferenced below whenever a build output is on, so it must be set through
      // setFlow by this point.
      populateFlow();

      if (buildXml && mExporter != null) {
        mExporter.endFlow(mErrorHandler);
        mFlow.setExporter(mExporter);
      }

      if (buildDs) {
        mScrollableDataset.endFlow(mErrorHandler);
        mFlow.setScrollableDataset(mScrollableDataset);
      }

      return mFlow;
    } catch (IOException ioe) {
      throw new ValidationException("IO problems reading data", ioe);
    } finally {
      // Runs on every exit, including the early null returns, closing the stream, the reader
      // wrapper and the buffered reader.
      IoHelper.closeInputStream(in);
      IoHelper.closeReader(isr);
      IoHelper.closeReader(mReader);
    }
  }

  public ErrorHandler getErrors() {
	return mErrorHandler;
  }

  public Exporter getExporter() {
    return mExporter;
  }

  public void setExporter(Exporter aExporter) {
    mExporter = aExporter;
  }

  public void setBuildOptions(BuildOptions aBuildOptions) {
    mBuildOptions = aBuildOptions;
  }

  public ScrollableDataset getScrollableDataset() {
    // Default for flows without scrollable dataset support; loadFlow calls it only when
    // buildForScrollableDataset is true.
    throw new IllegalStateException();
  }

  public void setValidate(boolean aValidate) {
	mValidate = aValidate;
  }

  public void setDatasetService(DatasetService aDatasetService) {
	mDatasetService = aDatasetService;
  }

  public void setMessageManager(MessageManager aMessageManager) {
	mMessageManager = aMessageManager;
  }

  protected String readLine() throws IOException {
	String line = mReader.readLine();
	// Incremented even when the stream is exhausted and null is returned, so after the last line
	// the count is one past it.
	mLineNumber ++;
	return line;
  }

  protected void loadDataset() {
	// Looks up by the unformatted flow name and version, while error messages use the formatted
	// name.
	mDataset = mDatasetService.getDataset(getFlowName(), getFlowVersion());
  }

  protected boolean checkHierarchy() {
    // Always true here, so loadFlow creates and uses a HierarchicalChecker; subclasses may
    // override to skip it.
    return true;
  }

  public Header getHeader() {
    return mHeader;
  }

  public String getVariant() {
    return mVariant;
  }

  public void setVariant(String aVariant) {
    mVariant = aVariant;
  }

  public MessageManager getMessageManager() {
    return mMessageManager;
  }

  public int getLineNumber() {
    return mLineNumber;
  }

  public Dataset getDataset() {
    return mDataset;
  }

  public Valid8Flow getFlow() {
    return mFlow;
  }

  public void setFlow(Valid8Flow aFlow) {
    mFlow = aFlow;
  }

  public void setFilename(String aFilename) {
    mFilename = aFilename;
  }

  public String getFilename() {
    return mFilename;
  }

  public boolean allowDeletedFlows() {
    return mAllowDeletedFlows;
  }

  public void setAllowDeletedFlows(boolean aAllowDeletedFlows) {
    mAllowDeletedFlows = aAllowDeletedFlows;
  }

  public void setErrorHandler(ErrorHandler aErrorHandler) {
    mErrorHandler = aErrorHandler;
  }
}
