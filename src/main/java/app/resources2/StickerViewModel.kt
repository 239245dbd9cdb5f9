/*
 * Turns the category name held in query into a LiveData of that category's stickers, rebuilt
 * whenever query changes.
 */
package app.resources2

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.api.StickerModel

class StickerViewModel : ViewModel() {
    lateinit var context: Context
    val query = MutableLiveData("")
    var isMuscle = false
    var isMale = false
    /**
     * A null or empty query maps to no source, so nothing is emitted for it. context must be
     * assigned before the first non-empty query, or reading the lateinit property throws. isMuscle
     * forces "man" regardless of isMale.
     */
    val stickersLiveData: LiveData<List<StickerModel>> = query.switchMap { clickedCategory ->
        if (!clickedCategory.isNullOrEmpty()) {
            Log.e("XXXX","switchMap clickedCategory $clickedCategory")
            if (isMuscle) AppRepository.getStickersBy(context,clickedCategory,"man")
            else AppRepository.getStickersBy(context,clickedCategory,if (isMale) "man" else "women")
        } else null
    }
}
