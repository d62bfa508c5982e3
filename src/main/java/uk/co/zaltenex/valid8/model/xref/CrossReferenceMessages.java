/*
 * Shared message keys: one for a failed cross reference rule, one for an out-of-range item lookup.
 */
package uk.co.zaltenex.valid8.model.xref;

public final class CrossReferenceMessages 
{
    private CrossReferenceMessages()
    {
    	// Prevent Instantiation.
    }
    
    public static final String X_REF_ERROR = "v8.xrr.xrefError";
    public static final String CROSS_REFERENCE_ERROR = "v8.xrr.crossReferenceError";
}
