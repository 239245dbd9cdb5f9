package org.greenrobot.object_remover.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.object_remover.data.remote.RunRequest
import org.greenrobot.object_remover.data.remote.UploadParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The object-removal service: an upload slot per file, the uploads, the run request, and the
 * download of the result the push message names.
 */
interface ObjectRemoverRetrofitApiService {
    @GET("upload-params")
    suspend fun fetchParams(): Response<UploadParams>

    @PUT
    suspend fun upload(@Url url: String, @Body body: RequestBody): Response<ResponseBody>

    @POST("run")
    suspend fun runProcess(@Body request: RunRequest): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadResult(@Url url: String): Response<ResponseBody>
}
