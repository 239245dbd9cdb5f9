/*
 * Keeps one process-wide AdSdkInitializer that records the ad provider, consent consumers and
 * remote-config adapter passed to init, for later lookup through getInstance. Once an instance
 * with a non-null provider exists, later init calls either return without change or, when they
 * also pass a provider, throw.
 */
package app.ads

import android.content.Context
import androidx.core.util.Consumer
import com.google.android.ump.ConsentInformation

class AdSdkInitializer private constructor(
    val adProvider: AdProvider?,
    val admostConsumer: Consumer<BooleanCallback>,
    val rcAdapter: RemoteConfigAdapter,
    val consentInformationConsumer: Consumer<Pair<Context, ConsentInformation>>,
    val consentConsumer: Consumer<ConsentInformation>?,
) {
    companion object {
        /**
         * Null until init runs; getInstance returns it as is, so callers must handle null.
         */
        private var instance: AdSdkInitializer? = null

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        @JvmOverloads
        fun init(
            adProvider: AdProvider?,
            admostConsumer: Consumer<BooleanCallback>,
            rcAdapter: RemoteConfigAdapter,
            consentInformationConsumer: Consumer<Pair<Context, ConsentInformation>>,
            consentConsumer: Consumer<ConsentInformation>? = null,
        ) {
            // Throw if an ad library is already configured and another one is being configured
            if (this.instance?.adProvider != null && adProvider != null) {
                error("Multiple ad libraries are configured. Configure only one of them in Application->onCreate")
            }

            // Only one library needs to be configured, so ignore it if already done
            if (this.instance?.adProvider != null) {
                // Here the new adProvider is null; a stored instance whose provider is null is
                // instead overwritten below, so the last such call wins.
                return
            }
            this.instance = AdSdkInitializer(
                adProvider,
                admostConsumer,
                rcAdapter,
                consentInformationConsumer,
                consentConsumer
            )
        }
    }
}
