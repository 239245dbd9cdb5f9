package org.greenrobot.videomaker

/** One photo of the photo movie, by its file path. */
data class Face(val path: String)
