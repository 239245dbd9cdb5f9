/*
 * Runs the collage module under Robolectric with native graphics on a fixed 360×640 dp xhdpi
 * screen, then checks the layout classes and the puzzle view on their own. Each screen test starts
 * MainActivity and reaches the collage activity through openCollage. It then moves forward either
 * with real clicks or with openEditor, which fills the activity-scoped ShareViewModel with photo
 * URIs and a layout before navigating. Dialogs are found by tag in the editor's child fragment
 * manager, and waits go through AppRun idling or polling. Test photos are solid-colour PNGs that
 * png writes once into the cache directory.
 */
package org.greenrobot.collagemaker2

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.puzzle.slant.TwoPieceSlant
import collage.CollageMakerModule
import com.google.android.material.slider.Slider
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import layoutdata.ConsentListeners
import layoutdata.LayoutCategory
import org.greenrobot.body_editor.sticker.StickerView
import org.greenrobot.collagemaker2.view.CollageMakerActivity
import org.greenrobot.collagemaker2.view.dialog.RewardedAdDialogFragment
import org.greenrobot.collagemaker2.view.edit.EditFragment
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.puzzle.SquarePuzzleView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import puzzle.layouts.PuzzleLayoutFactory
import puzzle.layouts.RatioSplitLayout
import testsupport.AppRun
import testsupport.RemoteConfigValues
import viewmodel.ShareViewModel
import java.io.File

