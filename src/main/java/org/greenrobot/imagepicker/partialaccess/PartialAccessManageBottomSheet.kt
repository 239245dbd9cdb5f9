/*
 * Bottom sheet shown while storage access for a media kind is only partial, offering to ask again
 * or to take a route toward full access. show puts the MediaType in the arguments, onCreate reads
 * it, and onViewCreated fills the texts and wires three click targets. Each permission path ends
 * in a result callback, which may tell the host activity through ResultListener that full access
 * was granted before the sheet dismisses.
 */
package org.greenrobot.imagepicker.partialaccess

import access.AccessChecks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PartialAccessManageBottomSheetBinding
import app.launch.ActivityLauncher
import org.greenrobot.imagepicker.builder.type.MediaType
import permissions.PermissionUtils
import com.gun0912.tedpermission.TedPermissionResult
import requester.PermissionRequesterFactory
import resources.Strings
import app.result.ActivityResult2 as LaunchResult

class PartialAccessManageBottomSheet : BottomSheetDialogFragment() {
    // region Binding
    private lateinit var binding: PartialAccessManageBottomSheetBinding

    // endregion

    // region Value
    private lateinit var mediaType: MediaType

    // endregion

    // region Init
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to IMAGE when the argument is missing, but requireArguments still throws if
        // no arguments Bundle was set, and show always sets one.
        mediaType =
            requireArguments().getParcelable<MediaType>(ARGUMENT_MEDIA_TYPE) ?: MediaType.IMAGE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and set here, so the bind helpers must only run after onCreateView,
        // as they do from onViewCreated.
        binding = PartialAccessManageBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindClickListeners()
    }

    // endregion

    // region Binding
    private fun bindTexts() {
        // The same media label fills both format strings, so the message and the button name the
        // same media kind.
        val _media = getString(mediaType.resId)
        val _message = getString(Strings.mn_ip_select_more_photo_video_fmt, _media)
        binding.messageView.text = _message

        val _manageButton = getString(Strings.mn_ip_grant_full_access_photo_video_fmt, _media)
        binding.manageButton.text = _manageButton
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.messageView.setOnClickListener(::onRetryClicked)
        binding.manageButton.setOnClickListener(::onManageClicked)
    }
    // endregion

    // region Logic
    private fun requestPermissions() {
        // Requests every permission of the media type for the running API level, and the outcome
        // arrives in onPartialAccessResult.
        PermissionRequesterFactory.create()
            .request(*mediaType.getPermissions())
            .build()
            .onResult(::onPartialAccessResult)
    }

    private fun retryRequest() {
        requestPermissions()
    }

    private fun notifyListenerAndDismiss() {
        // The host activity is the listener, and if it does not implement ResultListener, the
        // sheet still dismisses without notifying anyone.
        val _listener = activity as? ResultListener
        _listener?.onPartialAccessGranted()
        dismiss()
    }

    private fun checkPermissionsAndProceed() {
        val _activity = requireActivity()
        val _permissions = mediaType.getPermissions()

        // Request again when the permissions are held; otherwise go through the launcher.
        if (PermissionUtils.hasPermissions(_activity, *_permissions)) {
            requestPermissions()
        } else {
            // The contract result is handled in onPermissionResult, which checks access again
            // itself instead of reading the returned result.
            ActivityLauncher.from(activity)
                .launch(PermissionUtils.createPartialAccessContract())
                .onResult(::onPermissionResult)
        }
    }

    // endregion

    // region Callback
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onRetryClicked(view: View) {
        retryRequest()
    }

    private fun onManageClicked(view: View) {
        checkPermissionsAndProceed()
    }

    private fun onPermissionResult(result: LaunchResult) {
        val _permissions = mediaType.getPermissions()
        val _hasNewPermissionAccess = PermissionUtils.isFullAccessGranted(*_permissions)

        // The sheet closes either way, and the listener hears only of full access.
        if (_hasNewPermissionAccess) {
            notifyListenerAndDismiss()
        } else {
            dismiss()
        }
    }

    private fun onPartialAccessResult(state: TedPermissionResult) {
        // Without full access the sheet stays open, so the user can retry or manage again.
        if (AccessChecks.hasFullAccess(mediaType)) {
            notifyListenerAndDismiss()
        }
    }

    // endregion

    // region Companion
    interface ResultListener {
        /**
         * Called by the sheet just before it dismisses, once full access is detected.
         */
        fun onPartialAccessGranted()
    }

    companion object {
        private val tag = this::class.java.simpleName
        private const val ARGUMENT_MEDIA_TYPE = "ARGUMENT_MEDIA_TYPE"

        fun show(activity: FragmentActivity, mediaType: MediaType) {
            val _sheet = PartialAccessManageBottomSheet()
            // The media type travels as a Parcelable argument, so it survives the fragment being
            // recreated.
            _sheet.arguments = bundleOf(ARGUMENT_MEDIA_TYPE to mediaType)
            _sheet.show(activity.supportFragmentManager, tag)
        }
    }
    // endregion
}
