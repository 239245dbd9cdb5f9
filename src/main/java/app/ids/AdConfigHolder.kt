package app.ids

import collage.CollageMakerModule

/** The collage maker's module state under the name its edit screen reads: AdConfigHolder.instance. */
object AdConfigHolder {
    @JvmStatic
    val instance: CollageMakerModule
        get() = CollageMakerModule.requireInstance()
}
