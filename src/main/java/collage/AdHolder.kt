package collage

/** The collage maker's module state under the name its rewarded-ad dialog reads: AdHolder.instance.get(). */
object AdHolder {
    @JvmStatic
    val instance: AdHolder
        get() = this

    fun get(): CollageMakerModule = CollageMakerModule.requireInstance()
}
