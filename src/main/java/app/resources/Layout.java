/*
 * Holds the object remover's layout ids, each copied from one R.layout field, for inflating its
 * activity, fragments, dialogs, guide view and list item. Most names start with mn_orm_;
 * orm_fragment_edit and orm_fragment_home do not.
 */
package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the object remover, taken from the generated R.
 */
public final class Layout {
    /**
     * Only a private constructor exists, so the class serves purely as a holder of constants.
     */
    private Layout() {
    }

    public static final int mn_orm_activity_object_remover = R.layout.mn_orm_activity_object_remover;
    public static final int mn_orm_fragment_crop = R.layout.mn_orm_fragment_crop;
    public static final int mn_orm_fragment_info_dialog = R.layout.mn_orm_fragment_info_dialog;
    public static final int mn_orm_fragment_work_discard_dialog = R.layout.mn_orm_fragment_work_discard_dialog;
    public static final int mn_orm_guide_message_view = R.layout.mn_orm_guide_message_view;
    public static final int mn_orm_item_detected_object = R.layout.mn_orm_item_detected_object;
    public static final int orm_fragment_edit = R.layout.orm_fragment_edit;
    public static final int orm_fragment_home = R.layout.orm_fragment_home;
}
