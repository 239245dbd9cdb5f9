/*
 * Builds one Retrofit client for the object remover API when `service` is first read, and returns
 * that same instance on every later read. `createService` reads the header name, header value and
 * base URL from `GalnoRioApiConfig` once. Each request then carries that header, and response
 * bodies are converted with Gson.
 */
package app.scan

import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.object_remover.api.ObjectRemoverRetrofitApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GalnoRioApiHolder {

    /**
     * Kotlin's default `lazy` is synchronized, so threads that read it at the same moment still
     * get a single instance.
     */
    private val serviceLazy: Lazy<ObjectRemoverRetrofitApiService> = lazy { createService() }

    val service: ObjectRemoverRetrofitApiService
        get() = serviceLazy.value

    private fun createService(): ObjectRemoverRetrofitApiService {
        val clientBuilder = OkHttpClient.Builder()
        val authHeader = GalnoRioApiConfig.headerName()
        val authValue  = GalnoRioApiConfig.headerValue()
        // Adds the configured header to every outgoing request
        clientBuilder.addInterceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
            // `header()` replaces any value already set under this name rather than adding a
            // second one.
            requestBuilder.header(authHeader, authValue)
            chain.proceed(requestBuilder.build())
        }

        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GalnoRioApiConfig.baseUrl())
            .client(clientBuilder.build())
            .build()

        return retrofit.create(ObjectRemoverRetrofitApiService::class.java)
    }
}
