/*
 * A full-screen dialog that edits one TextData object in place: each widget listener writes a
 * field of it and then calls updatePreview, which rebuilds the preview TextView from all fields at
 * once. showForEdit hands in an existing object before the dialog is shown, so onViewCreated seeds
 * the text field, checkbox and seek bars from it, while show starts from a fresh default one. Each
 * widget is seeded before its listener is attached, so seeding fires no change. Save passes the
 * object, or null for blank text, to the callback and then dismisses, which in turn reports
 * onDismiss.
 */
package org.greenrobot.background_remover2.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextsFragmentBinding
import sticker.TextData

/**
 * The text editor over the edit screen: the text, its colour and opacity, font, size, shadow,
 * alignment and an optional rounded background (colour, opacity, padding, radius), with a live
 * preview. Save hands the [TextData] to the callback (null when no text was written).
 */
class TextFragment : DialogFragment() {

    /**
     * Implemented by the screen that opens the editor. onTextConfirmed comes only from Save and
     * always before onDismiss; closing the dialog any other way gives onDismiss alone.
     */
    interface TextCallback {
        fun onTextConfirmed(textData: TextData?)
        fun onDismiss()
    }

    private var binding: TextsFragmentBinding? = null
    /**
     * Optional; with none set, Save and dismissal just close the dialog.
     */
    private var callback: TextCallback? = null
    /**
     * The object being edited. showForEdit replaces it with the caller's object, so edits change
     * that object directly rather than a copy.
     */
    private var textData = TextData()

