package movie

import android.graphics.Bitmap
import android.graphics.Canvas
import org.jcodec.api.transcode.AudioFrameWithPacket
import org.jcodec.api.transcode.PixelStore
import org.jcodec.api.transcode.SinkImpl
import org.jcodec.api.transcode.VideoFrameWithPacket
import org.jcodec.codecs.mpa.Mp3Decoder
import org.jcodec.common.Codec
import org.jcodec.common.Format
import org.jcodec.common.io.ByteBufferSeekableByteChannel
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.AudioBuffer
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Packet
import org.jcodec.common.model.Picture
import org.jcodec.containers.mp3.MPEGAudioDemuxer
import org.jcodec.scale.ColorUtil
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Writes a photo movie to an H.264 MP4 file frame by frame with JCodec's pure-Java encoder: every
 * 1/fps second of the movie is drawn on the CPU and handed to the encoder. MP3 [music], when
 * given, becomes the sound track (16-bit PCM) from the movie's start, cut at its end.
 */
object MovieEncoder {

    fun encode(movie: PhotoMovie, width: Int, height: Int, fps: Int, out: File, music: ByteArray? = null) {
        out.parentFile?.mkdirs()
        NIOUtils.writableChannel(out).use { channel ->
            val sink = SinkImpl.createWithStream(channel, Format.MOV, Codec.H264, music?.let { Codec.PCM })
            sink.init()
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            try {
                val canvas = Canvas(frame)
                val argb = IntArray(width * height)
                val picture = Picture.create(width, height, ColorSpace.RGB)
                val rgb = picture.getPlaneData(0)
                val toEncoder = ColorUtil.getTransform(ColorSpace.RGB, sink.inputColor)
                val encoded = Picture.create(width, height, sink.inputColor)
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
                    toEncoder.transform(picture, encoded)
                    val packet = Packet.createPacket(null, i.toLong(), fps, 1, i.toLong(), Packet.FrameType.KEY, null)
                    sink.outputVideoFrame(VideoFrameWithPacket(packet, PixelStore.LoanerPicture(encoded, 0)))
                }
                if (music != null) addMusic(sink, music, movie.durationMs)
                sink.finish()
            } finally {
                frame.recycle()
            }
        }
    }

    /** Decodes the MP3 frame by frame and hands its samples to the sink up to [durationMs]. */
    private fun addMusic(sink: SinkImpl, music: ByteArray, durationMs: Long) {
        val demuxer = MPEGAudioDemuxer(ByteBufferSeekableByteChannel.readFromByteBuffer(ByteBuffer.wrap(music)))
        val decoder = Mp3Decoder()
        // The decoder writes its samples in the buffer's byte order; its format says little-endian.
        val pcm = ByteBuffer.allocate(1 shl 14).order(ByteOrder.LITTLE_ENDIAN)
        var written = 0L
        var index = 0L
        while (true) {
            val mp3Frame = demuxer.nextFrame() ?: break
            val format = decoder.getCodecMeta(mp3Frame.data).format
            val left = durationMs * format.sampleRate / 1000 - written
            if (left <= 0) break
            pcm.clear()
            val samples = decoder.decodeFrame(mp3Frame.data, pcm).data
            val frames = minOf(format.bytesToFrames(samples.remaining()).toLong(), left).toInt()
            samples.limit(samples.position() + format.framesToBytes(frames))
            val packet = Packet.createPacket(null, written, format.sampleRate, frames.toLong(), index++, Packet.FrameType.KEY, null)
            sink.outputAudioFrame(AudioFrameWithPacket(AudioBuffer(samples, format, frames), packet))
            written += frames
        }
    }
}
