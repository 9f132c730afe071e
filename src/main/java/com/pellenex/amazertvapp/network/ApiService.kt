/*
 * Declares the Retrofit contract for the backend. Each method maps to one HTTP endpoint and
 * returns a Call, which sends nothing until the caller executes or enqueues it, and each Call runs
 * only once. Requests come in three kinds: form-encoded POSTs built from @Field values, GETs
 * filled from path or query values, and POSTs whose RequestBody the caller builds. Each reply body
 * is converted into the declared return type.
 */
package com.pellenex.amazertvapp.network

import com.pellenex.amazertvapp.network.responses.ChannelCategory
import com.pellenex.amazertvapp.network.responses.FavouriteChannel
import com.pellenex.amazertvapp.network.responses.GuideDataModel
import com.pellenex.amazertvapp.network.responses.LeiserChannel
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.network.responses.LeiserChannelMovies
import com.pellenex.amazertvapp.network.responses.LeiserChannelSeries
import com.pellenex.amazertvapp.network.responses.LeiserRadioChannel
import com.pellenex.amazertvapp.network.responses.LeiserRelatedSeriesModel
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.network.responses.LoginResponseModel
import com.pellenex.amazertvapp.network.responses.PaymentListItem
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The Kotlin parameter email fills the username form field, and rememberMe is sent as a
     * string. The leading slash makes Retrofit resolve the path from the host root and drop any
     * path in the base URL, unlike relative paths such as auth/register.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/auth/user")
    fun login_api(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("rememberMe") rememberMe: String
    ): Call<LoginResponseModel>

    /**
     * Both password and password2 are sent exactly as given, and nothing here checks that they
     * match. Every field is non-null, so a value must be passed for recomendeeEmail too.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("auth/register")
    fun signUp(
        @Field("email") email: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("password") password: String,
        @Field("password2") password2: String,
        @Field("recomendeeEmail") recomendeeEmail: String
    ): Call<String>

    /**
     * As with the other String-typed calls, the reply body is read as plain text, not mapped to a
     * model.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("auth/forgot")
    fun forgotPassword(
        @Field("email") email: String
    ): Call<String>

    /**
     * Trades an email and a token for the same LoginResponseModel that the password login returns.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/auth/google/token")
    fun login_with_google(
        @Field("email") email: String,
        @Field("token") token: String
    ): Call<LoginResponseModel>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("api/user/profile/update")
    fun updateProfile(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String
    ): Call<String>

    /**
     * Posts to the same endpoint as updateProfile and adds oldPassword and newPassword. The first
     * and last name are still required fields.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("api/user/profile/update")
    fun updatePassword(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Call<String>

    @GET("/api/user")
    fun getUserInfo(): Call<UserInfoResponse>

    @GET("api/user/favorite/channel/list")
    fun getFavouriteChannels(): Call<ArrayList<FavouriteChannel>>

    /**
     * Both values are put into the path as URL-encoded segments.
     */
    @GET("api/guide/{channelId}/forday/{day}")
    fun getDayProgram(@Path("channelId") channelId: String,
                      @Path("day") day: String): Call<List<LeiserChannelDayProgramModel>>

    @GET("api/guide/forday/{day}")
    fun getChannelGuideProgram(@Path("day") day: String): Call<List<GuideDataModel>>

    /**
     * year is nullable, and Retrofit leaves out a null query value. For example, offset 20, limit
     * 10 and a null year send offset=20&limit=10&programName=…&sortBy=… with no year key.
     * programName and sortBy are always sent, even when empty.
     */
    @GET("/api/guide/movies")
    fun getMovies(@Query("offset") offset: Int,
                  @Query("limit") limit: Int,
                  @Query("programName") programName: String,
                  @Query("sortBy") sortBy: String,
                  @Query("year") year: String?): Call<List<LeiserChannelMovies>>

    /**
     * Unlike getMovies, offset and limit are nullable here, so either can be left out of the
     * query. channelId and programName are always sent.
     */
    @GET("/api/guide/series")
    fun getchannelseries(@Query("offset") offset: Int?,
                         @Query("limit") limit: Int?,
                         @Query("channelId") channelId: String,
                         @Query("programName") programName: String
                    ): Call<List<LeiserChannelSeries>>

    @GET("/api/guide/continue-watching-series")
    fun getRecent(): Call<List<LeiserChannelSeries>>

    @GET("api/guide/continue-watching-movies")
    fun getContinueWatchingMovie(): Call<List<LeiserChannelMovies>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("api/user/recording/add")
    fun addRecord(@Field("programId") programId: String): Call<String>

    /**
     * Returns one RecordedTVShowModel rather than a list, unlike the other listing endpoints.
     */
    @GET("/api/user/recording/list")
    fun getRecordedTVshowList(): Call<RecordedTVShowModel>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/user/recording/remove")
    fun removeRecord(@Field("programId") programId: String): Call<String>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/user/favorite/channel/add")
    fun addFavorite(@Field("channelId") channelId: String): Call<String>

    /**
     * Mirrors addFavorite: the channel is identified only by the channelId form field.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/user/favorite/channel/remove")
    fun removeFavorite(@Field("channelId") channelId: String): Call<String>

    @GET("api/user/channel/category/list")
    fun getChannelCategoryList(): Call<List<ChannelCategory>>

    /**
     * Declares ArrayList, as getFavouriteChannels does, while the other list endpoints declare
     * List.
     */
    @GET("/api/channels")
    fun getchannels(): Call<ArrayList<LeiserChannel>>

    @GET("/api/channelsShowsList")
    fun getchannelshowList(): Call<List<LiveTVShowModel>>

    @GET("/api/radio/channels")
    fun getRadiochannels(): Call<List<LeiserRadioChannel>>

    @GET("/api/program/{programId}/related")
    fun getRelated(@Path("programId") programId: String): Call<List<LeiserRelatedSeriesModel>>

    /**
     * Posts to the same endpoint as getStreamData but also sends viewKey and programId. Here
     * failedStreamServerId is non-null, so it is always in the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/stream/url")
    fun getStreamData2(
        @Field("streamKey") streamKey: String,
        @Field("email") email: String,
        @Field("failedStreamServerId") failedStreamServerId: String,
        @Field("channelId") channelId: String,
        @Field("quality") quality: String,
        @Field("viewKey") viewKey: String,
        @Field("programId") programId: String,
        @Field("dvr") dvr: String
    ): Call<StreamDataModel>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/api/stream/url")
    fun getStreamData(
        @Field("streamKey") streamKey: String,
        @Field("email") email: String,
        @Field("failedStreamServerId") failedStreamServerId: String?,
        @Field("channelId") channelId: String,
        @Field("quality") quality: String,
        @Field("dvr") dvr: String
    ): Call<StreamDataModel>

    /**
     * PAYMENTS is a fixed part of the path, not a parameter.
     */
    @GET("api/system-setting/PAYMENTS/list")
    fun getPaymentInfoList(): Call<List<PaymentListItem>>

    @POST("api/program/search")
    fun apiCallSearch(
        @Body requestBody: RequestBody
    ): Call<List<LeiserChannelDayProgramModel>>

    @POST("api/guide/continue-watching/remove")
    fun removeContinueWatchingMovie(
        @Body body: RequestBody
    ): Call<String>


    @POST("api/user/reminder/add")
    fun addReminder(
        @Body body: RequestBody
    ): Call<String>

    /**
     * Adding a reminder, removing one and changing email sending all take a caller-built
     * RequestBody, so each payload's format is set entirely by the caller.
     */
    @POST("/api/user/reminder/remove")
    fun removeReminder(
        @Body requestBody: RequestBody
    ): Call<String>

    @POST("api/user/reminder/emailsending")
    fun changeEmailSending(
        @Body requestBody: RequestBody
    ): Call<String>

    @GET("/api/user/reminder/list")
    fun getUserReminders(): Call<List<ReminderModel>>

    /**
     * Saves a position through a caller-built body, and the reply is read as a String.
     */
    @POST("api/user/recording/position/save")
    fun apiCallSaveCurrentProgramPosition(
        @Body requestBody: RequestBody
    ): Call<String>
}
