/*
 * Shows one category's StickerItem entries as images from their resId, with a mark from
 * isSelected(). Clicks are wired once per holder and pass the current adapter position to the
 * caller. The caller resolves the sticker from its own list. Updating the mark takes a new list of
 * new StickerItem objects, since DIFF matches items by identity.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemStickersBinding
import org.greenrobot.collagemaker2.model.StickerItem

/** The sticker list of one category, the previewed one marked; taps report the position. */
class StickerListAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<StickerItem, StickerListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemStickersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemStickersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A position of NO_POSITION means the row is leaving or the list is being
            // recalculated, so the tap is skipped.
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The drawable resource is set on each bind, so a recycled holder never keeps the previous
        // sticker's image.
        holder.binding.itemSticker.setImageResource(item.resId)
        holder.binding.selectedSticker.isVisible = item.isSelected()
    }

    companion object {
        /**
         * Only selection is compared for contents. The image is assumed unchanged for the same
         * object, so changing resId on an existing item does not rebind it.
         */
        val DIFF = object : DiffUtil.ItemCallback<StickerItem>() {
            override fun areItemsTheSame(oldItem: StickerItem, newItem: StickerItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: StickerItem, newItem: StickerItem) =
                oldItem.isSelected() == newItem.isSelected()
        }
    }
}
