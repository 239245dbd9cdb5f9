/*
 * Shows a list of TransferItem rows in a RecyclerView inside this frame layout and marks one row
 * as checked. setItems replaces the contents of itemList, which the adapter reads directly. A row
 * click records the row's position, rebinds every row so the check moves, then passes the item to
 * transferItemSelectedListener.
 */
package org.greenrobot.videomaker.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MovieTransferItemBinding
import ui.binding.MovieTransferViewBinding
import model.TransferItem

class TransferView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

	// The constructor that inflation calls.
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	var itemsRV: RecyclerView? = null
	/**
	 * The adapter holds this same list, so setItems must change it in place.
	 */
	val itemList = mutableListOf<TransferItem>()
	var itemsAdapter: ItemsAdapter?

	var mCheckedIndex = 0

	var transferItemSelectedListener: TransferItemSelectedListener? = null


	/**
	 * Declared before init, so the binding already exists when init runs.
	 */
	val binding: MovieTransferViewBinding = MovieTransferViewBinding.inflate(LayoutInflater.from(context), this, true)
	init {
		// The lambda reads the listener at click time, so it may be set after construction; if it
		// is null, a click only moves the check.
		itemsAdapter = ItemsAdapter(itemList) { transferItemSelectedListener?.onTransferItemSelected(it) }
		binding.recyclerView.adapter = itemsAdapter
	}

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TransferItem>) {
        itemList.clear()
        itemList.addAll(list)

        // A full refresh is used because the new list can differ in both size and content.
        itemsAdapter?.notifyDataSetChanged()
    }

    open inner class ItemsAdapter(
        private val items: List<TransferItem>,
        val onItemClicked: (TransferItem) -> Unit
    ) : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            return ItemViewHolder(MovieTransferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holderMovie: ItemViewHolder, position: Int) {
            holderMovie.bind(items[position], position)
        }

        inner class ItemViewHolder(private val binding: MovieTransferItemBinding)
            : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TransferItem, i: Int) {
                // If mCheckedIndex is 2, only row 2 shows the check and every other row hides it.
                binding.transferCheck.visibility = if (mCheckedIndex == i) VISIBLE else GONE
                binding.transferText.text = item.label()
                binding.root.setOnClickListener {
                    // The position captured when this row was bound becomes the checked index,
                    // and the rows rebind so the check moves to it.
                    mCheckedIndex = i
                    notifyDataSetChanged()
                    onItemClicked(item)
                }
            }
        }

    }

	interface TransferItemSelectedListener {
		fun onTransferItemSelected(t: TransferItem)
	}
}
