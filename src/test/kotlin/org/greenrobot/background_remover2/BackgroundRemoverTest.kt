/*
 * Tests the background-remover module inside a plain Application: opening it from a host activity,
 * getting a photo from the gallery or camera through the cropper, auto and manual cutting with
 * undo, redo and zoom, composing backgrounds, stickers and text in the edit screen, and sharing.
 * It also tests the helpers behind these steps: DrawView history, subject segmentation and
 * GalleryWriter. FakeMediaStore takes MediaStore's authority, serving one pickable picture and
 * keeping each inserted gallery row with a cache file behind it, so saves can be read back. setUp
 * registers providers, grants permissions and initialises remote config and the module; openModule
 * and openCutOut then build the activity and the ShareViewModel state that the tests drive through
 * the navigation graph.
 */
package org.greenrobot.background_remover2

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ads.GalleryWriter
import app.ads.RemoteConfigHelper
import app.config.RemoteConfigDefaults
import app.resources4.ResourceIds
import app.resources4.ShareViewModel
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.android.material.slider.Slider
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import com.google.android.gms.tasks.Tasks
import app.ads.AdLoader
import com.pj.changebackground.collagemaker.AllAdsHelper
import com.pj.changebackground.collagemaker.R
import org.greenrobot.background_remover2.custom.CutView
import org.greenrobot.background_remover2.firebaseMlKit.vision.DrawView
import org.greenrobot.background_remover2.textutil.PhotoEditorVieww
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.AppRun
import com.gun0912.tedpermission.provider.TedPermissionProvider
import tips.TipStore
import java.io.File

