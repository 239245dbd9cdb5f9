package movie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import effect.FilterType
import effect.PhotoFilters

/**
 * A photo movie: each photo is on screen for [PHOTO_DURATION_MS]; during the last
 * [TRANSITION_DURATION_MS] of that time (for every photo but the last) the chosen transition
 * carries it over to the next one. Photos are given already fitted to the movie's size.
 */
class PhotoMovie(
    private val photos: List<Bitmap>,
    val transition: MovieTransition.Type,
    val filter: FilterType,
) {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val filtered = arrayOfNulls<Bitmap>(photos.size)

    val photoCount: Int get() = photos.size
    val durationMs: Long get() = photos.size * PHOTO_DURATION_MS

    /** Number of frames at [fps]: one per 1/fps second of the movie. */
    fun frameCount(fps: Int): Int = (durationMs * fps / 1000).toInt()

    /** Movie time of frame [index] at [fps]. */
    fun frameTimeMs(index: Int, fps: Int): Long = index * 1000L / fps

    /**
     * What is on screen at [timeMs]: the photo index, and the photo it is passing to with the
     * transition progress (null outside a transition).
     */
    fun segmentAt(timeMs: Long): Segment {
        val t = timeMs.coerceIn(0, (durationMs - 1).coerceAtLeast(0))
        val index = (t / PHOTO_DURATION_MS).toInt()
        val local = t % PHOTO_DURATION_MS
        val transitionStart = PHOTO_DURATION_MS - TRANSITION_DURATION_MS
        return if (index < photos.size - 1 && local >= transitionStart) {
            Segment(index, index + 1, (local - transitionStart).toFloat() / TRANSITION_DURATION_MS)
        } else {
            Segment(index, null, 0f)
        }
    }

    /** Paints the frame at [timeMs] on [canvas] (the movie's size). */
    fun drawFrame(canvas: Canvas, timeMs: Long) {
        if (photos.isEmpty()) return
        val segment = segmentAt(timeMs)
        val from = photo(segment.photo)
        val next = segment.next
        if (next == null) {
            canvas.drawBitmap(from, 0f, 0f, paint)
        } else {
            MovieTransition.draw(canvas, from, photo(next), transition, segment.progress, paint)
        }
        PhotoFilters.drawOverlay(filter, canvas, timeMs, paint)
    }

    /** Photo [index] with the filter applied (computed once). */
    @Synchronized
    private fun photo(index: Int): Bitmap =
        filtered[index] ?: PhotoFilters.apply(filter, photos[index]).also { filtered[index] = it }

    data class Segment(val photo: Int, val next: Int?, val progress: Float)

    companion object {
        const val PHOTO_DURATION_MS = 2000L
        const val TRANSITION_DURATION_MS = 500L
    }
}
