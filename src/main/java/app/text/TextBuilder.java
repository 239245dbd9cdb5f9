/*
 * A growable char buffer: the first count chars of value are the content and the rest is spare
 * capacity. append and setLength grow the array through ensureCapacity. equals, hashCode and
 * toString look only at the content, and clone gives the copy its own array.
 */
package app.text;

public class TextBuilder implements Cloneable {
    protected char[] value;
    protected int count;

    public TextBuilder(int capacity) {
        value = new char[capacity <= 0? 32: capacity];
    }

    public int length() {
        return count;
    }

    public TextBuilder setLength(int newLength) {
        if (newLength < 0)
            throw new StringIndexOutOfBoundsException(newLength);
        // Shrinking only lowers count and leaves the old chars in the array; that is why growing
        // zero-fills the range it reopens.
        if (newLength < count)
            count = newLength;
        else if (newLength > count) {
            ensureCapacity(newLength);
            for (int i = count; i < newLength; i++)
                value[i] = 0;
            count = newLength;
        }
        return this;
    }

    /**
     * Grows to twice the requested size: with a 32-char array, appending the 33rd char asks for 33
     * and allocates 66.
     */
    public TextBuilder ensureCapacity(int minimumCapacity) {
        if (minimumCapacity > value.length) {
            // Only the used part of the buffer is carried over
            char[] newValue = new char[minimumCapacity * 2];
            System.arraycopy(value, 0, newValue, 0, count);
            value = newValue;
        }
        return this;
    }

    public TextBuilder append(char ch) {
        ensureCapacity(length() + 1);
        value[count++] = ch;
        return this;
    }

    public Object clone() throws CloneNotSupportedException {
        TextBuilder x = (TextBuilder)super.clone();
        x.value = new char[value.length];
        System.arraycopy(value, 0, x.value, 0, value.length);
        return x;
    }


    @Override
    public boolean equals(Object anObject) {
        if (anObject instanceof TextBuilder) {
            return contentEquals((TextBuilder)anObject);
        }
        return false;
    }

    public boolean contentEquals(TextBuilder tb) {
        if(this == tb)
            return true;

        int n = count;
        if(n != tb.count)
            return false;

        char v1[] = value;
        char v2[] = tb.value;

        // Only the first count chars are compared, so two builders with different spare capacity
        // or leftover chars can still be equal.
        for (int i = n - 1; i >= 0; i--) {
            if (v1[i] != v2[i])
                return false;
        }

        return true;
    }

    public int hashCode() {
        int h = 0;
        for (int i = count - 1; i >= 0; i--) {
            // Walks from the last char to the first, so the result differs from String.hashCode:
            // "ab" gives 31*98+97 = 3135, where the String gives 3105.
            h = 31 * h + value[i];
        }
        return h;
    }

    @Override
    public String toString() {
        return new String(this.value, 0, this.count);
    }

}
