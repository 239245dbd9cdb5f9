/*
 * Lists transitions by name, hides the check mark on every bind, and passes the tapped item to
 * onItemClicked. Unlike the filter list, it never sets an image, so each row shows whatever its
 * layout defines.
 */
package app.allevex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import effect.TransitionItem
import ui.binding.MovieTransferItemBinding

class TransitionOptionAdapter(private val items: List<TransitionItem>, val onItemClicked: (TransitionItem) -> Unit) : RecyclerView.Adapter<TransitionOptionAdapter.TransitionOptionHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionOptionHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: MovieTransferItemBinding = MovieTransferItemBinding.inflate(inflater, parent, false)
        return TransitionOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: TransitionOptionHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class TransitionOptionHolder(private val binding: MovieTransferItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item: TransitionItem, view: View) {
            onItemClicked(item)
        }

        fun bind(item: TransitionItem, position: Int) {
            binding.transferCheck.visibility = View.GONE
            binding.transferText.text = item.name
            // The listener is set again on each bind, so a recycled holder reports its current
            // item and not the one it first showed.
            itemView.setOnClickListener { v: View -> onItemClick(item, v) }
        }
    }
}
