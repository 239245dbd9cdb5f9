/*
 * Drives the video maker end to end under Robolectric with native graphics, checking both its
 * screens and the media they produce. setUp registers FakeMediaStore under the MediaStore
 * authority, writes a red and a blue PNG for it to serve, grants the image permissions and maps
 * the audio extensions. The provider's companion fields are shared by the provider, the app and
 * the assertions, so setUp resets them before each test. openWithPhotos launches the module, picks
 * both photos and waits for the preview movie, and most tests start from there. fragment,
 * destination and screen read whichever fragment the navigation host shows, while mp3 and
 * pickAudio return generated music through the GET_CONTENT result.
 */
package org.greenrobot.videomaker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.onboarding.OnboardingPrefs
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import effect.FilterType
import movie.MovieTransition
import model.TransferItem
import movie.PhotoMovie
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.videomaker.widget.TransferView
import org.jcodec.api.FrameGrab
import org.jcodec.common.io.NIOUtils
import org.jcodec.containers.mp4.demuxer.MP4Demuxer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testsupport.AppRun
import java.io.File
import kotlin.math.abs

/**
 * The video maker from the home tile: pick two photos (one red, one blue), choose a filter, a
 * transition and trimmed music, then record the movie and use the result screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoMakerTest {

    /** The MediaStore: two photos for the picker (with their file paths) and one gallery insert. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * A numeric last path segment means a single-item lookup that answers the file path; any
         * other URI lists every photo.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val id = uri.lastPathSegment?.toLongOrNull()
            // IDs are 1-based to match the listing, so id 2 gives photos[1], the blue file; id 0
            // or an id above the photo count throws IndexOutOfBoundsException.
            if (id != null) return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(photos[id.toInt() - 1].path)) }
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE))
            // With two photos the rows are (1, Camera, image/png) and (2, Camera, image/png);
            // every row shares one bucket and MIME type.
            photos.indices.forEach { cursor.addRow(arrayOf<Any>(it + 1L, "Camera", "image/png")) }
            return cursor
        }
        /**
         * Keeps the values so a test can read the MIME type the app inserted; the returned URI
         * always ends in 99, whatever was inserted.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted = values
            return Uri.withAppendedPath(uri, "99")
        }
        /**
         * Any mode containing 'w' writes to saved whatever the URI says, so the 99 URI from insert
         * is never parsed; reads take the 1-based id from the last segment, and a missing or
         * non-numeric one throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            if (mode.contains('w')) ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode))
            else ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        /**
         * Robolectric creates the provider instance itself, so its state lives here where the test
         * can reach it.
         */
        companion object {
            var photos: List<File> = emptyList()
            var inserted: ContentValues? = null
            /**
             * Assigned in setUp; a write before that throws UninitializedPropertyAccessException.
             */
            lateinit var saved: File
        }
    }

    /**
     * Always reports loaded and runs the reward block synchronously inside load, so the reward
     * path proceeds without any ad being shown; the tag is ignored.
     */
    class Rewarded : AdLoader {
        override val isLoaded = true
        override fun load(tag: String, rewarded: () -> Unit) = rewarded()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started first so androidx.startup components exist before any activity is built.
        AppRun.startProviders()
        // Granted up front so the picker can list the photos without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Routes every MediaStore query, insert and openFile to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
        // Index i becomes MediaStore id i + 1: photo0.png is red (id 1) and photo1.png is blue (id
        // 2), each 300×200 and stored as lossless PNG.
        FakeMediaStore.photos = listOf(Color.RED, Color.BLUE).mapIndexed { i, color ->
            val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            File(app.cacheDir, "photo$i.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        // Cleared so an insert from an earlier test cannot satisfy a later gallery assertion.
        FakeMediaStore.inserted = null
        FakeMediaStore.saved = File(app.filesDir, "gallery.mp4")
        // Registers the types that extension lookups for .mp3 and .wav files will return.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/x-wav")
    }

    /**
     * The navigation host's primary fragment is the screen on display; the !! fails the test if
     * none is set.
     */
    private fun fragment(activity: Activity): Fragment =
        ((activity as VideoMakerActivity).supportFragmentManager.findFragmentById(R.id.vm_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun destination(activity: Activity): Int = fragment(activity).findNavControllerId()

    private fun Fragment.findNavControllerId(): Int =
        (parentFragment as NavHostFragment).navController.currentDestination!!.id

    /**
     * Throws ClassCastException unless the select-images screen is the current destination.
     */
    private fun screen(activity: Activity) = fragment(activity) as SelectImagesFragment

    private fun click(view: View) {
        AppRun.idle(700) // past the debounce of the last click
        view.performClick()
        // Lets handlers posted by the click run before the caller asserts.
        AppRun.idle()
    }

    /** Opens the module as MainActivity's plain branch does and picks both photos. */
    private fun openWithPhotos(rewarded: AdLoader? = null): Activity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The module starts its activity from this plain host, and the intent is then picked up
        // from the application's started activities.
        VideoMakerModule.launch(home, R.layout.module_native_ad, rewarded)
        // awaitStartedActivity returns null after 5 s with nothing started, and the !! turns that
        // into a failure.
        val activity = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!)
        click(screen(activity).binding.topLayout)
        val picker = AppRun.launch(AppRun.awaitStartedActivity(5_000)!!) as ImagePickerActivity
        val grid = picker.findViewById<RecyclerView>(R.id.mediaList)!!
        // At least three items means the camera tile plus both photos.
        AppRun.waitUntil("the pictures") { grid.adapter!!.itemCount >= 3 }
        AppRun.idle()
        // The camera tile comes first, then the photos.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        picker.findViewById<TextView>(R.id.doneButton)!!.performClick()
        // The movie is built asynchronously after the picker closes.
        AppRun.waitUntil("the movie") { screen(activity).demoPresenter.movie != null }
        return activity
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Sum of absolute RGB differences, ignoring alpha: expected red (255,0,0) against
        // (240,5,3) gives 15+5+3 = 23 and passes, while 30 or more fails.
        val d = abs(Color.red(expected) - Color.red(actual)) + abs(Color.green(expected) - Color.green(actual)) + abs(Color.blue(expected) - Color.blue(actual))
        assertTrue("expected ${Integer.toHexString(expected)} got ${Integer.toHexString(actual)}", d < 30)
    }

    @Test
    fun theHomeTileOpensThePhotoChoiceAndBackCloses() {
        // Marked seen so MainActivity opens without onboarding in the way.
        OnboardingPrefs.markSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        main.showVideoMaker("home_video_maker")
        // Allows up to 10 s for the tile's activity start.
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(VideoMakerActivity::class.java.name, intent.component?.className)

        val activity = AppRun.launch(intent)
        assertEquals(R.id.selectImagesFragment, destination(activity))
        val binding = screen(activity).binding
        assertEquals(View.VISIBLE, binding.topLayout.visibility)
        assertEquals(View.INVISIBLE, binding.bottomLayout.visibility)
        // The back image on the first screen finishes the activity.
        click(binding.backImage)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedPhotosPlayAsAPhotoMovieAndDiscardGoesBackToPicking() {
        val activity = openWithPhotos()
        val presenter = screen(activity).demoPresenter
        val binding = screen(activity).binding
        assertEquals(View.GONE, binding.topLayout.visibility)
        assertEquals(View.VISIBLE, binding.bottomLayout.visibility)

        // 2 s per photo at 15 frames a second; the transition fills the last 0.5 s of the first.
        val movie = presenter.movie!!
        // Two photos at 2000 ms each give 4000 ms, and 4 s at 15 fps gives 60 frames.
        assertEquals(2, movie.photoCount)
        assertEquals(4000L, movie.durationMs)
        assertEquals(60, movie.frameCount(DemoPresenter.VIDEO_FPS))
        // The transition runs from 1500 to 2000 ms: 1499 is still the first photo alone, 1750 is
        // half-way (progress 0.5), and 3999 is the second photo alone.
        assertEquals(PhotoMovie.Segment(0, null, 0f), movie.segmentAt(1499))
        assertEquals(PhotoMovie.Segment(0, 1, 0.5f), movie.segmentAt(1750))
        assertEquals(PhotoMovie.Segment(1, null, 0f), movie.segmentAt(3999))

        // The preview plays: red first, blue once the first photo's time is over.
        assertColor(Color.RED, presenter.previewFrame!!.getPixel(240, 240))
        // 2100–3600 ms falls after the transition into the blue photo and before the 4000 ms end.
        AppRun.waitUntil("the preview position") { presenter.positionMs in 2100..3600 }
        assertColor(Color.BLUE, presenter.previewFrame!!.getPixel(240, 240))

        // Discarding shows the pick-photos area again and hides the editing area.
        click(binding.cancelImage)
        assertEquals(View.VISIBLE, binding.topLayout.visibility)
        assertEquals(View.INVISIBLE, binding.bottomLayout.visibility)
    }

    @Test
    fun aFilterAndATransitionFromTheListsApplyToTheMovie() {
        val activity = openWithPhotos()
        val fragment = screen(activity)
        val binding = fragment.binding

        click(binding.root.findViewById(R.id.trimStartLayout))
        // Ten filters are listed, and position 1 maps to FilterType.GRAY.
        assertEquals(10, binding.filtersList.adapter!!.itemCount)
        binding.filtersList.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // BlackWhite
        AppRun.idle()
        assertEquals(FilterType.GRAY, fragment.demoPresenter.movie!!.filter)
        val gray = fragment.demoPresenter.previewFrame!!.getPixel(240, 240)
        // A grey pixel has equal red and blue channels.
        assertEquals(Color.red(gray), Color.blue(gray))

        click(binding.root.findViewById(R.id.trimEndLayout))
        // Seven transitions are listed, and position 3 maps to GRADIENT.
        assertEquals(7, binding.transfersList.adapter!!.itemCount)
        binding.transfersList.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // Gradient
        AppRun.idle()
        val movie = fragment.demoPresenter.movie!!
        assertEquals(MovieTransition.Type.GRADIENT, movie.transition)
        // Changing the transition keeps the filter chosen before it.
        assertEquals(FilterType.GRAY, movie.filter)
        // Half-way through the cross-fade both grey levels mix.
        val frame = Bitmap.createBitmap(DemoPresenter.VIDEO_WIDTH, DemoPresenter.VIDEO_HEIGHT, Bitmap.Config.ARGB_8888)
        // Drawing at 1750 ms directly gives the half-way point of the cross-fade, independent of
        // the preview position.
        movie.drawFrame(android.graphics.Canvas(frame), 1750)
        val red = Color.red(gray)
        // Grey level of pure blue by luma weights: 0.114 × 255 = 29.07, truncated to 29; with a
        // red grey near 76 the expected mix is (76 + 29) / 2 = 52.5, within ±4.
        val blue = (0.299 * 0 + 0.114 * 255).toInt()
        assertEquals((red + blue) / 2f, Color.red(frame.getPixel(240, 240)).toFloat(), 4f)
    }

    /** An MPEG-1 layer III stream: [seconds] of 128 kbit/s, 44.1 kHz frames (417 bytes, 26.12 ms each). */
    private fun mp3(name: String, seconds: Int): Uri {
        // 1152 samples per frame at 44.1 kHz: 10 s gives 441000 / 1152 = 382 whole frames.
        val frames = seconds * 44100 / 1152
        val file = File(app.cacheDir, name)
        // Each frame is 4 header bytes plus 413 zero bytes, 417 bytes in all.
        file.outputStream().use { out ->
            repeat(frames) { out.write(byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0x44)); out.write(ByteArray(413)) }
        }
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        // The shadow retriever does not read the file, so the duration is registered in
        // milliseconds as a string, "10000" for 10 s.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        return uri
    }

    private fun pickAudio(activity: Activity, uri: Uri) {
        click(screen(activity).binding.root.findViewById(R.id.transfersLayout))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("audio/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.idle()
    }

    @Test
    fun musicIsTrimmedToTheChosenRange() {
        val activity = openWithPhotos()
        val binding = screen(activity).binding
        pickAudio(activity, mp3("song.mp3", 10))
        assertEquals(View.VISIBLE, binding.alleVexLayout.visibility)
        // The seek bar's maximum is the music length in milliseconds.
        assertEquals(10_000, binding.rangeSeekBar.max)

        // Calls the listener directly, with millisecond values, in place of a drag; 2000 and 7000
        // show as 00:02 and 00:07.
        binding.rangeSeekBar.seekBarChangeListener!!.onValueChanged(2_000, 7_000)
        assertEquals("00:02", binding.rangeStartText.text.toString())
        assertEquals("00:07", binding.rangeEndText.text.toString())

        // A snapshot of the cache, so the trim's new output file can be found afterwards.
        val before = app.cacheDir.listFiles()!!.toSet()
        // Waits out the debounce and then clicks without the trailing idle, so the loading view
        // can still be seen before the trim finishes.
        AppRun.idle(700)
        binding.root.findViewById<View>(R.id.cancelText).performClick()
        assertEquals(View.VISIBLE, binding.loadingBinding._rootView.visibility)
        // The trim runs on a worker thread, then hides the loading view.
        AppRun.waitUntil("the trimmed music") { binding.loadingBinding._rootView.visibility == View.GONE }
        assertEquals(View.GONE, binding.alleVexLayout.visibility)
        // -ss 2 -t 5: the frames starting from 2 s up to 7 s, about 5 s of sound.
        val trimmed = (app.cacheDir.listFiles()!!.toSet() - before).single { it.name.matches(Regex("\\d+\\.mp3")) }
        // Frame count times 1152 / 44100: a 5 s cut is about 191 frames, and 191 × 1152 / 44100 ≈
        // 4.989 s, within 0.03.
        val seconds = trimmed.length() / 417 * 1152 / 44100.0
        assertEquals(5.0, seconds, 0.03)
        // The output begins with the same byte as every written frame, so the cut starts on a
        // frame boundary.
        assertEquals(0xFF.toByte(), trimmed.readBytes()[0])
    }

    @Test
    fun leavingTheScreenReleasesTheMusicPlayer() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every media source reports a 3000 ms duration with no preparation delay, and each
        // created player's shadow is collected.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val activity = openWithPhotos()
        val binding = screen(activity).binding
        pickAudio(activity, mp3("song.mp3", 10))
        click(binding.root.findViewById(R.id.cancelText))
        AppRun.waitUntil("the trimmed music") { binding.loadingBinding._rootView.visibility == View.GONE }
        // Exactly one player must have been created, and it plays after the trim.
        val player = players.single()
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Recreating destroys the old activity, which must leave the player in its END state.
        AppRun.recreate(activity)
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun theTransitionWidgetInflatesAndATappedRowTakesTheCheck() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated as a layout file's tag would be.
        val view = LayoutInflater.from(activity).createView(activity, TransferView::class.java.name, null, Robolectric.buildAttributeSet().build()) as TransferView
        view.setItems(listOf("Fade", "Slide").map { object : TransferItem { override fun label() = it } })
        val size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        val list = view.binding.recyclerView
        // Measures and lays out on each call so the list binds its rows again after a click, then
        // reads both rows' check marks.
        fun checks(): List<Int> {
            view.measure(size, size)
            view.layout(0, 0, 400, 400)
            return (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.transfer_check).visibility }
        }
        // The first row starts checked.
        assertEquals(listOf(View.VISIBLE, View.GONE), checks())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), checks())
    }

    @Test
    fun onlyMp3MusicIsAccepted() {
        val activity = openWithPhotos()
        val binding = screen(activity).binding
        // A wav file of 100 zero bytes; its extension alone is what the app can judge it by.
        val wav = File(app.cacheDir, "song.wav").apply { writeBytes(ByteArray(100)) }
        pickAudio(activity, FileProvider.getUriForFile(app, app.packageName + ".fileprovider", wav))
        assertEquals(app.getString(R.string.vm_only_mp3_accepted), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, binding.alleVexLayout.visibility)
        assertEquals(View.GONE, binding.audioConfirmLayout.visibility)
        // Rejected music shows a toast and leaves the range and confirm areas hidden and the extra
        // area showing.
        assertEquals(View.VISIBLE, binding.extraLayout.visibility)
    }

    @Test
    fun theMovieIsRecordedWithItsMusicAfterTheRewardedAdAndTheResultPlaysSavesAndShares() {
        // Rewarded lets the reward path run at once.
        val activity = openWithPhotos(Rewarded())
        val binding = screen(activity).binding
        pickAudio(activity, mp3("song.mp3", 10))
        // A 2000–5000 ms range keeps 3 s of music.
        binding.rangeSeekBar.seekBarChangeListener!!.onValueChanged(2_000, 5_000)
        click(binding.root.findViewById(R.id.cancelText))
        AppRun.waitUntil("the trimmed music") { binding.loadingBinding._rootView.visibility == View.GONE }
        click(binding.root.findViewById(R.id.confirmText))
        // Confirming opens the reward dialog under the tag show_reward_ad_info in the screen's
        // child fragment manager.
        val dialog = screen(activity).childFragmentManager.findFragmentByTag("show_reward_ad_info") as DialogFragment
        click(dialog.requireView().findViewById(R.id.flBtnWatchRewardedAd))
        // Recording can take a while, so up to 120 s of real time is allowed.
        AppRun.waitUntil("the result screen", 120_000) { destination(activity) == R.id.resultFragment }

        // An H.264 MP4 of 60 frames (4 s at 15 fps), copied to the gallery.
        val path = fragment(activity).requireArguments().getString("videoPath")!!
        val grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(File(path)))
        var frames = 0
        // Decodes frames until none are left; 60 frames equals 4 s at 15 fps.
        while (grab.nativeFrame != null) frames++
        assertEquals(60, frames)
        // The trimmed 3 s of music, shorter than the 4 s movie, is its sound track.
        val audio = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(File(path))).audioTracks.single()
        // The audio track keeps the trimmed 3 s, within ±0.05 s.
        assertEquals(3.0, audio.meta.totalDuration, 0.05)
        assertEquals("video/mp4", FakeMediaStore.inserted!!.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // Equal lengths show the whole file was written through FakeMediaStore's write mode into
        // saved.
        assertEquals(File(path).length(), FakeMediaStore.saved.length())

        val result = fragment(activity).requireView()
        val player = result.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertEquals(Uri.fromFile(File(path)), player.currentMediaItem!!.localConfiguration!!.uri)

        click(result.findViewById(R.id.shareTV))
        // Sharing starts a chooser whose EXTRA_INTENT carries the send intent.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // Back on the result screen returns to the select-images destination.
        click(result.findViewById(R.id.backIV))
        assertEquals(R.id.selectImagesFragment, destination(activity))
    }
}
