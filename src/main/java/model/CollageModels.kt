package model

/** The collage maker's models under the names its text and layout dialogs use. */
typealias ColorItem = org.greenrobot.collagemaker2.model.ColorViewData
typealias FontItem = org.greenrobot.collagemaker2.model.FontViewData
typealias LayoutCategory = layoutdata.LayoutCategory
