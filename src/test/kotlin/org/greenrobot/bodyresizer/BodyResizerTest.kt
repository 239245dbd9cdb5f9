/*
 * Robolectric tests of the body resizer flow, started from MainActivity or BodyResizerModule. A
 * host activity starts BodyResizerActivity, whose NavHostFragment goes from photo choice to the
 * reshape screen (nav_home) and then to the share screen. setUp registers a FileProvider, a fake
 * MediaStore and the permission provider, and resets the fake's static state before each test.
 * Helpers find the visible fragment through the host's primaryNavigationFragment, map photo
 * coordinates to view coordinates for drags, and read share intents out of the started intent's
 * EXTRA_INTENT. The fake ad loader records how many times load is called.
 */
package org.greenrobot.bodyresizer

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdLoader
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.greenrobot.bodyresizer.fragment.ImageSelectFragment
import org.greenrobot.bodyresizer.view.SmallFaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun
import java.io.File

/**
 * The body resizer from the home tile: choose a photo, reshape it, then save or share the result
 * behind the reward gate. Photos are two-coloured (left half red, right half blue) so a warp shows
 * in single pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BodyResizerTest {

    /** The MediaStore as far as a gallery save uses it: one insert, written into a file. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Returning true reports the provider as created so Robolectric can register it.
         */
        override fun onCreate() = true
        /**
         * The insert values are kept in the companion so a test can read the MIME type later. The
         * returned uri is the table uri with "/1" appended.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted = values
            return Uri.withAppendedPath(uri, "1")
        }
        /**
         * Every openFile, whatever the uri, opens the same saved file with the requested mode, so
         * the saved image bytes end up in that one file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        /**
         * Static state shared by every instance and test, which is why setUp resets it.
         */
        companion object {
            var inserted: ContentValues? = null
            /**
             * This must be assigned before any openFile call, otherwise reading it throws
             * UninitializedPropertyAccessException.
             */
            lateinit var saved: File
        }
    }

    /** A rewarded ad that is shown at once and earns its reward when [isLoaded]. */
    class Rewarded(override val isLoaded: Boolean) : AdLoader {
        /**
         * Counts load calls. load always rewards, so a count of 0 means the caller never called
         * load.
         */
        var shown = 0
        /**
         * The reward callback runs synchronously inside load. isLoaded is only reported, never
         * checked here.
         */
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRun.startProviders()
        // The authority is package name + ".fileprovider", the same one photoUri and the share
        // assertion build their uris from.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            authority = app.packageName + ".fileprovider"
            grantUriPermissions = true
        })
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore inserts and file opens
        // to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
        // Both resets run before each test so values from an earlier test cannot satisfy later
        // assertions.
        FakeMediaStore.inserted = null
        FakeMediaStore.saved = File(app.filesDir, "gallery.png")
    }

    /** A 200x200 photo, left half red and right half blue, as a content uri of the app's FileProvider. */
    private fun photoUri(): Uri {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // Columns 0..99 are red and columns 100..199 are blue, so the colour boundary sits at x =
        // 100 on every row.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        val file = File(app.cacheDir, "photo.png")
        // PNG is lossless, so the exact red and blue survive the round trip through the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
    }

    /**
     * primaryNavigationFragment!! throws if the nav host has no primary fragment yet.
     */
    private fun currentFragment(activity: Activity): Fragment {
        val host = (activity as BodyResizerActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Reads the destination id from the NavController of the NavHostFragment that owns the current
     * fragment.
     */
    private fun currentDestination(activity: Activity): Int =
        (currentFragment(activity).parentFragment as NavHostFragment).navController.currentDestination!!.id

    private fun click(activity: Activity, id: Int) {
        AppRun.idle(700) // past the debounce of the last click
        // The click goes to the view inside the current fragment, so the id must exist on the
        // visible screen.
        currentFragment(activity).requireView().findViewById<View>(id).performClick()
        AppRun.idle()
    }

    /** Starts the module from a host activity (by default as MainActivity's plain branch does) and picks a photo from the gallery. */
    private fun openReshapeScreen(start: (Activity) -> Unit = { BodyResizerModule.start(it, R.layout.module_native_ad, null) }): Activity {
        val uri = photoUri()
        start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
        click(activity, R.id.ivGallery)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The gallery button must launch the system photo picker action, not another pick intent.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits for both the navigation away from the photo choice and the decoded bitmap in the
        // face view, since the bitmap may arrive later than the navigation.
        AppRun.waitUntil("the editor") { currentFragment(activity) !is ImageSelectFragment && faceView(activity).bitmap != null }
        AppRun.idle()
        while (shadowOf(app).nextStartedActivity != null) Unit // the picker's intent, answered above
        return activity
    }

    /**
     * The face view is looked up again on each call, so it follows whichever fragment is current.
     */
    private fun faceView(activity: Activity) =
        currentFragment(activity).requireView().findViewById<SmallFaceView>(R.id.smallFaceView)

    /**
     * Null when no dialog with the "demo_dialog" tag is attached.
     */
    private fun demoDialog(activity: Activity) =
        currentFragment(activity).childFragmentManager.findFragmentByTag("demo_dialog") as DialogFragment?

    /** Drags a finger across the view from photo point (fromX, y) to (toX, y) in small steps. */
    private fun drag(view: SmallFaceView, fromX: Float, toX: Float, y: Float) {
        // The 200x200 photo is fitted inside the view and centred. For example, a 400x600 view
        // gives scale 2, left 0 and top 100, so photo point (100, 100) becomes view point (200,
        // 300).
        val scale = minOf(view.width / 200f, view.height / 200f)
        val left = (view.width - 200 * scale) / 2
        val top = (view.height - 200 * scale) / 2
        // Every event in the drag shares one timestamp.
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, left + x * scale, top + y * scale, 0))
        send(MotionEvent.ACTION_DOWN, fromX)
        // Ten equal steps; from 100 to 140 that is 4 photo pixels per move, ending exactly at toX.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10)
        send(MotionEvent.ACTION_UP, toX)
    }

    /**
     * Null when nothing was started. Otherwise the inner intent carried in EXTRA_INTENT is
     * returned.
     */
    private fun sharedIntent(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)

    /**
     * The home tile must start BodyResizerActivity, which opens on the photo choice and is
     * finished by its back button.
     */
    @Test
    fun theHomeScreenOpensTheResizerAtThePhotoChoiceAndBackLeavesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        main.showBodyResizer("home_body_resizer")
        // The resizer is started asynchronously, so this waits up to 10 seconds for the intent.
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(BodyResizerActivity::class.java.name, intent.component?.className)

        val resizer = AppRun.launch(intent)
        assertEquals(R.id.nav_image_select, currentDestination(resizer))
        assertNotNull(resizer.findViewById<View>(R.id.bottomContainer))
        resizer.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(resizer.isFinishing)
    }

    /**
     * After picking from the gallery, the reshape screen holds the full 200-pixel photo unchanged
     * and shows the tutorial dialog.
     */
    @Test
    fun aGalleryPhotoOpensTheReshapeScreenWithTheTutorial() {
        val activity = openReshapeScreen()
        assertEquals(R.id.nav_home, currentDestination(activity))
        val photo = faceView(activity).bitmap!!
        assertEquals(200, photo.width)
        // (150, 100) lies in the blue right half, so the photo arrives unwarped and not mirrored.
        assertEquals(Color.BLUE, photo.getPixel(150, 100))
        assertTrue(demoDialog(activity)!!.dialog!!.isShowing)
    }

    @Test
    fun aCameraPhotoOpensTheReshapeScreen() {
        // Granting CAMERA beforehand lets the permission step pass without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        BodyResizerModule.start(Robolectric.buildActivity(Activity::class.java).setup().get(), R.layout.module_native_ad, null)
        val activity = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
        click(activity, R.id.ivCamera)
        AppRun.launch(shadowOf(activity).nextStartedActivity) // the permission check, granted above
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera intent names an output uri. The test writes the photo there itself, as a
        // camera app would, and returns an empty result.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(output)!!.use { out ->
            app.contentResolver.openInputStream(photoUri())!!.use { it.copyTo(out) }
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.waitUntil("the editor") { currentFragment(activity) !is ImageSelectFragment && faceView(activity).bitmap != null }

        assertEquals(R.id.nav_home, currentDestination(activity))
        // (50, 100) is in the red half, so the editor read the image written to the output uri.
        assertEquals(Color.RED, faceView(activity).bitmap!!.getPixel(50, 100))
    }

    /**
     * Dragging at row 100 from x 100 to 140 pushes the red edge right. Start over then brings the
     * original back.
     */
    @Test
    fun dragCarriesThePhotoAlongTheFingerAndStartOverRestoresIt() {
        val activity = openReshapeScreen()
        val view = faceView(activity)
        drag(view, 100f, 140f, 100f)

        val warped = view.bitmap!!
        assertEquals(Color.RED, warped.getPixel(125, 100)) // red pushed right over the blue
        // Red left of the original edge stays red after the drag.
        assertEquals(Color.RED, warped.getPixel(60, 100))
        assertEquals(Color.BLUE, warped.getPixel(125, 10)) // beyond the brush: untouched
        // Far to the right of where the drag ended, blue is unaffected.
        assertEquals(Color.BLUE, warped.getPixel(190, 100))

        click(activity, R.id.ivReset)
        val resetDialog = currentFragment(activity).requireView().findViewById<View>(R.id.resetDialogLayout)
        // The reset button only opens a confirmation; the photo is restored only after Start over
        // is clicked.
        assertTrue(resetDialog.isShown)
        click(activity, R.id.tvStartOver)
        assertFalse(resetDialog.isShown)
        // The pixel that the drag turned red is blue again, so the unwarped photo is back.
        assertEquals(Color.BLUE, view.bitmap!!.getPixel(125, 100))
    }

    /**
     * Each openReshapeScreen starts a new activity. The tutorial shows again after a plain "got
     * it" and stops showing once the checkbox was ticked first, so the choice is stored beyond one
     * activity.
     */
    @Test
    fun theTutorialComesBackUntilDontShowAgainIsTicked() {
        var activity = openReshapeScreen()
        demoDialog(activity)!!.requireView().findViewById<View>(R.id.tvGotIt).performClick()
        AppRun.idle()
        // Got it dismisses the dialog, so it is no longer found by its tag.
        assertNull(demoDialog(activity))

        activity = openReshapeScreen()
        val dialog = demoDialog(activity)!!.requireView()
        dialog.findViewById<View>(R.id.checkBox).performClick()
        dialog.findViewById<View>(R.id.tvGotIt).performClick()
        AppRun.idle()

        activity = openReshapeScreen()
        assertNull(demoDialog(activity))
    }

    /**
     * Next writes body_resizer_result.png to the cache dir. The share screen saves those bytes to
     * the gallery and shares them through the FileProvider.
     */
    @Test
    fun nextWritesTheResultWhichTheShareScreenSavesAndShares() {
        val activity = openReshapeScreen()
        drag(faceView(activity), 100f, 140f, 100f)
        click(activity, R.id.btnNext)
        AppRun.waitUntil("the share screen") { currentDestination(activity) == R.id.shareFragment }

        val result = File(app.cacheDir, "body_resizer_result.png")
        // The written file holds the warped image, not the original: (125, 100) was blue before
        // the drag.
        assertEquals(Color.RED, result.inputStream().use { BitmapFactory.decodeStream(it) }.getPixel(125, 100))

        click(activity, R.id.btnSave)
        AppRun.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("image/png", FakeMediaStore.inserted!!.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Equal lengths show the file was copied byte for byte into the MediaStore file.
        assertEquals(result.length(), FakeMediaStore.saved.length())
        assertEquals(app.getString(R.string.mn_bd_image_saved_to_gallery), ShadowToast.getTextOfLatestToast())

        click(activity, R.id.btnShare)
        val send = sharedIntent(activity)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream is the FileProvider uri of the result file itself.
        assertEquals(FileProvider.getUriForFile(app, app.packageName + ".fileprovider", result),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /**
     * A directory in place of the result file makes the write fail. The test requires no crash and
     * no navigation.
     */
    @Test
    fun nextStaysOnTheReshapeScreenWhenTheResultCannotBeWritten() {
        val activity = openReshapeScreen()
        File(app.cacheDir, "body_resizer_result.png").apply { delete() }.mkdirs() // a folder where the file goes
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        // The main thread's handler is swapped so any exception thrown while handling the click is
        // collected instead of ending the test. finally restores it even if the click throws.
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            click(activity, R.id.btnNext)
            AppRun.idle(1000)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // The editor is still shown because the failed write did not move on to the share screen.
        assertEquals(R.id.nav_home, currentDestination(activity))
    }

    /**
     * Goes from module start through the photo pick and Next, and waits for the share screen.
     */
    private fun openShareScreen(start: (Activity) -> Unit): Activity {
        val activity = openReshapeScreen(start)
        click(activity, R.id.btnNext)
        AppRun.waitUntil("the share screen") { currentDestination(activity) == R.id.shareFragment }
        return activity
    }

    /**
     * Null when no dialog with the "show_reward_ad_info" tag is attached.
     */
    private fun rewardDialog(activity: Activity) =
        currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment?

    @Test
    fun watchingTheRewardedAdLetsTheShareThrough() {
        // A loaded ad rewards at once when its button is clicked.
        val ad = Rewarded(isLoaded = true)
        val activity = openShareScreen { BodyResizerModule.start(it, R.layout.module_native_ad, ad) }
        click(activity, R.id.btnShare)
        // Share is gated: nothing starts until the reward has been earned.
        assertNull(shadowOf(activity).nextStartedActivity)

        rewardDialog(activity)!!.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.idle()
        // Exactly one load, so the reward and the share happen once.
        assertEquals(1, ad.shown)
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity)!!.action)
        assertNull(rewardDialog(activity))
    }

    /**
     * With an ad that reports it is not loaded, the watch button shows a failure toast, never
     * calls load, and starts no share.
     */
    @Test
    fun anAdThatIsNotLoadedSharesNothing() {
        val ad = Rewarded(isLoaded = false)
        val activity = openShareScreen { BodyResizerModule.start(it, R.layout.module_native_ad, ad) }
        click(activity, R.id.btnShare)
        rewardDialog(activity)!!.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.idle()

        assertEquals(app.getString(R.string.qw_cmn_ag_watch_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(0, ad.shown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * With a paywall and no ad, the reward dialog offers only Pro. An OK result from the paywall
     * shares the image, and later shares skip the dialog.
     */
    @Test
    fun buyingProSharesAndOpensLaterSharesWithoutTheDialog() {
        // Any intent with a known component will do as the paywall. The test only checks that this
        // component is the one started for a result.
        val paywall = Intent(app, MainActivity::class.java)
        val activity = openShareScreen {
            BodyResizerModule.startWithSubscription(it, paywall, R.layout.module_native_ad, null, false)
        }
        click(activity, R.id.btnShare)
        val dialog = rewardDialog(activity)!!.requireView()
        assertFalse(dialog.findViewById<View>(R.id.flBtnWatchRewardedAd).isShown) // no rewarded ad offered
        dialog.findViewById<View>(R.id.flBtnGetPro).performClick()
        val purchase = shadowOf(activity).nextStartedActivityForResult
        assertEquals(paywall.component, purchase.intent.component)
        // RESULT_OK from the paywall is what lets the pending share go through.
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, Intent())
        AppRun.idle()
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity)!!.action)

        click(activity, R.id.btnShare)
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity)!!.action)
        assertNull(rewardDialog(activity))
    }

    /**
     * With the last argument true, share starts straight away and no reward dialog appears, even
     * though a loaded ad is supplied.
     */
    @Test
    fun aGrantedPremiumSharesAtOnce() {
        val activity = openShareScreen {
            BodyResizerModule.startWithSubscription(it, Intent(), R.layout.module_native_ad, Rewarded(true), true)
        }
        click(activity, R.id.btnShare)
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity)!!.action)
        assertNull(rewardDialog(activity))
    }
}
