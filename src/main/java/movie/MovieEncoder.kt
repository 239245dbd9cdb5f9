package movie

import android.graphics.Bitmap
import android.graphics.Canvas
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import java.io.File

/**
 * Writes a photo movie to an H.264 MP4 file frame by frame with JCodec's pure-Java encoder: every
 * 1/fps second of the movie is drawn on the CPU and handed to the encoder.
 */
object MovieEncoder {

    fun encode(movie: PhotoMovie, width: Int, height: Int, fps: Int, out: File) {
        out.parentFile?.mkdirs()
        val encoder = SequenceEncoder.createSequenceEncoder(out, fps)
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        val argb = IntArray(width * height)
        val picture = Picture.create(width, height, ColorSpace.RGB)
        val rgb = picture.getPlaneData(0)
        for (i in 0 until movie.frameCount(fps)) {
            frame.eraseColor(android.graphics.Color.BLACK)
            movie.drawFrame(canvas, movie.frameTimeMs(i, fps))
            frame.getPixels(argb, 0, width, 0, 0, width, height)
            // JCodec keeps 8-bit samples as signed bytes centred on zero.
            for (p in argb.indices) {
                val c = argb[p]
                rgb[3 * p] = (((c shr 16) and 0xFF) - 128).toByte()
                rgb[3 * p + 1] = (((c shr 8) and 0xFF) - 128).toByte()
                rgb[3 * p + 2] = ((c and 0xFF) - 128).toByte()
            }
            encoder.encodeNativeFrame(picture)
        }
        encoder.finish()
        frame.recycle()
    }
}
