package org.greenrobot.body_editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import app.ads.NativeAdStyle
import app.resources2.EditorType
import com.pj.changebackground.collagemaker.R

/**
 * Hosts the default body editor's navigation graph with the native ad below it.
 */
class BodyEditorActivity : BodyEditorBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.be_activity_body_editor)
        applyWindowInsets(findViewById(android.R.id.content))

        BodyEditorModule.requireInstance().moduleInters.buildDialog(this)
        BodyEditorModule.requireInstance().moduleNative.loadInto(
            this,
            findViewById<LinearLayout>(R.id.bottomContainer),
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    companion object {
        fun createIntent(context: Context, isForMan: Boolean, type: EditorType): Intent =
            Intent(context, BodyEditorActivity::class.java).apply {
                putExtra("isForMan", isForMan)
                putExtra("type", type.ordinal)
            }

        fun createIntentWithSubscription(
            context: Context,
            isForMan: Boolean,
            type: EditorType,
            isSubscribed: Boolean
        ): Intent = createIntent(context, isForMan, type).apply {
            putExtra("premium_granted", isSubscribed)
        }
    }
}
