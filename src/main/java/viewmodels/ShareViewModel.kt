package viewmodels

/** The collage maker's shared view model under the name its dialogs use. */
typealias ShareViewModel = viewmodel.ShareViewModel
