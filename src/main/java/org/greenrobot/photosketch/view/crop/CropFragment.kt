/*
 * Shows a source image in a crop view, lets the user pick an aspect-ratio preset from a list, then
 * stores the cropped bitmap in the activity-scoped view model and moves on to the sketch editor.
 * On view creation the adapter and image load are set up first, then view-model observers are
 * attached; the view model supplies the presets and signals confirmation. The binding exists only
 * between onCreateView and onDestroyView, so every binding access must fall inside that window.
 */
package org.greenrobot.photosketch.view.crop

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import cropscale.CropScaleAdapter
import cropscale.CropScaleViewData
import app.binding2.CropFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.navigateByAction
import app.color.Ids
import res.Strings
import util.isFragmentUnusable
import viewmodel.PhotoSketchViewModel

class CropFragment : Fragment() {

    private val viewModel by activityViewModels<PhotoSketchViewModel>()

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: CropFragmentBinding? = null

    /**
     * Throws if called outside the view's lifetime.
     */
    private fun requireBinding() = binding!!

    private lateinit var adapter: CropScaleAdapter


    private fun observeViewModel() {
        // Observers bound to viewLifecycleOwner stop when the view is destroyed.
        viewModel.cropScales().observe(viewLifecycleOwner) { list -> submitCropList(list) }
        viewModel.cropConfirmed().observe(viewLifecycleOwner) { confirmed -> navigateToSketchEditor(confirmed) }
    }

    private fun submitCropList(list: List<CropScaleViewData>) {
        adapter.submitList(list)
    }


    private fun navigateToSketchEditor(confirmed: Boolean) {
        // Returns early when the fragment is no longer usable, so the crop view is not read.
        if (isFragmentUnusable(this)) return
        val bitmap = requireBinding().cropImage.getCroppedImage()
        viewModel.setCroppedBitmap(bitmap)

        navigateByAction(
            navController = findNavController(),
            currentDestinationId = Ids.navMnPhSkCropFragment,
            actionId = Ids.action_navMnPhSkCropFragment_to_navMnPhSkSketchEditorFragment
        )
    }

    // Moves the selection to the clicked scale and applies its aspect ratio to the crop view.
    private fun onCropFilterClicked(item: CropScaleViewData, pos: Int) {
        val list = adapter.currentList

        var selectedPos = -1
        // Scans from the end, so if several items are marked selected the last one wins; with
        // selections at 1 and 3, selectedPos becomes 3.
        for (i in list.indices.reversed()) {
            if (list[i].isSelected) {
                selectedPos = i
                break
            }
        }

        // Clicking the already-selected preset changes nothing.
        if (selectedPos == pos) return


        if (selectedPos >= 0) {
            // Items are changed in place, so the adapter must be notified explicitly for each
            // changed row.
            adapter.currentList[selectedPos].isSelected = false
            adapter.notifyItemChanged(selectedPos)
        }
        item.isSelected = true
        adapter.notifyItemChanged(pos)

        requireBinding().cropImage.setAspectRatio(item.aspectRatioX, item.aspectRatioY)
        requireBinding().cropImage.setFixedAspectRatio(item.isFixedRatio)

    }

    // Loads the source image off the main thread; leaves the screen if it cannot be loaded.
    private fun loadCropBitmap() {
        // Launched in the view's lifecycle scope so the work is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            var bitmap: Bitmap? = null

            if (viewModel.imageSource() != null) {
                try {
                    // submit().get() blocks until the load finishes, which is why this runs on the
                    // IO dispatcher; any failure leaves bitmap null.
                    bitmap = Glide.with(this@CropFragment).asBitmap()
                        .load(viewModel.imageSource())
                        .submit()
                        .get()

                } catch (e: Exception) {
                }
            }

            withContext(Dispatchers.Main) {
                // With no source or a failed load, the screen is left via the back dispatcher.
                if (bitmap == null) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    requireBinding().cropImage.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun setupViews() {
        // Created before observeViewModel runs, since submitCropList uses the adapter.
        adapter = CropScaleAdapter { cropScale, pos -> onCropFilterClicked(cropScale, pos) }

        requireBinding().scalesList.adapter = adapter
        requireBinding().scalesList.setHasFixedSize(true)
        // No item animator, so selection toggles redraw without change animations.
        requireBinding().scalesList.itemAnimator = null

        loadCropBitmap()

        viewModel.loadCropScales()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CropFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Toolbar state is set on every resume because the view model is shared with other screens.
     */
    override fun onResume() {
        super.onResume()

        viewModel.setToolbarTitle(Strings.mn_ph_sk_crop_image)
        viewModel.setToolbarVisible(true)
        viewModel.setBackVisible(true)
        viewModel.setActionsVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }
}
