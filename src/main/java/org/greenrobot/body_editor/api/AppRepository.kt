package org.greenrobot.body_editor.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.B_2
import androidx.lifecycle.E_2
import app.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both requests publish failures to the same errorResponse, so a listener cannot tell which call
 * failed from the value alone.
 */
object AppRepository {
    val getCategories = E_2<List<CategoryModel>>()

    val getStickers = E_2<List<StickerModel>>()
    val errorResponse = E_2<ApiResponse<String?>>()
    fun getCategories(
        context: Context,
        forManOrWomen: String,
        category: String? = null,
        page: Int? = null
    ): B_2<List<CategoryModel>> {
        // A new RetrofitClient is created on every call, so each request builds its own HTTP
        // client and Retrofit instance.
        val apiInterface = RetrofitClient(context).apiInterface
        apiInterface.getCategories(forManOrWomen, category, page)
            .enqueue(object : Callback<List<CategoryModel>> {
                override fun onFailure(call: Call<List<CategoryModel>>, t: Throwable) {
                    errorResponse.o(ApiResponse())
                }

                override fun onResponse(
                    call: Call<List<CategoryModel>>,
                    response: Response<List<CategoryModel>>
                ) {
                    // Only 200 counts as success; any other code, including other 2xx codes, is
                    // reported through errorResponse.
                    if (response.code() == 200) {
                        // A 200 response with a null body publishes nothing on either holder.
                        response.body()?.let { getCategories.o(it) }
                    } else {
                        errorResponse.o(ApiResponse(response.code(), response.message()))
                    }
                }
            })
        // Returned at once, before enqueue completes; results arrive later through the same shared
        // holder.
        return getCategories

    }
    fun getStickersBy(
        context: Context,
        category: String,
        forManOrWomen: String
    ): E_2<List<StickerModel>> {
        val apiInterface = RetrofitClient(context).apiInterface
        apiInterface.getStickersBy(category, forManOrWomen)
            .enqueue(object : Callback<List<StickerModel>> {
                override fun onFailure(call: Call<List<StickerModel>>, t: Throwable) {
                    errorResponse.o(ApiResponse())
                }
                override fun onResponse(
                    call: Call<List<StickerModel>>,
                    response: Response<List<StickerModel>>
                ) {
                    Log.e("XXXX","Onresponse")
                    if (response.code() == 200) {
                        response.body()?.let {
                            getStickers.o(it)
                        }
                    } else {
                        errorResponse.o(ApiResponse(response.code(), response.message()))
                    }
                }
            })
        return getStickers
    }
}