    fun setCallback(callback: TextCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and a full-screen theme, together with the MATCH_PARENT layout set in onStart,
        // make the dialog cover the whole screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = TextsFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the views; showPanel and updatePreview check it and do nothing while it is
        // null.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set here because the dialog's window exists only once the dialog has been created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Set before the watcher is added, so the seeded text does not fire afterTextChanged.
        b.addTextEdit.setText(textData.text)
        b.addTextEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit, clearing included, is copied at once; a null Editable is stored as an
                // empty string, never null.
                textData.text = s?.toString().orEmpty()
                updatePreview()
            }
        })

        // Both swatch rows use the same colour list.
        b.recyclerViewColor.adapter = SwatchAdapter(COLORS) { textData.textColor = it; updatePreview() }
        b.recyclerViewBg.adapter = SwatchAdapter(COLORS) {
            textData.backgroundColor = it
            // Picking a background colour also turns the background on. Checking the box here
            // fires its listener below only if it was unchecked, and that listener repeats the
            // same assignment and preview update.
            textData.showBackground = true
            b.checkboxBackground.isChecked = true
            updatePreview()
        }
        b.recyclerViewFonts.adapter = LabelAdapter(fontNames()) { name ->
            textData.fontName = name
            updatePreview()
        }
        // Labels are S1 to S5 by list position, and the click parses the number back: S3 gives
        // index 2, white with radius 6. The offset is a third of the radius on both axes, so
        // radius 6 moves the shadow 2 px right and 2 px down.
        b.recyclerViewShadow.adapter = LabelAdapter(SHADOWS.indices.map { "S${it + 1}" }) { label ->
            val (color, radius) = SHADOWS[label!!.drop(1).toInt() - 1]
            textData.shadowColor = color
            textData.shadowRadius = radius
            textData.shadowDx = radius / 3f
            textData.shadowDy = radius / 3f
            updatePreview()
        }
        // All four lists scroll sideways.
        listOf(b.recyclerViewColor, b.recyclerViewBg, b.recyclerViewFonts, b.recyclerViewShadow).forEach {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        // Seeded before its listener is attached, like the text field.
        b.checkboxBackground.isChecked = textData.showBackground
        b.checkboxBackground.setOnCheckedChangeListener { _, checked ->
            textData.showBackground = checked
            updatePreview()
        }

        // The size bar runs from 0 to 100, but values below 8 are stored as 8, so the preview
        // never gets less than 8 sp while the bar can still show less.
        bind(b.seekbarTextSize, 100, textData.textSize.toInt()) { textData.textSize = it.coerceAtLeast(8).toFloat() }
        // Opacities use the 0 to 255 alpha range; paddings and the corner radius run from 0 to 100
        // pixels.
        bind(b.seekbarTextOpacity, 255, textData.textAlpha) { textData.textAlpha = it }
        bind(b.seekbarBackgroundOpacity, 255, textData.backgroundAlpha) { textData.backgroundAlpha = it }
        bind(b.seekbarWidth, 100, textData.paddingWidth) { textData.paddingWidth = it }
        bind(b.seekbarHeight, 100, textData.paddingHeight) { textData.paddingHeight = it }
        bind(b.seekbarRadius, 100, textData.backgroundRadius) { textData.backgroundRadius = it }

        b.imageViewAlignLeft.setOnClickListener { textData.textAlign = TextData.ALIGN_LEFT; updatePreview() }
        b.imageViewAlignCenter.setOnClickListener { textData.textAlign = TextData.ALIGN_CENTER; updatePreview() }
        b.imageViewAlignRight.setOnClickListener { textData.textAlign = TextData.ALIGN_RIGHT; updatePreview() }

        // The three tool icons switch which panel is shown; see showPanel.
        b.imageViewKeyboard.setOnClickListener { showPanel(b.addTextEdit) }
        b.imageViewColor.setOnClickListener { showPanel(b.scrollViewChangeColorAdjust) }
        b.imageViewAdjust.setOnClickListener { showPanel(b.scrollViewChangeFontLayout) }
        b.imageViewSaveChange.setOnClickListener {
            // Whitespace-only text counts as none, so the caller gets null; otherwise the very
            // object that was edited is passed on.
            callback?.onTextConfirmed(if (textData.text.isBlank()) null else textData)
            dismiss()
        }

        showPanel(b.addTextEdit)
        updatePreview()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /** Shows the text field (with the keyboard), the colour panel or the font panel. */
    private fun showPanel(panel: View) {
        val b = binding ?: return
        // The text field itself is never hidden; choosing it only hides both panels and brings up
        // the keyboard.
        b.scrollViewChangeColorAdjust.visibility = if (panel === b.scrollViewChangeColorAdjust) View.VISIBLE else View.GONE
        b.scrollViewChangeFontLayout.visibility = if (panel === b.scrollViewChangeFontLayout) View.VISIBLE else View.GONE
        val imm = requireContext().getSystemService(InputMethodManager::class.java)
        if (panel === b.addTextEdit) {
            b.addTextEdit.requestFocus()
            // The keyboard is asked for only after the field has focus; SHOW_IMPLICIT lets the
            // system decline the request.
            imm?.showSoftInput(b.addTextEdit, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm?.hideSoftInputFromWindow(b.addTextEdit.windowToken, 0)
        }
    }

    /**
     * Sets the range and start value before the listener, so the start value fires nothing. The
     * listener then reacts to every progress change, from the user or from code alike, and
     * refreshes the preview after each one.
     */
    private fun bind(bar: SeekBar, max: Int, value: Int, onChange: (Int) -> Unit) {
        bar.max = max
        bar.progress = value
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onChange(progress)
                updatePreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun updatePreview() {
        // Rebuilds every property from textData on each call, so the order of earlier changes
        // never matters.
        val preview = binding?.textViewPreviewEffect ?: return
        preview.text = textData.text
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textData.textSize)
        preview.setTextColor(textData.textColor)
        // View alpha dims the whole view, the background included: text alpha 128 with background
        // alpha 255 leaves the background at about half opacity.
        preview.alpha = textData.textAlpha / 255f
        preview.typeface = typeface(textData.fontName)
        // Any value other than left or right centres the text.
        preview.gravity = when (textData.textAlign) {
            TextData.ALIGN_LEFT -> Gravity.START
            TextData.ALIGN_RIGHT -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        preview.setShadowLayer(textData.shadowRadius, textData.shadowDx, textData.shadowDy, textData.shadowColor)
        // Width padding goes on both sides and height padding on top and bottom, in pixels.
        preview.setPadding(textData.paddingWidth, textData.paddingHeight, textData.paddingWidth, textData.paddingHeight)
        // A new drawable is built on each update; with the background off the view has none.
        preview.background = if (textData.showBackground) GradientDrawable().apply {
            setColor(textData.backgroundColor)
            alpha = textData.backgroundAlpha
            cornerRadius = textData.backgroundRadius.toFloat()
        } else null
    }

    /**
     * No font, or a file that fails to load, gives the default typeface instead of an error.
     */
    private fun typeface(fontName: String?): Typeface =
        if (fontName.isNullOrEmpty()) Typeface.DEFAULT
        else runCatching { Typeface.createFromAsset(requireContext().assets, fontName) }.getOrDefault(Typeface.DEFAULT)

    /** The default font, then the fonts shipped under assets/fonts. */
    private fun fontNames(): List<String?> =
        listOf<String?>(null) + (requireContext().assets.list(FONTS_DIR)?.map { "$FONTS_DIR/$it" } ?: emptyList())

    /**
     * Colour chips are plain 36 dp squares with a sixth of that as the margin on each side: at
     * density 2 that is 72 px with 12 px margins.
     */
    private class SwatchAdapter(private val colors: List<Int>, private val onPick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (36 * parent.resources.displayMetrics.density).toInt()
            val view = View(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 6, size / 6, size / 6, size / 6) }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.setBackgroundColor(colors[position])
            holder.itemView.setOnClickListener { onPick(colors[position]) }
        }

        override fun getItemCount() = colors.size
    }

    /**
     * A null item is the default font and shows as Aa; a path shows only the file name without
     * folder or extension, so fonts/abc.ttf reads abc. Shadow labels have neither part and show as
     * they are.
     */
    private class LabelAdapter(private val items: List<String?>, private val onPick: (String?) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val pad = (10 * parent.resources.displayMetrics.density).toInt()
            val view = TextView(parent.context).apply {
                setPadding(pad, pad, pad, pad)
                setTextColor(Color.WHITE)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item?.substringAfterLast('/')?.substringBeforeLast('.') ?: "Aa"
            holder.itemView.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /**
         * The tag under which both entry points add the dialog.
         */
        private const val TAG = "mn_bg_rm2_text"
        private const val FONTS_DIR = "fonts"

        private val COLORS = listOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.parseColor("#FFFF9800"), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#FF9C27B0"), Color.MAGENTA, Color.GRAY
        )

        /** Shadow presets: colour and blur radius. */
        private val SHADOWS = listOf(
            Color.BLACK to 4f, Color.BLACK to 10f, Color.WHITE to 6f, Color.RED to 8f, Color.BLUE to 8f
        )

        /**
         * Opens the editor on a new, empty TextData.
         */
        fun show(activity: FragmentActivity): TextFragment =
            TextFragment().also { it.show(activity.supportFragmentManager, TAG) }

        /**
         * Opens the editor on an existing text; the object is set before show, so onViewCreated
         * sees it.
         */
        fun showForEdit(activity: FragmentActivity, data: TextData): TextFragment =
            TextFragment().also {
                it.textData = data
                it.show(activity.supportFragmentManager, TAG)
            }
    }
}
