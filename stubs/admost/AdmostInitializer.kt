// Stand-in for the project's AdMost SDK initializer; the AdMost SDK is served only by its maker's
// own repository and can't run here. It registers no ad provider (AppLovin's wrapper does), only
// the AdMost init report, which answers success posted to the main looper.
package admost

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import app.ads.AdSdkInitializer
import app.ads.RemoteConfigAdapter

object AdmostInitializer {
    fun init(application: Application, appIdRCKey: String) {
        AdSdkInitializer.init(
            null,
            Consumer { callback -> Handler(Looper.getMainLooper()).post { callback.onResult(true) } },
            object : RemoteConfigAdapter {},
            Consumer { },
        )
    }
}
