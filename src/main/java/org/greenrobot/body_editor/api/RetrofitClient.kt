package org.greenrobot.body_editor.api

import android.content.Context
import app.ads.LinkBuilder
import ba.z_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(val context: Context) {
        /**
         * Built on first access only, and then reused for the life of this RetrofitClient.
         */
        val apiInterface: ApiService by lazy {
            val headerKey = ApiSecrets.apiHeaderKey
            val headerValue = ApiSecrets.apiHeaderValue
            // Adds the API header to every outgoing request
            val client = z_2.a_2()
                .a {chain->
                    val builder =
                        chain.request().i()
                    builder.g(
                                headerKey,
                                headerValue
                            )
                    val request = builder.b()
                    return@a chain.a(request)
                }
                .b()

            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(LinkBuilder.buildEndpoint(context))
                .client(client)
                .build().create(
                    ApiService::class.java)
        }


}
