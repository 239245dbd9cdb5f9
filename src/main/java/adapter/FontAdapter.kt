/*
 * Lists FontItem entries, each name drawn in the font given by its resId, with a selection mark
 * from isSelected. Taps are wired once per holder in onCreateViewHolder and report the adapter
 * position, not the item. Moving the mark needs new FontItem objects submitted, because DIFF
 * matches by identity and compares only isSelected.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemFontsBinding
import model.FontItem

/** The font list: each name shown in its own font, the selected one marked; taps report the position. */
class FontAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<FontItem, FontAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemFontsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemFontsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A tap that lands while the item is being removed or the list is mid-update gets
            // NO_POSITION and is ignored.
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.itemFont.text = item.name
        // The font resource is loaded again on every bind. ResourcesCompat.getFont throws
        // Resources.NotFoundException when resId names no font.
        holder.binding.itemFont.typeface = ResourcesCompat.getFont(holder.binding.root.context, item.resId)
        holder.binding.selectedFont.isVisible = item.isSelected
    }

    companion object {
        /**
         * A FontItem mutated in place compares equal to itself, so its row keeps its old mark.
         */
        val DIFF = object : DiffUtil.ItemCallback<FontItem>() {
            override fun areItemsTheSame(oldItem: FontItem, newItem: FontItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: FontItem, newItem: FontItem) =
                oldItem.isSelected == newItem.isSelected
        }
    }
}
