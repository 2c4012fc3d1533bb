/*
 * Checked exception with one fixed message about a blank form value; code that throws it must
 * declare or catch it.
 */
package app.common;

public final class BlankFieldException extends Exception {
    public BlankFieldException() {
        super("Blank value found in the form");
    }
}
