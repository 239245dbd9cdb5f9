/*
 * Runs the object-remover module the way a user would, under Robolectric with native graphics.
 * Each test opens the module from a host activity or from MainActivity, puts a drawn photo into
 * GalnoRioViewModel, moves through the NavHostFragment and acts on real views with clicks and
 * touch events. setUp registers the providers and FakeMediaProvider for MediaStore, grants
 * permissions, resets and starts RemovalServiceStandIn, and marks the six tutorials as shown; the
 * hints test turns the brush one back off. The helpers read the lateinit activity, so viewModel,
 * nav, view and click work only after openModule or the gallery test has set it. Removal tests
 * either wait for the shown result, or set holdPushes and read the mask file from the cache
 * directory.
 */
package org.greenrobot.object_remover

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.galnorio.ui.GalnoRioViewModel
import app.resources.GalnoRioModule
import app.utils.CacheFiles
import app.utils.TutorialPrefs
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import com.gun0912.tedpermission.provider.TedPermissionProvider
import dispatch.RemoverDispatcher
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.object_remover.custom.ScaleImage
import org.greenrobot.object_remover.custom.ZoomImageView
import org.greenrobot.object_remover.ui.ObjectRemoverActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import removalservice.RemovalServiceStandIn
import request.RemoveRequest
import testsupport.AppRun
import testsupport.RemoteConfigValues
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The object remover as a user runs it, with the removal service stand-in running on this machine.
 * The test photo is grey with a red square in its middle: the square is "the object".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ObjectRemoverTest {

    /** MediaStore of the device: one picture to pick, and room for saved pictures. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true

        /**
         * Ignores the uri, projection, selection and sort order, and always returns the same
         * single row (id 21, bucket "Camera", PNG). The picker therefore lists exactly one
         * picture.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            cursor.addRow(arrayOf<Any>(21L, "Camera", "image/png"))
            return cursor
        }

        /**
         * Maps a content uri to "media_" plus its last path segment in the cache directory, so id
         * 21 reads the media_21 file written by the gallery test. If that file is missing when it
         * is opened for reading, ParcelFileDescriptor.open throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File(context!!.cacheDir, "media_" + uri.lastPathSegment)
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri): String = "image/png"
        /**
         * Stores nothing from the values and returns the uri with "99" appended, so a saved
         * picture's later openFile goes to media_99.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "99")
        /**
         * Delete and update match no rows and always report zero.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** The rewarded ad of the host app: always loaded, reward earned at once. */
    private class Rewarded : AdLoader {
        /**
         * Counts load calls. The save test expects exactly one, both after saving and after
         * sharing.
         */
        var shown = 0
        /**
         * Runs the reward callback at once on the calling thread, so the reward flow finishes
         * within the click that asked for the ad.
         */
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }

        /**
         * Always true, so this loader never takes the not-loaded path.
         */
        override val isLoaded = true
    }

    private lateinit var app: Application
    /**
     * Set by openModule or by the gallery test. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ObjectRemoverActivity

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppRun.startProviders()
        // Registers the permission library's provider under the package name plus
        // ".tedpermissionprovider".
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
        // Grants media-image, selected-media and camera permissions on the shadow application up
        // front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        // Clears the held state before starting, so nothing a previous test held back carries into
        // this one.
        RemovalServiceStandIn.holdPushes = false
        RemovalServiceStandIn.heldPushes.clear()
        RemovalServiceStandIn.start(app)
        // Calls each tutorial setter with (app, true).
        listOf(TutorialPrefs::setBoxTutorialShown, TutorialPrefs::setBrushTutorialShown, TutorialPrefs::setEraserTutorialShown,
            TutorialPrefs::setLassoTutorialShown, TutorialPrefs::setObjectTutorialShown, TutorialPrefs::setTextTutorialShown)
            .forEach { it(app, true) }
    }

    @After
    fun tearDown() {
        RemovalServiceStandIn.holdPushes = false
    }

    /**
     * With the default 200x150, the red square spans x 80 to 120 and y 60 to 90 on the grey
     * (128,128,128) fill. The point (100, 75) is therefore red, and the corners stay grey.
     */
    private fun photo(width: Int = 200, height: Int = 150): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(128, 128, 128))
        canvas.drawRect(width * 0.4f, height * 0.4f, width * 0.6f, height * 0.6f, Paint().apply { color = Color.RED })
        return bitmap
    }

    /**
     * Scoped to the activity, so every read returns the activity's one instance, the same one its
     * fragments get through the activity.
     */
    private val viewModel get() = ViewModelProvider(activity)[GalnoRioViewModel::class.java]
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerViewMA) as NavHostFragment).navController
    /**
     * The host's primary navigation fragment is the fragment of the current destination. The !!
     * throws if none is set yet.
     */
    private fun currentFragment(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerViewMA) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Throws NullPointerException if the id is not in the activity's view tree. The cast to T is
     * unchecked.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!

    private fun click(id: Int) {
        AppRun.idle(700) // past the debounce of the last click
        view<View>(id).performClick()
        // Lets the work posted by the click run before the test goes on.
        AppRun.idle()
    }

    /** Opens the module the way the home tile does, with the given rewarded-ad provider. */
    private fun openModule(rewarded: AdLoader? = null) {
        // A plain Activity hosts the open call. The activity that GalnoRioModule.open starts is
        // taken from AppRun and launched, and the cast fails if it is not ObjectRemoverActivity.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        GalnoRioModule.open(host, R.layout.module_native_ad, rewarded)
        activity = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as ObjectRemoverActivity
    }

    /** Puts a cropped photo in the view model and goes to the edit screen, as the crop screen does. */
    private fun openEdit(bitmap: Bitmap = photo(), rewarded: AdLoader? = null) {
        openModule(rewarded)
        // The bitmap is set before navigating, so the edit screen finds the photo already there.
        viewModel.setBitmap(bitmap)
        nav.navigate(R.id.ormNavFragmentEdit)
        AppRun.idle()
    }

    /** A one-finger drag over the edit image, in bitmap coordinates; [lift] false keeps the finger down at the end. */
    private fun drag(points: List<Pair<Float, Float>>, lift: Boolean = true) {
        val image = view<ScaleImage>(R.id.ivScaleImage)
        val rect = image.displayRect
        // The display scale maps bitmap coordinates to view pixels. For example, a 200-wide photo
        // shown 720 px wide gives a scale of 3.6, so bitmap x 100 becomes rect.left + 360.
        val scale = rect.width() / image.drawable.intrinsicWidth
        // All events share t as their down time. Each later event is 16 ms after the one before
        // it.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> if (lift) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(t, t + i * 16L, action, rect.left + x * scale, rect.top + y * scale, 0)
            image.dispatchTouchEvent(event)
            // Returns the event to the pool once it has been dispatched.
            event.recycle()
        }
        AppRun.idle()
    }

    /**
     * Decodes orm_mask.png from the cache directory. The !! fails if the file is absent or cannot
     * be decoded.
     */
    private fun maskFile() = BitmapFactory.decodeFile(File(app.cacheDir, "orm_mask.png").path)!!

    private fun removeAndAwaitResult() {
        click(R.id.tvBtnRemove)
        // The result counts as shown once the progress overlay is hidden and the before/after
        // control is visible.
        AppRun.waitUntil("the removal result") { !view<View>(R.id.flAiProgressContainer).isVisible && view<View>(R.id.ivBeforeAfter).isVisible }
    }

    /** Waits until the service has made the result it holds back, so no removal is left running into the next test. */
    private fun awaitHeldResult() = AppRun.waitUntil("the held result") { RemovalServiceStandIn.heldPushes.isNotEmpty() }

    @Test
    fun homeTileOpensTheModuleAndAGalleryPhotoGoesThroughCropToEdit() {
        // Written as media_21, which FakeMediaProvider's only row opens, so the picker's single
        // picture is this 400x300 photo.
        photo(400, 300).compress(Bitmap.CompressFormat.PNG, 100, File(app.cacheDir, "media_21").outputStream())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showGalnoRio("home_object_remover")
        // Opened from MainActivity's home tile path instead of openModule, so activity is set
        // here.
        activity = AppRun.launch(AppRun.awaitStartedActivity(10_000)!!) as ObjectRemoverActivity
        assertEquals(R.id.ormNavFragmentHome, nav.currentDestination!!.id)
        assertTrue(view<View>(R.id.bottomContainer).isAttachedToWindow)

        click(R.id.tvBtnGallery)
        val picker = AppRun.launch(AppRun.awaitStartedActivity(10_000)!!) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        AppRun.waitUntil("the picker's pictures") { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.waitUntil("the crop screen") { nav.currentDestination!!.id == R.id.ormNavFragmentCrop }
        // Saving waits until the cropper can produce an image, or the save would have nothing to
        // crop.
        AppRun.waitUntil("the photo in the cropper") { view<com.canhub.cropper.CropImageView>(R.id.ivCropWrapper).getCroppedImage() != null }

        click(R.id.tvCropSave)
        // The width is checked because it is the long side of the 400x300 photo.
        assertEquals(R.id.ormNavFragmentEdit, nav.currentDestination!!.id)
        // The crop is scaled so its long side is 2048.
        assertEquals(2048, viewModel.getBitmap()!!.width)
    }

    @Test
    fun brushMarksBuildTheMaskWithUndoAndRedo() {
        openEdit()
        // Remove stays disabled until something is marked.
        assertFalse(view<View>(R.id.removeBtnCL).isEnabled)
        // Seventeen points along y = 20, from x 20 to 180.
        val stroke = (20..180 step 10).map { it.toFloat() to 20f }
        drag(stroke)
        assertTrue(view<View>(R.id.removeBtnCL).isEnabled)
        assertTrue(view<View>(R.id.ivEditUndo).isEnabled)

        click(R.id.ivEditUndo)
        assertFalse(view<View>(R.id.ivEditUndo).isEnabled)
        assertTrue(view<View>(R.id.ivEditRedo).isEnabled)
        click(R.id.ivEditRedo)
        assertTrue(view<View>(R.id.ivEditUndo).isEnabled)

        // A box adds a second marked area.
        click(R.id.tvEditBox)
        // A box from (150,100) to (180,130). The final point is repeated, so the UP event lands
        // where the last move ended.
        drag(listOf(150f to 100f, 160f to 110f, 170f to 120f, 180f to 130f, 180f to 130f))

        // The service keeps its result back, so the test reads the mask that was sent instead of
        // waiting for the result screen.
        RemovalServiceStandIn.holdPushes = true
        click(R.id.tvBtnRemove)
        awaitHeldResult()
        val mask = maskFile()
        // The mask has the photo's size, not the size of the view.
        assertEquals(200, mask.width)
        // (100,20) lies on the brush stroke, and (165,115) lies inside the box.
        assertEquals(Color.WHITE, mask.getPixel(100, 20))
        assertEquals(Color.WHITE, mask.getPixel(165, 115))
        // The unmarked red square's centre and a far corner stay black.
        assertEquals(Color.BLACK, mask.getPixel(100, 75))
        assertEquals(Color.BLACK, mask.getPixel(10, 140))
    }

    @Test
    fun aNewBrushStrokeAfterUndoLeavesNothingToRedo() {
        openEdit()
        drag((20..180 step 10).map { it.toFloat() to 20f })
        click(R.id.ivEditUndo)
        assertTrue(view<View>(R.id.ivEditRedo).isEnabled)

        // A new stroke after an undo must clear the redo history.
        drag((20..180 step 10).map { it.toFloat() to 120f })
        assertTrue(view<View>(R.id.ivEditUndo).isEnabled)
        assertFalse(view<View>(R.id.ivEditRedo).isEnabled)
    }

    @Test
    fun removeSendsPhotoAndMaskAndShowsTheFilledResult() {
        openEdit()
        click(R.id.tvEditLasso)
        // The lasso encloses x 70 to 130 and y 50 to 100, which covers the red square (80 to 120,
        // 60 to 90). It ends just below its start so that the loop closes.
        drag(listOf(70f to 50f, 100f to 50f, 130f to 50f, 130f to 75f, 130f to 100f, 100f to 100f, 70f to 100f, 70f to 75f, 70f to 52f, 70f to 52f))
        removeAndAwaitResult()

        val shown = view<ScaleImage>(R.id.ivScaleImage).drawable
        val pixels = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        shown.setBounds(0, 0, 200, 150)
        // Draws the shown drawable at the photo's 200x150 size, so pixel (100,75) is the square's
        // centre.
        shown.draw(Canvas(pixels))
        // The red square is gone: its middle now has the grey of its surroundings, and no mark
        // is left on the mask layer.
        val middle = pixels.getPixel(100, 75)
        // The grey fill (128,128,128) passes this check, while the original red (255,0,0) fails on
        // both channels.
        assertTrue(Color.red(middle) < 160 && Color.green(middle) > 100)
        // After a result, the marks are cleared, so Remove is disabled and saving is enabled.
        assertFalse(view<View>(R.id.removeBtnCL).isEnabled)
        assertTrue(view<View>(R.id.tvSaveResults).isEnabled)
    }

    @Test
    fun aLassoStrokeShowsTheLoupeInTheCornerWhileItIsDrawn() {
        openEdit()
        click(R.id.tvEditLasso)
        // lift false keeps the finger down, because the loupe is checked while the stroke is still
        // being drawn.
        drag(listOf(70f to 50f, 100f to 50f, 130f to 50f, 130f to 75f, 130f to 100f), lift = false)
        // Takes layer index 3 of the LayerDrawable as the stroke layer. The casts fail if the
        // drawable is laid out differently.
        val strokes = ((view<ScaleImage>(R.id.ivScaleImage).drawable as LayerDrawable).getDrawable(3) as BitmapDrawable).bitmap
        // The loupe's white centre dot, its radius, outline and margin from the top left.
        val centre = listOf(R.dimen.orm_zoom_radius, R.dimen.orm_zoom_outline_width, R.dimen.orm_zoom_margin).sumOf { app.resources.getDimension(it).toDouble() }.toInt()
        assertEquals(Color.WHITE, strokes.getPixel(centre, centre))
    }

    @Test
    fun aZoomImageViewFromALayoutShowsItsImageFitted() {
        // Created the way the inflater builds a view from XML, with an empty attribute set.
        val zoom = LayoutInflater.from(app).createView(app, ZoomImageView::class.java.name, null, Robolectric.buildAttributeSet().build()) as ZoomImageView
        zoom.setImageDrawable(BitmapDrawable(app.resources, photo(200, 100)))
        zoom.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        zoom.layout(0, 0, 100, 100)
        AppRun.idle()
        // 200 x 100 fitted into 100 x 100: half size, centred vertically.
        val values = FloatArray(9).also { zoom.imageMatrix.getValues(it) }
        // The fit scale is min(100/200, 100/100) = 0.5, which shrinks the photo to 100x50. That
        // leaves (100 − 50) / 2 = 25 above it.
        assertEquals(0.5f, values[Matrix.MSCALE_X], 0.001f)
        assertEquals(25f, values[Matrix.MTRANS_Y], 0.001f)
    }

    @Test
    fun detectedObjectsAreListedAndAPickedOneIsRemoved() {
        openEdit()
        click(R.id.tvEditObjects)
        val list = view<RecyclerView>(R.id.rvDetectedObjects)
        AppRun.waitUntil("the detected objects") { (list.adapter?.itemCount ?: 0) > 0 }
        // The detection finds exactly one object in the photo.
        assertEquals(1, list.adapter!!.itemCount)
        // Listing the objects alone marks nothing. Remove becomes enabled only after one is
        // picked.
        assertFalse(view<View>(R.id.removeBtnCL).isEnabled)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
        assertTrue(view<View>(R.id.removeBtnCL).isEnabled)

        click(R.id.tvEditTexts)
        // Switches to the text tool and waits for its scan to finish, so that the removal starts
        // from that tool.
        AppRun.waitUntil("the text scan") { !view<View>(R.id.flProgressContainer).isVisible }

        RemovalServiceStandIn.holdPushes = true
        click(R.id.tvBtnRemove)
        awaitHeldResult()
        // The picked object's box is what the mask marks.
        val mask = maskFile()
        // The square's centre is white and a far corner is black.
        assertEquals(Color.WHITE, mask.getPixel(100, 75))
        assertEquals(Color.BLACK, mask.getPixel(20, 20))
    }

    @Test
    fun resultIsSavedBehindTheRewardedAdSharedAndLeftHome() {
        val rewarded = Rewarded()
        openEdit(rewarded = rewarded)
        // No paywall after the home interstitial, so home is reached at once.
        RemoteConfigValues.set("paywall_display_inters_count" to 0)
        drag((60..140 step 10).map { it.toFloat() to 75f })
        removeAndAwaitResult()
        // With a rewarded loader, the save control shows the ad badge.
        assertTrue(view<View>(R.id.ivRewarded).isVisible)

        click(R.id.tvSaveResults)
        // The reward info dialog lives in the current fragment's child manager under this tag.
        val dialog = currentFragment().childFragmentManager.findFragmentByTag("show_reward_ad_info")!!
        dialog.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd).performClick()
        AppRun.waitUntil("the result screen") { nav.currentDestination!!.id == R.id.ormNavFragmentResult }
        assertEquals(1, rewarded.shown)
        assertNotNull(viewModel.getOutputUri())

        // Saved, so sharing needs no second ad.
        click(R.id.ivShareWhatsapp)
        val share = shadowOf(activity).nextStartedActivity
        // A direct send intent or a chooser both count as sharing.
        assertTrue(share.action == Intent.ACTION_SEND || share.action == Intent.ACTION_CHOOSER)
        assertEquals(1, rewarded.shown)

        click(R.id.ivEditBack)
        assertEquals(R.id.ormNavFragmentEdit, nav.currentDestination!!.id)
        // Goes back to the result screen by its action, to reach its home button.
        nav.navigate(R.id.action_ormNavFragmentEdit_to_ormNavFragmentResult)
        AppRun.idle()
        click(R.id.ivResultHome)
        AppRun.waitUntil("the home screen") { nav.currentDestination!!.id == R.id.ormNavFragmentHome }
    }

    @Test
    fun cancelStopsTheRemovalAndAnUnreachableServiceShowsAnError() {
        openEdit()
        drag((60..140 step 10).map { it.toFloat() to 75f })
        // Cancelled before the request starts (it starts once the files are written): its first
        // checkpoint reports the cancel.
        AppRun.idle(700)
        // These are not clicked through click(), so no idle runs between Remove and Cancel, and
        // the cancel lands before the posted work runs.
        view<View>(R.id.tvBtnRemove).performClick()
        view<View>(R.id.tvProcessAiCancel).performClick()
        AppRun.waitUntil("the cancel") { !view<View>(R.id.flAiProgressContainer).isVisible }
        assertEquals(app.getString(R.string.mn_orm_user_cancelled_process), ShadowToast.getTextOfLatestToast())
        assertFalse(view<View>(R.id.ivBeforeAfter).isVisible)

        // With the service stopped, the next Remove cannot reach it.
        RemovalServiceStandIn.stop()
        try {
            click(R.id.tvBtnRemove)
            AppRun.waitUntil("the error") { !view<View>(R.id.flAiProgressContainer).isVisible }
            assertEquals(app.getString(R.string.orm_unknown_error), ShadowToast.getTextOfLatestToast())
        } finally {
            // Restarts the service even if an assertion above fails.
            RemovalServiceStandIn.start(app)
        }
    }

    @Test
    fun withoutAResultMessageTheWaitEndsAfterThirtySeconds() {
        openEdit()
        drag((60..140 step 10).map { it.toFloat() to 75f })
        RemovalServiceStandIn.holdPushes = true
        click(R.id.tvBtnRemove)
        // The wait starts when the request does, once the photo and mask files are written; the
        // service has its result by well within 30 s.
        awaitHeldResult()
        // The 20 s count from the point the result was held, so the wait is still running.
        AppRun.idle(20_000)
        assertTrue(view<View>(R.id.flAiProgressContainer).isVisible)
        // Another 11 s brings the total to 31 s, past the 30 s limit, so the overlay closes
        // without any result.
        AppRun.idle(11_000)
        assertFalse(view<View>(R.id.flAiProgressContainer).isVisible)
        assertFalse(view<View>(R.id.ivBeforeAfter).isVisible)
    }

    @Test
    fun pushMessagesReachTheViewModelOnlyForThisService() {
        openModule()
        // Holds every key the dispatcher requires. The two bad pushes below change one key each.
        val data = mapOf("app" to "lamacleaner", "result" to "success", "output_id" to "o", "input_id" to "i",
            "mask_id" to "m", "notification_sender" to "s", "download_url" to "http://localhost/x")
        val before = RemoverDispatcher.messages.value
        // Another app's message and a message missing a required key are dropped.
        RemovalServiceStandIn.push(app.packageName, data + ("app" to "other"))
        RemovalServiceStandIn.push(app.packageName, data - "mask_id")
        AppRun.idle()
        // The held value is unchanged, whether it was null or a value left from before.
        assertEquals(before, RemoverDispatcher.messages.value)

        // A push from a background thread, joined before idling, so its delivery to the main
        // thread is what gets checked.
        val worker = Thread { RemovalServiceStandIn.push(app.packageName, data) }
        worker.start()
        worker.join()
        AppRun.idle()
        val message = RemoverDispatcher.messages.value!!
        // input_id maps to inputId, result maps to status, and download_url maps to resultUrl.
        assertEquals("i", message.inputId)
        assertEquals("success", message.status)
        assertEquals("http://localhost/x", message.resultUrl)
    }

    @Test
    fun twoPushMessagesFromAWorkerThreadBothReachObserversInOrder() {
        openModule()
        val data = mapOf("app" to "lamacleaner", "result" to "success", "output_id" to "o", "input_id" to "first",
            "mask_id" to "m", "notification_sender" to "s")
        val received = mutableListOf<String>()
        // Records the inputId of each message in the order it arrives.
        val observer = Observer<RemoveRequest> { received += it.inputId }
        RemoverDispatcher.messages.observeForever(observer)
        received.clear() // the value already held is handed over at once
        try {
            val worker = Thread {
                // Two pushes back to back from one thread. Both must arrive in order, while two
                // LiveData postValue calls before the main thread runs would hand over only the
                // second.
                RemovalServiceStandIn.push(app.packageName, data)
                RemovalServiceStandIn.push(app.packageName, data + ("input_id" to "second"))
            }
            worker.start()
            worker.join()
            AppRun.idle()
            assertEquals(listOf("first", "second"), received)
        } finally {
            // Removes the forever observer so it does not outlive this test.
            RemoverDispatcher.messages.removeObserver(observer)
        }
    }

    @Test
    fun aDownloadedResultZipWithItsImageInAFolderIsUnzipped() {
        val image = byteArrayOf(1, 2, 3, 4, 5)
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            // The entry sits inside a folder, d/, and holds five bytes.
            it.putNextEntry(ZipEntry("d/a.png"))
            it.write(image)
            it.closeEntry()
        }
        // The returned uri points at the unpacked file. Both !! fail if nothing was unpacked.
        val uri = CacheFiles.unzipTo(ByteArrayInputStream(zip.toByteArray()), CacheFiles.getDownloadDir(app))
        assertTrue(image.contentEquals(File(uri!!.path!!).readBytes()))
    }

    @Test
    fun hintsInfoBeforeAfterAndTheDiscardDialog() {
        // Turns the brush tutorial back off, so the edit screen shows its hint.
        TutorialPrefs.setBrushTutorialShown(app, false)
        openEdit()
        AppRun.idle(500)
        val hint = ShadowDialog.getLatestDialog()!!
        assertTrue(hint.isShowing)
        hint.findViewById<View>(R.id.ivCloseTutorial).performClick()
        AppRun.idle()
        // Closing the hint records it as shown.
        assertTrue(TutorialPrefs.isBrushTutorialShown(app))

        click(R.id.ivEditInfo)
        val info = currentFragment().childFragmentManager.findFragmentByTag("orm_info")!!
        info.requireView().findViewById<View>(R.id.ivClose).performClick()
        AppRun.idle()
        // Closing the info dialog removes its fragment.
        assertNull(currentFragment().childFragmentManager.findFragmentByTag("orm_info"))

        drag((60..140 step 10).map { it.toFloat() to 75f })
        removeAndAwaitResult()
        val before = view<View>(R.id.ivBeforeAfter)
        before.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Holding the before/after control shows the original image, and releasing it hides the
        // original again.
        assertTrue(view<View>(R.id.ivOriginalImage).isVisible)
        before.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertFalse(view<View>(R.id.ivOriginalImage).isVisible)

        click(R.id.ivEditClose)
        val discard = currentFragment().childFragmentManager.findFragmentByTag("orm_discard")!!
        discard.requireView().findViewById<View>(R.id.tvDiscardExit).performClick()
        AppRun.idle()
        // Discarding leaves the edit screen for home.
        assertEquals(R.id.ormNavFragmentHome, nav.currentDestination!!.id)
    }
}
