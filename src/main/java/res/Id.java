/*
 * Copies generated view ids into static fields, so callers can name them as members of this class.
 * Each field holds the same int as the R.id entry with the same name, and the class has no state
 * besides these values.
 */
package res;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the background blur, taken from the generated R.
 */
public final class Id {
    /**
     * Private and empty, so the class cannot be created from outside and serves only as a holder
     * of constants.
     */
    private Id() {
    }

    /**
     * Each field must keep an R.id entry of the same name. A view id that is renamed or removed in
     * the layouts stops this class from compiling, so change the layouts and these fields
     * together.
     */
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int pickPhotoFragment = R.id.pickPhotoFragment;
    public static final int cropFragment = R.id.cropFragment;
    public static final int blurFragment = R.id.blurFragment;
    public static final int resultFragment = R.id.resultFragment;
    public static final int cameraButton = R.id.cameraButton;
    public static final int galleryButton = R.id.galleryButton;
    public static final int getStartedTv = R.id.getStartedTv;
    public static final int iv_back = R.id.iv_back;
    public static final int lottiView = R.id.lottiView;
    public static final int pickPhotoLayout = R.id.pickPhotoLayout;
    public static final int tutorialLayout = R.id.tutorialLayout;
    public static final int cropImageView = R.id.cropImageView;
    public static final int cropTv = R.id.cropTv;
    public static final int blurDensityTv = R.id.blurDensityTv;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int preview = R.id.preview;
    public static final int preview_overlay = R.id.preview_overlay;
    public static final int progressBar2 = R.id.progressBar2;
    public static final int saveTv = R.id.saveTv;
    public static final int sliderEditBlur = R.id.sliderEditBlur;
    public static final int toolbarLL = R.id.toolbarLL;
    public static final int closeIv = R.id.closeIv;
    public static final int exitTv = R.id.exitTv;
    public static final int saveLL = R.id.saveLL;
    public static final int facebookIv = R.id.facebookIv;
    public static final int homeIv = R.id.homeIv;
    public static final int instagramIv = R.id.instagramIv;
    public static final int otherTv = R.id.otherTv;
    public static final int previewCV = R.id.previewCV;
    public static final int whatsappIv = R.id.whatsappIv;
}
