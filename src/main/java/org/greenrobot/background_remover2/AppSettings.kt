package org.greenrobot.background_remover2

/**
 * The background remover's premium state for the current run, set by [BackgroundRemoverActivity]
 * from the premium flag it was started with.
 */
class AppSettings private constructor() {
    private var premium = false

    fun isPremium(): Boolean = premium

    fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
