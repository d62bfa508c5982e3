package uk.co.zaltenex.valid8.parser;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.exporter.Exporter;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.service.DatasetService;

/**
 * Parses a flow and can return summary information.
 *
 */
public interface Valid8FlowFactory {
  /* Object builder operations */

  /**
   * Set an ErrorHandler to be used to handle any errors.
   *
   * @param aErrorHandler
   */
  void setErrorHandler(ErrorHandler aErrorHandler);

  /**
   * Supplies the dataset looked up by flow name and version during loadFlow.
   */
  void setDatasetService(DatasetService aDatasetService);

  /**
   * @return Returns the flow name.
   */
  String getFlowName();

  /**
   * @return Returns the flow version.
   */
  String getFlowVersion();

  /**
   * @return Returns the flow name as a pretty string.
   */
  String getFormattedFlowName();

  /**
   * Did flow have a header.
   *
   * @return <tt>true</tt> if the flow has a header, <tt>false</tt> if not.
   */
  boolean flowHasHeader();

  /**
   * Return an ErrorHandler populated by error messages.
   *
   * @return ErrorHandler populated by error messages
   */
  ErrorHandler getErrors();

  /**
   * Set up any zone data for the given group.
   */
  void setupZone(Dfg aDfg);

  /**
   * Clears collected errors and the line count. loadFlow calls it first.
   */
  void reset();

  /**
   * Receives the whole raw data before the header is read.
   */
  void createFlow(byte[] aRawData);

  /**
   * A null result makes loadFlow stop and return null.
   */
  Header parseHeader(String aHeader) throws ValidationException;

  /**
   * Called once the dataset may be processed, before the variant selects the build options.
   */
  void setupVariant();

  String getIndustry();

  /**
   * Called only for lines whose group is known. The result must not be null.
   */
  Record parseRecord(String aRecord, Dfg aDfg);

  /**
   * Called for each parsed record, before validation.
   */
  void handleCountsAndChecksums(Dfg aDfg, String aRecord, Record aData, String aNominatedGroup);

  /**
   * A null or empty result marks the line as missing its group.
   */
  String getGroup(String aRecord);

  /**
   * Read the header only.
   *
   * @param aData containing data to read
   * @return
   * @throws ValidationException if something unexpected happens while processing this data
   */
  Header readFlowHeader(byte[] aData) throws ValidationException;

  /**
   * Load a flow into memory.
   *
   * @param aData flow data to load
   * @param aFileName filename
   * @return
   */
  Valid8Flow loadFlow(byte[] aData, String aFileName) throws ValidationException;

  /**
   * This is the method that actually does the work of the parser.
   * @param aData
   * @return
   * @throws ValidationException if something unexpected happens while processing this data
   */
  Valid8Flow loadFlow(byte[] aData) throws ValidationException;

  /**
   * Called after every line is read and the hierarchy check is complete.
   */
  public void populateFlow();

  /**
   * Called only for footer groups whose record had no error.
   */
  void parseFooter(Record aRecord);

  /**
   * Even when this is true, a deleted dataset still makes loadFlow return null, only without an
   * error.
   */
  public boolean allowDeletedFlows();

  public void setAllowDeletedFlows(boolean aAllowDeletedFlows);

  void checkAliasing();

  /**
   * Must be set before loadFlow, which queries it unconditionally.
   */
  void setBuildOptions(BuildOptions aBuildOptions);

  void setExporter(Exporter aExporter);

  Exporter getExporter();

  void setFilename(String aFilename);
  
}
