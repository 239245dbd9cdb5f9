/*
 * Shows ColorItem entries as swatches in a RecyclerView list. onBindViewHolder paints each item's
 * drawable as the swatch background and shows the selection mark from isSelected. The click
 * listener is set once per holder and reports the position at tap time, so the caller maps it back
 * to its own list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemColorsBinding
import model.ColorItem

/** The text colour lists: a swatch per colour, the selected one marked; taps report the position. */
class ColorAdapter(private val onClick: (Int) -> Unit) :
    ListAdapter<ColorItem, ColorAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemColorsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemColorsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION while the item is being removed or an update
            // is pending layout; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.itemColor.background = item.drawable
        holder.binding.selectedColor.isVisible = item.isSelected
    }

    companion object {
        /**
         * Items match only when they are the same object, and contents compare only isSelected. A
         * ColorItem changed in place compares equal to itself, so it is not rebound.
         */
        val DIFF = object : DiffUtil.ItemCallback<ColorItem>() {
            override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem) =
                oldItem.isSelected == newItem.isSelected
        }
    }
}
