package app.result;

import android.content.Intent;

/**
 * Holds a result code and data Intent as given. A null data Intent is allowed, and toString then
 * prints "data=null".
 */
public class ActivityResult2 {
    private int resultCode;
    private Intent data;


    public ActivityResult2(final int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
    /**
     * Retorna o Intent com os dados do resultado.
     *
     */
    public Intent getData(){
        return this.data;
    }

    /**
     * Retorna o código de resultado da activity.
     *
     */
    public int getResultCode(){
        return this.resultCode;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + this.resultCode + ", data=" + this.data + "}";
    }
}
