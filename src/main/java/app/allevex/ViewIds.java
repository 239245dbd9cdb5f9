/*
 * Gives the video maker's view ids names in its own package: each static field copies the id of
 * the same name from the generated R when the class is initialised. An id that no resource
 * declares leaves R.id without that field, so this class stops compiling.
 */
package app.allevex;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the video maker, taken from the generated R.
 */
public final class ViewIds {
    /**
     * Private so no instance can be made; the class only carries ids.
     */
    private ViewIds() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
    public static final int mainAppbarLayout = R.id.mainAppbarLayout;
    public static final int toolbar = R.id.toolbar;

    public static final int loadingLayout = R.id.loadingLayout;
    public static final int textView = R.id.textView;
    public static final int alleVexLL = R.id.alleVexLL;
    public static final int rangeSeekBar = R.id.rangeSeekBar;
    public static final int rangeStart = R.id.rangeStart;
    public static final int rangeEnd = R.id.rangeEnd;
    public static final int audioConfirmRL = R.id.audioConfirmRL;
    public static final int closeCV = R.id.closeCV;
    public static final int confirmCV = R.id.confirmCV;
    public static final int optionsContainer = R.id.optionsContainer;
    public static final int transfersRV = R.id.transfersRV;
    public static final int filtersRV = R.id.filtersRV;
    public static final int saveCV = R.id.saveCV;

    public static final int backIV = R.id.backIV;
    public static final int bottomRL = R.id.bottomRL;
    public static final int homeIv = R.id.homeIv;
    public static final int playerView = R.id.playerView;
    public static final int refreshIV = R.id.refreshIV;
    public static final int shareTV = R.id.shareTV;

    /**
     * Names are kept as R has them, snake case included, so a field and the id it copies always
     * share one name.
     */
    public static final int filter_check = R.id.filter_check;
    public static final int filter_img = R.id.filter_img;
    public static final int filter_txt = R.id.filter_txt;
    public static final int transfer_check = R.id.transfer_check;
    public static final int transfer_img = R.id.transfer_img;
    public static final int transfer_txt = R.id.transfer_txt;
    public static final int recyclerview = R.id.recyclerview;
}
