/*
 * Lists puzzle layouts in a RecyclerView with two kinds of row: a CustomPuzzleLayout shows its
 * image through Glide, and any other layout draws a line preview of itself in a puzzle view.
 * getItemViewType picks the kind from the item's class, onCreateViewHolder inflates the matching
 * binding for that kind, and onBindViewHolder fills the row and sets its tap handler. setLayouts
 * swaps in a whole new list and redraws every row. A tap reports the row's layout to whatever
 * listener is stored when the tap happens.
 */
package org.greenrobot.collagemaker2.view.layout

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.ItemPuzzleBinding
import app.ui.binding.ItemPuzzleCustomBinding
import org.greenrobot.collagemaker2.layout.custom.CustomPuzzleLayout
import org.greenrobot.puzzle.PuzzleLayout
import app.ads.AppUtils
import views.ClickUtils

class LayoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun interface OnLayoutSelectedListener {
        fun onLayoutSelected(puzzleLayout: PuzzleLayout?)
    }

    enum class ViewType {
        DEFAULT,
        CUSTOM
    }

    /**
     * Starts empty, so the item count is zero until setLayouts runs; setLayouts stores the
     * caller's list reference rather than building its own.
     */
    private var layouts: List<PuzzleLayout> = ArrayList<PuzzleLayout>()
    private var listener: OnLayoutSelectedListener? = null

    fun setLayouts(layouts: List<PuzzleLayout>) {
        this.layouts = layouts
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return layouts.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so CUSTOM is 1 and DEFAULT is 0; onCreateViewHolder
        // compares against the same ordinals, and reordering the enum changes both sides together.
        return if (layouts.get(position) is CustomPuzzleLayout) ViewType.CUSTOM.ordinal else ViewType.DEFAULT.ordinal
    }

    fun setListener(listener: OnLayoutSelectedListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With an empty list there is no item to bind, so the method returns before the get below.
        if (layouts.isEmpty()) return

        val puzzleLayout = layouts.get(position)

        if (holder is CustomViewHolder) {
            val binding = holder.binding

            // The cast holds because a CustomViewHolder is only created for the CUSTOM type, which
            // getItemViewType returns only for a CustomPuzzleLayout.
            Glide.with(binding.getRoot().getContext()).load((puzzleLayout as CustomPuzzleLayout).image).into(binding.puzzle)

            // The handler is set again on every bind, and the lambda captures this position's
            // layout, so a reused row reports the layout it shows now.
            ClickUtils.setOnSingleClickListener(binding.getRoot()) {
                if (listener != null) listener!!.onLayoutSelected(puzzleLayout)
            }
        } else if (holder is DefaultViewHolder) {
            val binding = holder.binding

            val puzzleView = binding.puzzle
            // The preview draws inner lines but no outer border and takes no touch input, so the
            // only tap handling is the row-level listener below.
            puzzleView.setPuzzleLayout(puzzleLayout)
            puzzleView.setNeedDrawLine(true)
            puzzleView.setNeedDrawOuterLine(false)
            puzzleView.setTouchEnable(false)
            // The line width is given as 4 dp and converted to pixels for the current display.
            puzzleView.setLineSize(AppUtils.dpToPx(binding.getRoot().getContext(), 4))
            puzzleView.setLineColor(Color.parseColor("#E6E2EF"))

            ClickUtils.setOnSingleClickListener(binding.getRoot()) {
                if (listener != null) listener!!.onLayoutSelected(puzzleLayout)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return if (viewType == ViewType.CUSTOM.ordinal) {
            val binding = ItemPuzzleCustomBinding.inflate(inflater, parent, false)
            CustomViewHolder(binding)
        } else {
            val binding = ItemPuzzleBinding.inflate(inflater, parent, false)
            DefaultViewHolder(binding)
        }
    }

    inner class DefaultViewHolder(val binding: ItemPuzzleBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class CustomViewHolder(val binding: ItemPuzzleCustomBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
