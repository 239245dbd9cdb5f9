package app.listener

import app.filter2.FilterViewData

/** Called with the tapped filter and its position in the strip. */
typealias OnFilterClickListener = (FilterViewData, Int) -> Unit
