/*
 * Holds one collage run's state in LiveData streams and plain fields, so the activity and screens
 * that share this instance see the same values. Toolbar setters write private MutableLiveData that
 * observers read through read-only views. Save and Home taps go out as one-shot events through
 * requestSave and close. Save progress is written through isSaving, which posts to the saving
 * stream, so it can be set off the main thread. The load methods rebuild the colour, font,
 * background and sticker lists from fixed tables in the companion, replacing whatever was there
 * before.
 */
package viewmodel

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.SingleLiveEvent
import app.ids.DrawableIds
import com.pj.changebackground.collagemaker.R
import org.greenrobot.collagemaker2.model.ColorViewData
import org.greenrobot.collagemaker2.model.FontViewData
import org.greenrobot.collagemaker2.model.StickerItem
import org.greenrobot.puzzle.PuzzleLayout

/**
 * State of one collage maker run, shared by its activity and screens: the toolbar, the picked
 * photos, the chosen layout, the save request and result, the pro state and the editor's colour,
 * font, background and sticker lists.
 */
class ShareViewModel : ViewModel() {

    // ================= TOOLBAR =================

    private val _toolbarVisible = MutableLiveData(true)
    /**
     * Each public stream is a read-only view of the private MutableLiveData above it, so only this
     * class's setters can change the value.
     */
    val toolbarVisible: LiveData<Boolean> get() = _toolbarVisible
    private val _backVisible = MutableLiveData(true)
    val backVisible: LiveData<Boolean> get() = _backVisible
    private val _saveVisible = MutableLiveData(false)
    val saveVisible: LiveData<Boolean> get() = _saveVisible
    private val _homeVisible = MutableLiveData(false)
    val homeVisible: LiveData<Boolean> get() = _homeVisible
    /**
     * The flags start with toolbar and back shown, save and home hidden. Title, title colour and
     * status bar colour start empty, so their observers get nothing until a setter runs.
     */
    private val _titleRes = MutableLiveData<Int>()
    val titleRes: LiveData<Int> get() = _titleRes
    private val _titleColorRes = MutableLiveData<Int>()
    val titleColorRes: LiveData<Int> get() = _titleColorRes
    private val _statusBarColor = MutableLiveData<Int>()
    val statusBarColor: LiveData<Int> get() = _statusBarColor
    private val _bottomBarVisible = MutableLiveData(true)
    val bottomBarVisible: LiveData<Boolean> get() = _bottomBarVisible
    private val _saving = MutableLiveData(false)
    val saving: LiveData<Boolean> get() = _saving

    /**
     * The setters come in alias pairs: setShowToolbar and setTopBarVisible both write the toolbar
     * flag, setShowBack and setSecondaryActionVisible the back flag, and setShowNext and
     * setPrimaryActionVisible the save flag. All of them use setValue, so they must be called on
     * the main thread.
     */
    fun setShowToolbar(show: Boolean) = _toolbarVisible.setValue(show)
    fun setTopBarVisible(visible: Boolean) = _toolbarVisible.setValue(visible)
    fun setShowBack(show: Boolean) = _backVisible.setValue(show)
    fun setSecondaryActionVisible(visible: Boolean) = _backVisible.setValue(visible)
    fun setShowNext(show: Boolean) = _saveVisible.setValue(show)
    fun setPrimaryActionVisible(visible: Boolean) = _saveVisible.setValue(visible)
    fun setNavigationVisible(visible: Boolean) = _homeVisible.setValue(visible)
    fun setTitleRes(resId: Int) = _titleRes.setValue(resId)
    fun setTitleColorRes(colorRes: Int) = _titleColorRes.setValue(colorRes)
    fun setStatusBarColor(colorRes: Int) = _statusBarColor.setValue(colorRes)
    fun setBottomBarVisible(visible: Boolean) = _bottomBarVisible.setValue(visible)

    // ================= PHOTOS AND LAYOUT =================

    val selectedUris: MutableList<Uri> = mutableListOf()

