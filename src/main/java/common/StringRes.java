package common;

import com.pj.changebackground.collagemaker.R;

/**
 * Shared module string ids, taken from the generated R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int qw_cmn_ag_watch_failed = R.string.qw_cmn_ag_watch_failed;
}
