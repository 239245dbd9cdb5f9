package tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import app.adjust.AdjustModule
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Ad revenue and events sent to Adjust; token arguments are string resource ids.
 */
object RevenueTracker {
    private const val PREFS = "qw_cmn_revenue"
    private const val KEY_IMPRESSIONS = "ad_impressions"
    private const val KEY_REVENUE = "ad_revenue"

    /**
     * Starts Adjust with the app token. The options argument is not used.
     */
    fun registerActivity(
        application: Application,
        appTokenRes: Int,
        deeplinkActivity: Class<out Activity>,
        options: Any?,
    ) {
        AdjustModule.configure(application, application.getString(appTokenRes), deeplinkActivity)
    }

    /**
     * Counts one ad impression with its revenue; when the count reaches a tier's number, that
     * tier's event is sent with the revenue summed so far.
     */
    fun trackRevenue(application: Application, revenue: Double, tiers: List<Pair<Int, Int>>) {
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val impressions = prefs.getInt(KEY_IMPRESSIONS, 0) + 1
        val total = prefs.getFloat(KEY_REVENUE, 0f) + revenue.toFloat()
        prefs.edit().putInt(KEY_IMPRESSIONS, impressions).putFloat(KEY_REVENUE, total).apply()
        tiers.filter { it.first == impressions }.forEach { (_, tokenRes) ->
            trackWithRevenue(application, tokenRes, total.toDouble())
        }
    }

    fun trackPurchase(application: Application, revenue: Double, tokenRes: Int) {
        trackWithRevenue(application, tokenRes, revenue)
    }

    fun trackAdjust(application: Application, revenue: Double, tokenRes: Int) {
        trackWithRevenue(application, tokenRes, revenue)
    }

    fun trackEvent(context: Context, tokenRes: Int) {
        Adjust.trackEvent(AdjustEvent(context.getString(tokenRes)))
    }

    private fun trackWithRevenue(context: Context, tokenRes: Int, revenue: Double) {
        val event = AdjustEvent(context.getString(tokenRes))
        event.setRevenue(revenue, "USD")
        Adjust.trackEvent(event)
    }
}
