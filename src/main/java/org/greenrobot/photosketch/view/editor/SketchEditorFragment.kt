/*
 * Hosts a photo-sketch editor that copies the view model's original bitmap, shows a filter strip,
 * and renders the chosen filter in one of two ways. One way chains a GL filter into an EditHistory
 * pipeline drawn by previewImage; the other computes a bitmap on the IO dispatcher with
 * ImageFilters and loads it into ivSketchEdit with Glide. setupEditor must run before
 * observeViewModel, because the observers use filterAdapter, activityHelper and previewBitmap,
 * which it sets up. A reward-state event leads, after an optional rewarded-ad dialog, to saving
 * ivSketchEdit as a PNG and navigating to the result screen.
 */
package org.greenrobot.photosketch.view.editor

import app.filter2.FilterAdapter
import app.filter2.FilterViewData
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.binding2.SketchEditorFragmentBinding
import app.filter.BlackStrokesPreset
import app.filter.BlackboardFilterPreset
import app.filter.BlurChainPreset
import app.filter.DarkLinesPreset
import app.filter.DefaultPreset
import app.filter.DollerTexturePreset
import app.filter.DrawingToolPreset
import app.filter.EmptyFilterPreset
import app.filter.FilterPreset
import app.filter.GlowPreset
import filter.HighContrastPreset
import app.filter.PencilPreset
import app.filter.PrismaPreset
import app.filter.SketchFilterPreset
import app.filter.SketchPreset
import app.filter.SoftGlowPreset
import app.filter.TextureLutAltPreset
import app.filter.TextureLutPreset
import filter.VignettePreset
import glfilter.GlFilter
import helper.ActivityHelper
import imaging.CacheKeyGenerator
import app.imagefilter.ImageFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nav.navigateSafely
import org.greenrobot.photosketch.PhotoSketchModule
import org.greenrobot.photosketch.view.dialog.RewardedAdDialogFragment
import photosketch.R
import pipeline.EditHistory
import render.RenderItem
import render.SketchProcessor
import renderer.ConsentListeners
import renderer.PreviewLoader
import app.ads.AppUtils
import app.ads.GalleryWriter
import app.ads.PermissionRequester
import viewmodel.PhotoSketchViewModel
import java.io.File
import java.io.FileOutputStream

class SketchEditorFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that window,
     * while showSketch checks for null instead.
     */
    private var binding: SketchEditorFragmentBinding? = null

    private lateinit var filterAdapter: FilterAdapter

    /**
     * Mutable copy of the source image, used as input for the bitmap-rendered filter ids.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * ARGB_8888 copy of workingBitmap that renderPreviewAsync renders with id 0.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Source for SketchProcessor, and the unfiltered image shown when a GL filter is picked.
     */
    private var workingBitmap: Bitmap? = null

    private var sketchProcessor: RenderItem? = null
    private lateinit var activityHelper: ActivityHelper
    /**
     * Indexed by adapter position in onFilterSelected, so its order must match the filter list
     * from the view model.
     */
    private val filterItems: MutableList<FilterPreset> = mutableListOf()
    /**
     * The single GL filter now chained into sketchProcessor; it is detached before a new one
     * replaces it.
     */
    private var currentFilter: GlFilter? = null
    private var sketchRenderer: ConsentListeners? = null
    private var previewLoader: PreviewLoader? = null
    private var cacheKey: String? = null

    /**
     * Pipeline rendered by previewImage; sketchProcessor is added once, and each change is
     * followed by commit.
     */
    private val editHistory = EditHistory()


    private val viewModel: PhotoSketchViewModel by activityViewModels()

    private fun observeViewModel() {
        // Each new list is shown, and the preview is re-rendered with filter id 0.
        viewModel.filterList.observe(viewLifecycleOwner) {
            filterAdapter.submitList(it)
            renderPreviewAsync()
        }
        // The emitted value is ignored, so any emission starts the reward-then-save flow.
        viewModel.rewardState.observe(viewLifecycleOwner) { _ ->
            if (activity != null) {
                showRewardAdThen {
                    checkAndSave()
                }
            }
        }
    }

    private fun onFilterSelected(item: FilterViewData, position: Int) {
        // Yields -1 when nothing is selected yet; tapping the already-selected item returns before
        // any re-render.
        val old = filterAdapter.currentList.indexOfLast { it.selected }
        if (old == position) return

        if (old >= 0) {
            filterAdapter.currentList[old].selected = false
            filterAdapter.notifyItemChanged(old)
        }

        item.selected = true
        filterAdapter.notifyItemChanged(position)

        // Filters from id 6 on run through the GL pipeline, lower ids are rendered to a bitmap
        if (item.filterType.index >= 6) {
            // The loading flag is cleared by a fixed 400 ms timer, not by render completion.
            viewModel.setLoading(true)
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.setLoading(false)
            }, 400)
            requireBinding().previewImage.visibility = View.VISIBLE
            // Resets ivSketchEdit to the unfiltered workingBitmap; the corner radius here is 24
            // raw pixels.
            Glide.with(this)
                .load(workingBitmap)
                .transform(RoundedCorners(24))
                .into(requireBinding().ivSketchEdit)
            val selectedFilter = filterItems[position]
            editHistory.clear()

            // Detaches the old filter from the processor and unhooks sketchRenderer and
            // previewLoader from it, so they can be chained to the new filter.
            currentFilter?.let {
                sketchProcessor?.removeFilter(it)
                currentFilter?.removeFilter(sketchRenderer)
                currentFilter?.removeFilter(previewLoader)
                editHistory.remove(currentFilter)
            }
            // The new filter gets sketchRenderer and then previewLoader before it is attached to
            // the processor; for example, position 8 uses filterItems[8], a VignettePreset.
            currentFilter = selectedFilter.createFilter()?.apply {
                addFilter(sketchRenderer)
            }

            currentFilter?.addFilter(previewLoader)
            sketchProcessor?.addFilter(currentFilter)
            editHistory.commit()
            // Redraws previewImage with the new chain.
            requireBinding().previewImage.requestRender()
        } else {
            // Lower ids are computed from originalBitmap off the main thread.
            applyFilterAsync(item.filterType.index)
        }
    }

    private fun setupEditor() {
        filterAdapter = FilterAdapter(::onFilterSelected)

        val b = requireBinding()
        b.filterList.adapter = filterAdapter
        // With no item animator, selection changes from notifyItemChanged redraw without a change
        // animation.
        b.filterList.itemAnimator = null
        b.filterList.setHasFixedSize(true)

        Glide.with(this)
            .load(viewModel.getOriginalBitmap())
            .transform(
                RoundedCorners(
                    AppUtils.dpToPx(requireContext(), 24)
                )
            )
            .into(b.ivSketchEdit)
        b.previewImage.setPipeline(editHistory)
        // The GL surface starts fully transparent, and PreviewLoader is given ivSketchEdit.
        b.previewImage.alpha = 0f
        previewLoader = PreviewLoader(b.ivSketchEdit)
        cacheKey = CacheKeyGenerator.generateKey()
        val cont = activity
        // Presets need the activity; when it is null, no presets or processor are created, but
        // viewModel.load still runs.
        cont?.let { context ->
            activityHelper = ActivityHelper(context, context)
            // Six entries fill positions 0–5, whose ids are handled by applyFilterAsync, so each
            // later preset sits at its adapter position.
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(BlackStrokesPreset(context))
            filterItems.add(PencilPreset(context))
            filterItems.add(TextureLutPreset(context))
            filterItems.add(VignettePreset(context))
            filterItems.add(DrawingToolPreset(context))
            filterItems.add(DollerTexturePreset(context))
            filterItems.add(BlackboardFilterPreset(context))
            filterItems.add(DarkLinesPreset(context))
            filterItems.add(PrismaPreset(context))
            filterItems.add(TextureLutAltPreset())
            filterItems.add(GlowPreset(context))
            filterItems.add(SketchPreset(context))
            filterItems.add(SoftGlowPreset(context))
            filterItems.add(BlurChainPreset(context))
            filterItems.add(DefaultPreset())
            filterItems.add(HighContrastPreset(context))
            filterItems.add(EmptyFilterPreset(context))
            filterItems.add(SketchFilterPreset(context))

            sketchRenderer = ConsentListeners(context, false, cacheKey, false)

            viewModel.getOriginalBitmap()?.let { source ->
                originalBitmap = source.config?.let { source.copy(it, true) }
                workingBitmap = source.config?.let { source.copy(it, true) }
            }

            workingBitmap?.let {
                previewBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                sketchProcessor = SketchProcessor(
                    requireBinding().previewImage,
                    workingBitmap
                )
                // Added once; later filter changes only alter this processor's filter chain.
                editHistory.add(sketchProcessor!!)
                editHistory.commit()
            } ?: run {
                Toast.makeText(
                    context,
                    R.string.mn_ph_sk_unknown_error,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        viewModel.load()
    }

    private fun showRewardAdThen(callback: () -> Unit) {
        // Without a rewarded module, the save runs at once.
        if (PhotoSketchModule.requireInstance().rewardedModule == null) {
            callback()
            return
        }

        if (PhotoSketchModule.requireInstance().rewardedModule == null &&
            PhotoSketchModule.requireInstance().intent == null
        ) {
            callback()
            return
        }
        // Both dialog outcomes continue to the save; if titleResId is null, no dialog is shown and
        // the callback does not run.
        PhotoSketchModule.requireInstance().titleResId?.let {
            RewardedAdDialogFragment.newInstance(it, {
                callback()
            }, {
                callback()
            }).show(childFragmentManager, "show_reward_ad_info")
        }
    }

    private fun applyFilterAsync(filterId: Int) {
        // The activity is captured at call time and passed into the background work.
        val currentActivity = activity ?: return

        // Filtering runs on the IO dispatcher, and the result is shown on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)
            val bitmap = ImageFilters.applyFilter(
                currentActivity,
                activityHelper,
                originalBitmap,
                filterId
            )

            withContext(Dispatchers.Main) { showSketch(bitmap) }
            viewModel.setLoading(false)
        }
    }

    /** Shows a filtered bitmap in the editor, unless the view is gone by then. */
    private fun showSketch(bitmap: Bitmap?) {
        // Results that arrive after onDestroyView are dropped because binding is null by then.
        binding?.let {
            Glide.with(this)
                .load(bitmap)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(24))
                .into(it.ivSketchEdit)
        }
    }

    /**
     * Renders filter id 0 on previewBitmap into the same ivSketchEdit view used by
     * applyFilterAsync.
     */
    private fun renderPreviewAsync() {
        val currentActivity = activity ?: return

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)
            val bitmap = ImageFilters.applyFilter(
                currentActivity,
                activityHelper,
                previewBitmap,
                0
            )

            withContext(Dispatchers.Main) { showSketch(bitmap) }
            viewModel.setLoading(false)
        }
    }

    private fun checkAndSave() {
        // Nothing happens when the fragment is unusable or has no context.
        if (AppUtils.isFragmentUnusable(this)) return
        val c = context ?: return

        PermissionRequester.requestWriteStorage {
            viewModel.setLoading(true)
            // Captured on the main thread before the coroutine starts, so the file holds exactly
            // what ivSketchEdit shows, rounded corners included.
            val shareBitmap =
                requireBinding().ivSketchEdit.drawToBitmap(Bitmap.Config.ARGB_8888)
            viewLifecycleOwner.lifecycleScope.launch {
                val file = createResultFile(c)
                // The path is published before writing, so it is set even when the write fails.
                viewModel.setResultFile(file)
                // Write errors are logged, and the flow below then reports failure instead of success.
                val saved = withContext(Dispatchers.IO) {
                    try {
                        FileOutputStream(file).use { out ->
                            shareBitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                out
                            )
                        }
                        GalleryWriter.saveImage(c, file)
                        true
                    } catch (e: Exception) {
                        Log.e("SketchEditorFragment", "", e)
                        false
                    }
                }
                // Checked again after the IO work, since the fragment may have become unusable
                // while writing.
                if (AppUtils.isFragmentUnusable(this@SketchEditorFragment)) return@launch
                viewModel.setLoading(false)
                if (!saved) {
                    viewModel.setMessage(getString(R.string.mn_ph_sk_unknown_error))
                    return@launch
                }
                viewModel.setMessage(getString(R.string.mn_ph_sk_image_saved))
                viewModel.setCompleted(true)
                findNavController().navigateSafely(
                    R.id.navMnPhSkSketchEditorFragment,
                    R.id.action_navMnPhSkSketchEditorFragment_to_navMnPhSkResultFragment
                )
            }
        }
    }

    private fun createResultFile(context: Context): File {
        // A millisecond timestamp gives each save a new name in app-private storage; GalleryWriter
        // is given the file afterwards.
        val name = "${System.currentTimeMillis()}_sketcher_result.png"
        return File(context.filesDir, name)
    }

    private fun requireBinding(): SketchEditorFragmentBinding =
        checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        binding = SketchEditorFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Resets the toolbar state and the completed flag each time the screen resumes, for
        // example after returning from the result screen.
        viewModel.run {
            setTitle(R.string.mn_ph_sk_sketch_filter)
            setBackButtonVisible(true)
            setToolbarVisible(true)
            setActionButtonVisible(false)
            setCompleted(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupEditor must come first, because the observers use the adapter and bitmaps it
        // creates.
        setupEditor()
        observeViewModel()
    }
}
