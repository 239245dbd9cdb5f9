/*
 * Shows the photo whose URI is held in the shared view model, lets the user place stickers on it,
 * and saves the combined image. updateFilter writes the gender, tattoo and section choices into
 * the view model and asks it to load categories, which arrive through the
 * AppRepository.getCategories observer and reach setCategories. A category click moves the
 * selection and opens a SelectStickerFragment bottom sheet. The chosen sticker's icon is fetched
 * by Glide and added to the StickerView. The `sticker` field tracks the sticker that the opacity
 * seek bar changes. saveResult renders the sticker view to a JPEG in the cache directory and
 * navigates to the result screen with the file path.
 */
package org.greenrobot.body_editor

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import network.ApiResponse
import stickers.DrawableSticker
import stickers.Sticker
import databinding.FragmentEditorBinding
import app.ads.FetchErrorDialog
import app.resources2.CategoryAdapter
import app.resources2.CategoryViewModel
import editor.ColorIds
import app.resources2.DrawableIds
import app.resources2.EditorType
import app.resources2.LayoutIds
import editor.StyleIds
import app.ids.ViewIds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.api.CategoryModel
import org.greenrobot.body_editor.api.StickerModel
import org.greenrobot.body_editor.sticker.StickerView
import java.io.File

/**
 * This fragment displays the photo whose URI is held by the View Model. The user may select a sticker by
 * selecting a category from the list of categories, and place it on the photo.
 */
class EditorFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every callback that touches the views must run after the view
     * is created.
     */
    private lateinit var binding: FragmentEditorBinding
    /**
     * Created only in setCategories, so onCategoryClicked depends on categories having arrived
     * first.
     */
    private lateinit var adapter: CategoryAdapter

    /**
     * Scoped to the host activity, so image URI and filter state are shared with other fragments
     * of that activity.
     */
    private val viewModel: CategoryViewModel by activityViewModels()

    /**
     * Backing list handed to the adapter and changed in place, so setting isSelected followed by
     * notifyItemChanged redraws the right rows.
     */
    private val categoryItems = ArrayList<CategoryModel>()

    /**
     * The most recently added or selected sticker, which the opacity control acts on; it stays
     * null until one exists.
     */
    private var sticker: Sticker? = null
    private var categories: List<CategoryModel>? = null
    /**
     * These hold the last arguments given to updateFilter and are passed on to each new sticker
     * picker.
     */
    private var genderFlag: Boolean = false
    private var secondaryFlag: Boolean = false

    /**
     * Callback for when categories are loaded.
     */
    private fun onCategoriesLoaded(it: List<CategoryModel>?) {
        // Loading is cleared even when the list is null; only a non-null list replaces the
        // categories.
        viewModel.loadingState.value = false
        it?.let { list -> setCategories(list) }
    }

    /**
     * Callback for when an error response is received.
     */
    private fun onErrorResponse(it: ApiResponse?) {
        it?.let {
            FetchErrorDialog.INSTANCE.show(context)
            // Clearing the shared value means a later observer, such as one attached after the
            // view is re-created, receives null and shows no dialog again.
            AppRepository.errorResponse.value = null
        }
    }

    /**
     * Callback for when the male gender selection button is clicked.
     */
    private fun onMaleClicked(it: View) {
        binding.maleView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_selected_gender_text_color))
        binding.femaleView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_unselected_gender_text_color))
        binding.maleView.background = ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_selected)
        binding.femaleView.background = ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_unselected)
        // Male, not the secondary (tattoo) type, normal editor; this reloads the categories.
        updateFilter(true, false, EditorType.TYPE_NORMAL)
    }

    /**
     * Callback for when the female gender selection button is clicked.
     */
    private fun onFemaleClicked(it: View) {
        binding.maleView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_unselected_gender_text_color))
        binding.femaleView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_selected_gender_text_color))
        updateFilter(false, false, EditorType.TYPE_NORMAL)
        binding.maleView.background = ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_unselected)
        binding.femaleView.background = ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_selected)
    }

    /**
     * Callback for when the opacity of the sticker changes.
     */
    private fun onOpacityChanged(value: Int) {
        // Seek bar progress becomes the sticker alpha directly; invalidate makes the sticker view
        // redraw with it.
        sticker?.alpha = value
        binding.stickerView.invalidate()
    }

    /**
     * Callback for when the sticker view is clicked.
     */
    private fun onStickerViewClicked(it: View) {
        binding.stickerView.setLocked(true)
    }

    /**
     * Shows the sticker picker modal.
     */
    private fun showStickerPicker(name: String) {
        // The picker receives the category key and both filter flags, and its callback adds the
        // chosen sticker. The dialog is shown under the class name as its tag.
        SelectStickerFragment.newInstance(name, { model: StickerModel ->
            loadStickerIcon(model)
        }, secondaryFlag, genderFlag).also { dialog: DialogFragment ->
            dialog.setStyle(DialogFragment.STYLE_NORMAL, StyleIds.Be_BottomSheetDialog)
        }.show(childFragmentManager, SelectStickerFragment::class.java.name)
    }

    /**
     * Loads the sticker image icon on-screen.
     */
    private fun loadStickerIcon(model: StickerModel) {
        // Glide is bound to this fragment's lifecycle. When the bitmap is ready it becomes a new
        // sticker, stickers are unlocked so it can be moved, and it is marked as selected.
        Glide.with(this)
            .asBitmap()
            .load(model.icon)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(t: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable = DrawableSticker(BitmapDrawable(requireContext().resources, t))
                    binding.stickerView.addSticker(drawable)
                    binding.stickerView.setStickersLocked(false)
                    sticker = drawable
                    viewModel.selectedState.value = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Opens the sticker picker for a given category.
     */
    private fun loadStickersForCategory(it: CategoryModel) {
        // Picks the key passed to the picker: "hair" depends on viewModel.isMale ("hair_m" when
        // true, "hair_w" otherwise). Other names lose whitespace and are lowercased, so "Face
        // Tattoo" becomes "facetattoo".
        when (it.name.lowercase()) {
            "hair" -> {
                when (viewModel.isMale) {
                    true -> showStickerPicker("hair_m")
                    else -> showStickerPicker("hair_w")
                }
            }
            else -> {
                showStickerPicker(it.name.filterNot { c ->
                    c.isWhitespace()
                }.lowercase())
            }
        }
    }

    /**
     * Populates the category list and selects its first category.
     */
    private fun setCategories(it: List<CategoryModel>) {
        // The first category is marked selected on the shared model objects themselves.
        categories = it
        categories!![0].isSelected = true
        categoryItems.clear()
        categoryItems.addAll(it)
        // A fresh adapter is built for every delivered list, replacing any earlier selection state
        // in the list view.
        adapter = CategoryAdapter(categoryItems, ::onCategoryClicked)
        binding.categoryList.adapter = adapter
    }

    /**
     * Moves the selection to the clicked category and opens its sticker picker.
     */
    private fun onCategoryClicked(model: CategoryModel) {
        // If nothing is selected, find gives null and indexOf(null) gives -1, which picks the
        // first branch.
        val selectedModel = categoryItems.find { item -> item.isSelected == true }
        when (val selectedModelIndex = categoryItems.indexOf(selectedModel)) {
            -1 -> {
                // No current selection: stickers are locked, the clicked category is looked up by
                // name, marked selected and redrawn, then its picker opens.
                binding.stickerView.setStickersLocked(true)
                val category = categoryItems.first { category -> model.name == category.name }
                val index = categoryItems.indexOf(category)
                categoryItems[index].isSelected = true
                adapter.notifyItemChanged(index)
                loadStickersForCategory(model)
            }
            else -> when (categoryItems[selectedModelIndex]) {
                // Clicking the category that is already selected only reopens its picker without
                // changing selection.
                model -> loadStickersForCategory(model)
                else -> {
                    // Switching categories clears the old row's flag before setting the new one,
                    // so one row stays selected. Lookup by name takes the first match if names
                    // repeat.
                    binding.stickerView.setStickersLocked(true)
                    categoryItems[selectedModelIndex].isSelected = false
                    adapter.notifyItemChanged(selectedModelIndex)
                    val category = categoryItems.first { category -> model.name == category.name }
                    val index = categoryItems.indexOf(category)
                    categoryItems[index].isSelected = true
                    adapter.notifyItemChanged(index)
                    loadStickersForCategory(model)
                }
            }
        }
    }

    /**
     * Saves the result to cache file that will be displayed in the results fragment.
     */
    fun saveResult() {
        // The bitmap is captured on the main thread before the coroutine starts, so it reflects
        // the view at this moment.
        binding.stickerView.setLocked(true)
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // A fixed file name means each save overwrites the previous result.
        val file = File(requireContext().cacheDir, "body_editor_result_tmp.jpg")
        // Runs in the view's lifecycle scope, so the write is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    file.outputStream().use {
                        // compress returns false on failure; check turns that into an exception so
                        // the catch below reports it.
                        check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it))
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled coroutine stops instead of showing the
                // error toast.
                if (e is CancellationException) throw e
                Log.e("EditorFragment", "Failed to write result file", e)
                Toast.makeText(requireContext(), "Could not save image", Toast.LENGTH_LONG).show()
                return@launch
            }
            try {
                // Navigation happens only after the file is fully written, passing its absolute
                // path under "result_file".
                findNavController().navigate(
                    ViewIds.resultFragment,
                    bundleOf("result_file" to file.absolutePath)
                )
            } catch (e: Exception) {
                // Any navigation exception ends the coroutine without a message.
                return@launch
            }
        }
    }

    /**
     * Initializes the fragment by binding the fragment to the view. The User Interface will be inflated
     * within the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.be_fragment_editor, container, false)
        return binding.root
    }

    /**
     * Observes categories and errors, wires up the controls and loads the photo when the View Model holds its URI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Needed so LiveData expressions in the layout update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Loading stays on until the categories observer delivers a value.
        viewModel.loadingState.value = true
        // Both observers are tied to the view lifecycle; a value already set is delivered on
        // attach.
        AppRepository.getCategories.observe(viewLifecycleOwner) {
            onCategoriesLoaded(it)
        }
        AppRepository.errorResponse.observe(viewLifecycleOwner) {
            onErrorResponse(it)
        }
        binding.maleView.setOnClickListener {
            onMaleClicked(it)
        }
        binding.femaleView.setOnClickListener {
            onFemaleClicked(it)
        }
        binding.opacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onOpacityChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.stickerView.setOnClickListener {
            onStickerViewClicked(it)
        }
        binding.stickerView.setOnStickerEventListener(object : StickerView.OnStickerEventListener {
            override fun onStickerAdded(sticker: Sticker) {
                // Keeps the opacity target in step with stickers added by the view itself.
                this@EditorFragment.sticker = sticker
            }

            override fun onStickerClicked(sticker: Sticker) {}
            override fun onStickerDeselected(sticker: Sticker) {
                // Deselection clears the shared selected state, while the `sticker` field keeps
                // the last sticker.
                viewModel.selectedState.value = false
            }
            override fun onStickerDragged(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerScaled(sticker: Sticker) {}
            override fun onStickerSelected(sticker: Sticker) {
                this@EditorFragment.sticker = sticker
                viewModel.selectedState.value = true
            }
        })
        // When the view is re-created with a URI already stored, the photo is reloaded.
        viewModel.imageUri?.let { loadPhoto(it) }
    }

    /**
     * Updates the state of the View Model to determine the types of stickers to display based on user
     * selection.
     */
    fun updateFilter(
        it: Boolean,
        secondaryType: Boolean,
        editorType: EditorType
    ) {
        // Stored so the next sticker picker uses the same gender and type filters.
        genderFlag = it
        secondaryFlag = secondaryType
        viewModel.loadingState.value = true
        viewModel.isMale = it
        viewModel.sectionType = editorType
        viewModel.isTattoo = secondaryType
        // Results come back through the AppRepository.getCategories observer, not as a return
        // value.
        viewModel.loadCategories()
    }

    /**
     * Loads the photo into the photo view.
     */
    fun loadPhoto(it: Uri) {
        // Saving the URI lets onViewCreated reload the photo after the view is re-created.
        viewModel.imageUri = it
        Glide.with(binding.photoView).load(it).into(binding.photoView)
        // With exactly one category its picker opens at once; a null category list gives a null
        // size and skips this.
        if (categories?.size == 1) {
            loadStickersForCategory(categories!!.first())
        }
    }
}
