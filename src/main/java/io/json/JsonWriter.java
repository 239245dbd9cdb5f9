/*
 * Declares output operations for characters, strings, names and long numbers.
 */
package io.json;

public interface JsonWriter {
    void writeChar(char c);

    void writeString (String s);

    void writeName   (String name);

    void writeLong(long longNumber);

   }
