package adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBackgroundBinding
import com.pj.changebackground.collagemaker.R

/**
 * The edit screen's background tiles. The first three are actions (own photo, colour, gradient)
 * and show their icons; the others show their bitmap. A tap reports the tile's bitmap and position.
 */
class BackgroundAdapter(private val onClick: (Bitmap, Int) -> Unit) :
    ListAdapter<Bitmap, BackgroundAdapter.Holder>(BitmapDiff) {

    class Holder(val binding: ItemBackgroundBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bitmap = getItem(position)
        when (position) {
            0 -> holder.binding.imageFrame.setImageResource(R.drawable.mn_bg_rm2_ic_gallery)
            1 -> holder.binding.imageFrame.setImageResource(R.drawable.mn_bg_rm2_ic_color)
            2 -> holder.binding.imageFrame.setImageResource(R.drawable.mn_bg_rm2_ic_gradient)
            else -> holder.binding.imageFrame.setImageBitmap(bitmap)
        }
        holder.binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at), at)
        }
    }
}

/** Bitmaps are the same item only when they are the same object. */
internal object BitmapDiff : DiffUtil.ItemCallback<Bitmap>() {
    override fun areItemsTheSame(oldItem: Bitmap, newItem: Bitmap) = oldItem === newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Bitmap, newItem: Bitmap) = oldItem === newItem
}
