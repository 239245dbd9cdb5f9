/*
 * Shows each filter as a row with its name and preview image, hides the check mark on every bind,
 * and reports taps through onItemClicked. The list is fixed when the adapter is built, which is
 * why showFilterOptions makes a new adapter each time.
 */
package app.allevex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import effect.FilterItem
import ui.binding.FilterItemBinding

class FilterOptionAdapter(
    private val items: List<FilterItem>,
    val onItemClicked: (FilterItem) -> Unit
) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FilterItemBinding.inflate(inflater, parent, false)
        return FilterOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterOptionHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class FilterOptionHolder(private val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item: FilterItem, view: View?) {
            onItemClicked(item)
        }

        fun bind(item: FilterItem, position: Int) {
            binding.filterCheck.visibility = View.GONE
            binding.filterText.text = item.name
            binding.filterImage.setImageResource(item.imageRes)
            // The listener is set again on each bind, so a recycled holder reports the item now at
            // its position.
            itemView.setOnClickListener { v -> onItemClick(item, v) }
        }
    }
}
