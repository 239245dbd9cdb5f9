package app.resources;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the object remover's error messages, taken from the generated R.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static final int mn_orm_user_cancelled_process = R.string.mn_orm_user_cancelled_process;
    public static final int orm_err_process_upload_params = R.string.orm_err_process_upload_params;
    public static final int orm_unknown_error = R.string.orm_unknown_error;
    public static final int orm_err_process_run = R.string.orm_err_process_run;
    public static final int orm_err_downloading_result = R.string.orm_err_downloading_result;
}
