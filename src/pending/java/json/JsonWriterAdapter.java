/*
 * Encoder that writes a value of type T through a JsonWriter.
 */
package json;

public interface JsonWriterAdapter<T> extends Encoder<T, JsonWriter> {}
