/*
 * Dataset that knows its variant. Setting variant AAA adds the header DFG at the front and the
 * footer DFG at the end of the DFG list, and it passes the variant on to the record parser when
 * one is set. The header and footer getters throw here, so AAA needs them overridden. Processing
 * is refused when any note mentions a manual interface.
 */
package uk.co.zaltenex.valid8.model.betta;

import java.util.List;

import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class BettaDataset extends Dataset {

    private BettaVariant mVariant;

    public BettaVariant getVariant() {
        return mVariant;
    }

    public void setVariant(BettaVariant aVariant) {
        mVariant = aVariant;

        // Each call with AAA adds the header and footer again, so the variant should be set once.
        switch(mVariant) {
        case AAA:
            // In BettaVariant AAA, we ensure that any Headers or Footers are inserted
            getDfgs().add(0, getHeaderDfg());
            getDfgs().add(getFooterDfg());
            break;
        default:
            break; // Nothing to do
        }

        // The cast requires the record parser to be a BettaRecordParser.
        if (getRecordParser() != null) {
            ((BettaRecordParser)getRecordParser()).setVariant(mVariant);
        }

    }

    /**
     * Throws unless overridden; setVariant(AAA) relies on an override.
     */
    public BettaHeaderDfg getHeaderDfg() {
        throw new IllegalStateException();
    }

    public BettaFooterDfg getFooterDfg() {
        throw new IllegalStateException();
    }

    @Override
    /**
     * For Betta, we need to fail any files whose notes mention a "manual interface".
     */
    public boolean datasetMayBeProcessed(ErrorHandler aErrorHandler){
        boolean ok=true;
        List<String> notes = getNotes();
        if (notes!=null){
            for (String note:getNotes()){
                // Case-insensitive substring search: a note "Uses Manual Interface" matches. The
                // first match records the error and ends the scan.
                if (note.toLowerCase().indexOf("manual interface")!=-1){
                    // Manual interface error
                    aErrorHandler.addFlowError(
                            "v8.flow.manualInterface",
                            1,
                            getFlowCounter(),
                            getFlowVersion());
                    ok=false;
                    break;
                }
            }
        }
        // The && short-circuits, so the superclass checks, and any errors they add, are skipped
        // once a note matches.
        return (ok && super.datasetMayBeProcessed(aErrorHandler));
    }
}
