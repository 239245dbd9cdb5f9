/*
 * Maps integer keys 1 through 5 to line texture file names, filled in the constructor.
 */
package app.sketch;

import java.util.HashMap;

final class LargeLineAssets extends HashMap {
    LargeLineAssets() {
        put(1, "line2_1.png");
        put(2, "line2.png");
        put(3, "line2_3.png");
        put(4, "line2_4.png");
        put(5, "line2_5.png");
    }
}
