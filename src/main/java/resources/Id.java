package resources;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the rewarded-ad dialog layout the background blur inflates, taken from the generated R.
 */
public final class Id {
    private Id() {
    }

    public static final int flBtnWatchRewardedAd = R.id.flBtnWatchRewardedAd;
    public static final int flBtnGetPro = R.id.flBtnGetPro;
    public static final int ivCloseDialog = R.id.ivCloseDialog;
}
