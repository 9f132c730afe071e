/*
 * Home-screen view model that loads channel shows, recently watched series, a channel's series and
 * channel categories over Retrofit, and adds or removes favourite channels. Each fetch method
 * creates a fresh MutableLiveData, enqueues an asynchronous call and returns that LiveData at
 * once, and the callbacks fill it later. Boolean flags and the last channel/program pair act as
 * guards, so a repeat call can return null instead of a LiveData. The channel show load chains two
 * calls, favourites first, so shows can be marked before a filtered list is published.
 * getChannelSeriesApi clears the recent flag and getRecentApi clears the channel/program pair, so
 * each re-enables the other.
 */
package com.pellenex.amazertvapp.viewmodels

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.ChannelCategory
import com.pellenex.amazertvapp.network.responses.FavouriteChannel
import com.pellenex.amazertvapp.network.responses.LeiserChannelSeries
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.utils.AppUtils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeVm: BaseViewModel() {
    /**
     * Set in both callbacks of getChannelCategories, so after the first response or failure every
     * later call returns null.
     */
    var getChannelCategoriesCalled: Boolean = false
    /**
     * Together with lastProgramName, compared by getChannelSeriesApi against the requested channel
     * and program; getRecentApi sets both back to null.
     */
    var lastChannelId: String? = null
    var lastProgramName: String? = null
    /**
     * Set only when a recent response has a non-null body; getChannelSeriesApi clears it so the
     * next getRecentApi call fetches again.
     */
    var isRecentApiCalled:Boolean = false
    /**
     * Set only after a non-401 response with a body, so failures and 401s leave later calls free
     * to retry.
     */
    internal var getChannelShowApiIsCalled: Boolean = false

    /**
     * Each holder is replaced by a new instance whenever a fetch passes its guard, so an observer
     * of an earlier returned LiveData receives no later results.
     */
    internal  var channelshowRes = MutableLiveData<List<LiveTVShowModel>>()
    internal  var recentRes = MutableLiveData<List<LeiserChannelSeries>>()
    internal  var channelSeriesRes = MutableLiveData<List<LeiserChannelSeries>>()
    private var addToFavouriteCHannelRes = MutableLiveData<String>()
    private var removeFromFavouriteChannelRes = MutableLiveData<String>()
    private var mutableChannelCategories = MutableLiveData<List<ChannelCategory>>()

    // api call to add channel to favourites
    fun addChannelToFavourite(context: Activity,channelId:String): MutableLiveData<String> {
        // A fresh LiveData per call means each caller observes only the outcome of its own
        // request.
        addToFavouriteCHannelRes = MutableLiveData<String>()
        AppUtils.showProgress(context)
        // When the Retrofit instance is null the chain yields null, nothing is enqueued and the
        // returned LiveData never receives a value.
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.addFavorite(channelId)
        res?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {

                Log.d(TAG, "onResponse: ${response.body()}")
                // Any successful (2xx) status posts "OK" whatever the body holds; other statuses
                // and network failures both post "Error".
                if (response.isSuccessful) {
                    addToFavouriteCHannelRes.postValue("OK")
                } else {
                    addToFavouriteCHannelRes.postValue("Error")
                }
                AppUtils.dismissProgress()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                addToFavouriteCHannelRes.postValue("Error")
                AppUtils.dismissProgress()
            }

        })
        return addToFavouriteCHannelRes
    }

    // api call to remove channel from favourites
    fun removeFromFavourite(context: Activity,channelId:String): MutableLiveData<String> {
        // Same "OK"/"Error" protocol as addChannelToFavourite; only the endpoint differs.
        removeFromFavouriteChannelRes = MutableLiveData<String>()
        AppUtils.showProgress(context)
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.removeFavorite(channelId )
        res?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {

                Log.d(TAG, "onResponse: ${response.body()}")
                if (response.isSuccessful) {
                    removeFromFavouriteChannelRes.postValue("OK")
                } else {
                    removeFromFavouriteChannelRes.postValue("Error")
                }
                AppUtils.dismissProgress()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                removeFromFavouriteChannelRes.postValue("Error")
                AppUtils.dismissProgress()
            }

        })
        return removeFromFavouriteChannelRes
    }

    // api call for getting channel
    fun getChannelshowApi(context: Activity): MutableLiveData<List<LiveTVShowModel>>? {

        // Returns null rather than the earlier LiveData once a load has succeeded, so callers must
        // handle null and keep the first LiveData themselves.
        if (getChannelShowApiIsCalled){
            return null
        }

        channelshowRes = MutableLiveData()
        AppUtils.showProgress(context)
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
        // The show list is requested only from this call's onResponse, so both responses must
        // arrive before anything is published.
        val favouriteChannelApiCall = res?.getFavouriteChannels()

        favouriteChannelApiCall?.enqueue(object : Callback<ArrayList<FavouriteChannel>> {
            override fun onResponse(
                call: Call<ArrayList<FavouriteChannel>>,
                response: Response<ArrayList<FavouriteChannel>>
            ) {
                // The body can be null on an error status; the show list still loads, just with no
                // channel marked favourite.
                val favouriteChannelList = response.body()
                // res cannot be null here, because this callback only runs after a call created
                // through it was enqueued.
                res!!.getchannelshowList().enqueue(object : Callback<List<LiveTVShowModel>> {
                    override fun onResponse(
                        call: Call<List<LiveTVShowModel>>,
                        response: Response<List<LiveTVShowModel>>
                    ) {
                        // Dismissed before the status check so the progress indicator closes on
                        // every branch, including the 401 redirect.
                        AppUtils.dismissProgress()
                        // A 401 status sends the user to login; nothing is published and the
                        // loaded flag stays false.
                        if (response.code() == 401) {
                            AppUtils.goToLogin(context)
                        } else {
                            Log.e("login res", Gson().toJson(response.body()))
                            if (response.body() != null) {
                                Log.e("success", response.body().toString())
                                val res1 = response.body()

                                // mark channels that are in the user's favourites
                                res1?.let { channelShowList ->
                                    for (channelShow in channelShowList) {
                                        Log.d(TAG, "onResponse: $channelShow")
                                        val channelId = channelShow?.channel?.id
                                        channelId?.let {
                                            // The favourite id is compared as a string, e.g. a
                                            // channelId holding 42 matches a channel whose id is
                                            // "42"; several matches just set the same flag again.
                                            favouriteChannelList?.forEach { favChannel ->
                                                if (favChannel.channelId?.toString() == channelShow.channel?.id) {
                                                    channelShow.channel?.favourite = true
                                                }
                                            }
                                        }
                                    }
                                }

                                // Copy of the whole response list without the censored
                                // channels; this copy is what gets published below.
                                val removeCensorItem = mutableListOf<LiveTVShowModel>()
                                // Matches are gathered here and removed after the loop, since
                                // removing from removeCensorItem while forEach iterates it would
                                // throw ConcurrentModificationException.
                                val arrayListItemToRemove = mutableListOf<LiveTVShowModel>()
                                res1?.let {
                                        channelshowList -> removeCensorItem.addAll(
                                        channelshowList
                                )
                                    removeCensorItem.forEach {
                                        // Exact, case-sensitive match on the channel id; every id
                                        // outside the listed values is kept.
                                        when (it.channel.id) {
                                            "privatetv","brazzerstv","dorceltvhd","hustlertv"  -> {
                                                arrayListItemToRemove.add(it)
                                            }
                                        }
                                    }
                                    // removeAll drops every element equal to an entry of the list,
                                    // so duplicates of a matched show also disappear.
                                    removeCensorItem.removeAll(arrayListItemToRemove)
                                }
                                // Uses value, which must run on the main thread, where Retrofit on
                                // Android delivers callbacks; an empty body list still publishes
                                // an empty list and sets the flag.
                                channelshowRes?.value = removeCensorItem
                                getChannelShowApiIsCalled = true
                            }
                        }
                    }

                    // On failure nothing is published and the flag stays false, so the next call
                    // retries both requests.
                    override fun onFailure(call: Call<List<LiveTVShowModel>>, t: Throwable) {
                        AppUtils.dismissProgress()
                    }

                })

            }

            // When the favourites call fails, the show list is never requested.
            override fun onFailure(call: Call<ArrayList<FavouriteChannel>>, t: Throwable) {
                AppUtils.dismissProgress()
            }

        })

        return channelshowRes
    }

    // api call for recent
    fun getRecentApi(context: Activity): MutableLiveData<List<LeiserChannelSeries>>? {
        if (isRecentApiCalled){
            return null
        }
        // Cleared so the next getChannelSeriesApi call is not skipped by its comparison against
        // the previous pair.
        lastChannelId = null
        lastProgramName = null
        recentRes = MutableLiveData()
        AppUtils.showProgress(context)
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)?.getRecent()
        // The !! throws NullPointerException if the service chain returned null.
        res!!.enqueue(object : Callback<List<LeiserChannelSeries>> {
            override fun onResponse(
                call: Call<List<LeiserChannelSeries>>,
                response: Response<List<LeiserChannelSeries>>
            ) {
                AppUtils.dismissProgress()
                if (response.code() == 401) {
                    AppUtils.goToLogin(context)
                } else {
                    Log.e("login res", Gson().toJson(response.body()))
                    if (response.body() != null) {
                        Log.e("success", response.body().toString())

                        // Publishes the body unchanged, without the favourite marking or filtering
                        // applied to channel shows.
                        recentRes?.value = response.body()
                        isRecentApiCalled = true
                    }
                }
            }

            override fun onFailure(call: Call<List<LeiserChannelSeries>>, t: Throwable) {
                AppUtils.dismissProgress()
            }

        })
        return recentRes

    }

    // api call for channelseries
    fun getChannelSeriesApi(context: Activity,offset:Int, limit:Int,channelId: String?,programName:String): MutableLiveData<List<LeiserChannelSeries>>? {
        // Returns null when both the channel id and program name equal the stored pair; a null
        // channelId matches a null lastChannelId.
        if (lastChannelId == channelId && lastProgramName == programName) {
            return null
        }
        // Clearing the recent flag makes the next getRecentApi call fetch again after a series
        // view.
        isRecentApiCalled = false
        channelSeriesRes = MutableLiveData()
        AppUtils.showProgress(context )
        // A null channelId is sent as an empty string; offset and limit are passed through as
        // given.
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
            ?.getchannelseries(offset, limit,channelId ?: "",programName)
        res!!.enqueue(object : Callback<List<LeiserChannelSeries>> {
            override fun onResponse(
                call: Call<List<LeiserChannelSeries>>,
                response: Response<List<LeiserChannelSeries>>
            ) {
                AppUtils.dismissProgress()
                if (response.code() == 401) {
                    AppUtils.goToLogin(context)
                } else {
                    Log.e("login res", Gson().toJson(response.body()))
                    if (response.body() != null) {
                        Log.e("success", response.body().toString())

                        // No flag is set on success, so only the channel/program comparison can
                        // skip a later call.
                        channelSeriesRes?.value = response.body()

                    }
                }
            }

            override fun onFailure(call: Call<List<LeiserChannelSeries>>, t: Throwable) {
                AppUtils.dismissProgress()
            }

        })
        return channelSeriesRes

    }

    // api call for channel categories
    fun getChannelCategories(context:Activity): MutableLiveData<List<ChannelCategory>>? {
        if (getChannelCategoriesCalled){
            return null
        }
        // Unlike the other fetches, this one shows no progress indicator.
        mutableChannelCategories = MutableLiveData()
        val res = ApiAdapter().getRetrofitInstance(context)?.create(ApiService::class.java)
        res?.getChannelCategoryList()?.enqueue(object: Callback<List<ChannelCategory>> {
            override fun onResponse(call: Call<List<ChannelCategory>>, response: Response<List<ChannelCategory>>) {
                // Set before the body check, so error statuses also count as loaded; a null body
                // is published as an empty list.
                getChannelCategoriesCalled = true
                if (response.body() != null) {
                    mutableChannelCategories.postValue(response.body()!!)
                }else{
                    mutableChannelCategories.postValue(ArrayList())
                }


            }

            override fun onFailure(call: Call<List<ChannelCategory>>, t: Throwable) {
                // Failure also publishes an empty list, so observers get a value in every case and
                // never wait.
                getChannelCategoriesCalled = true
                mutableChannelCategories.postValue(ArrayList())
            }

        })
        return mutableChannelCategories
    }

    companion object {
        /**
         * Log tag shared by the favourite callbacks and the channel show loop.
         */
        private const val TAG = "HomeVm"
    }
}
