package com.pellenex.amazertvapp.fragments.reminders

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.ApiAdapter
import com.pellenex.amazertvapp.network.ApiService
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.pellenex.amazertvapp.utils.AppUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReminderListViewModel : ViewModel() {

    val reminderListRes = MutableLiveData<List<ReminderModel>>()
    val recordDeleteResponse = MutableLiveData<String>()

    /**
     * Fetches the user's reminders into reminderListRes. A null body is not published, so
     * observers keep the last list; an expired session goes to the login screen.
     */
    fun getRemindersListApi(context: Activity) {
        AppUtils.showProgress(context)
        api(context).getUserReminders().enqueue(object : Callback<List<ReminderModel>> {
            override fun onResponse(call: Call<List<ReminderModel>>, response: Response<List<ReminderModel>>) {
                AppUtils.dismissProgress()
                if (response.code() == 401) {
                    AppUtils.goToLogin(context)
                } else if (response.body() != null) {
                    reminderListRes.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<List<ReminderModel>>, t: Throwable) {
                AppUtils.dismissProgress()
            }
        })
    }

    /**
     * Sends {"programId":42} and posts "OK" only for an "OK" body, otherwise "Error". After a
     * delete the alarms are set again from the server's list, so the removed one no longer fires.
     */
    fun deleteReminder(context: Activity, programId: String) {
        AppUtils.showProgress(context)
        val body = JSONObject().put("programId", programId.toLongOrNull() ?: programId)
        api(context).removeReminder(json(body)).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                AppUtils.dismissProgress()
                if (response.body() == "OK") {
                    MyApp.callReminderListApiAndSetAlarm()
                    recordDeleteResponse.postValue("OK")
                } else {
                    recordDeleteResponse.postValue("Error")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                AppUtils.dismissProgress()
                recordDeleteResponse.postValue("Error")
            }
        })
    }

    /**
     * Sends {"emailSending":true|false}. The choice is kept as "isSendingEmail" once the server
     * accepts it, which is what the reminder screen shows next time.
     */
    fun changeReminderSendingEmail(context: Activity, isSendingEmail: Boolean) {
        val body = JSONObject().put("emailSending", isSendingEmail)
        api(context).changeEmailSending(json(body)).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    MyApp.datamanger.setBoolean("isSendingEmail", isSendingEmail)
                } else if (response.code() == 401) {
                    AppUtils.goToLogin(context)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {}
        })
    }

    private fun api(context: Activity) = ApiAdapter().getRetrofitInstance(context).create(ApiService::class.java)

    private fun json(body: JSONObject) = body.toString().toRequestBody("application/json".toMediaTypeOrNull())
}
