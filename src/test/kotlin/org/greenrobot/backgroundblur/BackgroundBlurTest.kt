/*
 * Drives the background-blur flow end to end under Robolectric with native graphics, through a
 * launched BackgroundBlurActivity and its navigation host. setUp registers the file and media
 * providers and writes a 120x80 PNG photo, and every test then clicks through fragments with the
 * helpers here. currentFragment reads the nav host's primary child and destination reads its
 * controller's current id, and most assertions go through these two. The companion fields of
 * FakeMedia are shared by all tests, so setUp clears the recorded insert before each one. The save
 * tests read those fields after the reward gate or the premium path lets the save through.
 */
package org.greenrobot.backgroundblur

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdLoader
import app.onboarding.OnboardingPrefs
import com.canhub.cropper.CropImageView
import com.google.android.material.slider.Slider
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.greenrobot.imagepicker.CameraCaptureActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun
import testsupport.RemoteConfigValues
import viewmodel.PremiumViewModel
import java.io.File

/**
 * Background blur from the home tile: pick or take a photo, crop it, blur what lies behind the
 * subject, save behind the reward gate and share. The photo is 120x80: a grey checkerboard of 4px
 * cells (the background) with a red block in the middle (the subject).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundBlurTest {

    /** The MediaStore: only the gallery save's insert. */
    class FakeMedia : ContentProvider() {
        /**
         * The provider must report a successful creation, or Robolectric's setup of it fails.
         */
        override fun onCreate() = true
        /**
         * Any query gets an empty cursor with only the _ID column, so nothing is ever found in the
         * gallery.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID))
        /**
         * Records the last inserted values in the shared companion so tests can check that a save
         * reached the store; a second insert overwrites the first.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted = values
            // Every insert gets the same row id, 99, appended to the requested uri.
            return Uri.withAppendedPath(uri, "99")
        }
        /**
         * Whatever uri is opened, the same saved file backs it, so writes to the uri returned by
         * insert land in saved; saved must be set (setUp does) before any open.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode))
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Static across tests: setUp resets it to null so assertNull and assertNotNull see
             * only this test's saves.
             */
            var inserted: ContentValues? = null
            lateinit var saved: File
        }
    }

    /**
     * A rewarded ad whose load counts each call and runs the reward callback at once, inside the
     * same call.
     */
    class Rewarded(override val isLoaded: Boolean) : AdLoader {
        var shown = 0
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }
    }

    /**
     * The Robolectric application shared by setup, the providers and the file paths below.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        // Providers start first so the activities launched later find them.
        AppRun.startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Built by hand with grantUriPermissions so FileProvider can hand out share uris under the
        // package's ".fileprovider" authority.
        val fileProvider = ProviderInfo().apply {
            authority = app.packageName + ".fileprovider"
            name = FileProvider::class.java.name
            packageName = app.packageName
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(FileProvider::class.java).create(fileProvider)
        // FakeMedia answers MediaStore.AUTHORITY, so gallery inserts and opens in the app go to
        // it.
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        for (x in 0 until 120) for (y in 0 until 80) {
            // Cells alternate by the parity of x/4 + y/4; for example (0,0) gives 0, even, so 195,
            // and (5,2) gives 1+0, odd, so 245.
            val grey = if ((x / 4 + y / 4) % 2 == 0) 195 else 245
            // The red block covers x 40..79 and y 20..59, a 40x40 square centred in the 120x80
            // frame.
            bitmap.setPixel(x, y, if (x in 40 until 80 && y in 20 until 60) Color.RED else Color.rgb(grey, grey, grey))
        }
        // PNG is lossless, so the decoded photo keeps the exact red and grey values the assertions
        // compare against.
        photo = File(app.cacheDir, "photo.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The gallery file is reset each test; FakeMedia.openFile writes into it.
        FakeMedia.saved = File(app.filesDir, "gallery.png")
        FakeMedia.inserted = null
    }

    private fun currentFragment(activity: Activity): Fragment {
        // Throws ClassCastException if the activity is not a BackgroundBlurActivity.
        val host = (activity as BackgroundBlurActivity).supportFragmentManager
            .findFragmentById(R.id.mn_bb_nav_host) as NavHostFragment
        // The !! throws if the nav host has no primary fragment yet, so callers wait or idle
        // before reading it.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination(activity: Activity): Int =
        (currentFragment(activity).parentFragment as NavHostFragment).navController.currentDestination!!.id

    /**
     * Looks only in the current fragment's view, not in dialogs or the activity's own chrome.
     */
    private fun view(activity: Activity, id: Int): View = currentFragment(activity).requireView().findViewById(id)

    private fun click(activity: Activity, id: Int) {
        AppRun.idle(700) // past the debounce of the last click
        view(activity, id).performClick()
        // Lets the posted work of the click, such as navigation, run before the caller checks the
        // result.
        AppRun.idle()
    }

    /** As MainActivity's plain branch does, from an activity. */
    private fun start(): Activity {
        // A plain Activity serves as the launching screen; the blur activity is started from it
        // and picked up below.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdController.setRewardedProvider(home, R.layout.module_native_ad, null)
        // No paywall after the nth interstitial here (its own tests are the shell's), as a fetched config can say.
        RemoteConfigValues.set("paywall_display_inters_count" to 0)
        // Waits up to 5 seconds for the started intent; the !! fails the test if none was started.
        return AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
    }

    /** Get started, then the gallery's photo picker answers with the photo. */
    private fun pickFromGallery(activity: Activity) {
        click(activity, R.id.getStartedTv)
        click(activity, R.id.galleryButton)
        // Reading the next started activity for result also removes it from the queue, so it is
        // read only once.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Gives the picked photo time to be decoded and the crop screen to show it.
        AppRun.idle(1500)
    }

    /** Picks, waits for the crop view's photo and confirms the crop. */
    private fun openBlur(
        rewarded: AdLoader? = null,
        open: (Activity, AdLoader?) -> Unit = { home, r -> AdController.setRewardedProvider(home, R.layout.module_native_ad, r) }
    ): Activity {
        // The default open lambda matches start() except that it passes the given rewarded loader
        // instead of null.
        open(Robolectric.buildActivity(Activity::class.java).setup().get(), rewarded)
        val activity = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
        pickFromGallery(activity)
        val crop = view(activity, R.id.cropImageView) as CropImageView
        // The crop button is pressed only once the cropper can produce an image, so the blur
        // screen gets a source bitmap.
        AppRun.waitUntil("the cropper") { crop.getCroppedImage() != null }
        click(activity, R.id.cropTv)
        // Leaves time for the move to the blur screen before the preview is awaited.
        AppRun.idle(1500)
        return activity
    }

    /**
     * Null when the ImageView has no drawable or a drawable that is not a BitmapDrawable.
     */
    private fun shown(activity: Activity, id: Int): Bitmap? =
        ((view(activity, id) as ImageView).drawable as? BitmapDrawable)?.bitmap

    /** Waits until the blur screen's loading cover is gone and the preview is not [before]. */
    private fun awaitPreview(activity: Activity, before: Bitmap?): Bitmap {
        AppRun.waitUntil("the preview") {
            // The check is by identity (!==), so only a newly set Bitmap counts, even if it has
            // equal pixels; with before null any shown preview counts.
            view(activity, R.id.loadingLayout).visibility != View.VISIBLE && shown(activity, R.id.preview) !== before &&
                shown(activity, R.id.preview_overlay) != null
        }
        // The condition above already saw a non-null preview, so the !! holds unless it changed in
        // between.
        return shown(activity, R.id.preview)!!
    }

    /** Drags the blur slider to its left (0) or right (25) end. */
    private fun dragSlider(activity: Activity, toEnd: Boolean) {
        val slider = view(activity, R.id.sliderEditBlur) as Slider
        // Touching at x 0 or at the full width puts the slider on its lowest or highest value.
        val x = if (toEnd) slider.width.toFloat() else 0f
        val y = slider.height / 2f
        // One timestamp serves as the down time of both events; the up comes 50 ms later at the
        // same point, so it is a tap, not a drag across the track.
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Mean difference in red and green between two previews over the background (where [subject] is clear). */
    private fun distance(a: Bitmap, b: Bitmap, subject: Bitmap): Double {
        var sum = 0.0
        var n = 0
        // Every second pixel in each direction is sampled, using a's size as bounds, so b and
        // subject must be at least that large or getPixel throws.
        for (x in 0 until a.width step 2) for (y in 0 until a.height step 2) {
            // Skips any pixel where the subject layer is not fully transparent, so only background
            // counts.
            if (Color.alpha(subject.getPixel(x, y)) != 0) continue
            val p = a.getPixel(x, y)
            val q = b.getPixel(x, y)
            // Blue is left out; the greys have equal red, green and blue. If a blur turned a 195
            // pixel into 220, that sample would add 25 + 25 = 50.
            sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
            n++
        }
        // With no background samples n is 0 and the result is NaN, which makes every comparison
        // with it false.
        return sum / n
    }

    private fun save(activity: Activity, rewarded: Rewarded?) {
        // With a null rewarded loader no gate is looked for, so callers pass null only when saving
        // goes straight through.
        click(activity, R.id.saveTv)
        if (rewarded != null) {
            // The gate dialog is a child of the blur fragment under the tag "show_reward_ad_info";
            // the cast throws if it was not shown.
            val gate = currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
            // Waits past the click debounce before pressing the watch button.
            AppRun.idle(700)
            gate.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        }
        // Returns once the navigation to the result screen has happened.
        AppRun.waitUntil("the result screen") { destination(activity) == R.id.resultFragment }
    }

    @Test
    fun theHomeTileOpensTheBlurAtPickPhotoAndBackLeavesIt() {
        // Marks onboarding seen so MainActivity goes past it.
        OnboardingPrefs.markSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets MainActivity's startup work run before the tile is used.
        AppRun.idle()
        // Whatever the start opened (the paywall) is left aside; the tile's action, after its ad.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Waits up to 10 seconds below, longer than other launches, as the tile's action runs
        // after its ad.
        main.showBackgroundBlur("home_background_blur")
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(BackgroundBlurActivity::class.java.name, intent.component?.className)

        val blur = AppRun.launch(intent)
        assertEquals(R.id.pickPhotoFragment, destination(blur))
        assertNotNull(blur.findViewById<View>(R.id.bottomContainer))
        // On first arrival the tutorial layer is visible over the pick-photo screen.
        assertEquals(View.VISIBLE, view(blur, R.id.tutorialLayout).visibility)
        click(blur, R.id.iv_back)
        // Back from the pick screen finishes the activity instead of navigating.
        assertTrue(blur.isFinishing)
    }

    @Test
    fun aGalleryPhotoIsCroppedAndOpensTheBlurScreen() {
        val activity = start()
        click(activity, R.id.getStartedTv)
        // Get started hides the tutorial and shows the gallery and camera choice.
        assertEquals(View.GONE, view(activity, R.id.tutorialLayout).visibility)
        assertEquals(View.VISIBLE, view(activity, R.id.pickPhotoLayout).visibility)
        pickFromGallery(activity)
        assertEquals(R.id.cropFragment, destination(activity))

        val crop = view(activity, R.id.cropImageView) as CropImageView
        AppRun.waitUntil("the cropper") { crop.getCroppedImage() != null }
        click(activity, R.id.cropTv)
        assertEquals(R.id.blurFragment, destination(activity))
        // Reads the activity-scoped PremiumViewModel, which holds the bitmap the crop handed to
        // the blur screen.
        val model = ViewModelProvider(activity as BackgroundBlurActivity)[PremiumViewModel::class.java]
        assertNotNull(model.getSourceBitmap())
    }

    @Test
    fun aCameraPhotoOpensTheCropScreen() {
        val activity = start()
        click(activity, R.id.cameraButton)
        // The camera button starts CameraCaptureActivity, which itself asks for the capture intent
        // below.
        val camera = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as CameraCaptureActivity
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture intent carries the uri the camera would write to; the photo is copied there
        // by hand.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes the test photo through the content resolver, so the returned uri must be writable
        // by the app.
        app.contentResolver.openOutputStream(output)!!.use { out -> photo.inputStream().use { it.copyTo(out) } }
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        // Waits for the move to the crop screen after the capture result.
        AppRun.waitUntil("the crop screen") { destination(activity) == R.id.cropFragment }
        assertEquals(R.id.cropFragment, destination(activity))
    }

    @Test
    fun theSubjectStaysSharpOverABackgroundBlurredByTheChosenAmount() {
        val activity = openBlur()
        // The first preview is taken at the slider's starting amount, named atTen here, as the
        // label reads before the slider is moved.
        val atTen = awaitPreview(activity, null)
        val subject = shown(activity, R.id.preview_overlay)!!
        // The subject alone: red in the middle, the background around it transparent.
        assertEquals(Color.RED, subject.getPixel(subject.width / 2, subject.height / 2))
        // At height/6, for example row 13 of an 80-row frame, the point lies above the red block,
        // which starts at row 20, so it is background.
        assertEquals(0, Color.alpha(subject.getPixel(subject.width / 2, subject.height / 6)))

        dragSlider(activity, toEnd = false)
        // Each awaited preview must be a new bitmap, so the slider change is known to have
        // produced a new render.
        val atZero = awaitPreview(activity, atTen)
        // Left end sets the amount label to 0.
        assertEquals("0", (view(activity, R.id.blurDensityTv) as TextView).text.toString())
        dragSlider(activity, toEnd = true)
        val atMax = awaitPreview(activity, atZero)
        // Right end sets the amount label to 25.
        assertEquals("25", (view(activity, R.id.blurDensityTv) as TextView).text.toString())
        // At 0 the background is the photo itself; the larger the amount, the further the blur takes it.
        assertTrue(distance(atTen, atZero, subject) > 10)
        // Both distances are measured against the unblurred preview, over the background only.
        assertTrue(distance(atMax, atZero, subject) > distance(atTen, atZero, subject))
    }

    @Test
    fun watchingTheRewardedAdSavesTheBlendAndTheResultSharesAndGoesHome() {
        // Loaded, so the gate's watch button reaches load and the reward runs at once.
        val rewarded = Rewarded(true)
        val activity = openBlur(rewarded)
        val blurred = awaitPreview(activity, null)
        val subject = shown(activity, R.id.preview_overlay)!!
        save(activity, rewarded)

        // Exactly one ad load for one save.
        assertEquals(1, rewarded.shown)
        assertEquals(R.id.resultFragment, destination(activity))
        assertNotNull(FakeMedia.inserted)
        // The gallery file written through FakeMedia must not be empty.
        assertTrue(FakeMedia.saved.length() > 0)
        // The saved picture: the blurred background with the sharp subject drawn over it.
        val out = BitmapFactory.decodeFile(File(app.cacheDir, "bg_blur_share_tmp.png").path)
        assertEquals(blurred.width, out.width)
        val y = out.height / 2
        // First opaque subject column on the middle row plus 4 to stay inside the subject; with
        // the overlay matching the 120x80 photo that is 40 + 4 = 44.
        val inside = (0 until out.width).first { Color.alpha(subject.getPixel(it, y)) == 255 } + 4
        assertTrue(blurred.getPixel(inside, y) != Color.RED)
        // At that point the preview alone is not red, but the saved picture is: the subject is
        // drawn over the blurred background.
        assertEquals(Color.RED, out.getPixel(inside, y))
        // Outside the subject the saved picture keeps the blurred background pixel for pixel.
        assertEquals(blurred.getPixel(out.width / 2, out.height / 6), out.getPixel(out.width / 2, out.height / 6))
        assertNotNull((view(activity, R.id.preview) as ImageView).drawable)

        click(activity, R.id.whatsappIv)
        val toApp = shadowOf(app).nextStartedActivity
        // Handles both a chooser wrapping the send intent and a send intent started directly.
        val sent = toApp.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: toApp
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared stream is the same cached file checked above.
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("bg_blur_share_tmp.png"))
        click(activity, R.id.otherTv)
        // The other-apps button always goes through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)

        click(activity, R.id.homeIv)
        // Home returns to the pick-photo start of this activity, not to the app's home screen.
        assertEquals(R.id.pickPhotoFragment, destination(activity))
    }

    @Test
    fun aPremiumUserSavesWithoutTheRewardGate() {
        // With the final argument true, save is called with null, so the test expects no reward
        // gate to appear.
        val activity = openBlur(Rewarded(true)) { home, rewarded ->
            AdController.setInstance(home, Intent(), R.layout.module_native_ad, rewarded, true)
        }
        awaitPreview(activity, null)
        save(activity, null)
        assertEquals(R.id.resultFragment, destination(activity))
        assertNotNull(FakeMedia.inserted)
    }

    @Test
    fun buyingProFromTheGateSaves() {
        // MainActivity stands in as the purchase screen; only its component is compared.
        val paywall = Intent(app, MainActivity::class.java)
        // No rewarded loader is given, so the save can only go through the purchase.
        val activity = openBlur(null) { home, rewarded ->
            AdController.setInstance(home, paywall, R.layout.module_native_ad, rewarded, false)
        }
        awaitPreview(activity, null)
        click(activity, R.id.saveTv)
        val gate = currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
        AppRun.idle(700)
        gate.requireView().findViewById<View>(R.id.flBtnGetPro).performClick()
        val purchase = shadowOf(activity).nextStartedActivityForResult
        assertEquals(paywall.component, purchase.intent.component)
        // A RESULT_OK from the purchase is what lets the save go on.
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, Intent())
        AppRun.waitUntil("the result screen") { destination(activity) == R.id.resultFragment }
        assertNotNull(FakeMedia.inserted)
        // The purchase result also marks the shared model premium.
        assertTrue(ViewModelProvider(activity as BackgroundBlurActivity)[PremiumViewModel::class.java].isPremium())
    }

    @Test
    fun aRotationClosesTheRewardDialogInsteadOfShowingItWithoutItsCallbacks() {
        val activity = openBlur(Rewarded(true))
        awaitPreview(activity, null)
        click(activity, R.id.saveTv)
        assertNotNull(currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info"))
        // AppRun.recreate returns the new activity instance, which is what later checks use.
        val rotated = AppRun.recreate(activity)
        // After recreation the gate dialog is gone, and the blur screen stays on top.
        assertNull(currentFragment(rotated).childFragmentManager.findFragmentByTag("show_reward_ad_info"))
        assertEquals(R.id.blurFragment, destination(rotated))
    }

    @Test
    fun aRewardedAdThatIsNotLoadedSavesNothing() {
        // A loader reporting not loaded, so watching cannot earn the reward.
        val activity = openBlur(Rewarded(false))
        awaitPreview(activity, null)
        click(activity, R.id.saveTv)
        val gate = currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
        AppRun.idle(700)
        gate.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.idle()
        // The failure shows only a toast; no insert happens and the screen does not change.
        assertEquals(app.getString(R.string.qw_cmn_ag_watch_failed), ShadowToast.getTextOfLatestToast())
        assertNull(FakeMedia.inserted)
        assertEquals(R.id.blurFragment, destination(activity))
    }

    @Test
    fun backOnTheBlurScreenAsksAndExitReturnsToTheCrop() {
        val activity = openBlur()
        awaitPreview(activity, null)
        (activity as BackgroundBlurActivity).onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Waits past the debounce before pressing exit in the confirm dialog.
        AppRun.idle(700)
        dialog.findViewById<View>(R.id.exitTv).performClick()
        AppRun.idle()
        // Exit pops back to the crop screen instead of leaving the activity.
        assertEquals(R.id.cropFragment, destination(activity))
    }
}
