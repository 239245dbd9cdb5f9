package app.crop

/** The view model's name for [crop.CroppedImage]. */
typealias CroppedImage = crop.CroppedImage