/**
 * Runs on the plain Application rather than the app's own, so setUp performs the needed start-up
 * steps itself; native graphics give real bitmap pixels for the checks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class BackgroundRemoverTest {

    /** MediaStore: one picture to pick (id 7) and the gallery rows that GalleryWriter inserts, as files. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its arguments, returns the same single row: id 7 in a Camera
         * bucket, typed PNG, which is what the picker lists.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            android.database.MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
                .apply { addRow(arrayOf<Any>(7L, "Camera", "image/png")) }

        /**
         * Only inserted rows have a type; any other URI gives null.
         */
        override fun getType(uri: Uri): String? = inserted[uri]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        /**
         * New rows get ids from 100 upward in insert order, e.g. the first insert yields …/100 and
         * the second …/101, so they never clash with the picked id 7.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, (100 + inserted.size).toString()).also {
                // values!! throws if an insert carries no values.
                inserted[it] = values!!
                val resolver = shadowOf(context!!.contentResolver)
                // Streams opened through the content resolver for this row read and write a cache
                // file named after the row id, e.g. media_100.
                resolver.registerOutputStreamSupplier(it) { fileOf(it).outputStream() }
                resolver.registerInputStreamSupplier(it) { fileOf(it).inputStream() }
            }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Lives in the companion and so outlasts a test; setUp clears it before each one.
             */
            val inserted = LinkedHashMap<Uri, ContentValues>()
            fun fileOf(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "media_" + uri.lastPathSegment)
        }
    }

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppRun.startProviders()
        // Grants the media and camera permissions up front for the pickers and the camera.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA
        )
        FakeMediaStore.inserted.clear()
        // Registering under MediaStore.AUTHORITY routes every MediaStore URI in the test to
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
        // Stores false under the tip key for every test; the cut-out test stores true to see the
        // tips.
        TipStore.save(TipStore.key, false, app)
        // As MyApplication configures remote config and the module at app start.
        RemoteConfigHelper.init(app, RemoteConfigDefaults.INSTANCE.defaults)
        // The module gets an interstitial gate and a native gate from AllAdsHelper, each named by
        // its own remote config key.
        BackgroundRemoverModule.init(
            app,
            AllAdsHelper.createInterstitialGate("background_remover_module_inters_enabled"),
            AllAdsHelper.createNativeGate("background_remover_module_native_enabled")
        )
    }

    /** The rewarded ad of the host app: always loaded, reward earned at once. */
    private class Rewarded : AdLoader {
        /**
         * Counts loads; load calls the reward callback at once, so shown also counts rewards
         * given.
         */
        var shown = 0
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }

        override val isLoaded = true
    }

    /** White picture with a red square in the middle: the subject. */
    private fun photo(): Bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply {
        // 60×60 bitmap, white except the red square spanning 20..39 on both axes, so (0, 0) is
        // background and (30, 30) is subject.
        eraseColor(Color.WHITE)
        for (x in 20 until 40) for (y in 20 until 40) setPixel(x, y, Color.RED)
    }

    private fun awaitStarted(cls: Class<*>): Intent {
        val seen = mutableListOf<String?>()
        // Takes up to 40 started activities, waiting up to 2 s for each, and returns the first of
        // the wanted class; others are recorded for the failure message, by class or by action
        // when there is no component.
        repeat(40) {
            val intent = AppRun.awaitStartedActivity(2_000)
            if (intent?.component?.className == cls.name) return intent
            if (intent != null) seen += intent.component?.className ?: intent.action
        }
        throw AssertionError("${cls.simpleName} not started; started: $seen")
    }

    /** As the home screen's Background Changer tile opens it for a free user. */
    private fun openModule(rewarded: AdLoader? = null): BackgroundRemoverActivity {
        // A bare activity acts as the home tile: setRewardedProvider from it starts
        // BackgroundRemoverActivity, which is then launched and returned.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BackgroundRemoverModule.setRewardedProvider(host, R.layout.module_native_ad, rewarded)
        return AppRun.launch(awaitStarted(BackgroundRemoverActivity::class.java)) as BackgroundRemoverActivity
    }

    private fun viewModel(activity: BackgroundRemoverActivity) = ViewModelProvider(activity)[ShareViewModel::class.java]
    private fun nav(activity: Activity) = Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_bg_rm2)
    /**
     * The current screen is the nav host's primary navigation fragment; both !! throw if the host
     * or the fragment is absent.
     */
    private fun current(activity: BackgroundRemoverActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_content_bg_rm2)!!.childFragmentManager.primaryNavigationFragment!!

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Idles after each click so posted work and navigation settle before the next check.
        AppRun.idle()
    }

    private fun openCutOut(): BackgroundRemoverActivity {
        val activity = openModule()
        // The picture is put in the shared view model before navigating, so the cut-out screen can
        // show it.
        viewModel(activity).setImage(photo())
        nav(activity).navigate(ResourceIds.action_navHomeFragment_to_navCutOutFragment)
        AppRun.idle()
        return activity
    }

    /** The next activity started for a result whose intent matches, skipping earlier ones. */
    private fun startedForResult(activity: Activity, matches: (Intent) -> Boolean) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { matches(it.intent) }

    private fun drawView(activity: Activity) = activity.findViewById<DrawView>(ResourceIds.drawView)

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are equal; x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    private fun processDialog(activity: BackgroundRemoverActivity): DialogFragment {
        // Done on the cut-out screen opens the dialog tagged process_dialog in the current
        // screen's child fragment manager.
        click(activity.window.decorView, ResourceIds.tvBtnDone)
        return current(activity).childFragmentManager.findFragmentByTag("process_dialog") as DialogFragment
    }

    @Test
    fun tileOpensTheModuleOnItsHomeScreenWithAdAndOverlay() {
        val activity = openModule()
        assertEquals(ResourceIds.navHomeFragment, nav(activity).currentDestination!!.id)
        assertFalse(AppSettings.getInstance().isPremium())
        val overlay = activity.findViewById<View>(ResourceIds.llProgressWrapper)
        // The loading flag in the view model drives the activity's overlay; idling lets its
        // observer run.
        viewModel(activity).setLoading(true)
        AppRun.idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        viewModel(activity).setLoading(false)
        AppRun.idle()
        assertEquals(View.GONE, overlay.visibility)
        // Back on the home screen leaves the module.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the module's home screen finishes the activity rather than navigating.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryAndCameraPhotosGoThroughTheCropperToTheCutOut() {
        val activity = openModule()
        val home = activity.window.decorView
        click(home, ResourceIds.llBtnGallery)
        val picker = AppRun.launch(awaitStarted(ImagePickerActivity::class.java)) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        // Polls up to 40 times, 100 ms each, until the grid has loaded the fake row.
        repeat(40) { if (grid.adapter!!.itemCount == 0) AppRun.idle(100) }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
        // The picked picture goes to the cropper, PNG output.
        val crop = startedForResult(activity) { it.component?.className == CropImageActivity::class.java.name }!!
        // The cropper's source is the picked row's URI: the external images URI plus id 7.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"),
            crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))

        // The cropped file is processed and shown on the cut-out screen.
        val cropped = File(app.cacheDir, "cropped.png")
        cropped.outputStream().use { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        val whole = android.graphics.Rect(0, 0, 60, 60)
        // A crop result over the whole 60×60 picture, pointing at the PNG just written to cache.
        val result = CropImage.ActivityResult(Uri.fromFile(cropped), Uri.fromFile(cropped), null, FloatArray(8), whole, 0, whole, 1)
        // Delivers the result as if the cropper returned OK.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        repeat(40) { if (nav(activity).currentDestination!!.id != ResourceIds.navCutOutFragment) AppRun.idle(100) }
        assertEquals(ResourceIds.navCutOutFragment, nav(activity).currentDestination!!.id)
        // The DrawView holds the 60-pixel-wide cropped picture.
        assertEquals(60, drawView(activity).currentBitmap!!.width)

        // The camera's photo goes to the cropper the same way.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        click(activity.window.decorView, ResourceIds.llBtnCamera)
        // The camera button first passes through TedPermission's activity, then reaches the
        // capture activity.
        AppRun.launch(awaitStarted(com.gun0912.tedpermission.TedPermissionActivity::class.java))
        val camera = AppRun.launch(awaitStarted(CameraCaptureActivity::class.java))
        // The capture activity starts its camera intent for a result; an OK with an empty intent
        // completes it.
        val capture = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.idle()
        // The captured picture goes to the cropper as the gallery one did.
        assertNotNull(startedForResult(activity) { it.component?.className == CropImageActivity::class.java.name })
    }

    @Test
    fun cutOutRemovesTheBackgroundErasesZoomsAndSavesATransparentPng() {
        // Stores true under the tip key so the cut-out screen shows its tips.
        TipStore.save(TipStore.key, true, app)
        val activity = openCutOut()
        val root = activity.window.decorView
        // Tips: three in a row, then never again.
        repeat(3) {
            // Each dismissal brings the next tip; after the third, shouldShow is false, so the run
            // was stored as done.
            shadowOf(app).latestPopupWindow!!.dismiss()
            AppRun.idle()
        }
        assertFalse(TipStore.shouldShow(TipStore.key, true, app))

        val draw = drawView(activity)
        click(root, ResourceIds.llBtnAutoClear)
        // Auto clear finishes asynchronously; polls up to 40 × 100 ms until the corner pixel turns
        // transparent.
        repeat(40) { if (draw.currentBitmap!!.getPixel(0, 0) != Color.TRANSPARENT) AppRun.idle(100) }
        assertEquals(Color.TRANSPARENT, draw.currentBitmap!!.getPixel(0, 0))
        // The red subject survives the cut.
        assertEquals(Color.RED, draw.currentBitmap!!.getPixel(30, 30))

        // Eraser (selected again), with its size slider, then zoom and pan.
        click(root, ResourceIds.llBtnManualClear)
        // Size 60 is large enough that one tap at the view's middle erases the subject's centre.
        activity.findViewById<Slider>(ResourceIds.sliderEraserSize).value = 60f
        touch(draw, MotionEvent.ACTION_DOWN, draw.width / 2f, draw.height / 2f)
        touch(draw, MotionEvent.ACTION_UP, draw.width / 2f, draw.height / 2f)
        // The tap erased (30, 30) to alpha 0.
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(30, 30)))
        click(root, ResourceIds.undo)
        // Undo brings the red pixel back; redo below erases it again.
        assertEquals(Color.RED, draw.currentBitmap!!.getPixel(30, 30))
        click(root, ResourceIds.redo)
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(30, 30)))
        click(root, ResourceIds.llBtnZoom)
        // Zoom mode enables zoom on the gesture frame with a 4x limit.
        val settings = activity.findViewById<com.alexvasilkov.gestures.views.GestureFrameLayout>(ResourceIds.gestureView).controller.settings
        assertTrue(settings.isZoomEnabled)
        assertEquals(4f, settings.maxZoom, 0f)

        // Done, then Save: a PNG with its transparency in the gallery, then the share screen.
        val dialog = processDialog(activity)
        // Save in the process dialog writes the picture and moves to the share screen, which the
        // loop below waits up to 4 s for.
        click(dialog.requireView(), ResourceIds.tvBtnSave)
        repeat(40) { if (nav(activity).currentDestination!!.id != ResourceIds.navShareFragment) AppRun.idle(100) }
        assertEquals(ResourceIds.navShareFragment, nav(activity).currentDestination!!.id)
        val saved = viewModel(activity).sharedUri!!
        // The gallery row was inserted as PNG and its file decodes with a transparent corner, so
        // the cut kept its alpha.
        assertEquals("image/png", FakeMediaStore.inserted[saved]!!.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val image = FakeMediaStore.fileOf(saved).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(0, Color.alpha(image.getPixel(0, 0)))
    }

    @Test
    fun editComposesBackgroundsCutOutsAndTextThenSaves() {
        val activity = openCutOut()
        // Edit in the dialog moves to the edit screen; a second of idle lets its lists fill.
        click(processDialog(activity).requireView(), ResourceIds.tvBtnEdit)
        assertEquals(ResourceIds.navEditFragment, nav(activity).currentDestination!!.id)
        AppRun.idle(1_000)
        val root = activity.window.decorView
        val image = activity.findViewById<android.widget.ImageView>(ResourceIds.img_main)
        val backgrounds = activity.findViewById<RecyclerView>(ResourceIds.rvBackgroundList)
        // Shipped backgrounds after the three action tiles.
        assertEquals(3 + 8, backgrounds.adapter!!.itemCount)
        backgrounds.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Picking the first shipped picture sets a bitmap as the image.
        assertTrue(image.drawable is BitmapDrawable)
        // Solid colour.
        backgrounds.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // Accepting the colour dialog sets the image view's background to a ColorDrawable of
        // exactly this int.
        assertEquals(-5491902, (image.background as ColorDrawable).color)
        // Gradient.
        backgrounds.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRun.idle()
        // The gradient tile opens a second list; its first entry becomes a GradientDrawable.
        activity.findViewById<RecyclerView>(ResourceIds.rvGradientBackgroundList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(image.drawable is GradientDrawable)
        // Own photo: picked, cropped, shown (a cancelled pick opens nothing).
        backgrounds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = startedForResult(activity) { it.action == Intent.ACTION_GET_CONTENT }!!
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        // A cancelled pick delivers no data, and no cropper follows.
        assertEquals(null, startedForResult(activity) { it.component?.className == CropImageActivity::class.java.name })

        // Opacity of the cut-out, extra cut-outs: add, copy (handle top right), delete (top left).
        click(root, ResourceIds.llBtnOpacity)
        activity.findViewById<Slider>(ResourceIds.seek_brightness).value = 50f
        val frame = activity.findViewById<android.widget.RelativeLayout>(ResourceIds.frame_main)
        // Slider value 50 gives the cut-out, frame child 0, alpha 0.5, so the slider's 0 to 100
        // maps onto 0 to 1.
        assertEquals(0.5f, frame.getChildAt(0).alpha, 0.001f)
        click(root, ResourceIds.llBtnSticker)
        activity.findViewById<RecyclerView>(ResourceIds.rvStickerList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(ResourceIds.cardview).performClick()
        AppRun.idle()
        // The first sticker adds a second CutView to the frame.
        assertEquals(2, frame.childCount)
        val sticker = frame.getChildAt(1) as CutView
        // Locates a 128-unit square drawn centred in the sticker at the largest fitting scale s;
        // e.g. a 256×300 view gives s = 2, left 0 and top 22, so the touches hit its top corners.
        val s = minOf(sticker.width / 128f, sticker.height / 128f)
        val left = (sticker.width - 128 * s) / 2
        val top = (sticker.height - 128 * s) / 2
        // DOWN on the top-right corner copies the sticker, giving three children.
        touch(sticker, MotionEvent.ACTION_DOWN, left + 128 * s, top)
        AppRun.idle()
        assertEquals(3, frame.childCount)
        val copy = frame.getChildAt(2) as CutView
        // DOWN on the copy's top-left corner deletes it, back to two.
        touch(copy, MotionEvent.ACTION_DOWN, left, top)
        AppRun.idle()
        assertEquals(2, frame.childCount)

        // Text through the text screen.
        click(root, ResourceIds.llBtnText)
        // The text screen is a fragment tagged mn_bg_rm2_text.
        val text = activity.supportFragmentManager.findFragmentByTag("mn_bg_rm2_text")!!.requireView()
        text.findViewById<TextView>(ResourceIds.add_text_edit_text).text = "Hello"
        click(text, ResourceIds.image_view_save_change)
        // Saving the text adds exactly one sticker to the photo editor view.
        assertEquals(1, activity.findViewById<PhotoEditorVieww>(ResourceIds.photo_editor_view).stickers.size)

        // Back asks first; Save in that dialog composes and saves the picture.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        // Back first opens a confirm dialog; its llSave entry composes the picture and saves it.
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.llSave).performClick()
        repeat(40) { if (nav(activity).currentDestination!!.id != ResourceIds.navShareFragment) AppRun.idle(100) }
        assertEquals(ResourceIds.navShareFragment, nav(activity).currentDestination!!.id)
        // The saved gallery file is non-empty.
        assertTrue(FakeMediaStore.fileOf(viewModel(activity).sharedUri!!).length() > 0)
    }

    @Test
    fun editKeepsTheBackgroundWhenACropCantBeReadAndShowsAStickerAgainWhenItsEditCloses() {
        val activity = openCutOut()
        click(processDialog(activity).requireView(), ResourceIds.tvBtnEdit)
        AppRun.idle(1_000)
        val image = activity.findViewById<android.widget.ImageView>(ResourceIds.img_main)
        val background = image.drawable
        // Own photo whose cropped file can't be decoded: no crash, the background stays.
        activity.findViewById<RecyclerView>(ResourceIds.rvBackgroundList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = startedForResult(activity) { it.action == Intent.ACTION_GET_CONTENT }!!
        // Sixteen zero bytes, which no image decoder reads.
        val broken = File(app.cacheDir, "broken.png").apply { writeBytes(ByteArray(16)) }
        // The pick returns the unreadable file, which is then sent to the cropper.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(broken)))
        val crop = startedForResult(activity) { it.component?.className == CropImageActivity::class.java.name }!!
        val whole = android.graphics.Rect(0, 0, 60, 60)
        val result = CropImage.ActivityResult(Uri.fromFile(broken), Uri.fromFile(broken), null, FloatArray(8), whole, 0, whole, 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        AppRun.idle()
        // The same drawable instance remains, so the failed decode changed nothing.
        assertTrue(background === image.drawable)

        // A text sticker's edit hides it; closing the editor unchanged shows it again.
        click(activity.window.decorView, ResourceIds.llBtnText)
        val text = activity.supportFragmentManager.findFragmentByTag("mn_bg_rm2_text")!!.requireView()
        text.findViewById<TextView>(ResourceIds.add_text_edit_text).text = "Hello"
        click(text, ResourceIds.image_view_save_change)
        val stickers = activity.findViewById<PhotoEditorVieww>(ResourceIds.photo_editor_view)
        stickers.requestEditCurrentSticker()
        AppRun.idle()
        // Editing a sticker hides it while its editor is open.
        assertFalse(stickers.stickers.single().isVisible)
        (activity.supportFragmentManager.findFragmentByTag("mn_bg_rm2_text") as DialogFragment).dismiss()
        AppRun.idle()
        // Dismissing the editor with no change shows the sticker again.
        assertTrue(stickers.stickers.single().isVisible)
    }

    @Test
    fun shareSendsTheSavedImageAndReturnsHome() {
        val rewarded = Rewarded()
        val activity = openModule(rewarded)
        // A real saved PNG is put in the view model so the share screen has a URI to send.
        val saved = GalleryWriter.saveBitmap(app, photo(), compressFormat = Bitmap.CompressFormat.PNG)!!
        viewModel(activity).setSavedUri(saved)
        nav(activity).navigate(ResourceIds.action_navHomeFragment_to_navCutOutFragment)
        // Reaches share through the cut-out screen, following the graph's actions.
        nav(activity).navigate(ResourceIds.action_navCutOutFragment_to_navShareFragment)
        AppRun.idle()
        val root = activity.window.decorView
        click(root, ResourceIds.rl_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share starts a chooser around a send intent whose stream is the saved URI.
        assertEquals(saved, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Sharing went through the rewarded loader exactly once.
        assertEquals(1, rewarded.shown)

        click(root, ResourceIds.ivReturnHome)
        assertEquals(ResourceIds.navHomeFragment, nav(activity).currentDestination!!.id)
        // Returning home leaves nothing beneath home on the back stack.
        assertFalse(nav(activity).previousBackStackEntry != null)
    }

    @Test
    fun drawViewHistoryUndoesAndRedoesStepsInOrder() {
        val draw = DrawView(app)
        val undo = android.widget.ImageView(app)
        val redo = android.widget.ImageView(app)
        // The undo and redo views are enabled only while the history allows that step.
        draw.setUndoRedo(undo, redo)
        draw.setBitmap(photo())
        // Laid out at the bitmap's own size, so touch coordinates equal pixel coordinates.
        draw.layout(0, 0, 60, 60)
        draw.setStrokeWidth(4)
        assertFalse(undo.isEnabled)
        // Two taps, at (30, 30) then (5, 5), make two history steps.
        for (x in listOf(30f, 5f)) {
            touch(draw, MotionEvent.ACTION_DOWN, x, x)
            touch(draw, MotionEvent.ACTION_UP, x, x)
        }
        assertTrue(undo.isEnabled)
        draw.undo()
        // One undo removes only the later stroke: (5, 5) is white again while (30, 30) stays
        // erased.
        assertEquals(Color.WHITE, draw.currentBitmap!!.getPixel(5, 5))
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(30, 30)))
        draw.undo()
        assertEquals(Color.RED, draw.currentBitmap!!.getPixel(30, 30))
        // The second undo restores red and leaves nothing to undo.
        assertFalse(undo.isEnabled)
        draw.redo()
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(30, 30)))
        // A new stroke drops what could be redone.
        touch(draw, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(draw, MotionEvent.ACTION_UP, 50f, 50f)
        // The new stroke clears the redo history, so redo is disabled.
        assertFalse(redo.isEnabled)
    }

    @Test
    fun segmentationMasksOnlyTheBackgroundJoinedToTheBorder() {
        // A white hole inside the subject stays: it is not joined to the border.
        val picture = photo().apply { setPixel(30, 30, Color.WHITE) }
        val client = SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().enableForegroundBitmap().build())
        // Tasks.await may not be called on the main thread, so processing runs on a worker.
        val worker = java.util.concurrent.Executors.newSingleThreadExecutor()
        val result: SubjectSegmentationResult = worker.submit<SubjectSegmentationResult> { Tasks.await(client.process(InputImage.fromBitmap(picture, 0))) }.get()
        val mask = result.foregroundBitmap!!
        assertEquals(Color.TRANSPARENT, mask.getPixel(0, 0))
        assertEquals(Color.TRANSPARENT, mask.getPixel(19, 30))
        // The corner and (19, 30) are white joined to the border, so they turn transparent; (20,
        // 30) is the subject's edge and keeps its red.
        assertEquals(Color.RED, mask.getPixel(20, 30))
        assertEquals(Color.WHITE, mask.getPixel(30, 30))
        val noBitmap = SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().build())
        // Without enableForegroundBitmap the result has no foreground bitmap.
        assertEquals(null, worker.submit<SubjectSegmentationResult> { Tasks.await(noBitmap.process(InputImage.fromBitmap(picture, 0))) }.get().foregroundBitmap)
    }

    @Test
    fun savedCutOutIsAPngWithItsTransparencyAndOtherSavesStayJpeg() {
        val cut = photo().apply { setPixel(0, 0, Color.TRANSPARENT) }
        val png = GalleryWriter.saveBitmap(app, cut, compressFormat = Bitmap.CompressFormat.PNG)!!
        val bytes = FakeMediaStore.fileOf(png).readBytes()
        // The file starts with the PNG signature.
        assertEquals(0x89.toByte(), bytes[0])
        assertEquals('P'.code.toByte(), bytes[1])
        assertTrue(FakeMediaStore.inserted[png]!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        assertEquals(0, Color.alpha(BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(0, 0)))
        // Without a format argument the save is JPEG.
        val jpg = GalleryWriter.saveBitmap(app, cut)!!
        assertEquals("image/jpeg", FakeMediaStore.inserted[jpg]!!.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun savingAnImageFileThatIsMissingReturnsNullAndAddsNoGalleryRow() {
        val missing = File(app.cacheDir, "never_written.png")
        // A file that was never written gives null and inserts no gallery row.
        assertNull(GalleryWriter.saveImage(app, missing))
        assertEquals(emptyMap<Uri, ContentValues>(), FakeMediaStore.inserted)
    }
}
