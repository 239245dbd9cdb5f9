/*
 * Keeps one shared configuration for the body editor and launches the matching editor screen. The
 * configuration holds the ad handlers, a module id and the screen variant, and is set by
 * configure. The two start methods first store the per-launch callback, result code and dialog
 * fragment on that shared instance, and startEditorWithSubscription also stores the subscription
 * intent. They then start the activity, which can read these values back through requireInstance.
 * configure must run before any start method, or requireInstance throws IllegalStateException.
 */
package org.greenrobot.body_editor

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler
import app.resources2.EditorType
import org.greenrobot.body_editor.purple.BodyEditorActivityPurple

/**
 * The constructor is private, so the only way to get an instance is configure followed by
 * requireInstance.
 */
class BodyEditorModule private constructor(
    val moduleInters: RemoteConfigDialogHandler,
    val moduleNative: NativeAdLoader,
    val moduleId: Int ,
    val version: Version
){

    /*
    * Selects which editor activity variant is launched.
    * */
    enum class Version {
        DEFAULT,
        PURPLE
    }

    /**
     * Only startEditorWithSubscription sets this, so it stays null until that method is called.
     */
    var intent: Intent? = null
        private set

    var callback: AdLoader? = null
        private set

    var resultCode: Int? = null
        private set

    var dialogFragment: DialogFragment? = null
        private set

    companion object{

        /**
         * Each configure call replaces this instance, which drops any callback, result code or
         * intent stored on the earlier one.
         */
        private var instance: BodyEditorModule? = null

        fun configure(
            moduleInters: RemoteConfigDialogHandler,
            moduleNative: NativeAdLoader,
            moduleId: Int = app.resources2.R.xml.be_makeup,
            version: Version = Version.DEFAULT
        ){
            instance = BodyEditorModule(moduleInters, moduleNative,moduleId,version)
        }

        fun requireInstance():BodyEditorModule  {
            return instance?:throw IllegalStateException("BodyEditorModule is not configured")
        }

        fun startEditor(
            context: Context,
            isForMan: Boolean,
            type: EditorType,
            resultCode:Int? = null,
            callback: AdLoader? = null,
            dialogFragment: DialogFragment? = null
        ){

            // These are stored before startActivity so the new activity can find them; each launch
            // overwrites the previous values, and the null defaults clear them.
            requireInstance().callback = callback
            requireInstance().resultCode = resultCode
            requireInstance().dialogFragment = dialogFragment

            // PURPLE selects BodyEditorActivityPurple and any other version selects
            // BodyEditorActivity, with the same three arguments.
            context.startActivity(
                if(requireInstance().version == Version.PURPLE)BodyEditorActivityPurple.createIntent(context, isForMan, type)
                else BodyEditorActivity.createIntent(context, isForMan, type)

            )
        }

        fun startEditorWithSubscription(
            context: Context,
            isForMan: Boolean,
            type: EditorType,
            subscriptionIntent: Intent,
            resultCode:Int?,
            callback: AdLoader?,
            isSubscribed:Boolean,
            dialogFragment: DialogFragment? = null
        ){
            requireInstance().intent = subscriptionIntent
            requireInstance().callback = callback
            requireInstance().resultCode = resultCode
            requireInstance().dialogFragment = dialogFragment
            // The purple variant builds its intent with createIntentWithPremium and the default
            // one with createIntentWithSubscription; both receive isSubscribed.
            context.startActivity(
                if(requireInstance().version == Version.PURPLE)BodyEditorActivityPurple.createIntentWithPremium(context, isForMan, type,isSubscribed)
                else BodyEditorActivity.createIntentWithSubscription(context, isForMan, type,isSubscribed)
            )
        }
    }

}
