/*
 * Holds the paging and filter state for the movie list and runs the Retrofit calls for movie
 * pages, continue-watching movies and removal of a continue-watching entry. loadMoreData requests
 * one page at the current offset with the current name, sort and year filters. Each answer
 * advances the offset and decides whether another page exists. search and clearSearch cancel any
 * page still in flight, reset the offset and the hasMore flag, and then start again. Every request
 * returns a freshly created MutableLiveData that the callback posts into, so a caller observes
 * only the result of its own request.
 */
package com.pellenex.amazertvapp.fragments.movies

import android.app.Activity
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.LeiserChannelMovies
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MoviesViewModel : BaseViewModel() {
    /**
     * The page start sent to the server, which moves forward by limit after each answered page;
     * limit is the page size.
     */
    var offset = 0
    var limit = 50
    private var programName: String? =null
    private var sortby = "added"
    private var year: String? =null
    /**
     * This stays true only while the last page came back full, and it also blocks new loads while
     * a request is running.
     */
    private var hasMore = true
    /**
     * Replaced on every loadMoreData call, so an observer of an earlier page never receives a
     * later one.
     */
    private var moviesListLiveData: MutableLiveData<List<LeiserChannelMovies>?> = MutableLiveData()
    private var continueMoviesListLiveData: MutableLiveData<List<LeiserChannelMovies>?> = MutableLiveData()
    private var error: MutableLiveData<String> = MutableLiveData()
    private var removeContinueWachingMovie: MutableLiveData<String> = MutableLiveData()
    private var isLoadMoreDataRunning=false
    /**
     * Kept so that search and clearSearch can cancel a page request that is still running.
     */
    private var moviesCall: Call<List<LeiserChannelMovies>>? = null

   fun loadMoreData(context: Activity): MutableLiveData<List<LeiserChannelMovies>?>? {
       // A call made while a request is running, or after the last page, returns null and sends
       // nothing.
       if(!isLoadMoreDataRunning && hasMore){
           moviesListLiveData=MutableLiveData()
           error=MutableLiveData()
           isLoadMoreDataRunning=true
           // Setting hasMore to false here turns away repeated calls until the response sets it
           // again.
           hasMore=false
           startLoading()
           val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
           val apiClient = retrofitInstance?.create(ApiService::class.java)
           val call = apiClient?.getMovies(offset, limit, programName ?: "",sortby, year)
           moviesCall = call
           if (call != null) {
               call.enqueue(object : Callback<List<LeiserChannelMovies>?> {
                   override fun onResponse(
                       call: Call<List<LeiserChannelMovies>?>,
                       response: Response<List<LeiserChannelMovies>?>
                   ) {
                       isLoadMoreDataRunning=false
                       stopLoading()
                       // The offset moves on every response, whether or not it succeeded.
                       offset += limit
                       if (response.isSuccessful) {
                           // A full page of 50 with limit 50 keeps paging open, while 37 items or
                           // a null body ends it.
                           hasMore = (response.body()?.count() ?: 0) >= limit
                           moviesListLiveData.postValue(response.body())
                       } else {
                           // request not successful (like 400,401,403 etc)
                           error.postValue("Error")
                           hasMore = false
                       }
                   }
                   override fun onFailure(call: Call<List<LeiserChannelMovies>?>, t: Throwable) {
                       // A request cancelled by a new search or clear changes nothing.
                       if (call.isCanceled) return
                       // show an error message
                       hasMore = false
                       isLoadMoreDataRunning=false
                       stopLoading()
                       error.postValue("Error")
                   }
               })
           }
            return moviesListLiveData
        }
        // A null return tells the caller no request was started.
        return null
    }


    fun getContinueWatchingMovies(context: Activity):MutableLiveData<List<LeiserChannelMovies>?>{
        // A fresh holder each call, and only a successful response posts into it.
        continueMoviesListLiveData=MutableLiveData()
        val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
        val apiClient = retrofitInstance?.create(ApiService::class.java)
        val call = apiClient?.getContinueWatchingMovie()
        if (call != null) {
            call.enqueue(object : Callback<List<LeiserChannelMovies>?> {
                override fun onResponse(
                    call: Call<List<LeiserChannelMovies>?>,
                    response: Response<List<LeiserChannelMovies>?>
                ) {
                    if (response.isSuccessful) {
                        continueMoviesListLiveData.postValue(response.body())
                    }
                }
                // A failure posts nothing, so the observer receives no value.
                override fun onFailure(call: Call<List<LeiserChannelMovies>?>, t: Throwable) {
                }
            })
        }
        return continueMoviesListLiveData
    }


    /**
     * Resetting offset and hasMore lets loadMoreData run again from the start. A load still
     * running is cancelled first, so its late answer neither lands nor moves the offset.
     */
    fun clearSearch(context: Activity): MutableLiveData<List<LeiserChannelMovies>?>? {
        moviesCall?.cancel()
        isLoadMoreDataRunning=false
        offset=0
        // Clearing the name and year means the next page is requested without those filters.
        programName=""
        hasMore = true
        year=null
        return loadMoreData(context)
    }

    fun search(
        context: Activity,
        keyboardInput: Editable?,
        yearInput: Editable?
    ): MutableLiveData<List<LeiserChannelMovies>?>? {
        // Same as clearSearch: a load still running is cancelled first.
        moviesCall?.cancel()
        isLoadMoreDataRunning=false
        // A null Editable leaves programName null, which loadMoreData replaces with its fallback.
        programName=keyboardInput?.toString()
        year = yearInput?.toString()
        offset=0
        hasMore=true
        return loadMoreData(context)
    }

    fun removeContinueWachingMovieApiCall(context: Activity, programId: String): MutableLiveData<String> {
        removeContinueWachingMovie=MutableLiveData()
        try {
            val jsonObjectMain = JSONObject()
            // An id of "42" gives the body {"vodId":42}, while a non-numeric id throws here and is
            // handled by the catch below.
            jsonObjectMain.put("vodId", programId.toInt())
            // The progress shown here is dismissed in both callbacks and in the catch.
            AppUtils.showProgress(context)
            val retrofitInstance = ApiAdapter().getRetrofitInstance(context)
            val apiClient = retrofitInstance?.create(ApiService::class.java)
            val call = apiClient?.removeContinueWatchingMovie(jsonObjectMain.toString().toRequestBody("application/json".toMediaTypeOrNull()))
            if (call != null) {
                call.enqueue(object : Callback<String?> {
                    override fun onResponse(
                        call: Call<String?>,
                        response: Response<String?>
                    ) {
                        // hide the progress bar
                        if (response.isSuccessful) {
                            // Callers can tell the outcome only from the string "OK" or "Error".
                            removeContinueWachingMovie.postValue("OK")
                        } else {
                            removeContinueWachingMovie.postValue("Error")
                        }
                        AppUtils.dismissProgress()
                    }
                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        // show an error message
                        removeContinueWachingMovie.postValue("Error")
                        AppUtils.dismissProgress()
                    }
                })
            }
        }catch (e:java.lang.Exception){
            // This covers failures raised before or during enqueue, such as the id conversion, and
            // reports them the same way as a failed request.
            AppUtils.dismissProgress()
            removeContinueWachingMovie.postValue("Error")
            e.printStackTrace()
        }
        return removeContinueWachingMovie
    }
}
