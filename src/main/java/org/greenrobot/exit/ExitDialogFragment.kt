/*
 * Shows the same exit confirmation as a centered dialog, where stay and close dismiss it and leave
 * finishes the activity. It fills the native ad container through ExitModule's ad manager with a
 * configured or reflectively fetched style. The window is made transparent and full width so the
 * layout's own background shapes the dialog.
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
import androidx.fragment.app.DialogFragment
import exitmodule.R
import app.ads.NativeAdStyle

class ExitDialogFragment : DialogFragment() {
    override fun getTheme(): Int {
        return R.style.Theme_ExitDialog_Custom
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

        rootView.findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }
        // A transparent window background lets the inflated layout's own background be the visible
        // dialog shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog and attaches its window, so the
        // full-width layout applies to the live window. Height still wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exitModule = ExitModule.requireInstance()
        // Fall back to decors from NativeDecorsProvider, looked up reflectively
        val nativeAdStyle: NativeAdStyle? = exitModule.nativeStyle ?: try {
            // Any failure, including a missing or non-static getDecors, is logged and leaves the
            // style null.
            NativeDecorsProvider::class.java
                .getMethod("getDecors", Context::class.java)
                .invoke(null, requireContext()) as? NativeAdStyle
        } catch (exception: Exception) {
            Log.e("QW_ExitModule", "Error getting exit module native decors", exception)
            null
        }
        val nativeExitContainer = view.findViewById<LinearLayout?>(R.id.native_exit_container)
        if (nativeExitContainer != null) {
            exitModule.adManager.showNative(
                requireActivity(),
                "exit_dialog_native_enabled",
                nativeExitContainer,
                nativeAdStyle
            )
        }
    }
}
