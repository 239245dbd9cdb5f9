/*
 * Shows each detected region as a thumbnail with a check box tied to the item's isSelected flag.
 * The edit screen reads items to place its boxes and redraws its overlay through
 * onSelectionChanged.
 */
package org.greenrobot.object_remover.ui.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crop.CroppedImage
import bindings.DetectedObjectItemBinding

/**
 * The regions found on the photo, each as its cut-out with a check box. Toggling one marks it for
 * removal and calls [onSelectionChanged].
 */
class DetectedObjectsAdapter(
    private val onSelectionChanged: () -> Unit,
) : RecyclerView.Adapter<DetectedObjectsAdapter.Holder>() {

    var items: List<CroppedImage> = emptyList()
        private set

    class Holder(val binding: DetectedObjectItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(list: List<CroppedImage>) {
        /**
         * Copies the list, so later changes to the caller's list do not alter what is shown. The
         * CroppedImage objects are shared, so ticks reach the caller.
         */
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DetectedObjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.image.setImageBitmap(item.bitmap)
        // Cleared before isChecked is set, so a recycled holder does not fire its old listener for
        // another item.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = item.isSelected
        holder.binding.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            onSelectionChanged()
        }
        holder.binding.root.setOnClickListener { holder.binding.checkBox.toggle() }
    }
}
