/*
 * Maps a page type, the ordinal of a LayoutCategory, to the layouts shown on that page: a fixed
 * list of custom layouts for one type, and for the other two the output of a factory gathered over
 * a range of sizes. Callers pass a plain Int, so the mapping follows the enum's declaration order,
 * and reordering LayoutCategory changes which list each page gets.
 */
package layoutdata

import app.ids.DrawableIds
import app.ids.LayoutIds
import app.puzzle.slant.SlantFactory
import org.greenrobot.collagemaker2.layout.custom.CustomPuzzleLayout
import org.greenrobot.puzzle.PuzzleLayout
import puzzle.layouts.PuzzleLayoutFactory

/**
 * The collage layouts of each page. Every call builds new layouts, so the list thumbnails and the
 * editor never share one.
 */
object ConsentListeners {

    /** Layouts of the page whose type is a [LayoutCategory] ordinal; other types give none. */
    @JvmStatic
    fun layoutsFor(type: Int): List<PuzzleLayout> = when (type) {
        // Fourteen entries in a fixed order: five with 2 as the last argument, four with 3 and
        // five with 4, that number matching the count word in both resource names beside it; a new
        // entry needs its drawable id, layout id and count kept in step.
        LayoutCategory.DYNAMIC.ordinal -> listOf(
            CustomPuzzleLayout(DrawableIds.two_layouts_1_result, LayoutIds.mn_cm2_view_two_layouts_1, 2),
            CustomPuzzleLayout(DrawableIds.two_layouts_2_result, LayoutIds.mn_cm2_view_two_layouts_2, 2),
            CustomPuzzleLayout(DrawableIds.two_layouts_3_result, LayoutIds.mn_cm2_view_two_layouts_3, 2),
            CustomPuzzleLayout(DrawableIds.two_layouts_4_result, LayoutIds.mn_cm2_view_two_layouts_4, 2),
            CustomPuzzleLayout(DrawableIds.two_layouts_5_result, LayoutIds.mn_cm2_view_two_layouts_5, 2),
            CustomPuzzleLayout(DrawableIds.three_layouts_1_result, LayoutIds.mn_cm2_view_three_layouts_1, 3),
            CustomPuzzleLayout(DrawableIds.three_layouts_2_result, LayoutIds.mn_cm2_view_three_layouts_2, 3),
            CustomPuzzleLayout(DrawableIds.three_layouts_3_result, LayoutIds.mn_cm2_view_three_layouts_3, 3),
            CustomPuzzleLayout(DrawableIds.three_layouts_4_result, LayoutIds.mn_cm2_view_three_layouts_4, 3),
            CustomPuzzleLayout(DrawableIds.mn_cm2_four_layout_1_result, LayoutIds.mn_cm2_view_four_layouts_1, 4),
            CustomPuzzleLayout(DrawableIds.mn_cm2_four_layout_2_result, LayoutIds.mn_cm2_view_four_layouts_2, 4),
            CustomPuzzleLayout(DrawableIds.mn_cm2_four_layout_3_result, LayoutIds.mn_cm2_view_four_layouts_3, 4),
            CustomPuzzleLayout(DrawableIds.mn_cm2_four_layout_4_result, LayoutIds.mn_cm2_view_four_layouts_4, 4),
            CustomPuzzleLayout(DrawableIds.mn_cm2_four_layout_5_result, LayoutIds.mn_cm2_view_four_layouts_5, 4),
        )
        // Calls createSlants with 1, 2 and 3 in turn and joins the results, so the list is grouped
        // by that argument in ascending order; filterIsInstance drops any element that is not a
        // PuzzleLayout instead of failing on a cast.
        LayoutCategory.SHAPES.ordinal -> (1..3).flatMap { size ->
            SlantFactory.INSTANCE.createSlants(size).filterIsInstance<PuzzleLayout>()
        }
        // Same scheme with createCells for 1 through 9, giving nine groups in ascending order; an
        // argument that yields nothing simply adds no entries.
        LayoutCategory.CLASSIC.ordinal -> (1..9).flatMap { pieces ->
            PuzzleLayoutFactory.instance.createCells(pieces).filterIsInstance<PuzzleLayout>()
        }
        else -> emptyList()
    }
}
