package app.viewmodel

/** The collage maker's shared view model under the name its edit screen uses. */
typealias ShareViewModel = viewmodel.ShareViewModel
