// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg, a native library no registry here
// serves). It runs the one command form the app uses, an MP3 stream copy cut to a time range:
//   -ss <start> -i <input> -t <duration> -c copy -y <output>
// by walking the input's MPEG audio frames and writing those whose start time falls in the range
// (a leading ID3v2 tag is skipped, as a stream copy would re-write it). Other commands fail.
package com.arthenica.mobileffmpeg

import java.io.File

/**
 * Checks the arguments, reads the whole input file into memory and copies the chosen frames byte
 * for byte, so the result is 0 on success or 1 for a refused command, a missing input or an empty
 * cut. Unlike mobile-ffmpeg, it never runs native ffmpeg and never returns the cancel code.
 */
object FFmpeg {
    private const val RETURN_CODE_FAILURE = 1

    @JvmStatic
    fun execute(arguments: Array<String?>): Int {
        val rc = try {
            run(arguments)
        } catch (e: Exception) {
            Config.lastCommandOutput = "Error: ${e.message}"
            RETURN_CODE_FAILURE
        }
        return rc
    }

    private fun run(arguments: Array<String?>): Int {
        var startMs = 0L
        var durationMs: Long? = null
        var input: String? = null
        var output: String? = null
        var overwrite = false
        var codec: String? = null
        var i = 0
        while (i < arguments.size) {
            // Only these exact flags are read, and the output must be the last argument. Forms
            // that ffmpeg itself accepts, such as "-c:a copy" or "-acodec copy", fall to the else
            // branch here and fail as unrecognized options.
            when (val arg = arguments[i]) {
                "-ss" -> startMs = parseTime(arguments[++i])
                "-t" -> durationMs = parseTime(arguments[++i])
                "-i" -> input = arguments[++i]
                "-c" -> codec = arguments[++i]
                "-y" -> overwrite = true
                else -> if (i == arguments.size - 1) output = arg else return fail("Unrecognized option '$arg'")
            }
            i++
        }
        if (codec != "copy") return fail("Only stream copy is supported")
        val inFile = input?.let(::File) ?: return fail("No input file")
        if (!inFile.isFile) return fail("${inFile.path}: No such file or directory")
        val outFile = output?.let(::File) ?: return fail("No output file")
        if (outFile.exists() && !overwrite) return fail("File '${outFile.path}' already exists")

        val data = inFile.readBytes()
        val endMs = durationMs?.let { startMs + it }
        var pos = skipId3v2(data)
        var timeUs = 0L
        var frames = 0
        outFile.outputStream().buffered().use { out ->
            while (pos + 4 <= data.size) {
                val header = FrameHeader.parse(data, pos)
                if (header == null || pos + header.length > data.size) {
                    pos++ // resynchronise on the next frame header
                    continue
                }
                val frameStartMs = timeUs / 1000
                if (frameStartMs >= startMs && (endMs == null || frameStartMs < endMs)) {
                    out.write(data, pos, header.length)
                    frames++
                }
                timeUs += header.durationUs
                pos += header.length
            }
        }
        if (frames == 0) {
            outFile.delete()
            return fail("Output file is empty, nothing was encoded")
        }
        // The stored output is one summary line giving the size and frame count, not the full
        // ffmpeg log that mobile-ffmpeg keeps for a command.
        Config.lastCommandOutput = "size=${outFile.length()}B frames=$frames"
        return Config.RETURN_CODE_SUCCESS
    }

    private fun fail(message: String): Int {
        Config.lastCommandOutput = message
        return RETURN_CODE_FAILURE
    }

    /** Seconds ("12", "12.5") or [[hh:]mm:]ss[.xx], as ffmpeg reads a time duration. */
    private fun parseTime(value: String?): Long {
        requireNotNull(value) { "Missing time value" }
        var seconds = 0.0
        for (part in value.split(":")) seconds = seconds * 60 + part.toDouble()
        return Math.round(seconds * 1000)
    }

    private fun skipId3v2(data: ByteArray): Int {
        if (data.size < 10 || data[0] != 'I'.code.toByte() || data[1] != 'D'.code.toByte() || data[2] != '3'.code.toByte()) return 0
        val size = (data[6].toInt() and 0x7F shl 21) or (data[7].toInt() and 0x7F shl 14) or
            (data[8].toInt() and 0x7F shl 7) or (data[9].toInt() and 0x7F)
        val footer = if (data[5].toInt() and 0x10 != 0) 10 else 0
        return 10 + size + footer
    }

    private class FrameHeader(val length: Int, val durationUs: Long) {
        companion object {
            private val BITRATES_V1 = arrayOf(
                intArrayOf(0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448), // layer I
                intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384), // layer II
                intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320), // layer III
            )
            private val BITRATES_V2 = arrayOf(
                intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256), // layer I
                intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160), // layers II, III
            )
            private val SAMPLE_RATES = intArrayOf(44100, 48000, 32000)

            fun parse(data: ByteArray, pos: Int): FrameHeader? {
                val b1 = data[pos].toInt() and 0xFF
                val b2 = data[pos + 1].toInt() and 0xFF
                val b3 = data[pos + 2].toInt() and 0xFF
                if (b1 != 0xFF || b2 and 0xE0 != 0xE0) return null
                val version = (b2 shr 3) and 3 // 0: MPEG 2.5, 2: MPEG 2, 3: MPEG 1
                val layer = 4 - ((b2 shr 1) and 3) // 1, 2 or 3
                val bitrateIndex = b3 shr 4
                val rateIndex = (b3 shr 2) and 3
                if (version == 1 || layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return null
                val padding = (b3 shr 1) and 1
                val mpeg1 = version == 3
                val bitrate = 1000 * if (mpeg1) BITRATES_V1[layer - 1][bitrateIndex]
                else BITRATES_V2[if (layer == 1) 0 else 1][bitrateIndex]
                val sampleRate = SAMPLE_RATES[rateIndex] shr when (version) { 3 -> 0; 2 -> 1; else -> 2 }
                val samples = when {
                    layer == 1 -> 384
                    layer == 3 && !mpeg1 -> 576
                    else -> 1152
                }
                val length = if (layer == 1) (12 * bitrate / sampleRate + padding) * 4
                else samples / 8 * bitrate / sampleRate + padding
                return FrameHeader(length, samples * 1_000_000L / sampleRate)
            }
        }
    }
}
