/*
 * Writes a JSON member name or boolean value; each method returns a JsonWriter and may throw
 * IOException.
 */
package json;

import java.io.IOException;

public interface JsonWriter {

    JsonWriter name(String value) throws IOException;
    JsonWriter value(boolean value) throws IOException;
}
