package sticker

import android.graphics.Color
import java.io.Serializable

/**
 * Text and style of a text sticker, as the text editor sets them: size in sp, colours with their
 * opacities (0..255), optional font asset path, alignment (ALIGN_*), optional rounded background
 * with its padding, and an optional shadow.
 */
class TextData(
    var text: String = "",
) : Serializable {
    var textColor: Int = Color.WHITE
    var textAlpha: Int = 255
    var textSize: Float = 32f
    var fontName: String? = null
    var textAlign: Int = ALIGN_CENTER
    var showBackground: Boolean = false
    var backgroundColor: Int = Color.BLACK
    var backgroundAlpha: Int = 255
    var backgroundRadius: Int = 0
    var paddingWidth: Int = 12
    var paddingHeight: Int = 12
    var shadowColor: Int = Color.TRANSPARENT
    var shadowRadius: Float = 0f
    var shadowDx: Float = 0f
    var shadowDy: Float = 0f

    companion object {
        const val ALIGN_LEFT = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_RIGHT = 2
    }
}
