// Stand-in for the project's AdMost helper; the AdMost SDK can't run here. The stand-in AdMost
// (admost.sdk.base.AdMost) needs no configuration, so it always counts as configured.
package app.admost

object AdMostUtils {
    fun isNotConfigured(): Boolean = false
}
