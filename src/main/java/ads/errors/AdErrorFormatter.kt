/*
 * Builds one log line from a MaxError: the numeric code, a symbolic name if the code is in a fixed
 * lookup table, the SDK message and the mediated network's message.
 */
package ads.errors

import com.applovin.mediation.MaxError

object AdErrorFormatter {

    /**
     * Created on first use. Codes missing from this map still print, just without a name suffix.
     */
    private val codeNames: Map<Int, String> by lazy {
        mapOf(
            -1 to "UNSPECIFIED",
            204 to "NO_FILL",
            -1000 to "NETWORK_ERROR",
            -1001 to "NETWORK_TIMEOUT",
            -1009 to "NO_NETWORK",
            -5001 to "AD_LOAD_FAILED",
            -5201 to "ERROR_CODE_INVALID_LOAD_STATE",
            -5205 to "AD_NOT_READY",
            -5209 to "INTERNAL_ERROR",
            -5601 to "NO_ACTIVITY",
            -5602 to "DONT_KEEP_ACTIVITIES_ENABLED",
            -5603 to "INVALID_AD_UNIT_ID",
            -23 to "FULLSCREEN_AD_ALREADY_SHOWING",
            -24 to "FULLSCREEN_AD_NOT_READY",
        )
    }

    @JvmStatic
    fun describeError(error: MaxError): String {
        val errorCode = error.code
        val errorCodeName = codeNames[errorCode]
        // Example: code 204 gives "errorCode: 204-NO_FILL, message: …", while an unmapped code
        // such as 5 gives "errorCode: 5, message: …".
        return "errorCode: $errorCode" +
                (if (errorCodeName != null) "-$errorCodeName" else "") +
                ", message: ${error.message}" +
                ", mediatedNetworkMessage: ${error.mediatedNetworkErrorMessage}"
    }
}
