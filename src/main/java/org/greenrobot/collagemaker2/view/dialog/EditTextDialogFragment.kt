/*
 * Bottom sheet for styling text. It lists solid colors, gradient colors and fonts from the
 * activity-scoped ShareViewModel, and it reports picks, opacity slider moves and a cancel through
 * the callbacks given to newInstance. setupViews builds the three adapters and listeners and then
 * asks the view model to load data, and observeViewModel feeds each list into its adapter as it
 * arrives. Selection is stored as an isSelected flag on the list items themselves. Two booleans
 * record which tab of each pair is shown.
 */
package org.greenrobot.collagemaker2.view.dialog

import adapter.ColorAdapter
import adapter.FontAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentEditTextDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import app.ids.AppStyles
import app.ids.DrawableIds
import model.ColorItem
import model.FontItem
import utils.setClickListener
import viewmodel.ShareViewModel

class EditTextDialogFragment : BottomSheetDialogFragment() {

    private var binding: FragmentEditTextDialogBinding? = null
    private val _binding get() = binding!!

    /**
     * Scoped to the host activity, so this sheet shares the view model instance and its loaded
     * lists with that activity.
     */
    private val viewModel: ShareViewModel by activityViewModels()

    private lateinit var adapterSolid: ColorAdapter
    private lateinit var adapterGradient: ColorAdapter
    private lateinit var adapterFont: FontAdapter
    private var colorChanged: ((item: ColorItem) -> Unit)? = null
    private var colorCanceled: (() -> Any?)? = null
    private var fontChanged: ((item: FontItem) -> Unit)? = null
    private var opacityChanged: ((value: Float) -> Unit)? = null
    /**
     * True while the solid list is shown and false while the gradient list is shown. It starts
     * true, so a first tap on the solid tab does nothing.
     */
    private var solidTabSelected: Boolean = true
    /**
     * True while the font panel is shown and false while the color panel is shown.
     */
    private var fontTabSelected: Boolean = true

