/*
 * Tests the paywall activity under Robolectric. Each test opens it with one of two launcher
 * intents: one that names a next activity, and a plain one that does not. The tests drive the
 * rendered paywall view by the text of its buttons. They check the error toasts for purchase,
 * restore and product-load failures, and which activity, if any, is started when the paywall
 * finishes.
 */
package app.paywall

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.subscription.StringIds
import app.subscription.SubscriptionModule
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.ui.AdaptyPaywallView
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun
import testsupport.RemoteConfigValues

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = AppRun.startProviders()

    /**
     * `setup()` takes the activity through create, start and resume, so the paywall has begun
     * loading when this returns.
     */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()

    /**
     * The intent under test in most cases: a paywall that leads to MainActivity when it ends.
     */
    private fun preMain() = PaywallLauncher.createNextActivityIntent(app, SubscriptionActivity::class.java, MainActivity::class.java)

    /**
     * `nextStartedActivity` removes the intent it returns, so each call sees a started activity
     * only once; null means nothing was started.
     */
    private fun startedClass() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * `single()` fails when the text matches no view or several views, so each label must be
     * unique within the paywall view. The product labels contain two spaces before the price.
     */
    private fun View.click(text: String) {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        AppRun.idle()
    }

    @Test
    fun thePaywallShowsTheProductsRefusesPurchaseAndRestoreAndBackLeadsToMain() {
        val paywall = open(preMain())
        AppRun.idle()
        val content = paywall.findViewById<ViewGroup>(android.R.id.content)
        // Exactly one child of the content frame may be the AdaptyPaywallView; `single` fails on
        // none or on two.
        val view = (0 until content.childCount).map { content.getChildAt(it) }.single { it is AdaptyPaywallView }
        view.click("Premium weekly  $4.99")
        view.click("Premium yearly  $39.99")

        view.click("Continue")
        // Purchase is expected to fail here; the test checks only that this toast appears and,
        // below, that the user has not become premium.
        assertEquals(paywall.getString(StringIds.mn_subs_purchase_error), ShadowToast.getTextOfLatestToast())
        view.click("Restore purchases")
        assertEquals(paywall.getString(StringIds.mn_subs_restore_error), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)
        assertFalse(SubscriptionModule.isPremium())

        (paywall as SubscriptionActivity).onBackPressedDispatcher.onBackPressed()
        // Back both finishes the paywall and starts the next activity named in the launcher
        // intent.
        assertTrue(paywall.isFinishing)
        assertEquals(MainActivity::class.java.name, startedClass())
    }

    @Test
    fun closingAPlainPaywallStartsNothing() {
        val paywall = open(PaywallLauncher.createPaywallIntent(app, SubscriptionActivity::class.java, "premium_icon"))
        AppRun.idle()
        (paywall as SubscriptionActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(paywall.isFinishing)
        // The plain intent names no next activity, so finishing starts none.
        assertNull(startedClass())
    }

    @Test
    fun theLoadTimeoutEndsThePaywallWithTheErrorAndTheNextScreen() {
        // A plain activity readies the remote config without preloading the paywall.
        Robolectric.buildActivity(Activity::class.java).create()
        // With a timeout of 0 seconds, the paywall gives up at the first idle and shows the
        // product-load error.
        RemoteConfigValues.set("paywall_loading_timeout_seconds" to 0)
        // Starts clearing here so that `startedClass` below can see only what the paywall starts,
        // not anything left over from creating the plain activity.
        shadowOf(app).clearNextStartedActivities()
        val paywall = open(preMain())
        AppRun.idle()
        assertTrue(paywall.isFinishing)
        assertEquals(paywall.getString(StringIds.mn_subs_product_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, startedClass())
    }

    @Test
    fun aProductLoadErrorEndsThePaywallTheSameWay() {
        val paywall = open(preMain())
        AppRun.idle()
        // Calls the listener directly with a billing error, taking the same path as the timeout:
        // the paywall finishes, shows the load-error toast and starts MainActivity.
        PaywallActivity.PaywallEventListener(paywall as PaywallActivity)
            .onLoadingProductsFailure(AdaptyError("no products", AdaptyErrorCode.BILLING_UNAVAILABLE), paywall)
        assertTrue(paywall.isFinishing)
        assertEquals(paywall.getString(StringIds.mn_subs_product_load_error), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, startedClass())
    }
}
