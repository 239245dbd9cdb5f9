/*
 * Shows selected uris as thumbnails. A tap on a row's action button is reported through
 * onItemClick with that row's uri.
 */
package app.picker

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseMediaAdapter
import app.base.BaseViewHolder
import app.binding.SelectedMediaItemBinding
import app.layout.LayoutIds
import com.bumptech.glide.Glide

class SelectedMediaAdapter : BaseMediaAdapter() {
    /**
     * While this is null, taps are ignored.
     */
    var onItemClick: ((Uri) -> Unit)? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: ViewType,
    ): SelectedMediaViewHolder {
        return SelectedMediaViewHolder(parent)
    }

    inner class SelectedMediaViewHolder(parent: ViewGroup) : BaseViewHolder(parent, LayoutIds.mn_ip_item_selected_media) {

        /**
         * The listener is set once per holder. The uri is looked up from adapterPosition at click
         * time, so it matches whatever item the holder shows at that moment, and taps at
         * NO_POSITION are dropped.
         */
        init {
            (binding as SelectedMediaItemBinding).actionButton.setOnClickListener { v ->
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) as Uri }
                    ?.let { uri -> onItemClick?.invoke(uri) }
            }
        }

        override fun bind(data: Any) {
            val uri = data as Uri
            bindUri(uri)
        }

        override fun recycle() {
            // A context that is not an Activity yields null, and the clear still runs. Only a
            // destroyed Activity skips it.
            val activity = itemView.context as? Activity

            if (activity?.isDestroyed == true) return

            Glide.with(itemView)
                .clear((binding as SelectedMediaItemBinding).thumbnail)
        }

        fun bindUri(uri: Uri) {
            (binding as SelectedMediaItemBinding).apply {
                setUri(uri)
            }
        }
    }
}
