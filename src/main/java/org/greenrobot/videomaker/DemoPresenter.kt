package org.greenrobot.videomaker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import effect.FilterItem
import effect.FilterType
import effect.TransitionItem
import movie.ImageSelectionHost
import movie.MovieEncoder
import movie.MovieTransition
import movie.PhotoMovie
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Builds the photo movie from the picked photos, plays it (with its music) on the host's preview
 * view, and records it with its music to an MP4 file on [refresh]. Frames are composed on the CPU.
 */
class DemoPresenter(context: Context) {

    interface Listener {
        fun onSuccess(path: String?)
        fun onFail()
    }

    var listener: Listener? = null

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var host: ImageSelectionHost? = null

    private var photos: List<Bitmap> = emptyList()
    private var filter = FilterType.NONE
    private var transition = MovieTransition.Type.HORIZONTAL_TRANS
    private var musicPlayer: MediaPlayer? = null
    private var music: Uri? = null

    /** The movie being played, null until photos are loaded. */
    var movie: PhotoMovie? = null
        private set

    /** The last frame shown in the preview. */
    var previewFrame: Bitmap? = null
        private set

    /** Movie time of the preview, in milliseconds. */
    var positionMs: Long = 0
        private set

    var isPlaying = false
        private set

    private var lastTick = 0L
    private val framePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val tick = object : Runnable {
        override fun run() {
            val current = movie ?: return
            val now = SystemClock.uptimeMillis()
            positionMs += now - lastTick
            lastTick = now
            if (positionMs >= current.durationMs) {
                // The movie loops, and its music starts over with it.
                positionMs = 0
                musicPlayer?.seekTo(0)
                musicPlayer?.start()
            }
            showFrame(current, positionMs)
            mainHandler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun attach(host: ImageSelectionHost) {
        this.host = host
    }

    /** Loads the photos (off the main thread) and plays the movie made of them from the start. */
    fun setImagePaths(paths: List<String>) {
        host?.onImagesChanged(paths.map(::Face))
        worker.execute {
            val loaded = paths.mapNotNull { loadPhoto(it) }
            mainHandler.post {
                photos = loaded
                rebuild()
                host?.onClipsChanged(paths.map(::Face))
            }
        }
    }

    fun setFilter(item: FilterItem) {
        filter = item.type
        rebuild()
    }

    fun setTransition(item: TransitionItem) {
        transition = item.type
        rebuild()
    }

    /** The movie's music: played with the preview and recorded with the movie, from its start. */
    fun setAudio(uri: Uri) {
        music = uri
        releaseMusic()
        musicPlayer = try {
            MediaPlayer().apply {
                setDataSource(appContext, uri)
                isLooping = false
                prepare()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Music can't be played: $uri", e)
            null
        }
        if (movie != null) restart()
    }

    fun pause() {
        isPlaying = false
        mainHandler.removeCallbacks(tick)
        musicPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun resume() {
        if (movie == null || isPlaying) return
        isPlaying = true
        lastTick = SystemClock.uptimeMillis()
        musicPlayer?.start()
        mainHandler.post(tick)
    }

    /**
     * Records the movie to an MP4 file; the listener hears of the file path, or of the failure, on
     * the main thread.
     */
    fun refresh() {
        val photos = photos
        if (photos.isEmpty()) {
            listener?.onFail()
            return
        }
        val recording = PhotoMovie(photos, transition, filter)
        val music = music
        // In the app's files, which the app's FileProvider can share.
        val out = File(File(appContext.filesDir, "videos"), "video_maker_${System.currentTimeMillis()}.mp4")
        worker.execute {
            val ok = try {
                val mp3 = music?.let { uri -> appContext.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
                MovieEncoder.encode(recording, VIDEO_WIDTH, VIDEO_HEIGHT, VIDEO_FPS, out, mp3)
                true
            } catch (e: Exception) {
                Log.e(TAG, "Recording failed", e)
                out.delete()
                false
            }
            mainHandler.post { if (ok) listener?.onSuccess(out.absolutePath) else listener?.onFail() }
        }
    }

    private fun rebuild() {
        movie = if (photos.isEmpty()) null else PhotoMovie(photos, transition, filter)
        restart()
    }

    private fun restart() {
        pause()
        positionMs = 0
        musicPlayer?.seekTo(0)
        movie?.let { showFrame(it, 0) }
        resume()
    }

    private fun showFrame(movie: PhotoMovie, timeMs: Long) {
        val frame = previewFrame ?: Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888)
            .also { previewFrame = it }
        frame.eraseColor(Color.BLACK)
        movie.drawFrame(Canvas(frame), timeMs)
        val view = host?.getPreviewView() ?: return
        val canvas = view.lockCanvas() ?: return // no surface yet
        canvas.drawColor(Color.BLACK)
        // The square frame is fitted into the centre of the view.
        val scale = minOf(canvas.width.toFloat() / VIDEO_WIDTH, canvas.height.toFloat() / VIDEO_HEIGHT)
        val w = VIDEO_WIDTH * scale
        val h = VIDEO_HEIGHT * scale
        val left = (canvas.width - w) / 2
        val top = (canvas.height - h) / 2
        canvas.drawBitmap(frame, null, RectF(left, top, left + w, top + h), framePaint)
        view.unlockCanvasAndPost(canvas)
    }

    /** Frees the music player; the fragment calls it when its view, and this presenter, go. */
    fun releaseMusic() {
        musicPlayer?.release()
        musicPlayer = null
    }

    /** Decodes the photo at [path] scaled and centre-cropped to the movie's size. */
    private fun loadPhoto(path: String): Bitmap? {
        if (!File(path).canRead()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= VIDEO_WIDTH && bounds.outHeight / (sample * 2) >= VIDEO_HEIGHT) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val src = File(path).inputStream().use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val scale = maxOf(VIDEO_WIDTH.toFloat() / src.width, VIDEO_HEIGHT.toFloat() / src.height)
        val cropW = (VIDEO_WIDTH / scale).toInt().coerceIn(1, src.width)
        val cropH = (VIDEO_HEIGHT / scale).toInt().coerceIn(1, src.height)
        val left = (src.width - cropW) / 2
        val top = (src.height - cropH) / 2
        val out = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(src, Rect(left, top, left + cropW, top + cropH), Rect(0, 0, VIDEO_WIDTH, VIDEO_HEIGHT), framePaint)
        src.recycle()
        return out
    }

    companion object {
        private const val TAG = "DemoPresenter"
        const val VIDEO_WIDTH = 480
        const val VIDEO_HEIGHT = 480
        const val VIDEO_FPS = 15
        private const val FRAME_INTERVAL_MS = 1000L / VIDEO_FPS

        /** Loads photos and records movies, one job at a time, for every presenter of the process. */
        private val worker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "video-maker").apply { isDaemon = true } }
    }
}
