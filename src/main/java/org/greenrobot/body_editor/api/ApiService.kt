package org.greenrobot.body_editor.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The body editor's sticker catalogue. Null query values are left out of the request.
 */
interface ApiService {
    @GET("categories")
    fun getCategories(
        @Query("for") forManOrWomen: String,
        @Query("category") category: String?,
        @Query("muscle") muscle: Int?
    ): Call<List<CategoryModel>>

    @GET("stickers")
    fun getStickersBy(
        @Query("category") category: String,
        @Query("for") forManOrWomen: String
    ): Call<List<StickerModel>>
}
