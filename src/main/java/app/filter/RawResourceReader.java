/*
 * Reads a raw resource as text and returns its lines, each followed by '\n'. Line endings
 * therefore all come back as '\n', and a last line without one gains one.
 */
package app.filter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class RawResourceReader {
    public static String readRawResource(Context context, int resourceId) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)));
        StringBuilder content = new StringBuilder();
        while (true) {
            String line = null;
            try {
                // A read error is printed and leaves line null, so the loop closes the reader and
                // returns the text read so far. An empty resource gives an empty string.
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return content.toString();
            }
            content.append(line);
            content.append('\n');
        }
    }
}
