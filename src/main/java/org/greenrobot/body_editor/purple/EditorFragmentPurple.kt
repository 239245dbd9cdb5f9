/*
 * Shows the chosen photo under a sticker canvas and loads body-part categories through the shared
 * CategoryViewModel and AppRepository. Picking a category opens a bottom sheet, and the chosen
 * sticker's icon is loaded by Glide and added to the StickerView, where it becomes the sticker the
 * opacity bar changes. setUpViews wires the listeners and starts loading, and observeViewModel
 * turns the repository's results into the category list. A doneEvents emission renders the canvas
 * to a JPEG in the cache directory on the IO dispatcher, then navigates to the result screen with
 * that file's path. Gender, tattoo mode, section type and image URI live in the activity-scoped
 * view model, so they outlive this fragment's view.
 */
package org.greenrobot.body_editor.purple

import adapters.CategoryAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.resources2.CategoryViewModel
import app.resources2.EditorType
import app.resources2.RewardedAdViewModel
import core.StyleIds
import app.ids.ViewIds
import databinding.FragmentEditorPurpleBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationHelper
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.body_editor.SelectStickerFragment
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.api.CategoryModel
import org.greenrobot.body_editor.sticker.StickerView
import stickers.DrawableSticker
import stickers.Sticker
import app.ads.AppUtils
import app.ads.FetchErrorDialog
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class EditorFragmentPurple : Fragment() {

    /**
     * Assigned only in showCategories, and onCategoryClicked is reached only through this
     * adapter's click callback, so it is set whenever that method runs.
     */
    private lateinit var adapter: CategoryAdapter
    private val viewModel: CategoryViewModel by activityViewModels()
    /**
     * The list the adapter holds. It is cleared and refilled in place, and the isSelected flags
     * are changed on these same objects.
     */
    private val categoryList = ArrayList<CategoryModel>()
    /**
     * The last category list received. It is a fragment field, so it outlives the view, and
     * showImage reads it.
     */
    private var loadedCategories: List<CategoryModel>? = null

    private val rewardedAdViewModel: RewardedAdViewModel by activityViewModels()

    private var _binding: FragmentEditorPurpleBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding. Asynchronous callbacks use _binding?.
     * instead.
     */
    private val binding get() = _binding!!

    /**
     * Set when a sticker is added or selected, and when the sheet adds one. It stays null until
     * then, so the opacity bar changes nothing.
     */
    private var currentSticker: Sticker? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditorPurpleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume posts busy, which shows the activity's done button (it observes busyStatus);
        // the result and photo-source screens post false when they resume.
        viewModel.postBusy(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeViewModel()
    }

    private fun setUpViews() {
        // Shows the progress bar through the busyState observer until the first category emission
        // sets it back to false.
        viewModel.busyState.value = true

        // The toggle is checked before its listener is attached, so restoring the saved gender
        // does not call applyGender and start a second load.
        if (viewModel.isMale) binding.genderToggle.check(ViewIds.btnMale)
        else binding.genderToggle.check(ViewIds.btnFemale)

        binding.genderToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) applyGender(checkedId == ViewIds.btnMale)
        }

        binding.opacitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, progress: Int, fromUser: Boolean) {
                // The alpha is set directly, so invalidate is needed to redraw. For example,
                // progress 128 gives 12800 / 255, which is 50 by integer division, so the text
                // shows 50%.
                currentSticker?.alpha = progress
                binding.stickerView.invalidate()
                // progress runs 0..255, shown as a percentage
                binding.opacityText.text = "${progress * 100 / 255}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.stickerView.setOnClickListener {
            binding.stickerView.setEditMode(true)
        }
        binding.stickerView.setStickerListener(object : StickerView.StickerListener {
            override fun onStickerAdded(sticker: Sticker) {
                currentSticker = sticker
            }

            override fun onStickerRemoved(sticker: Sticker) {
                // Hides the action button through the selectedState observer.
                viewModel.selectedState.value = false
            }

            override fun onStickerDragged(sticker: Sticker) {
            }

            override fun onStickerZoomed(sticker: Sticker) {
            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }

            override fun onStickerSelected(sticker: Sticker) {
                currentSticker = sticker
                viewModel.selectedState.value = true
            }

            override fun onStickerTouched(sticker: Sticker) {
            }
        })

        // Restores the image when the view is recreated with a URI already in the view model.
        viewModel.imageUri?.let { showImage(it) }
        viewModel.loadCategories()
        rewardedAdViewModel.setSkipEnabled(false)
    }

    private fun observeViewModel() {
        viewModel.busyState.observe(viewLifecycleOwner) { busy ->
            binding.progressBar.visibility = if (busy) View.VISIBLE else View.GONE
        }
        viewModel.selectedState.observe(viewLifecycleOwner) { selected ->
            binding.actionButton.visibility = if (selected) View.VISIBLE else View.GONE
        }
        // The export is handed to the activity's runWhenResumed, and it is skipped if AppUtils
        // reports the fragment unusable when it runs. The cast throws if the host is not a
        // BodyEditorBaseActivity.
        viewModel.doneEvents.observe(viewLifecycleOwner) {
            activity?.let {
                (it as BodyEditorBaseActivity).runWhenResumed {
                    if (!AppUtils.isFragmentUnusable(this@EditorFragmentPurple)) exportResult()
                }
            }
        }
        // Any emission, including null, clears busy. A null emission keeps the list already shown.
        AppRepository.getCategories.observe(viewLifecycleOwner) { categories ->
            viewModel.busyState.value = false
            if (categories == null) return@observe
            showCategories(categories)
        }
        // The value is reset to null after the dialog is shown, because LiveData replays its last
        // value to new observers, such as the next view's observer.
        AppRepository.errorResponse.observe(viewLifecycleOwner) {
            it ?: return@observe
            FetchErrorDialog.INSTANCE.show(context)
            AppRepository.errorResponse.value = null
        }
    }

    /**
     * Changing gender resets tattoo mode and the section type before reloading. The new list
     * arrives through the getCategories observer.
     */
    private fun applyGender(male: Boolean) {
        viewModel.isMale = male
        viewModel.isTattoo = false
        viewModel.sectionType = EditorType.TYPE_NORMAL
        viewModel.busyState.value = true
        viewModel.loadCategories()
    }

    private fun showCategories(categories: List<CategoryModel>) {
        loadedCategories = categories
        categoryList.clear()
        categoryList.addAll(categories)
        adapter = CategoryAdapter(categoryList) { category ->
            onCategoryClicked(category)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onCategoryClicked(category: CategoryModel) {
        // This is -1 when nothing is selected, because indexOf(null) finds nothing. The comparison
        // that follows uses CategoryModel's equals.
        val selectedIndex = categoryList.indexOf(categoryList.firstOrNull { it.isSelected })
        val isExistingSelection =
            selectedIndex >= 0 && categoryList[selectedIndex] == category

        // Clicking the already selected category only reopens the sticker picker
        if (isExistingSelection) {
            pickStickerFor(category)
            return
        }

        // Locks the existing stickers while the picker is open. Adding a new sticker in
        // onResourceReady unlocks them.
        binding.stickerView.setStickersLocked(true)
        if (selectedIndex >= 0) {
            categoryList[selectedIndex].isSelected = false
            adapter.notifyItemChanged(selectedIndex)
        }
        // The new entry is found by name, and first throws NoSuchElementException if no name
        // matches.
        val newIndex = categoryList.indexOf(categoryList.first { it.name == category.name })
        categoryList[newIndex].isSelected = true
        adapter.notifyItemChanged(newIndex)

        pickStickerFor(category)
    }

    private fun pickStickerFor(category: CategoryModel) {
        // "Hair" becomes "hair_m" or "hair_w" depending on gender. Any other name has its
        // whitespace removed and is lowercased, so "Face Tattoo" becomes "facetattoo".
        when (category.name.lowercase(Locale.ROOT)) {
            "hair" -> if (viewModel.isMale) showStickerSheet("hair_m") else showStickerSheet("hair_w")
            else -> showStickerSheet(category.name.filterNot { it.isWhitespace() }.lowercase(java.util.Locale.ROOT))
        }
    }

    private fun showImage(uri: Uri) {
        viewModel.imageUri = uri
        Glide.with(this).load(uri).into(binding.sourceImage)

        // When exactly one category was received earlier in this fragment's life, its picker opens
        // at once.
        loadedCategories?.let { if (it.size == 1) pickStickerFor(it.first()) }
    }

    private fun showStickerSheet(category: String) {
        StickerBottomSheetDialogFragment.newInstance(
            category,
            { sticker ->
                Glide.with(requireContext()).asBitmap().load(sticker.icon)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            context?.let {
                                val mSticker = DrawableSticker(BitmapDrawable(it.resources, resource))
                                _binding?.stickerView?.addSticker(mSticker)
                                _binding?.stickerView?.setStickersLocked(false)
                                currentSticker = mSticker
                                viewModel.selectedState.value = true
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            },
            viewModel.isTattoo, viewModel.isMale
        ).apply {
            // The style is set before show, so it applies when the dialog is created.
            setStyle(DialogFragment.STYLE_NORMAL, StyleIds.Be_BottomSheetDialog)
        }.show(childFragmentManager, SelectStickerFragment::class.java.name)
    }

    private fun exportResult() {
        binding.stickerView.setEditMode(true)

        // Captured on the main thread from the laid-out view. Only the compression runs on IO.
        val bmp = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // The name is fixed, so each export overwrites the previous file.
        val resultFile = File(requireContext().cacheDir, "body_editor_result_tmp.jpg")

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // check throws IllegalStateException when compress returns false, and the
                    // catch below turns that into a toast. The JPEG quality is 90.
                    FileOutputStream(resultFile).use { out ->
                        check(bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out))
                    }
                }
            } catch (e: Exception) {
                // Rethrown so that the coroutine still cancels normally when the view lifecycle
                // ends.
                if (e is CancellationException) throw e
                Log.e("EditorFragmentPurple", "Failed to write result file", e)
                Toast.makeText(requireContext(), "Could not save image", Toast.LENGTH_LONG).show()
                return@launch
            }

            try {
                // Navigates only if the fragment is still usable after the write finishes.
                if (AppUtils.isFragmentUnusable(this@EditorFragmentPurple)) return@launch
                // The result screen receives the file's absolute path under the "result_file" key.
                NavigationHelper.navigate(
                    findNavController(),
                    ViewIds.navEditorFragmentPurple,
                    ViewIds.action_navEditorFragmentPurple_to_navResultFragmentPurple,
                    bundleOf("result_file" to resultFile.absolutePath),
                )
            } catch (ignored: Exception) {
            }
        }
    }
}
