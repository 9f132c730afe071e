package com.pellenex.amazertvapp.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pellenex.amazertvapp.utils.AppUtils

/**
 * Every screen shows the chosen language ("userLanguage", "et" by default) and can show the
 * loading state of its view models.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.setLocalLanguage(this, MyApp.datamanger.getString("userLanguage", "et") ?: "et")
        super.onCreate(savedInstanceState)
    }

    fun startLoading() = AppUtils.showProgress(this)

    fun stopLoading() = AppUtils.dismissProgress()

    fun setUpViewModel(viewModel: BaseViewModel) {
        viewModel.isLoading.observe(this) { if (it) startLoading() else stopLoading() }
    }
}
