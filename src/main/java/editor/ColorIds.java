package editor;

import com.pj.changebackground.collagemaker.R;

/**
 * Colour ids of the body editor's gender switch, taken from the generated R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int be_selected_gender_text_color = R.color.be_selected_gender_text_color;
    public static final int be_unselected_gender_text_color = R.color.be_unselected_gender_text_color;
}
