package uk.co.zaltenex.valid8.gui.betta;

import uk.co.zaltenex.valid8.gui.Utility;

/**
 * The window of the application.
 *
 */
public class BettaUtility extends Utility {
    private static final long serialVersionUID = 3213998848557151115L;

    /**
     * @return Application name.
     */
    public String getCaption() {
        // This caption is fixed text and is not looked up through getMsg.
        return "Valid8 BETTA Utility";
    }
}
