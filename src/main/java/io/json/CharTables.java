package io.json;

/**
 * JSON lookup tables. indexToChar maps the letter after a backslash to the character it escapes
 * (0 where there is none). charToByte maps a character to its token class: 0 other, 1 quote,
 * 2 backslash, 3 whitespace, 4 comma, 5 colon, 6 '{', 7 '}', 8 '[', 9 ']', 127 invalid control
 * character.
 */
abstract class CharTables {
    static final char[] indexToChar = new char[117];
    static final byte[] charToByte = new byte[126];

    static {
        escape('\b', 'b');
        escape('\t', 't');
        escape('\n', 'n');
        escape('\f', 'f');
        escape('\r', 'r');
        escape('/', '/');
        escape('"', '"');
        escape('\\', '\\');

        for (int i = 0; i <= 0x20; i++) {
            charToByte[i] = Byte.MAX_VALUE;
        }
        charToByte['\t'] = 3;
        charToByte['\n'] = 3;
        charToByte['\r'] = 3;
        charToByte[' '] = 3;
        charToByte[','] = 4;
        charToByte[':'] = 5;
        charToByte['{'] = 6;
        charToByte['}'] = 7;
        charToByte['['] = 8;
        charToByte[']'] = 9;
        charToByte['"'] = 1;
        charToByte['\\'] = 2;
    }

    private static void escape(char c, char esc) {
        indexToChar[esc] = c;
    }
}
