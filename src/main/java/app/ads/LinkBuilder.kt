package app.ads

import android.content.Context
import com.pj.changebackground.collagemaker.R

/**
 * Base URLs of the app's remote catalogues.
 */
object LinkBuilder {
    /**
     * The body editor's sticker catalogue, from the string resource be_api_base_url (ends in "/").
     */
    @JvmStatic
    fun buildEndpoint(context: Context): String = context.getString(R.string.be_api_base_url)
}