    /**
     * Returns the same list object as selectedUris, not a copy, so later adds or removals through
     * selectedUris show up in a list already handed out.
     */
    fun getImages(): List<Uri> = selectedUris

    private var currentLayout: PuzzleLayout? = null

    /**
     * setSelectedLayout accepts null and so can clear the layout, while setCurrentLayout only
     * takes a layout. Both write the one field that getCurrentLayout reads.
     */
    fun setSelectedLayout(layout: PuzzleLayout?) {
        currentLayout = layout
    }

    fun setCurrentLayout(layout: PuzzleLayout) {
        currentLayout = layout
    }

    fun getCurrentLayout(): PuzzleLayout? = currentLayout

    var isDynamicMode: Boolean = false
    /**
     * Fixed at true, since it is a val with no setter.
     */
    val isTouchEnabled: Boolean = true

    // ================= SAVE =================

    var isSaved: Boolean = false

    /** Written from any thread; the activity shows its progress overlay while it is true. */
    var isSaving: Boolean = false
        set(value) {
            // Readers of isSaving see the new value at once, while observers of saving get it
            // later on the main thread. Two quick writes may reach those observers as only the
            // last one.
            field = value
            _saving.postValue(value)
        }

    var savedUri: Uri? = null

    fun getResultUri(): Uri? = savedUri

    private val _adRequest = SingleLiveEvent<Boolean>()
    /** One event per Save tap, delivered once. */
    val adRequest: LiveData<Boolean> get() = _adRequest

    /**
     * Uses setValue, so it must run on the main thread. The value is always true, so observers
     * only need to react to the event itself.
     */
    fun requestSave() {
        _adRequest.value = true
    }

    private val closeEvent = SingleLiveEvent<Boolean>()

    /** One event per Home tap on the share screen, delivered once. */
    fun getCloseEvent(): LiveData<Boolean> = closeEvent

    /**
     * Follows the same pattern as requestSave: a true value on the close stream, set on the main
     * thread.
     */
    fun close() {
        closeEvent.value = true
    }

    // ================= PRO =================

    private var premiumGranted = false
    /**
     * The two grants are kept apart so either can change without touching the other. Neither is
     * reset here except through its setter.
     */
    private var rewardGranted = false

    fun setPremiumGranted(granted: Boolean) {
        premiumGranted = granted
    }

    fun setRewardGranted(granted: Boolean) {
        rewardGranted = granted
    }

    /**
     * Computed on each read and true when either flag is set. For example, premium false and
     * reward true gives true; only both false gives false.
     */
    val isProUser: Boolean get() = premiumGranted || rewardGranted

    // ================= TEXT COLOURS AND FONTS =================

    private val _solidColors = MutableLiveData<List<ColorViewData>>()
    val solidColors: LiveData<List<ColorViewData>> get() = _solidColors
    private val _gradientColors = MutableLiveData<List<ColorViewData>>()
    val gradientColors: LiveData<List<ColorViewData>> get() = _gradientColors
    private val _fonts = MutableLiveData<List<FontViewData>>()
    val fonts: LiveData<List<FontViewData>> get() = _fonts
    private val _backgrounds = MutableLiveData<List<ColorViewData>>()
    val backgrounds: LiveData<List<ColorViewData>> get() = _backgrounds

    /** New solid and gradient lists (nothing selected); the dialog skips each list's first entry. */
    fun loadColors() {
        // Each hex string goes through Color.parseColor, which throws IllegalArgumentException on
        // a bad string. The 22 solids give 22 items and the 12 gradient pairs give 12, with a
        // third argument of 0f here against 90f in loadBackgrounds.
        _solidColors.value = SOLID.map { ColorViewData(Color.parseColor(it)) }
        _gradientColors.value = GRADIENT.map { (start, end) ->
            ColorViewData(Color.parseColor(start), Color.parseColor(end), 0f)
        }
    }

