package app.scan

/**
 * Where the removal service is and the header that authorises its calls. The base URL is the
 * setting "galnorio.api.url" (a JVM system property), by default the service on this machine.
 */
object GalnoRioApiConfig {
    const val DEFAULT_BASE_URL = "http://localhost:8765/"

    fun baseUrl(): String = System.getProperty("galnorio.api.url") ?: DEFAULT_BASE_URL

    fun headerName(): String = "X-Api-Key"

    fun headerValue(): String = System.getProperty("galnorio.api.key") ?: "galnorio-local"
}
