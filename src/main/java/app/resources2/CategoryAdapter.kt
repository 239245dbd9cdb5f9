/*
 * Binds a fixed list of category models into RecyclerView rows that show a name, an icon and a
 * selection indicator, and reports taps back through the constructor callback. onCreateViewHolder
 * inflates one row binding per holder. onBindViewHolder then repaints every view of that row from
 * the item at the given position, so a recycled row never keeps the previous item's look.
 */
package app.resources2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryListItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.body_editor.api.CategoryModel

internal class CategoryAdapter(private val itemList: List<CategoryModel>, private val onItemClicked: (CategoryModel) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(val binding: CategoryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CategoryListItemBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int =itemList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.categoryName.text = itemList[position].name
        // Selection drives two views, the name colour here and the indicator below; INVISIBLE
        // keeps the indicator's space, so rows don't shift when selection changes.
        holder.binding.categoryName.setTextColor(if (itemList[position].isSelected) ContextCompat.getColor(holder.binding.root.context,R.color.be_categorySelectedColor) else ContextCompat.getColor(holder.binding.root.context,R.color.be_categoryUnSelectedColor))
        holder.binding.indicator.setVisibility(if (itemList[position].isSelected) View.VISIBLE else View.INVISIBLE)
        Glide.with(holder.binding.categoryImage)
            .load(itemList[position].icon)
            .into(holder.binding.categoryImage)

        // The item travels in the view tag, so the click handler reads whichever item is bound at
        // click time rather than one captured by position.
        holder.binding.contentLayout.tag = itemList[position]
        holder.binding.contentLayout.setOnClickListener { view ->
            onItemClicked(view.tag as CategoryModel)
        }
    }


}
