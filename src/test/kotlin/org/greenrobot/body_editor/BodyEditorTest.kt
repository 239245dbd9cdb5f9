/*
 * Drives the body editor module's screens end to end under Robolectric, with a local StickerServer
 * serving categories and stickers at the base url put in a system property. setUp registers the
 * file, media and permission providers, writes a 200x200 green photo, resets the shared
 * AppRepository LiveData and starts the server, and tearDown stops it. Tests start an editor from
 * a plain host activity, feed it a gallery or camera photo, wait for category lists and sticker
 * grids to fill, then place stickers, export, and save or share behind the reward gate. Two editor
 * versions are covered, the default one and PURPLE, each read through its own nav host id.
 */
package org.greenrobot.body_editor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.onboarding.OnboardingPrefs
import com.gun0912.tedpermission.provider.TedPermissionProvider
import app.resources2.CategoryViewModel
import app.resources2.EditorType
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.purple.BodyEditorActivityPurple
import org.greenrobot.body_editor.sticker.StickerView
import org.greenrobot.imagepicker.ImagePickerActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stickers.Sticker
import stickerservice.StickerServer
import testsupport.AppRun
import testsupport.RemoteConfigValues
import java.io.File

/**
 * The tattoo editor from the home tile, with the sticker service stand-in running: a photo from
 * the gallery or the camera, categories and stickers from the service, a sticker placed on the
 * photo, the result saved and shared behind the reward gate.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BodyEditorTest {

    /** The MediaStore: one gallery photo (id 11) to pick, and one insert for a gallery save. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Must report a successful creation for Robolectric's provider setup to succeed.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or selection, returns the same single row, so the picker
         * always lists exactly one photo.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            // Id 11 is the one photo; openFile maps it back to the PNG written in setUp.
            cursor.addRow(arrayOf<Any>(11L, "Camera", "image/png"))
            return cursor
        }
        /**
         * Keeps the last insert's values in the shared companion; setUp clears them before each
         * test.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted = values
            return Uri.withAppendedPath(uri, "99")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(if (uri.lastPathSegment == "11") photo else saved, ParcelFileDescriptor.parseMode(mode))
        /**
         * No MIME type is reported for any uri.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Static across tests and reset in setUp, so null means nothing was saved in this
             * test.
             */
            var inserted: ContentValues? = null
            lateinit var photo: File
            lateinit var saved: File
        }
    }

    /** A rewarded ad that is shown at once and earns its reward when [isLoaded]. */
    class Rewarded(override val isLoaded: Boolean) : AdLoader {
        var shown = 0
        /**
         * Counts each call; the not-loaded tests expect shown to stay 0, so load is not reached
         * when isLoaded is false.
         */
        override fun load(tag: String, rewarded: () -> Unit) {
            shown++
            rewarded()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StickerServer
    /** The screen the editor is started from, as MainActivity starts it. */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        AppRun.startProviders()
        // Uses the manifest's own FileProvider entry; the !! fails setup if the manifest has none
        // under that authority.
        val fileProvider = app.packageManager.resolveContentProvider(app.packageName + ".fileprovider", PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(fileProvider)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Registered under the package's ".tedpermissionprovider" authority, so that permission
        // helper finds its provider.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA)
        FakeMediaStore.inserted = null
        FakeMediaStore.saved = File(app.filesDir, "gallery.jpg")
        FakeMediaStore.photo = File(app.filesDir, "photo.png")
        // A solid green photo, red 0 and blue 0, so any red or blue in an export comes from a
        // sticker.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        FakeMediaStore.photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The server must be started before its base url can be read and put in the property the
        // API reads.
        server = StickerServer(File(StickerServer.DATA_DIR)).start()
        System.setProperty("be.api.baseUrl", server.baseUrl)
        // AppRepository's LiveData outlives a test, so stale categories or errors from an earlier
        // test are cleared here.
        AppRepository.getCategories.value = null
        AppRepository.errorResponse.value = null
        // Built after the server starts, as the editor is started from it.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No paywall after the nth interstitial here (its own tests are the shell's), as a fetched config can say.
        RemoteConfigValues.set("paywall_display_inters_count" to 0)
    }

    @After
    fun tearDown() {
        // Stops the server and clears the property, so the next test gets a fresh url.
        server.stop()
        System.clearProperty("be.api.baseUrl")
    }

    private fun startDefault(callback: AdLoader? = null) =
        BodyEditorModule.startEditor(host, false, EditorType.TYPE_NORMAL, R.layout.module_native_ad, callback)

    /**
     * Waits up to 5 seconds for the next started intent and launches it; the !! fails if none was
     * started.
     */
    private fun launchStarted() = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as androidx.activity.ComponentActivity

    private fun current(activity: Activity, hostId: Int): Fragment {
        // Each editor version has its own nav host id, so callers pass the one to read.
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        // The !! throws if the nav host shows no fragment yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination(activity: Activity, hostId: Int) =
        (current(activity, hostId).parentFragment as NavHostFragment).navController.currentDestination!!.id

    private fun click(view: View) {
        AppRun.idle(700) // past the debounce of the last click
        view.performClick()
        // Lets the click's posted work run before checks.
        AppRun.idle()
    }

    /** Picks the gallery photo in the image picker the editor opened. */
    private fun pickGalleryPhoto() {
        val picker = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)
        // Holder 0 must exist as well as the count, since the click below needs a laid-out view.
        AppRun.waitUntil("the gallery") { (grid.adapter?.itemCount ?: 0) > 0 && grid.findViewHolderForAdapterPosition(0) != null }
        // Picks the only row FakeMediaStore returns, id 11.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle()
    }

    private fun categories(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map {
            // The !! throws for a position not laid out, which is why awaitCategories checks the
            // last holder before calling this.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.categoryName).text.toString()
        }

    private fun awaitCategories(list: RecyclerView, vararg names: String) =
        AppRun.waitUntil("categories ${names.toList()}") {
            (list.adapter?.itemCount ?: 0) == names.size && list.findViewHolderForAdapterPosition(names.size - 1) != null &&
                categories(list) == names.toList()
        }

    /** Opens the default editor (by default as MainActivity's plain branch does) with a camera photo. */
    private fun openDefaultEditor(start: () -> Unit = { startDefault() }): BodyEditorActivity {
        // The start lambda only queues the editor's intent; launchStarted then launches it.
        start()
        val activity = launchStarted() as BodyEditorActivity
        click(activity.findViewById(R.id.llBtnCamera))
        val camera = launchStarted()
        // The camera screen asks for the capture right away; the test answers it with an empty OK
        // result.
        val capture = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        // The women's default categories, in order, confirm the editor opened with data from the
        // server.
        awaitCategories(activity.findViewById(R.id.categoryList), "Hair", "Earrings", "Face Mask")
        return activity
    }

    private fun tapCategory(list: RecyclerView, name: String) {
        // Taps by name, so the category list must be laid out first; indexOf gives -1 for a
        // missing name and the !! then throws.
        val position = categories(list).indexOf(name)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Waits for the sticker sheet, then taps its first sticker; returns the sticker view's first sticker. */
    private fun placeFirstSticker(editor: Fragment): Sticker {
        // The sheet is a child of the editor fragment, tagged with its class name.
        val sheet = editor.childFragmentManager.findFragmentByTag(SelectStickerFragment::class.java.name) as DialogFragment
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.stickerListRV)
        // Exactly two stickers must be loaded and the first one laid out before the tap.
        AppRun.waitUntil("stickers") { (grid.adapter?.itemCount ?: 0) == 2 && grid.findViewHolderForAdapterPosition(0) != null }
        click(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        val stickerView = editor.requireView().findViewById<StickerView>(R.id.stickerView)
        // One tap must add exactly one sticker to the view.
        AppRun.waitUntil("the sticker") { stickerView.stickerCount == 1 }
        return stickerView.stickers[0]
    }

    /** Default editor with a sticker placed, then Done: the result screen. */
    private fun openDefaultResult(start: () -> Unit = { startDefault() }): BodyEditorActivity {
        val activity = openDefaultEditor(start)
        val editor = current(activity, R.id.be_nav_host_fragment)
        tapCategory(activity.findViewById(R.id.categoryList), "Face Mask")
        placeFirstSticker(editor)
        // Done exports the photo and moves to the result screen.
        click(activity.findViewById(R.id.ivBtnDone))
        AppRun.waitUntil("the result screen") { destination(activity, R.id.be_nav_host_fragment) == R.id.resultFragment }
        // Draining the queue here means later reads of the next started activity see only what the
        // result screen starts, such as a share.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the camera run is over
        return activity
    }

    private fun resultView(activity: Activity, id: Int): View =
        current(activity, R.id.be_nav_host_fragment).requireView().findViewById(id)

    private fun rewardDialog(activity: Activity) =
        current(activity, R.id.be_nav_host_fragment).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment?

    private fun sharedIntent(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)

    @Test
    fun theHomeTileOpensTheDefaultEditorAtThePhotoChoiceAndBackLeavesIt() {
        // Marks onboarding seen so MainActivity goes past it.
        OnboardingPrefs.markSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        // Up to 10 seconds is allowed below for the tile to start the editor.
        main.showTattooEditor("home_tattoo_editor")
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(BodyEditorActivity::class.java.name, intent.component?.className)

        val editor = AppRun.launch(intent)
        assertEquals("Tattoo Editor", editor.findViewById<TextView>(R.id.tvModuleTitle).text.toString())
        // The editor opens on its photo-source choice with the done button hidden.
        assertTrue(editor.findViewById<View>(R.id.photoSource).isShown)
        assertFalse(editor.findViewById<View>(R.id.ivBtnDone).isShown)
        assertNotNull(editor.findViewById<View>(R.id.bottomContainer))
        click(editor.findViewById(R.id.ivBtnBack))
        // Back from the photo choice finishes the editor.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun thePurpleVersionOpensThePurpleEditor() {
        val module = BodyEditorModule.requireInstance()
        // Keeps the module's ads and switches only the version to PURPLE, so the next start opens
        // BodyEditorActivityPurple.
        BodyEditorModule.configure(module.moduleInters, module.moduleNative, R.string.body_editor_remote_config_defaults, BodyEditorModule.Version.PURPLE)
        startDefault()
        val activity = launchStarted()
        assertTrue(activity is BodyEditorActivityPurple)
        // The purple editor starts on its own photo-source destination.
        assertEquals(R.id.navSelectPhotoSourceFragment, destination(activity, R.id.nav_host_fragment_body_editor_purple))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGalleryPhotoOpensTheEditorWithTheWomensCategories() {
        startDefault()
        val activity = launchStarted()
        click(activity.findViewById(R.id.llBtnGallery))
        pickGalleryPhoto()
        awaitCategories(activity.findViewById(R.id.categoryList), "Hair", "Earrings", "Face Mask")
        // With a photo chosen, the source choice is hidden and done is shown.
        assertFalse(activity.findViewById<View>(R.id.photoSource).isShown)
        assertTrue(activity.findViewById<View>(R.id.ivBtnDone).isShown)
        // The view model keeps the MediaStore uri of picked row 11.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "11"),
            ViewModelProvider(activity)[CategoryViewModel::class.java].imageUri)
    }

    @Test
    fun aCameraPhotoOpensTheEditor() {
        startDefault()
        val activity = launchStarted()
        click(activity.findViewById(R.id.llBtnCamera))
        val camera = launchStarted()
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java))
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.idle()
        awaitCategories(activity.findViewById(R.id.categoryList), "Hair", "Earrings", "Face Mask")
        // The photo choice is hidden once the camera result comes back.
        assertFalse(activity.findViewById<View>(R.id.photoSource).isShown)
    }

    @Test
    fun theGenderSwitchAndTheMuscleSectionLoadTheirCategories() {
        val activity = openDefaultEditor()
        // Switching to male reloads the list with the men's two categories.
        click(activity.findViewById(R.id.maleView))
        awaitCategories(activity.findViewById(R.id.categoryList), "Hair", "Beard")

        activity.finish()
        // Cleared so the muscle editor's wait sees its own load and not the men's list still held
        // in the repository.
        AppRepository.getCategories.value = null
        val muscle = openMuscleEditor()
        awaitCategories(muscle.findViewById(R.id.categoryList), "Abs", "Chest")
    }

    private fun openMuscleEditor(): Activity {
        // Starts the muscle section with no native ad layout and no rewarded loader.
        BodyEditorModule.startEditor(host, true, EditorType.TYPE_MUSCLE, null, null)
        val activity = launchStarted()
        click(activity.findViewById(R.id.llBtnCamera))
        val camera = launchStarted()
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        return activity
    }

    @Test
    fun tattooModeAsksForTheMensTattooCategories() {
        // Built directly, without an activity; the results arrive through AppRepository's shared
        // LiveData.
        val viewModel = CategoryViewModel(app)
        viewModel.isTattoo = true
        viewModel.isMale = false
        viewModel.sectionType = EditorType.TYPE_NORMAL
        viewModel.loadCategories()
        // Waits only for a non-null value, which setUp's reset makes mean a load from this test.
        AppRun.waitUntil("tattoo categories") { AppRepository.getCategories.value != null }
        // With isTattoo set the expected list is Arm and Back, even though isMale is false.
        assertEquals(listOf("Arm", "Back"), AppRepository.getCategories.value!!.map { it.name })
    }

    @Test
    fun hairStickersFollowTheGenderAndOtherNamesLoseTheirSpaces() {
        val activity = openDefaultEditor()
        val editor = current(activity, R.id.be_nav_host_fragment)
        val list = activity.findViewById<RecyclerView>(R.id.categoryList)
        tapCategory(list, "Hair")
        var sheet = editor.childFragmentManager.findFragmentByTag(SelectStickerFragment::class.java.name) as SelectStickerFragment
        // The women's Hair category queries "hair_w".
        assertEquals("hair_w", sheet.viewModel.query.value)
        AppRun.waitUntil("hair stickers") { sheet.viewModel.stickersLiveData.value?.size == 2 }
        // The sticker icon paths follow the same query name.
        assertTrue(sheet.viewModel.stickersLiveData.value!![0].icon.endsWith("/img/st_hair_w_1.png"))
        sheet.dismiss()
        // The sheet is dismissed and idled away before the next tap opens a new one.
        AppRun.idle()

        tapCategory(list, "Face Mask")
        sheet = editor.childFragmentManager.findFragmentByTag(SelectStickerFragment::class.java.name) as SelectStickerFragment
        // "Face Mask" becomes "facemask": the space is removed and the name lowercased.
        assertEquals("facemask", sheet.viewModel.query.value)
    }

    @Test
    fun aFailedFetchShowsTheErrorDialogOnce() {
        // With the server stopped before start, the category fetch fails.
        server.stop()
        startDefault()
        val activity = launchStarted()
        click(activity.findViewById(R.id.llBtnCamera))
        val camera = launchStarted()
        val capture = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        AppRun.waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.qw_cmn_error_fetch_data),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The error LiveData is cleared after the dialog, so a later observer does not show the
        // dialog again.
        assertNull(AppRepository.errorResponse.value)
    }

    @Test
    fun aPlacedStickerTakesTheOpacityAndDoneExportsThePhotoWithIt() {
        val activity = openDefaultEditor()
        val editor = current(activity, R.id.be_nav_host_fragment)
        tapCategory(activity.findViewById(R.id.categoryList), "Face Mask")
        val sticker = placeFirstSticker(editor)
        val opacity = editor.requireView().findViewById<SeekBar>(R.id.opacity)
        assertTrue(opacity.isShown)
        // The seek bar progress goes to the sticker's alpha one to one; 128 is about half of 255.
        opacity.progress = 128
        assertEquals(128, sticker.alpha)

        click(activity.findViewById(R.id.ivBtnDone))
        AppRun.waitUntil("the result screen") { destination(activity, R.id.be_nav_host_fragment) == R.id.resultFragment }
        // The exported picture shows the half-transparent teal sticker (neither white nor the green photo).
        val bytes = File(app.cacheDir, "body_editor_result_tmp.jpg").readBytes()
        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val centre = sticker.mappedCenterPoint
        // The sticker's mapped centre in the view is used as a pixel in the exported picture, so
        // the picture is taken to share the view's coordinates.
        val pixel = result.getPixel(centre.x.toInt(), centre.y.toInt())
        // JPEG is lossy, so ranges are checked: pure green has blue 0 and white has red 255, so
        // blue above 30 and red below 200 rule out both.
        assertTrue(Color.red(pixel) < 200 && Color.blue(pixel) > 30)
    }

    @Test
    fun watchingTheRewardedAdSavesTheResultToTheGallery() {
        val ad = Rewarded(isLoaded = true)
        val activity = openDefaultResult { startDefault(ad) }
        click(resultView(activity, R.id.saveButton))
        // Pressing save only opens the gate; nothing is inserted yet.
        assertNull(FakeMediaStore.inserted)
        click(rewardDialog(activity)!!.requireView().findViewById(R.id.flBtnWatchRewardedAd))
        // The save runs after the reward, so the test waits for the insert.
        AppRun.waitUntil("the gallery save") { FakeMediaStore.inserted != null }
        assertEquals(1, ad.shown)
        // The gallery save is a JPEG, matching the cached result file.
        assertEquals("image/jpeg", FakeMediaStore.inserted!!.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun anAdThatIsNotLoadedSharesNothing() {
        val ad = Rewarded(isLoaded = false)
        val activity = openDefaultResult { startDefault(ad) }
        click(resultView(activity, R.id.shareButton))
        click(rewardDialog(activity)!!.requireView().findViewById(R.id.flBtnWatchRewardedAd))
        // The failure shows only a toast: load is never called and nothing is started.
        assertEquals(app.getString(R.string.be_watch_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(0, ad.shown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun premiumSharesAtOnceToAnyApp() {
        val activity = openDefaultResult {
            // With the final argument true the share goes straight out, with no gate.
            BodyEditorModule.startEditorWithSubscription(host, false, EditorType.TYPE_NORMAL, Intent(), R.layout.module_native_ad, Rewarded(true), true)
        }
        click(resultView(activity, R.id.shareButton))
        val send = sharedIntent(activity)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNull(rewardDialog(activity))
    }

    @Test
    fun buyingProInTheDialogLetsTheShareThrough() {
        val paywall = Intent(app, MainActivity::class.java)
        val activity = openDefaultResult {
            BodyEditorModule.startEditorWithSubscription(host, false, EditorType.TYPE_NORMAL, paywall, R.layout.module_native_ad, null, false)
        }
        click(resultView(activity, R.id.shareButton))
        val dialog = rewardDialog(activity)!!.requireView()
        // With no rewarded loader given, the watch button is hidden and only the purchase is
        // offered.
        assertFalse(dialog.findViewById<View>(R.id.flBtnWatchRewardedAd).isShown)
        click(dialog.findViewById(R.id.flBtnGetPro))
        val purchase = shadowOf(activity).nextStartedActivityForResult
        assertEquals(paywall.component, purchase.intent.component)
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, Intent())
        // A RESULT_OK from the purchase releases the share that was waiting.
        AppRun.idle()
        assertEquals(Intent.ACTION_SEND, sharedIntent(activity)!!.action)
    }

    /** Opens the purple version's editor with a camera photo. */
    private fun openPurpleEditor(): androidx.activity.ComponentActivity {
        val module = BodyEditorModule.requireInstance()
        // Switches the version to PURPLE before starting, as thePurpleVersionOpensThePurpleEditor
        // does.
        BodyEditorModule.configure(module.moduleInters, module.moduleNative, R.string.body_editor_remote_config_defaults, BodyEditorModule.Version.PURPLE)
        BodyEditorModule.startEditor(host, false, EditorType.TYPE_NORMAL, null, null)
        // From here on host names the purple nav host id, shadowing the host activity field used
        // in the call just above.
        val host = R.id.nav_host_fragment_body_editor_purple
        val activity = launchStarted()
        click(current(activity, host).requireView().findViewById(R.id.llBtnCamera))
        val camera = launchStarted()
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Returns only once the camera result has moved the purple flow to its editor.
        AppRun.waitUntil("the editor") { destination(activity, host) == R.id.navEditorFragmentPurple }
        return activity
    }

    @Test
    fun aRotationClosesThePurpleStickerSheetThatWouldDropThePick() {
        val host = R.id.nav_host_fragment_body_editor_purple
        val activity = openPurpleEditor()
        // The male button loads the men's categories, so Beard can be tapped.
        click(current(activity, host).requireView().findViewById(R.id.btnMale))
        val list = current(activity, host).requireView().findViewById<RecyclerView>(R.id.categoriesRV)
        awaitCategories(list, "Hair", "Beard")
        tapCategory(list, "Beard")
        assertNotNull(current(activity, host).childFragmentManager.findFragmentByTag(SelectStickerFragment::class.java.name))
        // AppRun.recreate returns the new activity, which the checks use.
        val rotated = AppRun.recreate(activity)
        assertEquals(R.id.navEditorFragmentPurple, destination(rotated, host))
        // After recreation the editor stays, but the sticker sheet opened before it is gone.
        assertNull(current(rotated, host).childFragmentManager.findFragmentByTag(SelectStickerFragment::class.java.name))
    }

    @Test
    fun thePurpleEditorSharesToWhatsAppAndAsksBeforeDroppingUnsavedWork() {
        val host = R.id.nav_host_fragment_body_editor_purple
        val activity = openPurpleEditor()
        val editor = current(activity, host)
        click(editor.requireView().findViewById(R.id.btnMale))
        val list = editor.requireView().findViewById<RecyclerView>(R.id.categoriesRV)
        awaitCategories(list, "Hair", "Beard")
        tapCategory(list, "Beard")
        val sticker = placeFirstSticker(editor)
        editor.requireView().findViewById<SeekBar>(R.id.stickerAlphaSB).progress = 128
        assertEquals(128, sticker.alpha)
        // 128 of 255 shows as 50%, since 128/255 is about 50.2.
        assertEquals("50%", editor.requireView().findViewById<TextView>(R.id.tvOpacityPercentage).text.toString())

        click(activity.findViewById(R.id.ivHomeDone))
        AppRun.waitUntil("the result screen") { destination(activity, host) == R.id.navResultFragmentPurple }
        click(current(activity, host).requireView().findViewById(R.id.tvShareWhatsApp))
        // WhatsApp is not installed here, so the picture is offered to any app instead.
        val send = sharedIntent(activity)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // No package is set, so the send goes to any app that takes it.
        assertNull(send.`package`)

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // Discard drops the unsaved result and returns to the editor.
        click(prompt.findViewById<View>(R.id.discardTV))
        assertEquals(R.id.navEditorFragmentPurple, destination(activity, host))
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        // After two more back presses the purple activity is finishing.
        assertTrue(activity.isFinishing)
    }
}
