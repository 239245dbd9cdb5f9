/*
 * Shows crop ratios in a RecyclerView through ListAdapter, which diffs each submitted list off the
 * main thread using DIFF. Each row binds an icon, a label and a highlight when isSelected is set.
 * A tap goes through ClickUtils.setSafeOnClickListener and reports the item with its position to
 * onClicked.
 */
package cropscale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CropFilterItemBinding
import app.color.ColorIds
import ui.ClickUtils

/** The crop ratios as icon and label; the selected one is highlighted. */
class CropScaleAdapter(
    private val onClicked: (CropScaleViewData, Int) -> Unit
) : ListAdapter<CropScaleViewData, CropScaleAdapter.Holder>(DIFF) {

    class Holder(val binding: CropFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CropFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.ivCropFilter.setImageResource(item.icon)
        holder.binding.tvCropFilter.text = item.label
        holder.binding.clCropFilterWrapper.setBackgroundResource(
            if (item.isSelected) ColorIds.mn_ph_sk_common_blue_tr else android.R.color.transparent
        )
        /**
         * bindingAdapterPosition is read at click time, not bind time, so it follows row moves; it
         * can be NO_POSITION while the row is being removed.
         */
        ClickUtils.setSafeOnClickListener(holder.binding.clCropFilterWrapper) {
            onClicked(item, holder.bindingAdapterPosition)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CropScaleViewData>() {
            // Items are identified by icon alone. Contents use data-class equality, which includes
            // isSelected, so a change in selection rebinds that row.
            override fun areItemsTheSame(oldItem: CropScaleViewData, newItem: CropScaleViewData) =
                oldItem.icon == newItem.icon

            override fun areContentsTheSame(oldItem: CropScaleViewData, newItem: CropScaleViewData) =
                oldItem == newItem
        }
    }
}
