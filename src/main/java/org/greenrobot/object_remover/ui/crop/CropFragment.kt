/*
 * Shows a crop screen for the image whose uri the activity-scoped view model holds, and hands the
 * cropped result on to the edit screen. The image loads on a background coroutine and then goes
 * into the crop view on the main thread. Save stores a scaled-down copy of the crop in the same
 * view model and then navigates from the crop destination to the edit destination. The view
 * binding is only usable between onCreateView and onDestroyView.
 */
package org.greenrobot.object_remover.ui.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads.isFragmentUnusable
import com.bumptech.glide.Glide
import bindings.CropFragmentBinding
import app.utils.BitmapFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.Id
import utils.applyWindowInsets
import utils.navigateSafe
import utils.onClick
import utils.padTop
import utils.topPadding
import app.galnorio.ui.GalnoRioViewModel

class CropFragment : Fragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * once its view is gone; the binding getter throws outside that window.
     */
    private var _binding: CropFragmentBinding? = null
    private val binding: CropFragmentBinding get() = _binding!!

    /**
     * Scoped to the activity, so the input uri read here and the bitmap set on save are shared
     * with the other screens of that activity.
     */
    private val viewModel: GalnoRioViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CropFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.cropCloseButton.onClick { onCloseClicked() }
        binding.saveText.onClick { onSaveClicked() }
        loadSourceBitmap()
        binding.toolbar.applyWindowInsets { view, insets -> applyWindowInsets(view, insets) }
    }

    private fun loadSourceBitmap() {
        // Started in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // A null input uri and any load failure both give a null bitmap, which takes the
            // branch that leaves the screen.
            val bitmap = viewModel.getInputUri()?.let { uri ->
                try {
                    Glide.with(this@CropFragment)
                        .asBitmap()
                        .load(uri)
                        .submit()
                        .get() // blocking, but we are already on Dispatchers.IO
                } catch (e: Exception) {
                    null
                }
            }
            // Switch to Main thread to update the UI
            withContext(Dispatchers.Main) {
                if (bitmap != null) {
                    binding.cropView.setImageBitmap(bitmap)
                } else {
                    // Nothing to crop, leave the screen
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        // Pads the toolbar's top by the amount topPadding() returns, keeping it clear of the top
        // inset.
        view.padTop(insets.topPadding())
    }

    private fun onCloseClicked() {
        findNavController().popBackStack()
    }

    private fun onSaveClicked() {
        cropAndProceed()
    }

    private fun cropAndProceed() {
        // Returns before the binding is touched when isFragmentUnusable() reports true.
        if (isFragmentUnusable()) return
        // A null crop ends the save with no navigation and no change to the view model.
        val croppedBitmap = binding.cropView.getCroppedImage() ?: return
        // Stored before navigating so that the edit destination finds the bitmap already in the
        // shared view model.
        viewModel.setBitmap(BitmapFilter.scaleDown(croppedBitmap))
        findNavController().navigateSafe(Id.ormNavFragmentCrop, Id.action_ormNavFragmentCrop_to_ormNavFragmentEdit)
    }
}