    fun loadFonts() {
        // Four fonts, each a font resource id with its label; every call replaces the whole list.
        _fonts.value = listOf(
            FontViewData(R.font.mn_cm2_font_mono, "Mono"),
            FontViewData(R.font.mn_cm2_font_mono_oblique, "Oblique"),
            FontViewData(R.font.mn_cm2_font_serif_italic, "Italic"),
            FontViewData(R.font.mn_cm2_font_serif_bold, "Bold"),
        )
    }

    fun loadBackgrounds() {
        // Builds one list of the 22 solids followed by the 12 gradients, so indices 0 to 21 are
        // solid and 22 to 33 gradient. The gradients here carry 90f.
        _backgrounds.value = SOLID.map { ColorViewData(Color.parseColor(it)) } +
            GRADIENT.map { (start, end) -> ColorViewData(Color.parseColor(start), Color.parseColor(end), 90f) }
    }

    // ================= STICKERS =================

    private val _stickers = MutableLiveData<List<StickerItem>>()

    /**
     * Holds no value until selectStickerCategory first runs.
     */
    fun stickers(): LiveData<List<StickerItem>> = _stickers

    /**
     * Shows the stickers of category: 1 heart, 2 love, 3 anime eyes, 4 cats whisker, 5 eyeglasses,
     * 6 flowers, 7 ribbon, 8 unicorn, 9 ears. Other numbers show none.
     */
    fun selectStickerCategory(category: Int) {
        // Each numbered category maps to ten drawable ids, and their order becomes the order of
        // the emitted StickerItem list.
        val ids = when (category) {
            1 -> listOf(DrawableIds.mn_cm2_heart_1_result, DrawableIds.mn_cm2_heart_2_result, DrawableIds.mn_cm2_heart_3_result, DrawableIds.mn_cm2_heart_4_result,
                    DrawableIds.mn_cm2_heart_5_result, DrawableIds.mn_cm2_heart_6_result, DrawableIds.mn_cm2_heart_7_result, DrawableIds.mn_cm2_heart_8_result,
                    DrawableIds.mn_cm2_heart_9_result, DrawableIds.mn_cm2_heart_10_result)
            2 -> listOf(DrawableIds.mn_cm2_love_1_result, DrawableIds.mn_cm2_love_2_result, DrawableIds.mn_cm2_love_3_result, DrawableIds.mn_cm2_love_4_result,
                    DrawableIds.mn_cm2_love_5_result, DrawableIds.mn_cm2_love_6_result, DrawableIds.mn_cm2_love_7_result, DrawableIds.mn_cm2_love_8_result,
                    DrawableIds.mn_cm2_love_9_result, DrawableIds.mn_cm2_love_10_result)
            3 -> listOf(DrawableIds.mn_cm2_anime_eyes_1_result, DrawableIds.mn_cm2_anime_eyes_2_result, DrawableIds.mn_cm2_anime_eyes_3_result,
                    DrawableIds.mn_cm2_anime_eyes_4_result, DrawableIds.mn_cm2_anime_eyes_5_result, DrawableIds.mn_cm2_anime_eyes_6_result,
                    DrawableIds.mn_cm2_anime_eyes_7_result, DrawableIds.mn_cm2_anime_eyes_8_result, DrawableIds.mn_cm2_anime_eyes_9_result,
                    DrawableIds.mn_cm2_anime_eyes_10_result)
            4 -> listOf(DrawableIds.mn_cm2_cats_whisker_1_result, DrawableIds.mn_cm2_cats_whisker_2_result, DrawableIds.mn_cm2_cats_whisker_3_result,
                    DrawableIds.mn_cm2_cats_whisker_4_result, DrawableIds.mn_cm2_cats_whisker_5_result, DrawableIds.mn_cm2_cats_whisker_6_result,
                    DrawableIds.mn_cm2_cats_whisker_7_result, DrawableIds.mn_cm2_cats_whisker_8_result, DrawableIds.mn_cm2_cats_whisker_9_result,
                    DrawableIds.mn_cm2_cats_whisker_10_result)
            5 -> listOf(DrawableIds.mn_cm2_eyeglasses_1_result, DrawableIds.mn_cm2_eyeglasses_2_result, DrawableIds.mn_cm2_eyeglasses_3_result,
                    DrawableIds.mn_cm2_eyeglasses_4_result, DrawableIds.mn_cm2_eyeglasses_5_result, DrawableIds.mn_cm2_eyeglasses_6_result,
                    DrawableIds.mn_cm2_eyeglasses_7_result, DrawableIds.mn_cm2_eyeglasses_8_result, DrawableIds.mn_cm2_eyeglasses_9_result,
                    DrawableIds.mn_cm2_eyeglasses_10_result)
            6 -> listOf(DrawableIds.mn_cm2_flower_1_result, DrawableIds.mn_cm2_flower_2_result, DrawableIds.mn_cm2_flower_3_result, DrawableIds.mn_cm2_flower_4_result,
                    DrawableIds.mn_cm2_flower_5_result, DrawableIds.mn_cm2_flower_6_result, DrawableIds.mn_cm2_flower_7_result, DrawableIds.mn_cm2_flower_8_result,
                    DrawableIds.mn_cm2_flower_9_result, DrawableIds.mn_cm2_flower_10_result)
            7 -> listOf(DrawableIds.ribbon_1_result, DrawableIds.ribbon_2_result, DrawableIds.ribbon_3_result, DrawableIds.ribbon_4_result, DrawableIds.ribbon_5_result,
                    DrawableIds.ribbon_6_result, DrawableIds.ribbon_7_result, DrawableIds.ribbon_8_result, DrawableIds.ribbon_9_result, DrawableIds.ribbon_10_result)
            8 -> listOf(DrawableIds.sticker_1_result, DrawableIds.sticker_2_result, DrawableIds.sticker_3_result, DrawableIds.sticker_4_result, DrawableIds.sticker_5_result,
                    DrawableIds.sticker_6_result, DrawableIds.sticker_7_result, DrawableIds.sticker_8_result, DrawableIds.sticker_9_result, DrawableIds.sticker_10_result)
            9 -> listOf(DrawableIds.mn_cm2_ear_1_result, DrawableIds.mn_cm2_ear_2_result, DrawableIds.mn_cm2_ear_3_result, DrawableIds.mn_cm2_ear_4_result,
                    DrawableIds.mn_cm2_ear_5_result, DrawableIds.mn_cm2_ear_6_result, DrawableIds.mn_cm2_ear_7_result, DrawableIds.mn_cm2_ear_8_result,
                    DrawableIds.mn_cm2_ear_10_result, DrawableIds.mn_cm2_ear_99_result)
            else -> emptyList()
        }
        // Replaces the previous list on every call, so an unknown category such as 0 clears the
        // stickers instead of keeping the last ones.
        _stickers.value = ids.map { StickerItem(it) }
    }

    /**
     * Private to this class and built once, so every instance reads the same tables.
     */
    private companion object {
        /**
         * Holds 22 hex colour strings, parsed only when a load method runs, so a bad entry fails
         * there rather than when the class loads.
         */
        val SOLID = listOf(
            "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#E6E2EF"
        )
        /**
         * Holds twelve start and end pairs, taken apart as (start, end) by loadColors and
         * loadBackgrounds.
         */
        val GRADIENT = listOf(
            "#FFFFFF" to "#E6E2EF", "#FF512F" to "#DD2476", "#4776E6" to "#8E54E9", "#00C9FF" to "#92FE9D",
            "#F7971E" to "#FFD200", "#FC466B" to "#3F5EFB", "#11998E" to "#38EF7D", "#EE0979" to "#FF6A00",
            "#8E2DE2" to "#4A00E0", "#F953C6" to "#B91D73", "#00B4DB" to "#0083B0", "#FDC830" to "#F37335"
        )
    }
}
