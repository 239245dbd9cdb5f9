/*
 * Describes a collage layout by an image, a layout id and an area count, and turns the layout id
 * into a matching CustomPuzzleView through createView. No area geometry is computed here: apart
 * from getAreaCount, the PuzzleLayout members do nothing or return empty, null or zero results,
 * and setSpacing only stores its value.
 */
package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.graphics.RectF
import area.PuzzleArea
import org.greenrobot.puzzle.PuzzleLayout
import app.ids.LayoutIds

/**
 * As a data class, equals and hashCode compare image, layout and count only; spacing is declared
 * in the body, so two layouts that differ only in spacing are equal.
 */
data class CustomPuzzleLayout(
    val image: Int,
    private val layout: Int,
    private val count: Int,
) : PuzzleLayout {

    private var spacing = 0f

    override fun getAreaCount() = count

    /**
     * Each call builds a new view for the given context. The when tests layout against thirteen
     * LayoutIds values in order, and any other id falls to CustomPuzzleFour5, so an unknown id
     * gives no error.
     */
    fun createView(context: Context): CustomPuzzleView {
        return when (layout) {
            LayoutIds.mn_cm2_view_two_layouts_1 -> {
                CustomPuzzleTwo1(context)
            }
            LayoutIds.mn_cm2_view_two_layouts_2 -> {
                CustomPuzzleTwo2(context)
            }
            LayoutIds.mn_cm2_view_two_layouts_3 -> {
                CustomPuzzleTwo3(context)
            }
            LayoutIds.mn_cm2_view_two_layouts_4 -> {
                CustomPuzzleTwo4(context)
            }
            LayoutIds.mn_cm2_view_two_layouts_5 -> {
                CustomPuzzleTwo5(context)
            }
            LayoutIds.mn_cm2_view_three_layouts_1 -> {
                CustomPuzzleThree1(context)
            }
            LayoutIds.mn_cm2_view_three_layouts_2 -> {
                CustomPuzzleThree2(context)
            }
            LayoutIds.mn_cm2_view_three_layouts_3 -> {
                CustomPuzzleThree3(context)
            }
            LayoutIds.mn_cm2_view_three_layouts_4 -> {
                CustomPuzzleThree4(context)
            }
            LayoutIds.mn_cm2_view_four_layouts_1 -> {
                CustomPuzzleFour1(context)
            }
            LayoutIds.mn_cm2_view_four_layouts_2 -> {
                CustomPuzzleFour2(context)
            }
            LayoutIds.mn_cm2_view_four_layouts_3 -> {
                CustomPuzzleFour3(context)
            }
            LayoutIds.mn_cm2_view_four_layouts_4 -> {
                CustomPuzzleFour4(context)
            }
            else -> CustomPuzzleFour5(context)
        }
    }

    override fun getAreaRect(rect: RectF?) {}
    /**
     * No areas exist, so every index yields null rather than an out-of-range error.
     */
    override fun getArea(index: Int): PuzzleArea? = null
    override fun reset() {}
    /**
     * A new empty list is built on each call, so items a caller adds to it are not kept.
     */
    override fun getAreaList() = mutableListOf<PuzzleArea>()
    override fun layout() {}
    override fun setPadding(padding: Int) {}
    override fun getLineList() = mutableListOf<Any>()
    override fun setSpacing(spacing: Float) {
        this.spacing = spacing
    }
    override fun setRadius(radius: Float) {}
    override fun getPadding() = 0
    override fun update() {}
    override fun clear() {}
}
