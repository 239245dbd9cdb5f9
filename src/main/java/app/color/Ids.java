/*
 * Copies each id from the generated R.id into a constant of the same name.
 */
package app.color;

import com.pj.changebackground.collagemaker.R;

/**
 * View and destination ids of the photo sketch, taken from the generated R.
 */
public final class Ids {
    /**
     * Holds only constants; never instantiated.
     */
    private Ids() {
    }

    /**
     * The plain view ids. Each constant keeps its R name unchanged, so a lookup reads the same
     * through this class as through R.id.
     */
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int closeIV = R.id.closeIV;
    public static final int discardTV = R.id.discardTV;
    public static final int downloadTV = R.id.downloadTV;
    public static final int flProgressWrapper = R.id.flProgressWrapper;
    public static final int imageView = R.id.imageView;
    public static final int ivSketchBack = R.id.ivSketchBack;
    public static final int ivSketchDone = R.id.ivSketchDone;
    public static final int ivSketchHome = R.id.ivSketchHome;
    public static final int llSketchToolbar = R.id.llSketchToolbar;
    public static final int navMnPhSkSketchEditorFragment = R.id.navMnPhSkSketchEditorFragment;
    public static final int nav_host_fragment_content_sketch = R.id.nav_host_fragment_content_sketch;
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int tvSketchTitle = R.id.tvSketchTitle;
    /**
     * Ids whose names take the form action_<from>_to_<to>, after two destinations listed in this
     * class; each keeps R's name.
     */
    public static final int action_navMnPhSkCropFragment_to_navMnPhSkSketchEditorFragment = R.id.action_navMnPhSkCropFragment_to_navMnPhSkSketchEditorFragment;
    public static final int action_navMnPhSkHomeFragment_to_navMnPhSkCropFragment = R.id.action_navMnPhSkHomeFragment_to_navMnPhSkCropFragment;
    public static final int action_navMnPhSkResultFragment_to_navMnPhSkHomeFragment = R.id.action_navMnPhSkResultFragment_to_navMnPhSkHomeFragment;
    /**
     * The other ids, again under their R names; they include the navMnPhSk destinations that the
     * action names refer to.
     */
    public static final int beforeAfterSketch = R.id.beforeAfterSketch;
    public static final int clCropFilterWrapper = R.id.clCropFilterWrapper;
    public static final int clSelectCamera = R.id.clSelectCamera;
    public static final int clSelectGallery = R.id.clSelectGallery;
    public static final int content_layout = R.id.content_layout;
    public static final int cvItemFilterSource = R.id.cvItemFilterSource;
    public static final int flBtnGetPro = R.id.flBtnGetPro;
    public static final int flBtnWatchRewardedAd = R.id.flBtnWatchRewardedAd;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
    public static final int ivCropFilter = R.id.ivCropFilter;
    public static final int ivCropWrapper = R.id.ivCropWrapper;
    public static final int ivItemFilterSelected = R.id.ivItemFilterSelected;
    public static final int ivItemFilterSource = R.id.ivItemFilterSource;
    public static final int ivPlaceHolder = R.id.ivPlaceHolder;
    public static final int ivShareFacebook = R.id.ivShareFacebook;
    public static final int ivShareInstagram = R.id.ivShareInstagram;
    public static final int ivShareOther = R.id.ivShareOther;
    public static final int ivShareWhatsapp = R.id.ivShareWhatsapp;
    public static final int ivSketchEdit = R.id.ivSketchEdit;
    public static final int ivSketchHomeBack = R.id.ivSketchHomeBack;
    public static final int ivSketchResult = R.id.ivSketchResult;
    public static final int lottiView = R.id.lottiView;
    public static final int navMnPhSkCropFragment = R.id.navMnPhSkCropFragment;
    public static final int navMnPhSkHomeFragment = R.id.navMnPhSkHomeFragment;
    public static final int previewEditImage = R.id.previewEditImage;
    public static final int ptBackgroundImageLeft = R.id.ptBackgroundImageLeft;
    public static final int ptBackgroundImageRight = R.id.ptBackgroundImageRight;
    public static final int ptSeekBar = R.id.ptSeekBar;
    public static final int rvCropScales = R.id.rvCropScales;
    public static final int rvFilterList = R.id.rvFilterList;
    public static final int tvCropFilter = R.id.tvCropFilter;
    public static final int vMask = R.id.vMask;
}
