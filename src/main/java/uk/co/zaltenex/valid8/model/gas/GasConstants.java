/*
 * Shared requirement codes for gas items ('M' mandatory, 'O' optional) and fixed widths for gas
 * identifiers. The private constructor prevents instances.
 */
package uk.co.zaltenex.valid8.model.gas;

public final class GasConstants {
    public static final String MANDATORY = "M";
    public static final String OPTIONAL = "O";
    public static final int FLOW_ID_LENGTH = 5;
    public static final int PARTICIPANT_ID_LENGTH = 12;
    public static final int ROLE_CODE_LENGTH = 5;
    public static final int ORGANISATION_ID_LENGTH = 3;
    public static final int DEPARTMENT_ID_LENGTH = 3;
    public static final int FILE_IDENTIFIER_LENGTH = 10;

    private GasConstants() {
    }
}
