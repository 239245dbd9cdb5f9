package models

/** A background colour of the collage maker's background dialog. */
typealias BackgroundItem = org.greenrobot.collagemaker2.model.ColorViewData
