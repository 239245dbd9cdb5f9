/*
 * Builds a fresh filter object for each cache miss, runs it, and memoizes the resulting bitmap in
 * a map guarded by its own lock.
 */
package app.imagefilter

import android.app.Activity
import android.graphics.Bitmap
import app.filter.BaseFilter
import app.sketch.SketchFilterFive
import app.sketch.SketchFilterFour
import app.sketch.SketchFilterOne
import app.sketch.SketchFilterSix
import app.sketch.SketchFilterThree
import app.sketch.SketchFilterTwo
import helper.ActivityHelper

/**
 * The editor's bitmap filters, ids 0 to 5. Results are kept by id until [clearCache] (a new
 * photo), so choosing a filter again shows the earlier result at once.
 */
object ImageFilters {
    private val cache = HashMap<Int, Bitmap>()

    fun applyFilter(activity: Activity, activityHelper: ActivityHelper, bitmap: Bitmap?, id: Int): Bitmap? {
        // A null bitmap returns null before the cache is consulted.
        if (bitmap == null) return null
        // The key is only the id, so a different bitmap passed with a cached id gets the earlier
        // result back.
        synchronized(cache) { cache[id]?.let { return it } }
        val filter: BaseFilter = when (id) {
            0 -> SketchFilterOne(activity, activityHelper.handler)
            1 -> SketchFilterTwo(activity, activityHelper.handler)
            2 -> SketchFilterThree(activity, activityHelper.handler)
            3 -> SketchFilterFour(activity, activityHelper.handler)
            4 -> SketchFilterFive(activity, activityHelper.handler)
            5 -> SketchFilterSix(activity, activityHelper.handler)
            else -> return null
        }
        // The lock is not held while the filter runs, so two callers missing on one id may both
        // compute it, and the later store wins. A null result is not cached.
        val result = filter.applySketch(bitmap) ?: return null
        synchronized(cache) { cache[id] = result }
        return result
    }

    fun clearCache() {
        synchronized(cache) { cache.clear() }
    }
}
