/*
 * Shows camera and media items from BaseGalleryAdapter and keeps an ordered list of picked uris,
 * capped at builder.maxSelectionCount. Toggling a uri adds or removes it, fires onSelectionChanged
 * and rebinds every selected row. Binding reads selectedUris to show each item's check state and
 * its 1-based order number. The media holder also opens a zoom screen from its zoom button, with a
 * shared-element transition.
 */
package app.picker

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseGalleryAdapter
import app.base.BaseViewHolder
import app.binding.CameraItemBinding
import app.binding.GalleryMediaItemBinding
import app.layout.LayoutIds
import app.model.Media
import app.util.PickerMessages
import com.bumptech.glide.Glide
import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder
import org.greenrobot.imagepicker.zoom.ImageZoomActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Gallery adapter with selection support.
 *
 * Adds multi-select tracking, selection order badges and zoom-on-tap to the camera/media
 * items of BaseGalleryAdapter.
 */
class GalleryAdapter(
    private val activity: Activity,
    private val builder: ImagePickerBaseBuilder,
) : BaseGalleryAdapter(if (builder.isCameraEnabled) 1 else 0) {

    /**
     * Order matters here: a uri's index in this list, plus one, is the number shown on its badge.
     */
    val selectedUris: MutableList<Uri> = ArrayList()

    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** Callback invoked when a uri is added to or removed from [selectedUris]. */
    private var onSelectionChanged: (() -> Unit)? = null

    fun setOnSelectionChanged(callback: (() -> Unit)?) {
        onSelectionChanged = callback
    }

    fun toggleSelection(uri: Uri) {
        if (uri in selectedUris) {
            removeUri(uri)
        } else {
            addUri(uri)
        }
    }

    private fun addUri(uri: Uri) {
        // At the cap the uri is not added. The message comes from maxSelectionMessage, falling
        // back to the string resource when that is null.
        if (selectedUris.size == builder.maxSelectionCount) {
            PickerMessages.show(builder.maxSelectionMessage ?: activity.getString(builder.maxSelectionMessageResId))
        } else {
            selectedUris.add(uri)
            onSelectionChanged?.invoke()
            refreshSelectedItems()
        }
    }

    private fun removeUri(uri: Uri) {
        // The position is looked up before removal, so the removed uri's own row can still be
        // rebound as unselected. refreshSelectedItems then renumbers the rest; for example,
        // removing a from [a, b, c] turns b from 2 to 1 and c from 3 to 2.
        val position = indexOfUri(uri)
        selectedUris.remove(uri)
        onSelectionChanged?.invoke()
        notifyItemChanged(position)
        refreshSelectedItems()
    }

    private fun indexOfUri(uri: Uri): Int {
        // Maps a uri to an adapter position by adding headerCount to its currentList index. For
        // example, list index 0 becomes position 1 when one header comes before it.
        val index = currentList.indexOfFirst { (it as Media).uri == uri }
        return index + headerCount
    }

    private fun refreshSelectedItems() {
        selectedUris.forEach { uri ->
            notifyItemChanged(indexOfUri(uri))
        }
    }

    override fun onCreateCameraViewHolder(parent: ViewGroup): CameraViewHolder {
        return CameraViewHolder(parent)
    }

    override fun onCreateMediaViewHolder(parent: ViewGroup): MediaViewHolder {
        return MediaViewHolder(parent)
    }

    inner class CameraViewHolder(
        parent: ViewGroup,
    ) : BaseGalleryCameraViewHolder(parent, LayoutIds.mn_ip_item_gallery_camera) {

        init {
            (binding as CameraItemBinding).cameraIcon.setImageResource(builder.cameraIconResId)
            itemView.setBackgroundResource(builder.cameraBackgroundResId)
        }
    }

    inner class MediaViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.mn_ip_item_gallery_media) {

        init {
            (binding as GalleryMediaItemBinding).apply {
                setSelectionStyle(builder.selectionStyle)
                zoomButton.setOnClickListener {
                    // NO_POSITION means the holder is not tied to an item at this moment, so the
                    // tap is ignored.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { getItem(it) as Media }
                        ?.let(::openZoom)
                }
            }
            (binding as GalleryMediaItemBinding).setCameraBadgeVisible(false)
        }

        override fun bind(data: Any) {
            val media = data as Media
            bindMedia(media)
        }

        override fun recycle() {
            // Skips the clear once the activity is destroyed, since Glide.with cannot be used with
            // a destroyed activity.
            if (activity.isDestroyed) return
            Glide.with(activity).clear((binding as GalleryMediaItemBinding).mediaImage)
        }

        fun bindMedia(media: Media) {
            (binding as GalleryMediaItemBinding).apply {
                setMedia(media)
                setSelected(media.uri in selectedUris)
                if (getSelected()) {
                    // Only selected items get a number, which is their 1-based rank in
                    // selectedUris.
                    setSelectionNumber(selectedUris.indexOf(media.uri) + 1)
                }
                setCameraBadgeVisible(builder.isCameraBadgeEnabled && getMedia() is Media.CameraMedia)
                setImageBadgeVisible(builder.isImageBadgeEnabled && getMedia() is Media.ImageMedia)

                // Only image media carry a label. Other media get null, so a recycled holder drops
                // the label it showed before.
                if (media is Media.ImageMedia) {
                    setLabel(media.label)
                } else {
                    setLabel(null)
                }
            }
        }

        private fun openZoom(media: Media) {
            // The shared element is the media image, and its transition name is the uri string.
            val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                (binding as GalleryMediaItemBinding).mediaImage,
                media.uri.toString(),
            ).toBundle()
            val intent = ImageZoomActivity.createIntent(activity, media.uri)
            activity.startActivity(intent, options)
        }
    }
}
