package com.pellenex.amazertvapp.fragments.membership

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.base.BaseViewModel
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.PaymentListItem
import com.pellenex.amazertvapp.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The payment list is requested only once per view model. A call while that request is in flight
 * gets the same LiveData. After any response or failure, later calls return null and callers keep
 * the LiveData from the first call.
 */
class MembershipViewmodel : BaseViewModel() {
    private var isApiCallPending = true
    private var isApiCallSent = false

    private var paymentListItemLiveData: MutableLiveData<List<PaymentListItem>> = MutableLiveData()
    fun getPaymentInfoList(context: Context): LiveData<List<PaymentListItem>>? {
        if (isApiCallPending) {
            if (isApiCallSent) return paymentListItemLiveData
            isApiCallSent = true
            paymentListItemLiveData = MutableLiveData()
            startLoading()
            val retrofit: Retrofit? =
                ApiAdapter().getRetrofitInstance(context)
            if (retrofit != null) {
                val apiService = retrofit.create(
                    ApiService::class.java
                )
                apiService?.getPaymentInfoList()
                    ?.enqueue(object : Callback<List<PaymentListItem>?> {
                        override fun onResponse(
                            call: Call<List<PaymentListItem>?>,
                            response: Response<List<PaymentListItem>?>
                        ) {
                            // Loading stops and the pending flag clears on every response,
                            // including a 401, before anything is posted.
                            stopLoading()
                            isApiCallPending = false
                            // A 401 response goes to login and posts no value.
                            if (response.code() == 401) {
                                AppUtils.goToLogin(context)
                            } else {
                                if (response.body() != null) {
                                    paymentListItemLiveData.postValue(response.body())

                                } else {
                                    paymentListItemLiveData.postValue(listOf())
                                }
                            }
                        }

                        override fun onFailure(call: Call<List<PaymentListItem>?>, t: Throwable) {
                            stopLoading()
                            isApiCallPending = false
                            // A failure posts an empty list, so the fragment hides both payment
                            // sections.
                            paymentListItemLiveData.postValue(listOf())
                        }
                    })
            }
            return paymentListItemLiveData
        } else {
            return null
        }
    }

    companion object {
        private val TAG = "MembershipViewmodel"
    }

}
