/*
 * Lets the user pick pictures and hands their uris to the caller's callback. start registers a
 * PickerRun in PickerRequests once gallery access is ready and passes only its id in the intent;
 * onCreate fetches the run by that id. Albums load off the main thread into the album list and
 * grid, the gallery adapter holds the selected uris and the strip below is redrawn from them, and
 * camera shots join the pick like tapped pictures. finishWith drops the run, calls back and
 * closes; the selection and the camera target survive recreation through the saved state.
 */
package org.greenrobot.imagepicker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Album
import app.model.Media
import app.picker.AlbumAdapter
import app.picker.GalleryAdapter
import app.picker.GridSpacingDecoration
import app.picker.SelectedMediaAdapter
import app.util.ImageUtils
import app.util.PickerMessages
import com.pj.changebackground.collagemaker.R
import databinding.ImagePickerActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder
import org.greenrobot.imagepicker.builder.type.SelectType
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet

/**
 * The picker screen: the device's pictures in a grid, album by album, with an optional camera
 * tile. A single pick returns at the first tap; a multiple pick numbers the ticked pictures, lists
 * them in a strip and returns them with Done once the minimum count is reached.
 */
class ImagePickerActivity : AppCompatActivity(), PartialAccessManageBottomSheet.ResultListener {

    /**
     * Pairs the picker's settings with the callback for the picked uris; it travels through
     * PickerRequests under a request id, never through the intent.
     */
    internal class PickerRun(val builder: ImagePickerBaseBuilder, val onPicked: (List<Uri>) -> Unit)

    private lateinit var binding: ImagePickerActivityBinding
    private lateinit var run: PickerRun
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var selectedAdapter: SelectedMediaAdapter

    /**
     * Key of this screen's run in PickerRequests, read from the intent; 0 when the extra is
     * missing.
     */
    private var requestId = 0
    private var albums: List<Album> = emptyList()
    private var currentAlbum: Album? = null
    /**
     * File the current camera shot is written to; saved across recreation so the result still
     * knows where the photo went.
     */
    private var cameraUri: Uri? = null

    /**
     * Registered while the activity is constructed, as result launchers must be registered before
     * it starts; a cancelled shot reports saved as false and nothing happens.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = cameraUri
        if (saved && uri != null) onCameraPhoto(uri)
    }

    /**
     * Reads the lateinit run, so it may only be used after onCreate has found the run.
     */
    private val builder: ImagePickerBaseBuilder
        get() = run.builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        // get rather than remove: the run stays registered while the screen lives, so a recreated
        // activity finds it again; finishWith or onDestroy removes it.
        val pending = PickerRequests.get(requestId) as? PickerRun
        if (pending == null) {
            // The caller's run is gone (e.g. the process was restarted): nothing to return to.
            finish()
            return
        }
        run = pending
        PickerMessages.init(this)
        binding = ImagePickerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the state is restored, because the restored uris go into the gallery
        // adapter created here.
        setupLists()
        setupButtons()

