package com.pellenex.amazertvapp.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model whose requests report their loading state; the screen that called setUpViewModel
 * shows it as the progress dialog.
 */
open class BaseViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    fun startLoading() = setLoading(true)

    fun stopLoading() = setLoading(false)

    private fun setLoading(loading: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) isLoading.value = loading
        else isLoading.postValue(loading)
    }
}
