package com.pj.changebackground.collagemaker

import app.adjust.AdjustModule
import app.ads.AdSdkInitializer
import app.ads.AppUtils
import app.ads.AdSessionState
import app.ads.BaseAdManager
import app.ads.RemoteConfigHelper
import com.google.android.ump.UserMessagingPlatform
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import app.subscription.EntitlementStore
import app.subscription.SubscriptionModule
import androidx.core.content.FileProvider
import org.greenrobot.rate.TagCounter

/**
 * Robolectric creates this in place of MyApplication (its Test<Application> convention) for every
 * test, all in one process: the process-wide state that MyApplication.onCreate and the first
 * activity set up once is forgotten first, as in a new process, and then the real onCreate runs.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        reset(AdjustModule::class.java, "isConfigured", false, AdjustModule)
        reset(AdSdkInitializer::class.java, "instance", null)
        reset(RemoteConfigHelper::class.java, "instance", null)
        reset(RemoteConfigHelper::class.java, "fetched", false)
        reset(AppUtils::class.java, "ready", false)
        reset(PeriodicNotificationConfig::class.java, "enabled", false)
        reset(UserMessagingPlatform::class.java, "consentInformation", null)
        listOf("callbacks", "pendingOverrides").forEach {
            (field(RemoteConfigHelper::class.java, it).get(null) as MutableList<*>).clear()
        }
        reset(SubscriptionModule::class.java, "paywallSession", null)
        reset(EntitlementStore::class.java, "instance", null)
        (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        AdSessionState.actionCount = 0
        AdSessionState.lastIndex = -1
        TagCounter.reset()
        listOf(AllAdsHelper, ExitAdsHelper).forEach { manager ->
            listOf("paywallManager", "nativeManager").forEach { reset(BaseAdManager::class.java, it, null, manager) }
        }
        super.onCreate()
    }

    private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

    private fun reset(cls: Class<*>, name: String, value: Any?, owner: Any? = null) = field(cls, name).set(owner, value)
}
