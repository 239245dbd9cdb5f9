/*
 * Collects the object remover's ids from the generated R in one class: view ids, navigation ids
 * and, at the end, string ids. Each field copies one R field and the class has only a private
 * constructor, so it holds constants and no state. The R.id and R.string constants are different
 * kinds of resource id even though all are plain ints here. A string constant passed to
 * findViewById, or a view id passed to getString, fails to find the intended resource.
 */
package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * View and navigation ids of the object remover, taken from the generated R. The hint titles and
 * texts that EditHints reads through this class are string ids.
 */
public final class Id {
    private Id() {
    }

    /**
     * These two are navigation action ids from R.id, passed to a NavController's navigate rather
     * than used to find a view; they lead from home to crop and from crop to edit.
     */
    public static final int action_ormNavFragmentCrop_to_ormNavFragmentEdit = R.id.action_ormNavFragmentCrop_to_ormNavFragmentEdit;
    public static final int action_ormNavFragmentHome_to_ormNavFragmentCrop = R.id.action_ormNavFragmentHome_to_ormNavFragmentCrop;
    /**
     * Four blur view ids: one general and one each for the AI, camera and gallery areas.
     */
    public static final int blurView = R.id.blurView;
    public static final int blurViewAi = R.id.blurViewAi;
    public static final int blurViewCamera = R.id.blurViewCamera;
    public static final int blurViewGallery = R.id.blurViewGallery;
    /**
     * bottomContainer, flBtnGetPro, flBtnWatchRewardedAd, ivCloseDialog and toolbarCL also appear
     * in app.res.IdRes and copy the same R.id fields, so the two classes give equal values for
     * them.
     */
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int checkboxDetectedObject = R.id.checkboxDetectedObject;
    public static final int clBrushOptionsWrapper = R.id.clBrushOptionsWrapper;
    public static final int clEditBottomControls = R.id.clEditBottomControls;
    public static final int clScaleWrapper = R.id.clScaleWrapper;
    public static final int closeIv = R.id.closeIv;
    public static final int flAiProgressContainer = R.id.flAiProgressContainer;
    public static final int flBtnGetPro = R.id.flBtnGetPro;
    public static final int flBtnWatchRewardedAd = R.id.flBtnWatchRewardedAd;
    public static final int flProgressContainer = R.id.flProgressContainer;
    public static final int fragmentContainerViewMA = R.id.fragmentContainerViewMA;
    public static final int ivBeforeAfter = R.id.ivBeforeAfter;
    public static final int ivClose = R.id.ivClose;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
    public static final int ivCloseTutorial = R.id.ivCloseTutorial;
    public static final int ivCropClose = R.id.ivCropClose;
    public static final int ivCropWrapper = R.id.ivCropWrapper;
    public static final int ivDetectedObject = R.id.ivDetectedObject;
    public static final int ivEditClose = R.id.ivEditClose;
    public static final int ivEditInfo = R.id.ivEditInfo;
    public static final int ivEditRedo = R.id.ivEditRedo;
    public static final int ivEditUndo = R.id.ivEditUndo;
    public static final int ivOriginalImage = R.id.ivOriginalImage;
    public static final int ivRewarded = R.id.ivRewarded;
    public static final int ivScaleImage = R.id.ivScaleImage;
    public static final int llEditAutoControls = R.id.llEditAutoControls;
    public static final int llEditManualControls = R.id.llEditManualControls;
    public static final int llEditToolbar = R.id.llEditToolbar;
    public static final int lottieInfo = R.id.lottieInfo;
    /**
     * Navigation destination ids, the targets of the actions declared at the top of this class.
     */
    public static final int ormNavFragmentCrop = R.id.ormNavFragmentCrop;
    public static final int ormNavFragmentHome = R.id.ormNavFragmentHome;
    public static final int progressAiProcess = R.id.progressAiProcess;
    public static final int removeBtnCL = R.id.removeBtnCL;
    public static final int rvDetectedObjects = R.id.rvDetectedObjects;
    public static final int rvDetectedTexts = R.id.rvDetectedTexts;
    public static final int sliderBrushOffset = R.id.sliderBrushOffset;
    public static final int sliderBrushSize = R.id.sliderBrushSize;
    public static final int tabLayoutManualAuto = R.id.tabLayoutManualAuto;
    public static final int toolbarCL = R.id.toolbarCL;
    public static final int tvBrushSize = R.id.tvBrushSize;
    public static final int tvBtnCamera = R.id.tvBtnCamera;
    public static final int tvBtnGallery = R.id.tvBtnGallery;
    public static final int tvBtnRemove = R.id.tvBtnRemove;
    public static final int tvCancelRemovingProcess = R.id.tvCancelRemovingProcess;
    public static final int tvCropSave = R.id.tvCropSave;
    public static final int tvDiscardExit = R.id.tvDiscardExit;
    public static final int tvDiscardSave = R.id.tvDiscardSave;
    public static final int tvEditBox = R.id.tvEditBox;
    public static final int tvEditBrush = R.id.tvEditBrush;
    public static final int tvEditEraser = R.id.tvEditEraser;
    public static final int tvEditLasso = R.id.tvEditLasso;
    public static final int tvEditObjects = R.id.tvEditObjects;
    public static final int tvEditTexts = R.id.tvEditTexts;
    /**
     * Title and info text views of the guide message shown for each tool.
     */
    public static final int tvGuideViewInfo = R.id.tvGuideViewInfo;
    public static final int tvGuideViewTitle = R.id.tvGuideViewTitle;
    public static final int tvOffsetValue = R.id.tvOffsetValue;
    public static final int tvProcessAiCancel = R.id.tvProcessAiCancel;
    public static final int tvSaveResults = R.id.tvSaveResults;

    /**
     * From here on the constants are R.string ids, not view ids. Each tool has a name string and,
     * except for text, a matching _help string. Text instead pairs mn_orm_text with
     * mn_orm_remove_text_help. Callers pass these to getString or setText.
     */
    public static final int mn_orm_box = R.string.mn_orm_box;
    public static final int mn_orm_box_help = R.string.mn_orm_box_help;
    public static final int mn_orm_brush = R.string.mn_orm_brush;
    public static final int mn_orm_brush_help = R.string.mn_orm_brush_help;
    public static final int mn_orm_eraser = R.string.mn_orm_eraser;
    public static final int mn_orm_eraser_help = R.string.mn_orm_eraser_help;
    public static final int mn_orm_lasso = R.string.mn_orm_lasso;
    public static final int mn_orm_lasso_help = R.string.mn_orm_lasso_help;
    public static final int mn_orm_objects = R.string.mn_orm_objects;
    public static final int mn_orm_objects_help = R.string.mn_orm_objects_help;
    public static final int mn_orm_remove_text_help = R.string.mn_orm_remove_text_help;
    public static final int mn_orm_text = R.string.mn_orm_text;
}
