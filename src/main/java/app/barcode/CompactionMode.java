/*
 * Enumerates four compaction modes: AUTO plus text, byte and numeric.
 */
package app.barcode;

public enum CompactionMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
