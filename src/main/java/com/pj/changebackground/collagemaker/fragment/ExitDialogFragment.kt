/*
 * Shows a bottom sheet exit prompt that carries a native ad and a leave button which finishes the
 * host activity. The view binding is created in onCreateView and cleared in onDestroyView, so
 * views may only be touched between those two calls. After the view exists, initViews starts the
 * ad load, wires the button, expands the sheet and clears the window background. onStart then
 * stretches the dialog window to full screen.
 */
package com.pj.changebackground.collagemaker.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pj.changebackground.collagemaker.ExitAdsHelper
import com.pj.changebackground.collagemaker.R
import databinding.ExitDialogBinding
import app.ads.NativeAdStyle
import utils.ClickUtils

class ExitDialogFragment : BottomSheetDialogFragment() {

    private var _binding: ExitDialogBinding? = null
    /**
     * Non-null accessor over the nullable field; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Load Native Ad
        loadNativeAd()

        // Setup Leave Button
        binding.btnLeave.apply {
            // Finishing the activity rather than dismissing the sheet ends the screen behind it;
            // if the fragment is already detached, the tap does nothing.
            ClickUtils.setSafeOnClickListener(this) { activity?.finish() }
            // OR keeps whatever paint flags the view already has and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Force expanded state
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The style is built here and the load runs through a gate created from the flag key
     * "exit_dialog_native_enabled", with the ad placed into the container in this layout.
     */
    private fun loadNativeAd() {
        // A detached fragment has no activity, so the ad load is skipped.
        val activity = activity ?: return
        val style = NativeAdStyle.NativeAdConfigBuilder(activity)
            .backgroundColor(R.color.white)
            .cardColor(R.color.white)
            .compact()
            .layoutType(1)
            .textColor(R.color.text_secondary)
            .rounded()
            .build()

        // Use the helper for loading
        ExitAdsHelper
            .createNativeGate("exit_dialog_native_enabled")
            .loadInto(activity, binding.nativeExitContainer, style)
    }

    override fun onStart() {
        super.onStart()
        // The super call above is where the dialog is shown and its window laid out, so the full
        // screen size is applied after it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog fragment can outlive its view, so dropping the binding here stops it holding
        // the destroyed view tree.
        _binding = null
    }
}
