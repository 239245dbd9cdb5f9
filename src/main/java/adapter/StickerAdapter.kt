package adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStickerBinding

/** The edit screen's extra cut-outs (sticker images); a tap reports the bitmap and its position. */
class StickerAdapter(private val onClick: (Bitmap, Int) -> Unit) :
    ListAdapter<Bitmap, StickerAdapter.Holder>(BitmapDiff) {

    class Holder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.imageFrame.setImageBitmap(getItem(position))
        holder.binding.cardView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at), at)
        }
    }
}
