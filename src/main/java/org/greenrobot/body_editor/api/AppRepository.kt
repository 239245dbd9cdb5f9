/*
 * Fetches categories and stickers asynchronously through Retrofit and publishes the results into
 * LiveData fields held on this singleton. Each call returns the same LiveData object, so every
 * observer sees the result of every later request. Failures from both kinds of request go to the
 * single errorResponse. Each call builds a new RetrofitClient.
 */
package org.greenrobot.body_editor.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AppRepository {
    val getCategories = MutableLiveData<List<CategoryModel>>()

    val getStickers = MutableLiveData<List<StickerModel>>()
    val errorResponse = MutableLiveData<ApiResponse<String?>>()
    /**
     * Returns getCategories at once, before the request completes, so observers may first see the
     * value left by an earlier call; the new list arrives later through postValue.
     */
    fun getCategories(
        context: Context,
        forManOrWomen: String,
        category: String? = null,
        muscle: Int? = null
    ): LiveData<List<CategoryModel>> {
        val apiInterface = RetrofitClient(context).apiInterface
        apiInterface.getCategories(forManOrWomen, category, muscle)
            .enqueue(object : Callback<List<CategoryModel>> {
                override fun onFailure(call: Call<List<CategoryModel>>, t: Throwable) {
                    // A transport failure posts a default ApiResponse, and the Throwable is not
                    // passed on.
                    errorResponse.postValue(ApiResponse())
                }

                override fun onResponse(
                    call: Call<List<CategoryModel>>,
                    response: Response<List<CategoryModel>>
                ) {
                    // Only code 200 counts as success, so a 204 goes to errorResponse with its
                    // code and message. A 200 with a null body posts nothing at all.
                    if (response.code() == 200) {
                        response.body()?.let { getCategories.postValue(it) }
                    } else {
                        errorResponse.postValue(ApiResponse(response.code(), response.message()))
                    }
                }
            })
        return getCategories

    }
    /**
     * Works the same way as getCategories, but returns the shared getStickers as mutable LiveData.
     */
    fun getStickersBy(
        context: Context,
        category: String,
        forManOrWomen: String
    ): MutableLiveData<List<StickerModel>> {
        val apiInterface = RetrofitClient(context).apiInterface
        apiInterface.getStickersBy(category, forManOrWomen)
            .enqueue(object : Callback<List<StickerModel>> {
                override fun onFailure(call: Call<List<StickerModel>>, t: Throwable) {
                    errorResponse.postValue(ApiResponse())
                }
                override fun onResponse(
                    call: Call<List<StickerModel>>,
                    response: Response<List<StickerModel>>
                ) {
                    Log.e("XXXX","Onresponse")
                    if (response.code() == 200) {
                        response.body()?.let {
                            getStickers.postValue(it)
                        }
                    } else {
                        errorResponse.postValue(ApiResponse(response.code(), response.message()))
                    }
                }
            })
        return getStickers
    }
}
