package app.platform

import app.random.PlatformRandom
import app.random.RandomCore

/**
 * Platform services; [defaultRandom] gives the generator behind RandomCore's default instance.
 */
open class PlatformSupport {
    open fun defaultRandom(): RandomCore = PlatformRandom()

    companion object {
        @JvmField
        val instance: PlatformSupport = PlatformSupport()
    }
}