/**
 * The collage maker from the home screen's Collage Maker tile (MainActivity.showCollageMaker):
 * pick photos, choose a layout, edit, save and share; then the layout engine's rules.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CollageMakerTest {

    /** Two pictures whose bytes are real PNG files, so the editor's image loads succeed. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same two rows, ids 11 and 12, both in the Camera bucket and both
         * PNG, whatever URI, projection, selection or sort order is asked for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            cursor.addRow(arrayOf<Any>(11L, "Camera", "image/png"))
            cursor.addRow(arrayOf<Any>(12L, "Camera", "image/png"))
            return cursor
        }
        /**
         * Each open, whatever the URI or mode, returns the red PNG from png read-only, so every
         * picture the picker hands on decodes to the same 64×64 image.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(png(Color.RED), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String = "image/png"
        /**
         * Writes change nothing: no URI is returned for inserts, and deletes and updates report
         * zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** A rewarded ad the user watches to the end. */
    class Rewarded : AdLoader {
        override val isLoaded = true
        /**
         * The reward callback runs at once and on the caller's thread, whatever the tag. Together
         * with isLoaded always being true, the collage module never has to wait for an ad.
         */
        override fun load(tag: String, rewarded: () -> Unit) = rewarded()
    }

    /**
     * The test application, whose shadow holds the granted permissions and records the activities
     * that get started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRun.startProviders()
        // Granting through the application's shadow makes permission checks see both media reading
        // and the camera as held, so no test meets a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    /** Opens the module from its home tile, or as the shell starts it with [rewarded] as its rewarded ad. */
    private fun openCollage(rewarded: AdLoader? = null): CollageMakerActivity {
        // MainActivity is fully set up and idled before the config values are set and the tile or
        // module entry is used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        // No paywall after the nth interstitial here (its own tests are the shell's), as a fetched config can say.
        RemoteConfigValues.set("paywall_display_inters_count" to 0, "rate_initial_delay" to 100)
        // With no ad loader, the real home tile is clicked. Otherwise CollageMakerModule.start is
        // called directly with the native ad layout and the given loader, the path
        // aProUserSavesWithoutTheDialog takes.
        if (rewarded == null) main.findViewById<View>(R.id.collageMaker).performClick()
        else CollageMakerModule.start(main, R.layout.module_native_ad, rewarded)
        // If either path starts no activity within ten seconds, the !! fails the test. The class
        // check then makes sure the started intent targets the collage activity before it is
        // launched and cast.
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(CollageMakerActivity::class.java.name, intent.component?.className)
        return AppRun.launch(intent) as CollageMakerActivity
    }

    /**
     * Because the activity is the store owner, repeated calls with the same activity return the
     * same ShareViewModel. After a recreate, the new activity must be passed in.
     */
    private fun vm(activity: CollageMakerActivity) = ViewModelProvider(activity)[ShareViewModel::class.java]

    /**
     * Both nav and current find the NavHostFragment by its container id. The cast fails if that
     * container holds anything else.
     */
    private fun nav(activity: CollageMakerActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_collage) as NavHostFragment).navController

    /**
     * The navigation host makes the fragment of the current destination its primary navigation
     * fragment. The !! fails if none is set yet, which is why callers idle first.
     */
    private fun current(activity: CollageMakerActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_collage) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun click(view: View) {
        // The idle after each click lets posted work and fragment transactions started by the
        // click run before the caller checks the result.
        view.performClick()
        AppRun.idle(700)
    }

    /** Puts photos and a layout in the shared state and opens the editor, as the layout pick does. */
    private fun openEditor(activity: CollageMakerActivity, photos: Int, category: LayoutCategory, index: Int = 0): EditFragment {
        val vm = vm(activity)
        // Clearing first keeps URIs left from earlier steps out of the count that the layout
        // filter and the wait below compare against.
        vm.selectedUris.clear()
        // Photo n gets rgb(40·n, 200, 90), so photo 0 is rgb(0, 200, 90) and photo 1 is rgb(40,
        // 200, 90). Each index therefore gets its own PNG file.
        repeat(photos) { vm.selectedUris.add(Uri.fromFile(png(Color.rgb(40 * it, 200, 90)))) }
        // Only layouts whose areaCount equals the photo count are kept, and index picks among
        // those. For example, 2 photos with CLASSIC and index 0 take the first two-area classic
        // layout. An index past the end of the filtered list throws.
        vm.setSelectedLayout(ConsentListeners.layoutsFor(category.ordinal).filter { it.areaCount == photos }[index])
        // The two actions are followed in order, home to layout selection and then to the editor,
        // so the back stack matches the one a user builds by picking a layout.
        nav(activity).navigate(R.id.action_navMnCm2HomeFragment_to_navMnCm2SelectLayoutFragment)
        AppRun.idle()
        nav(activity).navigate(R.id.action_navMnCm2SelectLayoutFragment_to_navMnCm2EditFragment)
        AppRun.idle()
        // The wait ends only when the puzzle view holds exactly one bitmap per photo, so callers
        // can check the pieces straight away.
        AppRun.waitUntil("the photos") { activity.findViewById<SquarePuzzleView>(R.id.puzzle_view).pieceBitmaps.size == photos }
        return current(activity) as EditFragment
    }

    /**
     * After a save, reaching the share destination is the sign that the save flow finished. This
     * polls the nav controller until that happens.
     */
    private fun awaitShare(activity: CollageMakerActivity) = AppRun.waitUntil("the share screen") { nav(activity).currentDestination?.id == R.id.navMnCm2ShareFragment }

    private fun dialog(fragment: Fragment, tag: String): DialogFragment {
        // Running pending transactions first makes a dialog whose show was committed, but not yet
        // executed, findable by its tag. The cast throws when the tag finds nothing or finds a
        // fragment that is not a dialog.
        fragment.childFragmentManager.executePendingTransactions()
        return fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun theCollageTileOpensTheCollageHome() {
        val activity = openCollage()
        assertTrue(activity.findViewById<View>(R.id.tvSelectPhotos).isShown)
        // The home screen hides the toolbar; the native ad bar stays.
        assertTrue(activity.findViewById<View>(R.id.collageToolbarLL).visibility != View.VISIBLE)
    }

    @Test
    fun pickedPhotosOpenTheLayoutsWithAsManyCells() {
        // The provider is registered under the MediaStore authority before the collage opens, so
        // the picker's media queries reach its two rows.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = openCollage()
        click(activity.findViewById(R.id.tvSelectPhotos))

        // Tapping select photos starts the picker as a separate activity, which is launched from
        // the captured intent.
        val picker = AppRun.launch(AppRun.awaitStartedActivity(10_000)!!) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        // The grid fills after loading, so this polls until the camera tile and both picture rows
        // are there before tapping.
        AppRun.waitUntil("the pictures") { grid.adapter!!.itemCount >= 3 }
        // Camera tile first, then the two pictures.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); AppRun.idle()
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); AppRun.idle()
        picker.findViewById<TextView>(R.id.doneButton).performClick()
        // The longer idle gives the picker's result time to return to the collage activity and to
        // move it to the layout screen.
        AppRun.idle(1000)

        assertEquals(2, vm(activity).selectedUris.size)
        assertEquals(R.id.navMnCm2SelectLayoutFragment, nav(activity).currentDestination?.id)
        // Dynamic, Shapes and Classic pages, each with two-cell layouts only.
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerLayouts)
        // Each tab click must move the ViewPager2 to its page: Dynamic is 0, Shapes is 1 and
        // Classic is 2.
        for ((tab, page) in listOf(R.id.llTabDynamic to 0, R.id.llTabShapes to 1, R.id.llTabClassic to 2)) {
            click(activity.findViewById(tab))
            assertEquals(page, pager.currentItem)
        }
        // Several lists share the id rvLayoutList, so the whole view tree is searched and the
        // first list that is shown is used. Its six items are the two-cell layouts expected for
        // two photos.
        val list = activity.findViewById<View>(R.id.viewPagerLayouts).rootView
            .findViewsWithIds(R.id.rvLayoutList).first { it.isShown }
        assertEquals(6, list.adapter!!.itemCount)
        // Position 1 picks the second layout. The 3000 ms idle covers the move to the editor,
        // where the chosen layout's areaCount must be 2, matching the photos.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRun.idle(3000)
        assertEquals(R.id.navMnCm2EditFragment, nav(activity).currentDestination?.id)
        assertEquals(2, vm(activity).getCurrentLayout()!!.areaCount)
    }

    @Test
    fun afterARotationAPickedLayoutStillOpensTheEditor() {
        val activity = openCollage()
        // Two photos go straight into the view model, skipping the picker.
        repeat(2) { vm(activity).selectedUris.add(Uri.fromFile(png(Color.rgb(40 * it, 200, 90)))) }
        nav(activity).navigate(R.id.action_navMnCm2HomeFragment_to_navMnCm2SelectLayoutFragment)
        AppRun.idle()
        // AppRun.recreate returns a new activity instance. Every lookup after this goes through
        // rotated, because the old instance's views and nav host belong to the destroyed activity.
        val rotated = AppRun.recreate(activity) as CollageMakerActivity
        val list = rotated.findViewById<View>(R.id.viewPagerLayouts).rootView.findViewsWithIds(R.id.rvLayoutList).first { it.isShown }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRun.idle(3000)
        assertEquals(R.id.navMnCm2EditFragment, nav(rotated).currentDestination?.id)
    }

    /**
     * A depth-first walk from the receiver collects every RecyclerView with the id, in tree order.
     * It returns an empty list when none matches, and the callers' first then throws. findViewById
     * would return only the first match, while pager pages and dialog pages repeat the same id.
     */
    private fun View.findViewsWithIds(id: Int): List<RecyclerView> {
        val out = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v.id == id && v is RecyclerView) out.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    @Test
    fun theEditorShowsThePhotosAndItsToolsChangeTheCollage() {
        val activity = openCollage()
        val edit = openEditor(activity, 2, LayoutCategory.CLASSIC)
        val puzzle = activity.findViewById<SquarePuzzleView>(R.id.puzzle_view)
        assertEquals(2, puzzle.pieceBitmaps.size)
        // Save shows in the toolbar on the editor.
        assertTrue(activity.findViewById<View>(R.id.tvBtnSave).isShown)

        // Layout: another two-cell layout with the same photos.
        click(activity.findViewById(R.id.btnSelectLayout))
        // The layout picker opens as a dialog tagged select_layout in the editor's child fragment
        // manager, not in the activity's.
        val layoutDialog = dialog(edit, "select_layout").requireView()
        click(layoutDialog.findViewById(R.id.llTabClassic))
        val classic = layoutDialog.findViewsWithIds(R.id.rvLayoutList).first { it.isShown }
        // After position 3 is picked, the wait requires both bitmaps to be loaded again into the
        // new layout.
        classic.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppRun.idle()
        AppRun.waitUntil("the photos") { puzzle.pieceBitmaps.size == 2 }
        assertEquals(2, puzzle.pieceBitmaps.size)

        // Border: the slider value doubled is the corner radius.
        click(activity.findViewById(R.id.btnSelectBorder))
        // Setting the slider value in code also notifies its change listeners, so the border
        // dialog updates the puzzle view without a drag: 5 becomes a radius of 10.
        dialog(edit, "select_border").requireView().findViewById<Slider>(R.id.sliderBorderSize).value = 5f
        assertEquals(10f, puzzle.pieceRadian)

        // Background: a picked colour goes behind the collage.
        click(activity.findViewById(R.id.btnSelectBackground))
        val backgrounds = dialog(edit, "select_background").requireView().findViewById<RecyclerView>(R.id.rvBackgroundList)
        // Position 2 in the background list is tapped. The only check is that the puzzle view then
        // has a background drawable.
        backgrounds.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRun.idle()
        assertNotNull(puzzle.background)

        // Sticker: the first heart goes on the sticker layer.
        click(activity.findViewById(R.id.btnSelectSticker))
        val stickers = dialog(edit, "select_sticker").requireView().findViewById<RecyclerView>(R.id.rvStickerList)
        stickers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
        assertEquals(1, activity.findViewById<StickerView>(R.id.stickerViewStickers).stickerCount)

        // Text: typed text becomes one sticker, recoloured by the colour lists.
        click(activity.findViewById(R.id.btnSelectText))
        val add = dialog(edit, "add_text").requireView()
        // Done in the add_text dialog leads to the edit_text dialog, which must then be found by
        // its own tag.
        add.findViewById<EditText>(R.id.etAddText).setText("Hello")
        click(add.findViewById(R.id.tvBtnDone))
        val text = dialog(edit, "edit_text").requireView()
        // The text colour tab is opened before its solid colour list is used, and position 3 picks
        // a colour from that list.
        click(text.findViewById(R.id.tvEditTextColor))
        text.findViewById<RecyclerView>(R.id.rvSolidColorList).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppRun.idle()
        // Text stickers sit on their own StickerView, separate from image stickers, so each layer
        // counts exactly one.
        assertEquals(1, activity.findViewById<StickerView>(R.id.stickerViewText).stickerCount)
        assertEquals("Hello", activity.findViewById<TextView>(R.id.tvSticker).text.toString())
    }

    @Test
    fun savingBehindTheAppsRewardedAdOpensTheShareScreen() {
        val activity = openCollage()
        val edit = openEditor(activity, 2, LayoutCategory.CLASSIC)
        click(activity.findViewById(R.id.tvBtnSave))
        // A free user with rewarded ads: the dialog comes first, nothing is saved yet.
        val reward = dialog(edit, "show_reward_ad_info") as RewardedAdDialogFragment
        assertNull(vm(activity).savedUri)
        val watch = reward.requireView().findViewById<View>(R.id.flBtnWatchRewardedAd)
        click(watch) // one tap shows the ad
        awaitShare(activity)

        // Once share is reached, the saved URI must be set in the shared view model, since the
        // share screen works from it.
        assertNotNull(vm(activity).savedUri)
        assertEquals(R.id.navMnCm2ShareFragment, nav(activity).currentDestination?.id)
        // Share offers the picture to any app.
        click(activity.findViewById(R.id.llShareOther))
        // nextStartedActivity takes the latest intent recorded on the application shadow, which
        // must be a chooser intent.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        // Home leaves the share screen for the editor.
        click(activity.findViewById(R.id.ivCmHome))
        assertEquals(R.id.navMnCm2EditFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun aProUserSavesWithoutTheDialog() {
        // Passing a loader means the module starts through CollageMakerModule.start rather than
        // through the tile.
        val activity = openCollage(Rewarded())
        // The reward is marked as granted before the editor opens. Save must then lead straight to
        // share, so no reward dialog is looked up.
        vm(activity).setRewardGranted(true)
        openEditor(activity, 1, LayoutCategory.CLASSIC)
        click(activity.findViewById(R.id.tvBtnSave))
        awaitShare(activity)
        assertNotNull(vm(activity).savedUri)
        assertEquals(R.id.navMnCm2ShareFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theLayoutFilterKeepsTheLayoutsWithAsManyCellsAsPhotos() {
        // Every classic family has cells for its piece count, before any view lays it out.
        for (pieces in 1..9) {
            // For 1 to 9 pieces, createCells must return a non-empty family without any view. The
            // cast fails for a member that is not a PuzzleLayout, and every member's areaCount
            // must equal the piece count.
            val family = PuzzleLayoutFactory.instance.createCells(pieces)
            assertTrue(family.isNotEmpty())
            family.forEach { assertEquals(pieces, (it as org.greenrobot.puzzle.PuzzleLayout).areaCount) }
        }
        val shapes = ConsentListeners.layoutsFor(LayoutCategory.SHAPES.ordinal).map { it.areaCount }
        // The shapes category must hold exactly these twelve layouts in this order. A two-photo
        // filter therefore keeps four of them: the first, second, fifth and sixth.
        assertEquals(listOf(2, 2, 4, 6, 2, 2, 3, 3, 3, 3, 3, 3), shapes)
        // A new list each time: the editor never shares a thumbnail's layout.
        assertTrue(ConsentListeners.layoutsFor(2)[0] !== ConsentListeners.layoutsFor(2)[0])
    }

    @Test
    fun aStraightLayoutSplitsItsBoundsAtTheRatio() {
        val layout = RatioSplitLayout(2) // horizontal line at one third
        layout.layout()
        // After layout(), the areas are fitted to the 300×300 bounds. One third of 300 puts the
        // line at y = 100, so the top area is 0..100 and the bottom area is 100..300. Coordinates
        // are rounded to absorb float error.
        layout.getAreaRect(RectF(0f, 0f, 300f, 300f))
        val top = layout.getArea(0).areaRect
        val bottom = layout.getArea(1).areaRect
        assertEquals(listOf(0f, 0f, 300f, 100f), listOf(top.left, top.top, top.right, top.bottom).map { Math.round(it).toFloat() })
        assertEquals(listOf(0f, 100f, 300f, 300f), listOf(bottom.left, bottom.top, bottom.right, bottom.bottom).map { Math.round(it).toFloat() })
    }

    @Test
    fun aSlantLayoutCutsAlongASlantedLine() {
        val layout = TwoPieceSlant(0) // from 56 % down the left edge to 44 % down the right edge
        layout.layout()
        layout.getAreaRect(RectF(0f, 0f, 100f, 100f))
        val top = layout.getArea(0)
        // In 100×100 bounds the line runs from y = 56 at x = 0 to y = 44 at x = 100. At x = 5 it
        // is near y = 55.4, so (5, 50) lies above it in area 0. At x = 95 it is near y = 44.6, so
        // (95, 50) lies below it in area 1.
        assertTrue(top.contains(5f, 50f))
        assertTrue(!top.contains(95f, 50f))
        assertTrue(layout.getArea(1).contains(95f, 50f))
    }

    @Test
    fun draggingAPhotoOntoAnotherSwapsThem() {
        // A bare Activity hosts the view, so no app screen is involved.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SquarePuzzleView(activity)
        activity.setContentView(view)
        // The layout is set before the view is laid out at 200×200, which gives two areas 100
        // wide.
        view.setPuzzleLayout(RatioSplitLayout(1)) // left and right halves
        view.layout(0, 0, 200, 200)
        val left = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val right = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        view.addPieces(listOf(left, right))
        val t = SystemClock.uptimeMillis()
        // Down at x = 50 is in the left area, and the move and release at x = 150 are in the right
        // area. Dropping one photo on the other area must swap the two bitmaps, so the list order
        // flips.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150f, 100f, 0))
        assertEquals(listOf(right, left), view.pieceBitmaps)
    }

    @Test
    fun swappingPhotosWhileADraggedPhotoSlidesBackLeavesEachPhotoInItsNewArea() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SquarePuzzleView(activity)
        view.setPuzzleLayout(RatioSplitLayout(1)) // left and right halves
        view.layout(0, 0, 200, 200)
        // Tall solid bitmaps, one red and one blue, so the colour of a drawn pixel shows which
        // photo sits in which area.
        val red = Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val blue = Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        view.addPieces(listOf(red, blue))
        val t = SystemClock.uptimeMillis()
        // The drag from x = 30 to x = 70 ends inside the same left area, so it is not a drop onto
        // the other photo.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 70f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 70f, 100f, 0))
        // The swap is requested right after the release, while the dragged photo's return may
        // still be running. The 1000 ms idle lets it settle before drawing.
        view.swapPieces(0, 1)
        AppRun.idle(1000)

        // Drawn into 200×200, the centre of the left half at (50, 100) must be blue and the centre
        // of the right half at (150, 100) must be red. That means each photo ends up in its
        // swapped area, not where the slide back started.
        val drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        assertEquals(Color.BLUE, drawn.getPixel(50, 100))
        assertEquals(Color.RED, drawn.getPixel(150, 100))
    }

    companion object {
        /**
         * The file name is keyed by the colour int, so each colour is written once per cache
         * directory and reused afterwards. A 64×64 bitmap filled with the colour is compressed as
         * PNG, for which the quality argument is ignored.
         */
        fun png(color: Int): File {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "cm2_test_$color.png")
            if (!file.exists()) {
                val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(color)
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            return file
        }
    }
}
