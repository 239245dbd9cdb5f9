/*
 * Runs the photo-sketch module from a plain activity through picking, cropping, filters, saving
 * and sharing. setUp registers a FileProvider under the package name plus ".fileprovider",
 * initialises RemoteConfigHelper and the module's ad gates, registers FakeMedia for MediaStore,
 * and writes the 120x80 photo. It also resets FakeMedia's companion fields, which are shared by
 * every test and every provider instance. start, pickFromGallery and openEditor build on each
 * other to reach the home, crop and editor screens. The current screen is always found through the
 * NavHostFragment's primary navigation fragment. Save tests go through the reward dialog, or make
 * the gallery insert fail with full.
 */
package org.greenrobot.photosketch

import android.Manifest
import android.app.Activity
import android.content.pm.ProviderInfo
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.ads.RemoteConfigHelper
import app.config.RemoteConfigDefaults
import com.pj.changebackground.collagemaker.AllAdsHelper
import com.canhub.cropper.CropImageView
import com.pj.changebackground.collagemaker.R
import org.greenrobot.imagepicker.CameraCaptureActivity
import org.greenrobot.imagepicker.ImagePickerActivity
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
import testsupport.RemoteConfigValues
import java.io.File

/**
 * Photo sketch from the home tile: pick or take a photo, crop it, try the filters, save behind the
 * reward gate and share. The photo is 120x80, left half red and right half blue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoSketchTest {

    /** The MediaStore: one gallery picture (id 11, the photo) and the gallery save's insert, which fails when [full]. */
    class FakeMedia : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores its arguments and always returns one row, id 11.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            cursor.addRow(arrayOf<Any>(11L, "Camera", "image/png"))
            return cursor
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Throws before recording anything, so inserted keeps its reset null.
            if (full) throw SQLiteFullException("database or disk is full")
            // Keeps only the most recent insert's values.
            inserted = values
            return Uri.withAppendedPath(uri, "99")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(if (uri.lastPathSegment == "11") photo else saved, ParcelFileDescriptor.parseMode(mode))
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        /**
         * Static state shared across tests and provider instances, so setUp resets it each time.
         */
        companion object {
            var inserted: ContentValues? = null
            var full = false
            lateinit var photo: File
            lateinit var saved: File
        }
    }

    /**
     * isLoaded comes from the constructor, so one test gets a loaded ad and another gets one that
     * is not. load counts each call and rewards at once.
     */
    class Rewarded(override val isLoaded: Boolean) : AdLoader {
        var shown = 0
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRun.startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val fileProvider = ProviderInfo().apply {
            authority = app.packageName + ".fileprovider"
            name = FileProvider::class.java.name
            packageName = app.packageName
            grantUriPermissions = true
        }
        // Creating the provider from this ProviderInfo registers it under the authority, so
        // FileProvider uris for the module resolve.
        Robolectric.buildContentProvider(FileProvider::class.java).create(fileProvider)
        // As MyApplication configures remote config and the module at app start.
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        PhotoSketchModule.init(
            AllAdsHelper.createInterstitialGate("photo_sketch_inters_enabled"),
            AllAdsHelper.createNativeGate("photo_sketch_native_enabled")
        )
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        // Columns 0 to 59 are red and 60 to 119 are blue.
        for (x in 0 until 120) for (y in 0 until 80) bitmap.setPixel(x, y, if (x < 60) Color.RED else Color.BLUE)
        FakeMedia.photo = File(app.cacheDir, "photo.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Nothing is written here yet. A successful gallery save fills this file through
        // FakeMedia.openFile.
        FakeMedia.saved = File(app.filesDir, "gallery.png")
        FakeMedia.inserted = null
        FakeMedia.full = false
    }

    private fun currentFragment(activity: Activity): Fragment {
        // The cast fails if the activity is not PhotoSketchActivity.
        val host = (activity as PhotoSketchActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_sketch) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination(activity: Activity): Int =
        (currentFragment(activity).parentFragment as NavHostFragment).navController.currentDestination!!.id

    private fun click(activity: Activity, id: Int, inFragment: Boolean = true) {
        AppRun.idle(700) // past the debounce of the last click
        // With inFragment false, the search covers the whole window, which holds the activity's
        // toolbar buttons such as Done and Home.
        val root = if (inFragment) currentFragment(activity).requireView() else activity.window.decorView
        root.findViewById<View>(id).performClick()
        AppRun.idle()
    }

    private fun start(rewarded: AdLoader? = null): Activity {
        // As MainActivity's plain branch does, from an activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No paywall after the nth interstitial here (its own tests are the shell's), as a fetched config can say.
        RemoteConfigValues.set("paywall_display_inters_count" to 0)
        PhotoSketchModule.showSketch(home, R.layout.module_native_ad, rewarded)
        // Returns the launched module activity that PhotoSketchModule.showSketch started.
        return AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
    }

    /** Gallery, the picker's only picture, then the crop screen. */
    private fun pickFromGallery(activity: Activity) {
        click(activity, R.id.clSelectGallery)
        val picker = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        AppRun.waitUntil("the pictures") { grid.adapter!!.itemCount >= 1 }
        AppRun.idle()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Leaves time for the pick to open the crop screen.
        AppRun.idle(1500)
    }

    private fun cropView(activity: Activity) = currentFragment(activity).requireView().findViewById<CropImageView>(R.id.ivCropWrapper)

    /** Picks, waits for the crop view's photo, confirms the crop with Done. */
    private fun openEditor(rewarded: AdLoader? = null): Activity {
        val activity = start(rewarded)
        pickFromGallery(activity)
        AppRun.waitUntil("the cropper") { cropView(activity).getCroppedImage() != null }
        // Done lives in the activity's toolbar, not in the crop fragment.
        click(activity, R.id.ivSketchDone, inFragment = false)
        AppRun.idle(1500)
        return activity
    }

    private fun shown(activity: Activity): Bitmap? =
        (currentFragment(activity).requireView().findViewById<android.widget.ImageView>(R.id.ivSketchEdit).drawable as? BitmapDrawable)?.bitmap

    /** Waits until the editor's picture is a different bitmap than [before]. */
    private fun awaitShown(activity: Activity, before: Bitmap?): Bitmap {
        // Uses identity (!==), so a new bitmap counts even if its pixels match the old one.
        AppRun.waitUntil("the new picture") { shown(activity) != null && shown(activity) !== before }
        return shown(activity)!!
    }

    private fun filterStrip(activity: Activity) =
        currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.rvFilterList)

    private fun chooseFilter(activity: Activity, position: Int) {
        val strip = filterStrip(activity)
        // Scrolls first so the holder for the position exists. The extra 700 ms idle passes the
        // click debounce.
        strip.scrollToPosition(position)
        AppRun.idle()
        AppRun.idle(700)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cvItemFilterSource).performClick()
    }

    @Test
    fun theModuleOpensAtItsHomeAndBackLeavesIt() {
        val sketch = start()
        assertEquals(R.id.navMnPhSkHomeFragment, destination(sketch))
        assertEquals(View.GONE, sketch.findViewById<View>(R.id.llSketchToolbar).visibility)
        click(sketch, R.id.ivSketchHomeBack)
        assertTrue(sketch.isFinishing)
    }

    @Test
    fun aGalleryPhotoIsCroppedWithTheChosenRatioAndDoneOpensTheEditor() {
        val activity = start()
        pickFromGallery(activity)
        assertEquals(R.id.navMnPhSkCropFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivSketchDone).visibility)

        val ratios = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.rvCropScales)
        // Nine ratio choices. Position 1 fixes the ratio at 1:1, and position 0 frees it again.
        assertEquals(9, ratios.adapter!!.itemCount)
        AppRun.idle(700)
        ratios.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clCropFilterWrapper).performClick()
        AppRun.idle()
        val crop = cropView(activity)
        assertTrue(crop.isFixAspectRatio)
        assertEquals(1 to 1, crop.aspectRatio.first to crop.aspectRatio.second)
        AppRun.idle(700)
        ratios.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clCropFilterWrapper).performClick()
        AppRun.idle()
        assertFalse(crop.isFixAspectRatio)

        AppRun.waitUntil("the cropper") { crop.getCroppedImage() != null }
        click(activity, R.id.ivSketchDone, inFragment = false)
        AppRun.idle(1500)
        assertEquals(R.id.navMnPhSkSketchEditorFragment, destination(activity))
        val cropped = (activity as PhotoSketchActivity).let { a ->
            androidx.lifecycle.ViewModelProvider(a)[viewmodel.PhotoSketchViewModel::class.java].getOriginalBitmap()!!
        }
        // Free again: the crop keeps the photo's landscape shape.
        assertTrue(cropped.width > cropped.height)
    }

    @Test
    fun aCameraPhotoOpensTheCropScreen() {
        val activity = start()
        click(activity, R.id.clSelectCamera)
        val camera = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as CameraCaptureActivity
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Treats the output uri's path as "/cache/" followed by a path under the cache directory,
        // and puts the photo there as the captured picture.
        FakeMedia.photo.copyTo(File(app.cacheDir, output.path!!.removePrefix("/cache/")), overwrite = true)
        // Hands the capture's RESULT_OK back to the camera activity.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.idle(1500)
        assertEquals(R.id.navMnPhSkCropFragment, destination(activity))
    }

    @Test
    fun theEditorStripHasEveryFilterAndEachChoiceRendersThePhoto() {
        val activity = openEditor()
        // Twenty-three filters.
        assertEquals(23, filterStrip(activity).adapter!!.itemCount)
        val first = awaitShown(activity, null)

        // A bitmap filter (id 3): a grey sketch of the photo, upright.
        chooseFilter(activity, 3)
        val sketch = awaitShown(activity, first)
        // A quarter of the width lies in the red half. A grey sketch has close channels, so red
        // stays near or above blue, while pure blue would fail the check.
        val red = sketch.getPixel(sketch.width / 4, sketch.height / 2)
        assertTrue(Color.red(red) > Color.blue(red) - 40)

        // A render-graph filter (19, MATT): its picture, once shown, has the vignette darken the
        // top edge against the centre.
        chooseFilter(activity, 19)
        AppRun.waitUntil("the vignette") {
            val matt = shown(activity)
            // Samples the red channel at a quarter width, at the top row and at mid height.
            matt != null && matt !== sketch && Color.red(matt.getPixel(matt.width / 4, 1)) < Color.red(matt.getPixel(matt.width / 4, matt.height / 2))
        }
    }

    @Test
    fun backWithUnsavedWorkAsksFirstAndDiscardReturnsToTheCrop() {
        val activity = openEditor()
        (activity as PhotoSketchActivity).onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        AppRun.idle(700)
        // Discard takes the editor back to the crop screen.
        dialog.findViewById<View>(R.id.discardTV).performClick()
        AppRun.idle()
        assertEquals(R.id.navMnPhSkCropFragment, destination(activity))
    }

    @Test
    fun watchingTheRewardedAdSavesToTheGalleryAndTheResultSharesAndGoesHome() {
        val rewarded = Rewarded(true)
        val activity = openEditor(rewarded)
        awaitShown(activity, null)
        click(activity, R.id.ivSketchDone, inFragment = false)
        // The reward info dialog lives in the editor fragment's child manager under this tag.
        val gate = currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
        AppRun.idle(700)
        gate.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.waitUntil("the result screen") { destination(activity) == R.id.navMnPhSkResultFragment }

        assertEquals(1, rewarded.shown)
        // The MediaStore insert happened, and the image bytes were written to the saved file.
        assertNotNull(FakeMedia.inserted)
        assertTrue(FakeMedia.saved.length() > 0)
        assertEquals(app.getString(R.string.mn_ph_sk_image_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navMnPhSkResultFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivSketchHome).visibility)

        click(activity, R.id.ivShareWhatsapp)
        val toApp = shadowOf(activity).nextStartedActivity
        // A chooser carries the send intent in EXTRA_INTENT. Otherwise the started intent is the
        // send itself.
        val sent = toApp.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: toApp
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("_sketcher_result.png"))

        click(activity, R.id.ivSketchHome, inFragment = false)
        assertEquals(R.id.navMnPhSkHomeFragment, destination(activity))
    }

    @Test
    fun aRewardedAdThatIsNotLoadedSavesNothing() {
        val activity = openEditor(Rewarded(false))
        awaitShown(activity, null)
        click(activity, R.id.ivSketchDone, inFragment = false)
        val gate = currentFragment(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
        AppRun.idle(700)
        gate.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.idle()
        // An ad that is not loaded shows the failure toast, inserts nothing and keeps the editor
        // open.
        assertEquals(app.getString(R.string.qw_cmn_ag_watch_failed), ShadowToast.getTextOfLatestToast())
        assertNull(FakeMedia.inserted)
        assertEquals(R.id.navMnPhSkSketchEditorFragment, destination(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aGallerySaveThatFailsShowsTheErrorAndKeepsTheEditor() {
        // Set before opening the editor, so the save's insert throws SQLiteFullException.
        FakeMedia.full = true
        val activity = openEditor()
        awaitShown(activity, null)
        // With no rewarded loader passed, Done saves straight away here without the reward dialog.
        click(activity, R.id.ivSketchDone, inFragment = false)
        val messages = listOf(R.string.mn_ph_sk_unknown_error, R.string.mn_ph_sk_image_saved).map { app.getString(it) }
        // Waits for either message so the wait ends whichever way the save goes, then checks that
        // it is the error.
        AppRun.waitUntil("the save's message") { ShadowToast.getTextOfLatestToast() in messages }

        assertEquals(app.getString(R.string.mn_ph_sk_unknown_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navMnPhSkSketchEditorFragment, destination(activity))
    }
}