    companion object {
        fun newInstance(
            colorChanged: (item: ColorItem) -> Unit,
            fontChanged: (item: FontItem) -> Unit,
            opacityChanged: (value: Float) -> Unit,
            colorCanceled: () -> Any?,
        ): EditTextDialogFragment {
            val fragment = EditTextDialogFragment()
            fragment.colorChanged = colorChanged
            fragment.colorCanceled = colorCanceled
            fragment.fontChanged = fontChanged
            fragment.opacityChanged = opacityChanged
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the custom theme
        setStyle(STYLE_NORMAL, AppStyles.MnCm2CustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditTextDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        adapterSolid = ColorAdapter((::onSolidItemSelected))
        adapterGradient = ColorAdapter((::onGradientItemSelected))
        adapterFont = FontAdapter((::onFontSelected))

        _binding.apply {
            rvSolidColorList.adapter = adapterSolid
            rvGradientColorList.adapter = adapterGradient
            rvFontList.adapter = adapterFont

            tvEditTextSolid.setClickListener(::onSolidTabClick)
            tvEditTextGradient.setClickListener(::onGradientTabClick)
            tvEditTextFont.setClickListener(::onFontTabClick)
            tvEditTextColor.setClickListener(::onColorTabClick)

            ivBtnDone.setClickListener(::onDoneClick)
            ivBtnClose.setClickListener(::onCloseClick)

            sliderEditTextColorTransparency.addOnChangeListener(::onOpacitySliderChanged)
        }

        // Taps outside the sheet do not close it.
        dialog?.setCanceledOnTouchOutside(false)

        // The loaded lists reach the adapters through the LiveData observers that observeViewModel
        // registers right after this method returns.
        viewModel.loadColors()
        viewModel.loadFonts()

    }

    /**
     * Moves the single selection in the solid list to position. It finds the first item flagged
     * selected, clears that flag and redraws the row, then flags the new item, reports it through
     * colorChanged and redraws it. For example, with row 2 selected and position 5, rows 2 and 5
     * are refreshed. Picking the row that is already selected clears it and sets it again, and the
     * pick is still reported.
     */
    private fun onSolidItemSelected(position: Int) {
        var lastSelected = -1
        for (i in adapterSolid.currentList.indices) {
            val item = adapterSolid.currentList[i]
            if (item.isSelected) {
                lastSelected = i
                break
            }
        }

        if (lastSelected != -1) {
            adapterSolid.currentList[lastSelected].isSelected = false
            adapterSolid.notifyItemChanged(lastSelected)
        }

        adapterSolid.currentList[position].isSelected = true
        colorChanged?.invoke(adapterSolid.currentList[position])
        adapterSolid.notifyItemChanged(position)
    }

    /**
     * This is the same selection step for the gradient list. Its pick also goes to colorChanged,
     * so the last color tapped in either list is the one reported last. The other list keeps its
     * own flag.
     */
    private fun onGradientItemSelected(position: Int) {
        var lastSelected = -1
        for (i in adapterGradient.currentList.indices) {
            val item = adapterGradient.currentList[i]
            if (item.isSelected) {
                lastSelected = i
                break
            }
        }

        if (lastSelected != -1) {
            adapterGradient.currentList[lastSelected].isSelected = false
            adapterGradient.notifyItemChanged(lastSelected)
        }

        adapterGradient.currentList[position].isSelected = true
        colorChanged?.invoke(adapterGradient.currentList[position])
        adapterGradient.notifyItemChanged(position)
    }

    /**
     * This is the same selection step for the font list, reporting through fontChanged.
     */
    private fun onFontSelected(position: Int) {
        var lastSelected = -1
        for (i in adapterFont.currentList.indices) {
            val item = adapterFont.currentList[i]
            if (item.isSelected) {
                lastSelected = i
                break
            }
        }

        if (lastSelected != -1) {
            adapterFont.currentList[lastSelected].isSelected = false
            adapterFont.notifyItemChanged(lastSelected)
        }

        adapterFont.currentList[position].isSelected = true
        fontChanged?.invoke(adapterFont.currentList[position])
        adapterFont.notifyItemChanged(position)
    }

    private fun observeViewModel() {

        // Tying the observers to viewLifecycleOwner stops them with the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.solidColors.observe(viewLifecycleOwner, ::updateSolidColors)
        viewModel.gradientColors.observe(viewLifecycleOwner, ::updateGradientColors)
        viewModel.fonts.observe(viewLifecycleOwner, ::updateFonts)
    }

    // The first entry of each color list is skipped
    private fun updateSolidColors(data: List<ColorItem>) {
        // A one-item list gives an empty sublist, and an empty list makes subList(1, 0) throw.
        adapterSolid.submitList(data.subList(1, data.size))
        // Each delivery of the solid list selects its first shown entry, index 1 of the incoming
        // data, and reports it through colorChanged.
        onSolidItemSelected(0)
    }

    private fun updateGradientColors(data: List<ColorItem>) {
        adapterGradient.submitList(data.subList(1, data.size))
    }

    private fun updateFonts(data: List<FontItem>) {
        adapterFont.submitList(data)
    }

    /**
     * Taps on the tab that is already active are ignored. Otherwise the active and inactive
     * backgrounds are swapped, and the solid list replaces the gradient list.
     */
    private fun onSolidTabClick(unused: View) {
        if (solidTabSelected) {
            return
        }
        solidTabSelected = true
        _binding.apply {
            tvEditTextSolid.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_active)
            tvEditTextGradient.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_inactive)
            rvGradientColorList.visibility = View.GONE
            rvSolidColorList.visibility = View.VISIBLE
        }

    }

    private fun onGradientTabClick(unused: View) {
        if (!solidTabSelected) {
            return
        }
        solidTabSelected = false
        _binding.apply {
            tvEditTextSolid.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_inactive)
            tvEditTextGradient.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_active)

            rvGradientColorList.visibility = View.VISIBLE
            rvSolidColorList.visibility = View.GONE
        }
    }

    /**
     * The font and color panels swap using INVISIBLE rather than GONE, so the hidden panel keeps
     * its space in the layout.
     */
    private fun onFontTabClick(unused: View) {
        if (fontTabSelected) {
            return
        }
        fontTabSelected = true
        _binding.apply {
            tvEditTextFont.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_active)
            tvEditTextColor.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_inactive)

            llColorWrapper.visibility = View.INVISIBLE
            flFontWrapper.visibility = View.VISIBLE
        }
    }

    private fun onColorTabClick(unused: View) {
        if (!fontTabSelected) {
            return
        }
        fontTabSelected = false
        _binding.apply {
            tvEditTextFont.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_inactive)
            tvEditTextColor.setBackgroundResource(DrawableIds.mn_cm2_btn_purple_l_active)

            llColorWrapper.visibility = View.VISIBLE
            flFontWrapper.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks already sent through the callbacks stand, and nothing more is reported.
     */
    private fun onDoneClick(unused: View) {
        dismiss()
    }

    /**
     * colorCanceled runs before dismiss, and its return value is ignored.
     */
    private fun onCloseClick(unused: View) {
        colorCanceled?.invoke()
        dismiss()
    }

    private fun onOpacitySliderChanged(unused: Slider, value: Float, wasTouched: Boolean) {

        // wasTouched is the Slider's fromUser flag, so only user drags are reported and values set
        // in code are not.
        if (wasTouched) {
            opacityChanged?.invoke(value)
        }
    }
}
