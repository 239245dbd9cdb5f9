package com.pj.changebackground.collagemaker

import app.adjust.AdjustModule
import app.ads.AdSdkInitializer

/**
 * Robolectric creates this in place of MyApplication (its Test<Application> convention) for every
 * test, all in one process: the SDK set-ups that MyApplication.onCreate allows once per process are
 * forgotten first, as in a new process, and then the real onCreate runs.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AdjustModule::class.java.getDeclaredField("isConfigured").apply { isAccessible = true }.set(AdjustModule, false)
        AdSdkInitializer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
