/*
 * Rows are filled through getItem, and each tap goes to onItemClick with the row's position at tap
 * time; subclasses can override it to treat some rows differently. View types travel as ViewType
 * ordinals: getItemViewType returns an ordinal and onCreateViewHolder maps it back to the enum.
 */
package app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter of the picker's lists (albums, selected media). currentList is replaced by
 * submitList; a tap on a row is reported to itemClickListener with the row's item.
 */
abstract class BaseMediaAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    enum class ViewType { HEADER, ITEM }

    var currentList: List<Any> = emptyList()
        private set

    var itemClickListener: ((item: Any, position: Int) -> Unit)? = null

    open fun submitList(list: List<Any>) {
        // Copied so later changes to the caller's list stay out of the adapter until the next
        // submitList; every row is then rebound.
        currentList = ArrayList(list)
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): Any = currentList[position]

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int = ViewType.ITEM.ordinal

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = onCreateViewHolder(parent, ViewType.values()[viewType])
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION (for example a row already removed) drops the tap.
            if (position != RecyclerView.NO_POSITION) onItemClick(holder, position)
        }
        return holder
    }

    protected open fun onItemClick(holder: BaseViewHolder, position: Int) {
        itemClickListener?.invoke(getItem(position), position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Applies the bound values at once rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }
}
