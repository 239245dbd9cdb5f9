package app.ads;

/**
 * String resource ids used by the permission requests.
 */
public final class StringResources {
    public static final int qw_cmn_msg_write_permission = R.string.qw_cmn_msg_write_permission;
    public static final int qw_cmn_default_permission_denied_msg = R.string.qw_cmn_default_permission_denied_msg;

    private StringResources() {
    }
}
