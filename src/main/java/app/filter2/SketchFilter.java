/*
 * Lists 23 sketch filters, each bound to a fixed position number and a drawable resource that
 * callers read through the two getters.
 */
package app.filter2;

import photosketch.R;

import util.enums.EnumEntries;
import util.enums.EnumEntriesFactory;

public enum SketchFilter {
    BASIC(0, R.drawable.mn_ph_sk_pic_eff_6),
    OLD4(1, R.drawable.mn_ph_sk_pic_eff_old_4),
    OLD5(2, R.drawable.mn_ph_sk_pic_eff_old_5),
    OLD1(3, R.drawable.mn_ph_sk_pic_eff_old1),
    OLD3(4, R.drawable.mn_ph_sk_pic_eff_old3),
    OLD2(5, R.drawable.mn_ph_sk_pic_eff_old2),
    COLORED(6, R.drawable.mn_ph_sk_filter_colored),
    CARTOON(7, R.drawable.mn_ph_sk_filter_cartoon),
    PENCIL(8, R.drawable.mn_ph_sk_filter_pencil),
    BLACK_CAT(9, R.drawable.mn_ph_sk_filter_black_cat),
    COMIC(10, R.drawable.mn_ph_sk_filter_comic),
    CHALK(11, R.drawable.mn_ph_sk_filter_chalk),
    OLD(12, R.drawable.mn_ph_sk_filter_old),
    PRINT(13, R.drawable.mn_ph_sk_filter_print),
    WATER_MARK(14, R.drawable.mn_ph_sk_filter_water_mark),
    BURN(15, R.drawable.mn_ph_sk_filter_burn),
    SKETCH(16, R.drawable.mn_ph_sk_filter_sketch),
    BLACKISH(17, R.drawable.mn_ph_sk_filter_blackish),
    STYKE(18, R.drawable.mn_ph_sk_filter_styke),
    MATT(19, R.drawable.mn_ph_sk_filter_matt),
    PAINT(20, R.drawable.mn_ph_sk_filter_paint),
    PAIN(21, R.drawable.mn_ph_sk_filter_pain),
    STROKES(22, R.drawable.mn_ph_sk_filter_strokes);

    private static final EnumEntries LOOKUP = EnumEntriesFactory.create(values());
    /**
     * Runs 0 to 22 in declaration order, so for every constant it equals ordinal(). For example,
     * COLORED is the seventh constant and has index 6. Inserting or reordering constants breaks
     * that match unless the numbers are renumbered by hand.
     */
    private final int index;
    /**
     * Drawable resource id of the filter's thumbnail.
     */
    private final int nameResId;

    /**
     * Both arguments are stored as given; nothing checks that indexes are unique or contiguous, or
     * that resource ids differ.
     */
    SketchFilter(int index, int nameResId) {
        this.index = index;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final int getIndex() {
        return index;
    }
}
