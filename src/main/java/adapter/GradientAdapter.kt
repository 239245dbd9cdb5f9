/*
 * Shows a list of Drawables as tiles in the background item layout and reports the tapped Drawable
 * itself, not its position. The click listener is replaced on every bind rather than set once per
 * holder. It looks the item up again by the holder's current position when tapped.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBackgroundBinding

/** The edit screen's gradient backgrounds; a tap reports the gradient. */
class GradientAdapter(private val onClick: (Drawable) -> Unit) :
    ListAdapter<Drawable, GradientAdapter.Holder>(DrawableDiff) {

    class Holder(val binding: ItemBackgroundBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.imageFrame.setImageDrawable(getItem(position))
        holder.binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // Reading the item at tap time gives whatever now sits at that position after updates
            // have shifted the list.
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at))
        }
    }

    /**
     * Identity only: distinct Drawable objects are never the same item, so a list of new objects
     * rebinds every tile.
     */
    private object DrawableDiff : DiffUtil.ItemCallback<Drawable>() {
        override fun areItemsTheSame(oldItem: Drawable, newItem: Drawable) = oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Drawable, newItem: Drawable) = oldItem === newItem
    }
}
