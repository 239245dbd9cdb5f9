package app.ads

import android.content.Context
import com.pj.changebackground.collagemaker.R

/**
 * Base URLs of the app's remote catalogues.
 */
object LinkBuilder {
    /**
     * The body editor's sticker catalogue, from the string resource be_api_base_url (ends in "/"),
     * or from the system property be.api.baseUrl when that is set.
     */
    @JvmStatic
    fun buildEndpoint(context: Context): String =
        System.getProperty("be.api.baseUrl") ?: context.getString(R.string.be_api_base_url)
}
