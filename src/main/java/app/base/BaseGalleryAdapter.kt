package app.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Gallery grid adapter: headerCount leading rows (the camera tile) come before the media of
 * currentList, so adapter positions are list indexes plus headerCount.
 */
abstract class BaseGalleryAdapter(val headerCount: Int) : BaseMediaAdapter() {

    /** Called when the camera tile is tapped. */
    var onCameraClick: (() -> Unit)? = null

    abstract fun onCreateCameraViewHolder(parent: ViewGroup): BaseViewHolder

    abstract fun onCreateMediaViewHolder(parent: ViewGroup): BaseViewHolder

    override fun getItemCount(): Int = currentList.size + headerCount

    override fun getItem(position: Int): Any = currentList[position - headerCount]

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) ViewType.HEADER.ordinal else ViewType.ITEM.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: ViewType): BaseViewHolder =
        if (viewType == ViewType.HEADER) onCreateCameraViewHolder(parent) else onCreateMediaViewHolder(parent)

    override fun onItemClick(holder: BaseViewHolder, position: Int) {
        if (position < headerCount) onCameraClick?.invoke() else super.onItemClick(holder, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position < headerCount) return
        super.onBindViewHolder(holder, position)
    }

    open inner class BaseGalleryCameraViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
        BaseViewHolder(parent, layoutId) {
        override fun bind(data: Any) {}
    }
}
