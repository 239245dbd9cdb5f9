package app.scan

import ba.B_2
import ba.z_2
import org.greenrobot.object_remover.api.ObjectRemoverRetrofitApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GalnoRioApiHolder {

    /**
     * Built on first access. Kotlin's default lazy is synchronized, so concurrent first calls
     * share one service.
     */
    private val serviceLazy: Lazy<ObjectRemoverRetrofitApiService> = lazy { createService() }

    val service: ObjectRemoverRetrofitApiService
        get() = serviceLazy.value

    private fun createService(): ObjectRemoverRetrofitApiService {
        val clientBuilder = z_2.a_2()
        // Header name and value are read once, when the service is built. Later config changes do
        // not reach requests.
        val authHeader = GalnoRioApiConfig.headerName()
        val authValue  = GalnoRioApiConfig.headerValue()
        // Adds the configured header to every outgoing request
        clientBuilder.a { chain ->
            val original: B_2 = chain.request()
            val requestBuilder: B_2.a_2 = original.i()
            requestBuilder.g(authHeader, authValue)
            chain.a(requestBuilder.b())
        }

        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(GalnoRioApiConfig.baseUrl())
            .client(clientBuilder.b())
            .build()

        return retrofit.create(ObjectRemoverRetrofitApiService::class.java)
    }
}