        savedInstanceState?.let { state ->
            cameraUri = state.getParcelable(STATE_CAMERA_URI)
            state.getParcelableArrayList<Uri>(STATE_SELECTED)?.let { galleryAdapter.selectedUris.addAll(it) }
        }
        // Redraws the strip from whatever selection was just restored, or hides it when there is
        // none.
        updateSelectedMedia()
        updatePartialAccessBar()
        loadAlbums()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When onCreate stopped early for a missing run the adapters were never made, so there is
        // nothing to save.
        if (!::galleryAdapter.isInitialized) return
        outState.putParcelableArrayList(STATE_SELECTED, ArrayList(galleryAdapter.selectedUris))
        outState.putParcelable(STATE_CAMERA_URI, cameraUri)
    }

    private fun setupLists() {
        galleryAdapter = GalleryAdapter(this, builder)
        // Items are cast to Media; the camera tile has its own callback below.
        galleryAdapter.itemClickListener = { item, _ -> onMediaClick(item as Media) }
        galleryAdapter.onCameraClick = { launchCamera() }
        galleryAdapter.setOnSelectionChanged { updateSelectedMedia() }
        val spacing = resources.getDimensionPixelSize(R.dimen.mn_ip_grid_spacing)
        // SPAN_COUNT gives 4 columns, and the spacing decoration uses the same count to place its
        // gaps.
        binding.mediaList.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.mediaList.addItemDecoration(GridSpacingDecoration(SPAN_COUNT, spacing))
        binding.mediaList.adapter = galleryAdapter

        albumAdapter = AlbumAdapter(builder)
        albumAdapter.itemClickListener = { item, _ -> onAlbumClick(item as Album) }
        binding.albumList.layoutManager = LinearLayoutManager(this)
        binding.albumList.adapter = albumAdapter

        selectedAdapter = SelectedMediaAdapter()
        // A strip thumbnail toggles its uri through the gallery adapter, so grid and strip share
        // one selection.
        selectedAdapter.onItemClick = { uri -> galleryAdapter.toggleSelection(uri) }
        binding.selectedMediaList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedMediaList.adapter = selectedAdapter
    }

    private fun setupButtons() {
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.albumSelector.setOnClickListener { setAlbumListVisible(binding.albumList.visibility != View.VISIBLE) }
        // Only multiple picks need Done; single picks return on the first tap.
        binding.doneButton.visibility = if (builder.selectType == SelectType.MULTI) View.VISIBLE else View.GONE
        binding.doneButton.setOnClickListener { onDoneClick() }
        binding.partialAccessBar.setOnClickListener {
            PartialAccessManageBottomSheet.show(this, builder.mediaType)
        }
    }

    private fun loadAlbums() {
        lifecycleScope.launch {
            // MediaStore is queried on the IO dispatcher, then showAlbums runs back on the main
            // thread; the lifecycle scope ends the job if the screen is destroyed.
            val loaded = withContext(Dispatchers.IO) { MediaLoader.loadAlbums(applicationContext) }
            showAlbums(loaded)
        }
    }

    private fun showAlbums(loaded: List<Album>) {
        albums = loaded
        albumAdapter.submitList(loaded)
        // The album shown before a reload stays shown when it still exists.
        val album = loaded.firstOrNull { it.name == currentAlbum?.name } ?: loaded.firstOrNull()
        // When the old album's bucket is gone, the fallback is the first album, which MediaLoader
        // always makes the all-pictures one.
        if (album != null) selectAlbum(album)
    }

    private fun selectAlbum(album: Album) {
        currentAlbum = album
        albumAdapter.selectAlbum(album)
        binding.albumTitle.text = ImageUtils.formatTitle(builder.albumTitleFormat, album.name)
        galleryAdapter.submitList(album.mediaList)
        // The empty view follows the chosen album's own list.
        binding.emptyView.visibility = if (album.mediaList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onAlbumClick(album: Album) {
        selectAlbum(album)
        setAlbumListVisible(false)
    }

    private fun setAlbumListVisible(visible: Boolean) {
        binding.albumList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.albumArrow.setImageResource(
            if (visible) R.drawable.mn_ip_ic_arrow_drop_up_black_24dp else R.drawable.mn_ip_ic_arrow_drop_down_black_24dp
        )
    }

    private fun onMediaClick(media: Media) {
        if (builder.selectType == SelectType.SINGLE) {
            finishWith(listOf(media.uri))
        } else {
            galleryAdapter.toggleSelection(media.uri)
        }
    }

    private fun updateSelectedMedia() {
        val selected = galleryAdapter.selectedUris
        // A fresh copy is submitted each time, so the strip never holds the very collection the
        // gallery adapter keeps changing.
        selectedAdapter.submitList(ArrayList<Any>(selected))
        binding.selectedMediaList.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
        // Scrolls to the last, most recently added entry.
        if (selected.isNotEmpty()) binding.selectedMediaList.scrollToPosition(selected.size - 1)
    }

    private fun onDoneClick() {
        val selected = galleryAdapter.selectedUris
        // For example, with minSelectionCount 3 and two pictures ticked, the message is shown and
        // the screen stays; a custom message text wins over the resource.
        if (selected.size < builder.minSelectionCount) {
            PickerMessages.show(builder.minSelectionMessage ?: getString(builder.minSelectionMessageResId))
            return
        }
        finishWith(ArrayList(selected))
    }

    private fun launchCamera() {
        // The new file is only created once the camera permission is held.
        MediaAccess.requestCamera(this) {
            val uri = CameraFiles.newPhotoUri(this)
            cameraUri = uri
            try {
                takePicture.launch(uri)
            } catch (e: ActivityNotFoundException) {
                // With no camera app there is no shot, so the target is forgotten.
                cameraUri = null
            }
        }
    }

    private fun onCameraPhoto(uri: Uri) {
        if (builder.selectType == SelectType.SINGLE) {
            // A camera shot counts like a tapped picture: a single pick returns it at once, a
            // multiple pick ticks it.
            finishWith(listOf(uri))
        } else {
            galleryAdapter.toggleSelection(uri)
        }
    }

    private fun finishWith(uris: List<Uri>) {
        // Removed before the callback, so the removal in onDestroy after finish finds nothing
        // left.
        PickerRequests.remove(requestId)
        run.onPicked(uris)
        finish()
    }

    private fun updatePartialAccessBar() {
        // The bar shows only while access is limited to chosen pictures; tapping it lets the user
        // change that choice.
        binding.partialAccessBar.visibility =
            if (MediaAccess.isPartialAccess(this, builder.mediaType)) View.VISIBLE else View.GONE
    }

    override fun onPartialAccessGranted() {
        // More pictures may now be readable, so the bar is rechecked and the albums are read
        // again, keeping the current album where it still exists.
        updatePartialAccessBar()
        loadAlbums()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A picker closed without a result drops its run.
        if (isFinishing) PickerRequests.remove(requestId)
    }

    companion object {
        private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
        private const val STATE_SELECTED = "STATE_SELECTED"
        private const val STATE_CAMERA_URI = "STATE_CAMERA_URI"
        /**
         * Columns of the picture grid.
         */
        private const val SPAN_COUNT = 4

        /** Asks for gallery access when needed, then opens the picker for builder's run. */
        fun start(context: Context, builder: ImagePickerBaseBuilder, onPicked: (List<Uri>) -> Unit) {
            // The run is only registered once access is ready; when access is refused, no screen
            // opens and the callback is never called.
            MediaAccess.requestGallery(context, builder.mediaType) {
                val id = PickerRequests.put(PickerRun(builder, onPicked))
                val intent = Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_REQUEST_ID, id)
                // Starting an activity from a context that is not an activity needs a new task.
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
