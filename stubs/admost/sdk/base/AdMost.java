// Stand-in for the AdMost SDK (admost.sdk.base.AdMost), which no registry here serves: only the
// members the app calls. Purchase tracking sends nothing.
package admost.sdk.base;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void trackIAP(String originalJson, String signature, double price, String currency, String[] tags, boolean isTest) {
    }
}
