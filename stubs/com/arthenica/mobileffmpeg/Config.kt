// Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg, a native library no registry here
// serves): the return codes and log tag the callers read, and the output of the last command run by
// the FFmpeg stand-in.
package com.arthenica.mobileffmpeg

import android.util.Log

object Config {
    const val RETURN_CODE_SUCCESS = 0
    const val RETURN_CODE_CANCEL = 255
    const val TAG = "mobile-ffmpeg"

    @Volatile
    internal var lastCommandOutput: String = ""

    @JvmStatic
    fun printLastCommandOutput(logPriority: Int) {
        Log.println(logPriority, TAG, lastCommandOutput)
    }
}
