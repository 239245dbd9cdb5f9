/*
 * Lists albums and marks one of them as selected by adapter position. Each album is shown with a
 * title built from the builder's albumTitleFormat.
 */
package app.picker

import android.view.ViewGroup
import app.base.BaseMediaAdapter
import app.base.BaseViewHolder
import app.binding.AlbumItemBinding
import app.layout.LayoutIds
import app.model.Album
import app.util.ImageUtils
import com.bumptech.glide.Glide
import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder

class AlbumAdapter(private val builder: ImagePickerBaseBuilder) : BaseMediaAdapter() {

    /**
     * Starts at 0, so the first album shows as selected until selectAlbum picks another.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: ViewType): AlbumViewHolder {
        return AlbumViewHolder(parent)
    }

    fun selectAlbum(album: Album) {
        val position = currentList.indexOf(album)
        // An album that is not in currentList (index -1), or one that is already selected, changes
        // nothing. Otherwise both the old and the new rows are rebound; for example, moving from 0
        // to 3 notifies rows 0 and 3.
        if (position >= 0 && selectedPosition != position) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    inner class AlbumViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.mn_ip_item_album) {

        override fun bind(data: Any) {
            val album = data as Album
            bindAlbum(album)
        }

        override fun recycle() {
            // Clears the cover load so a recycled holder does not keep showing this album's image.
            Glide.with(itemView).clear((binding as AlbumItemBinding).albumCover)
        }

        fun bindAlbum(album: Album) {
            (binding as AlbumItemBinding).setAlbum(album)
            (binding as AlbumItemBinding).setSelected(adapterPosition == selectedPosition)
            (binding as AlbumItemBinding).setTitle(ImageUtils.formatTitle(builder.albumTitleFormat, album.name))
        }
    }
}
