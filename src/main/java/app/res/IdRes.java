/*
 * Holds the body resizer's view ids as int constants, each copied from one R.id field, so callers
 * can reference them without importing R. The class has no state and only a private constructor,
 * so it serves purely as a constant holder. Names such as bottomContainer, toolbarCL, flBtnGetPro,
 * flBtnWatchRewardedAd and ivCloseDialog also appear in app.resources.Id and copy the same R.id
 * fields, so the two classes give equal values for them.
 */
package app.res;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the body resizer, taken from the generated R.
 */
public final class IdRes {
    private IdRes() {
    }

    /**
     * Each value is an R.id and is meant for findViewById or view binding lookups, not for
     * getString or layout inflation.
     */
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int ivBack = R.id.ivBack;
    public static final int nav_host_fragment_content_main = R.id.nav_host_fragment_content_main;
    public static final int toolbarCL = R.id.toolbarCL;
    public static final int tv_toolbar_title = R.id.tv_toolbar_title;
    public static final int btnNext = R.id.btnNext;
    public static final int btnSave = R.id.btnSave;
    public static final int btnShare = R.id.btnShare;
    public static final int cameraSpace = R.id.cameraSpace;
    public static final int cardView = R.id.cardView;
    public static final int checkBox = R.id.checkBox;
    public static final int flBtnGetPro = R.id.flBtnGetPro;
    public static final int flBtnWatchRewardedAd = R.id.flBtnWatchRewardedAd;
    public static final int gallerySpace = R.id.gallerySpace;
    public static final int ivCamera = R.id.ivCamera;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
    public static final int ivGallery = R.id.ivGallery;
    public static final int ivReset = R.id.ivReset;
    public static final int ivResetDialogClose = R.id.ivResetDialogClose;
    public static final int resetDialogLayout = R.id.resetDialogLayout;
    public static final int resultImageView = R.id.resultImageView;
    public static final int smallFaceView = R.id.smallFaceView;
    public static final int tvGotIt = R.id.tvGotIt;
    public static final int tvStartOver = R.id.tvStartOver;
}
