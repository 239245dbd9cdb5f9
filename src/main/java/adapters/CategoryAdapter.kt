/*
 * Binds a caller-owned ArrayList of CategoryModel straight to rows, without diffing: each row
 * shows the name, an icon loaded by Glide, and a name colour chosen by isSelected. Because the
 * adapter reads the list directly, changes to it show only after the caller calls a notify method.
 * Each tap hands back the CategoryModel object bound to that row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryListPurpleItemBinding
import com.bumptech.glide.Glide
import com.pj.changebackground.collagemaker.R
import org.greenrobot.body_editor.api.CategoryModel

/**
 * The purple body editor's category row: icon and name, the selected category's name in the
 * selected colour. A tap reports the category.
 */
class CategoryAdapter(
    private val items: ArrayList<CategoryModel>,
    private val onClick: (CategoryModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val binding: CategoryListPurpleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CategoryListPurpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        holder.binding.categoryName.text = item.name
        // Both colours are set explicitly so a recycled row never keeps the previous category's
        // selected colour.
        holder.binding.categoryName.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelected) R.color.be_categorySelectedColor else R.color.be_categoryUnSelectedColor
            )
        )
        // Glide ties the load to the image view, so a new load into a recycled view replaces the
        // one still pending.
        Glide.with(holder.binding.categoryImage).load(item.icon).into(holder.binding.categoryImage)
        // The lambda captures the object bound here; a tap reports it even if the list has changed
        // since.
        holder.binding.contentLayout.setOnClickListener { onClick(item) }
    }
}
