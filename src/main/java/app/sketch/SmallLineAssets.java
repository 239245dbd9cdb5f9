/*
 * Maps keys 3, 6, 9, 12 and 15 to line texture file names, filled in the constructor.
 */
package app.sketch;

import java.util.HashMap;

final class SmallLineAssets extends HashMap {
    SmallLineAssets() {
        put(3, "line_3.png");
        put(6, "line.png");
        put(9, "line_9.png");
        put(12, "line_12.png");
        put(15, "line_15.png");
    }
}
