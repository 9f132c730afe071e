/*
 * Lets the user request a password reset by email. A click on btn1 validates the address, asks
 * ForgotPasswordViewModel to start the call and observes the LiveData it returns. The value "OK"
 * shows the reset instructions, and any other value shows an error toast. The view model is
 * created and passed to setUpViewModel before initUI wires the button.
 */
package com.pellenex.amazertvapp.ui.forgotpassword

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.ActivityForgotPasswordBinding
import com.pellenex.amazertvapp.utils.AppUtils

class ForgotPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        setUpViewModel(viewModel)
        initUI()
    }

    fun initUI() {
        binding.btn1.setOnClickListener {
            if (isValidData()) {
                val data = viewModel.forgotPasswordApiCall(this, binding.email.text.toString())
                // When the view model returns null, nothing is observed and no toast appears.
                if (data != null) {
                    // Each valid click adds another observer tied to this activity's lifecycle.
                    data.observe(this, {
                        if (it == "OK") {
                            Toast.makeText(this, R.string.reset_instruction, Toast.LENGTH_LONG).show()
                        } else Toast.makeText(this, R.string.msg_some_thing_wrong_happened, Toast.LENGTH_SHORT).show()
                    })
                }
            }
        }
    }

    /**
     * Shows a toast and returns false for an invalid address, so the click handler skips the call.
     */
    private fun isValidData(): Boolean {
        if (!AppUtils.isEmailValid(binding.email.text.toString())) {
            AppUtils.showToast(getString(R.string.val_enter_valid_email), this)
            return false
        }
        return true
    }
}
