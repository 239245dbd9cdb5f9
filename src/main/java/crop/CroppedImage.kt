package crop

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One detected region of the edited photo: its box in bitmap coordinates, the cut-out shown in
 * the list, and whether the user picked it for removal.
 */
class CroppedImage(private val rect: Rect, val bitmap: Bitmap, var isSelected: Boolean) {
    fun rect(): Rect = rect
}
