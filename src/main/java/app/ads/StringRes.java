package app.ads;

/**
 * String resource ids of the common ad plumbing.
 */
public final class StringRes {
    public static final int qw_cmn_error_fetch_data = R.string.qw_cmn_error_fetch_data;
    public static final int qw_cmn_ag_watch_failed = R.string.qw_cmn_ag_watch_failed;

    private StringRes() {
    }
}
