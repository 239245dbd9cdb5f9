package app.ads

import android.content.Context
import com.google.android.ump.ConsentInformation

/**
 * Holds the ad setup passed to init; getInstance returns null until init has run.
 */
class AdSdkInitializer private constructor(
    val adProvider: AdProvider?,
    val admostInitListener: k1.b_2<Context>,
    val rcAdapter: RemoteConfigAdapter,
    val consentInformationConsumer: k1.b_2<Pair<Context, ConsentInformation>>,
    val consentListener: k1.b_2<ConsentInformation>?,
) {
    companion object {
        private var instance: AdSdkInitializer? = null

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        @JvmOverloads
        fun init(
            adProvider: AdProvider?,
            admostInitListener: k1.b_2<Context>,
            rcAdapter: RemoteConfigAdapter,
            consentInformationConsumer: k1.b_2<Pair<Context, ConsentInformation>>,
            consentListener: k1.b_2<ConsentInformation>? = null,
        ) {
            // Throw if an ad library is already configured and another one is being configured
            if (this.instance?.adProvider != null && adProvider != null) {
                // Raises IllegalStateException when a second non-null provider is passed after one
                // is stored.
                error("Multiple ad libraries are configured. Configure only one of them in Application->onCreate")
            }

            // Only one library needs to be configured, so ignore it if already done
            if (this.instance?.adProvider != null) {
                return
            }
            this.instance = AdSdkInitializer(
                adProvider,
                admostInitListener,
                rcAdapter,
                consentInformationConsumer,
                consentListener
            )
        }
    }
}
