/*
 * Binds a list of FilterViewData into filter rows. Each row loads its image through Glide, reports
 * taps to the OnFilterClickListener with the item and its bound position, and styles itself as
 * selected or not. Updates arrive through ListAdapter, so callers submit new lists rather than
 * changing rows. DIFF_CALLBACK decides which rows to rebind by comparing filter index, the
 * selected flag and equality.
 */
package app.filter2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FilterItemBinding
import app.click.ClickUtils
import app.color.ColorIds
import app.listener.OnFilterClickListener
import com.bumptech.glide.Glide

class FilterAdapter(
    private val onClicked: OnFilterClickListener,
) : ListAdapter<FilterViewData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val filterViewData = getItem(position)
        // Every holder comes from onCreateViewHolder as a FilterViewHolder, so this check only
        // narrows the type to reach the binding.
        if (holder is FilterViewHolder) {
            val binding = holder.binding
            Glide.with(binding.root.context).load(filterViewData.filterType.nameResId).into(binding.sourceImage)

            ClickUtils.setClickListener(binding.cvItemFilterSource) {
                onClicked.invoke(filterViewData, position)
            }

            // Selected rows show the icon, a blue stroke and a blue-tinted background. The else
            // branch resets each of these, because a recycled holder still carries the styling of
            // the row it showed before.
            if (filterViewData.selected) {
                binding.selectedIcon.setVisibility(View.VISIBLE)
                binding.cvItemFilterSource.setStrokeColor(
                    ContextCompat.getColor(binding.root.context, ColorIds.mn_ph_sk_common_blue),
                )
                binding.sourceImage.setBackgroundResource(ColorIds.mn_ph_sk_common_blue_tr)
            } else {
                binding.selectedIcon.setVisibility(View.INVISIBLE)
                binding.cvItemFilterSource.setStrokeColor(Color.parseColor("#55000000"))
                binding.sourceImage.setBackgroundResource(android.R.color.white)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    private class FilterViewHolder(
        val binding: FilterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FilterViewData>() {
                override fun areItemsTheSame(
                    oldItem: FilterViewData,
                    newItem: FilterViewData,
                ): Boolean = oldItem.filterType.index == newItem.filterType.index && oldItem.selected == newItem.selected

                override fun areContentsTheSame(
                    oldItem: FilterViewData,
                    newItem: FilterViewData,
                ): Boolean = oldItem == newItem
            }
    }
}
