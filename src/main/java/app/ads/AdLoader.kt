package app.ads

/**
 * Rewarded-ad provider handed to the feature modules: load(tag) shows the ad and runs
 * rewarded() once the reward is earned.
 */
interface AdLoader {
    fun load(tag: String, rewarded: () -> Unit)

    val isLoaded: Boolean
}
