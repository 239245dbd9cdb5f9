package transformations

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Glide's rounded-corners transformation (radius in px) under the name the share screens use. */
typealias RoundedCornersTransform = RoundedCorners
