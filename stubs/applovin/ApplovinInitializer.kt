// Stand-in for the project's AppLovin MAX SDK initializer; the AppLovin SDK can't run here. It
// registers the app's one ad provider with AdSdkInitializer; the provider's load reports success,
// posted to the main looper.
package applovin

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import app.ads.AdProvider
import app.ads.AdSdkInitializer
import app.ads.BooleanCallback
import app.ads.RemoteConfigAdapter

object ApplovinInitializer {
    fun init(application: Application, sdkKeyRCKey: String) {
        val provider = object : AdProvider {
            override fun load(activity: Activity, callback: BooleanCallback) {
                Handler(Looper.getMainLooper()).post { callback.onResult(true) }
            }

            override fun getName(): String = "applovin"
        }
        AdSdkInitializer.init(
            provider,
            // The AdMost init reporting registered before stays in place.
            AdSdkInitializer.getInstance()?.admostConsumer ?: Consumer { it.onResult(false) },
            object : RemoteConfigAdapter {},
            Consumer { },
        )
    }
}
