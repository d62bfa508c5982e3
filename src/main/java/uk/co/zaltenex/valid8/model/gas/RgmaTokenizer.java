package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The tokenizer for RGMA files.
 */
public class RgmaTokenizer extends GasTokenizer {
    /**
     * Identify where there are instances of broken use of quotes.
     *
     * @param aModel      The model of the file.
     * @param aErrors     The ErrorHandler to be used to report errors.
     * @param aLineNumber The line number currently being processed.
     *
     * @return true if an error occurred, false otherwise.
     */
    @Override
    public boolean handleQuotes(Dfg aModel, ErrorHandler aErrors, int aLineNumber) {
        boolean error = false;
        int loop = 0;

        // Same position mapping as the base class: token 0 is the group code and token n matches
        // item n-1.
        for (String item : getTokens()) {
            GasDomain domain;
            String counter, name;

            if (loop == 0) {
                domain = GasDomain.STRING;
                counter = "GROUP";
                name = "GROUP";
            } else if (aModel.getDataItems().size() >= loop) {
                Di<?> di = aModel.getDataItems().get(loop -1);

                domain = GasDomain.valueOf(di.getDomain().toUpperCase());
                counter = di.getCounter();
                name = di.getItemName();
            } else {
                // Unlike the base class, extras are treated as INTEGER: an unquoted extra passes
                // unreported and a quoted one is stripped.
                domain = GasDomain.INTEGER; // more tokens than data items - continue as best we can.
                counter = "?";
                name = "?";
            }

            switch (domain) {
                case STRING:
                case TEXT:
                // TIME values are expected in quotes here, whereas the base class treats TIME like
                // other non-text domains.
                case TIME: {
                    if (!isQuoted(item)) {
                        // a text field wasn't quoted; this is only reported under strict quote handling
                        // and the value is otherwise assumed to be correct.
                        error = (quotesExpected(aErrors, aLineNumber, item, counter, name) || error);
                    } else {
                    // remove the double quotes
                        getTokens().set(loop, strip(item));
                    }
                    break;
                }
                default: {
                    // a non-text field is quoted; report it and remove the quotes.
                    //
                    if (isQuoted(item)) {
                        error = (quotesNotExpected(aErrors, aLineNumber, item, counter, name) || error);
                        // Stripping happens even when strict handling is off and nothing is
                        // reported.
                        getTokens().set(loop, strip(item));
                    }
                    break;
                }
            }
            loop++;
        }
        return error;
    }
}
