/*
 * Builds the Retrofit ApiService, whose OkHttp client adds one fixed header to every request. The
 * base URL comes from LinkBuilder.buildEndpoint for the given context. The service is created
 * lazily on first access and kept for that RetrofitClient only, so each new client builds its own.
 */
package org.greenrobot.body_editor.api

import android.content.Context
import app.ads.LinkBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(val context: Context) {
        val apiInterface: ApiService by lazy {
            val headerKey = ApiSecrets.apiHeaderKey
            val headerValue = ApiSecrets.apiHeaderValue
            // Adds the API header to every outgoing request
            val client = OkHttpClient.Builder()
                .addInterceptor {chain->
                    val builder =
                        chain.request().newBuilder()
                    // header() replaces any existing header with the same name instead of adding a
                    // second one.
                    builder.header(
                                headerKey,
                                headerValue
                            )
                    val request = builder.build()
                    return@addInterceptor chain.proceed(request)
                }
                .build()

            // The Gson converter turns response JSON into the model classes, such as CategoryModel
            // and StickerModel.
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(LinkBuilder.buildEndpoint(context))
                .client(client)
                .build().create(
                    ApiService::class.java)
        }


}
