/*
 * Shows an exit confirmation as a bottom sheet in which the stay and close buttons dismiss the
 * sheet and the leave button finishes the host activity. Once the view exists, it asks the ad
 * manager held by ExitModule to fill the layout's native ad container. The ad is styled with the
 * style given to ExitModule, or else with one fetched reflectively. ExitModule.setup must run
 * before this view is created.
 */
package org.greenrobot.exit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import exitmodule.R
import app.ads.NativeAdStyle

class ExitBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var lightTheme: Boolean = false

    /**
     * Returns the light style only when lightTheme is true, and the default custom style
     * otherwise.
     */
    override fun getTheme(): Int = if (lightTheme) {
        R.style.Theme_ExitBottomSheetDialog_Light_Custom
    } else {
        R.style.Theme_ExitBottomSheetDialog_Custom
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.mn_ex_fragment_exit_dialog, container, false)
        rootView.findViewById<View>(R.id.btn_stay).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<View>(R.id.btn_leave).setOnClickListener {
            activity?.finish()
        }
        // The close button is looked up as nullable, so a layout without it still inflates and
        // works.
        rootView.findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }
        // Ensure bottom sheet expands fully on open
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Transparent dialog window background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException if ExitModule.setup has not run.
        val exitModule = ExitModule.requireInstance()
        // Fall back to decors from NativeDecorsProvider, looked up reflectively
        val nativeAdStyle: NativeAdStyle? = exitModule.nativeStyle ?: try {
            // getDecors is invoked with a null receiver, so it must be static and take a Context.
            // A result that is not a NativeAdStyle becomes null, and any thrown exception is
            // logged and also gives null.
            NativeDecorsProvider::class.java
                .getMethod("getDecors", Context::class.java)
                .invoke(null, requireContext()) as? NativeAdStyle
        } catch (exception: Exception) {
            Log.e("QW_ExitModule", "Error getting exit module native decors", exception)
            null
        }
        val nativeExitContainer = view.findViewById<LinearLayout?>(R.id.native_exit_container)
        // A layout without the native container shows no ad.
        if (nativeExitContainer != null) {
            // nativeAdStyle may still be null here when neither source supplied a style.
            exitModule.adManager.showNative(
                requireActivity(),
                "exit_dialog_native_enabled",
                nativeExitContainer,
                nativeAdStyle
            )
        }
    }
}
