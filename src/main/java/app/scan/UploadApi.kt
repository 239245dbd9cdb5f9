/*
 * Wraps the removal service's calls as suspend functions that return the raw Retrofit Response, so
 * callers check success and error bodies themselves.
 */
package app.scan

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.object_remover.data.remote.RunRequest
import org.greenrobot.object_remover.data.remote.UploadParams
import retrofit2.Response

/**
 * The calls GalnoRioViewModel makes to the removal service, through the shared Retrofit service.
 */
class UploadApi {
    /**
     * The getter reads GalnoRioApiHolder.service on every access instead of keeping its own copy.
     */
    private val service get() = GalnoRioApiHolder.service

    suspend fun fetchParams(): Response<UploadParams> = service.fetchParams()

    suspend fun upload(url: String, body: RequestBody): Response<ResponseBody> = service.upload(url, body)

    suspend fun runProcess(request: RunRequest): Response<ResponseBody> = service.runProcess(request)

    /**
     * A null url throws NullPointerException here, before any request is sent.
     */
    suspend fun downloadResult(url: String?): Response<ResponseBody> = service.downloadResult(url!!)
}
