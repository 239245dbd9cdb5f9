/*
 * Converts between table indexes and chars through CharTables, returning 0 beyond each table
 * bound.
 */
package io.json;

public abstract class CharLookup {

    public final static char charOf (int index) {
        return index < 117 ? CharTables.indexToChar[index] : 0;
    }

    public final static byte  byteOf (char c) {
        return c < '~' ? CharTables.charToByte[c] : 0;
    }

}
