package adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerItemBinding
import app.databinding.ItemStickerBinding
import com.bumptech.glide.Glide
import org.greenrobot.body_editor.api.StickerModel

/**
 * Two sticker lists share this name:
 * - the background remover's edit screen: its extra cut-outs (sticker images, given with
 *   submitList); a tap reports the bitmap and its position;
 * - the body editor's sticker grid: the stickers of one category, each loaded from its icon
 *   address; a tap reports the sticker.
 */
class StickerAdapter private constructor(
    private val onClick: (Bitmap, Int) -> Unit,
    private val stickers: List<StickerModel>?,
    private val onStickerClick: ((StickerModel) -> Unit)?
) : ListAdapter<Bitmap, RecyclerView.ViewHolder>(BitmapDiff) {

    constructor(onClick: (Bitmap, Int) -> Unit) : this(onClick, null, null)

    constructor(stickers: List<StickerModel>, onClick: (StickerModel) -> Unit) : this({ _, _ -> }, stickers, onClick)

    class Holder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root)

    class StickerHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = stickers?.size ?: super.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (stickers != null) StickerHolder(StickerItemBinding.inflate(inflater, parent, false))
        else Holder(ItemStickerBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerHolder) {
            val sticker = stickers!![position]
            Glide.with(holder.binding.itemImage).load(sticker.icon).into(holder.binding.itemImage)
            holder.binding.contentLayout.setOnClickListener { onStickerClick?.invoke(sticker) }
            return
        }
        holder as Holder
        holder.binding.imageFrame.setImageBitmap(getItem(position))
        holder.binding.cardView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at), at)
        }
    }
}
