/*
 * Inflates AdRecyclerView by class name with an empty attribute set, the way a layout tag would
 * be, and checks that the view created is of that type.
 */
package org.greenrobot.qwerty.common.recycler

import android.app.Activity
import android.view.LayoutInflater
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class AdRecyclerViewTest {

    @Test
    fun aLayoutThatDeclaresTheAdListInflates() {
        // The app's providers are started before the view is constructed.
        AppRun.startProviders()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As a layout file's tag is inflated: by name, with the tag's attributes.
        val view = LayoutInflater.from(activity).createView(activity, AdRecyclerView::class.java.name, null, Robolectric.buildAttributeSet().build())
        assertTrue(view is AdRecyclerView)
    }
}
