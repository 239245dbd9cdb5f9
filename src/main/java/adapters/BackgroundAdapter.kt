/*
 * Shows the collage's BackgroundItem entries as swatches, reusing the colour item layout. Each
 * bind sets the item's drawable as the swatch background and toggles the selected mark. Taps
 * report only the adapter position, read when tapped. The caller changes the chosen background by
 * submitting new BackgroundItem objects.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemColorsBinding
import models.BackgroundItem

/** The collage background list: a swatch per background, the chosen one marked; taps report the position. */
class BackgroundAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<BackgroundItem, BackgroundAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemColorsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemColorsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // Taps during removal or before a pending update is laid out give NO_POSITION and are
            // ignored.
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Assigning background directly means the same drawable object may back several views if
        // the caller shares it.
        holder.binding.itemColor.background = item.drawable
        holder.binding.selectedColor.isVisible = item.isSelected
    }

    companion object {
        /**
         * Items are the same only when identical objects, and contents differ only in isSelected.
         * Mutating an item's flag in place is therefore invisible to the diff.
         */
        val DIFF = object : DiffUtil.ItemCallback<BackgroundItem>() {
            override fun areItemsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem) =
                oldItem.isSelected == newItem.isSelected
        }
    }
}
