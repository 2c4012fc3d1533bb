/*
 * Declares a single callback taking an item position and a checked flag.
 */
package app.prescription;

public interface ItemCheckListener {
    void onItemChecked(int position, boolean isChecked);
}
