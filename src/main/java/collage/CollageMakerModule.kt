package collage

import android.content.Context
import android.content.Intent
import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler
import org.greenrobot.collagemaker2.view.CollageMakerActivity

/**
 * Process-wide holder of the collage maker's ad handlers, plus the per-launch values the collage
 * screens read back after the activity is started.
 */
class CollageMakerModule private constructor(
    val interstitialModule: RemoteConfigDialogHandler,
    val nativeModule: NativeAdLoader
) {
    var proIntent: Intent? = null
        private set
    var rewardedAdLoader: AdLoader? = null
        private set
    var rewardCount: Int? = null
        private set

    /** The rewarded-ad loader, under the name the edit screen's save gate reads it by. */
    val primaryAdId: AdLoader? get() = rewardedAdLoader

    /** The paywall intent, under the name the edit screen's save gate reads it by. */
    val secondaryAdId: Intent? get() = proIntent

    companion object {
        private var instance: CollageMakerModule? = null

        fun init(moduleInters: RemoteConfigDialogHandler, moduleNative: NativeAdLoader) {
            instance = CollageMakerModule(moduleInters, moduleNative)
        }

        fun requireInstance(): CollageMakerModule =
            instance ?: throw IllegalStateException("CollageMakerModule is not configured")

        fun start(context: Context, rewardCount: Int?, rewardedAdLoader: AdLoader?) {
            requireInstance().rewardedAdLoader = rewardedAdLoader
            requireInstance().rewardCount = rewardCount
            context.startActivity(Intent(context, CollageMakerActivity::class.java))
        }

        fun setSubscriptionIntent(
            context: Context,
            proIntent: Intent,
            rewardCount: Int?,
            rewardedAdLoader: AdLoader?,
            premiumGranted: Boolean
        ) {
            requireInstance().proIntent = proIntent
            requireInstance().rewardedAdLoader = rewardedAdLoader
            requireInstance().rewardCount = rewardCount
            context.startActivity(CollageMakerActivity.createIntent(context, premiumGranted))
        }
    }
}
