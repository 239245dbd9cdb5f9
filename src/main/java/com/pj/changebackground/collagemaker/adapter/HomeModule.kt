/*
 * Pairs optional image and animation resource ids and a name id with an action.
 */
package com.pj.changebackground.collagemaker.adapter

import androidx.annotation.Keep

@Keep
data class HomeModule(
    val beforeRes: Int?,
    val afterRes: Int?,
    val moduleName: Int,
    val lottieRes: Int?,
    val action: () -> Unit
)
