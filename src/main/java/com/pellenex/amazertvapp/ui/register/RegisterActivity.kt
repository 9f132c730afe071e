/*
 * Collects sign-up details, checks them locally in a fixed order, and only then hands them to
 * RegisterViewModel, whose registerResponse value decides which toast appears and whether the
 * screen closes. The binding and view model are assigned in onCreate before initUI runs, because
 * both the click listeners and the observer read them. A successful registration finishes the
 * activity, while an existing account or any other response leaves the user on the form to try
 * again.
 */
package com.pellenex.amazertvapp.ui.register

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.ActivityRegisterBinding
import com.pellenex.amazertvapp.utils.AppUtils

class RegisterActivity : BaseActivity() {

    lateinit var binding: ActivityRegisterBinding
    lateinit var registerViewModel: RegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        setUpViewModel(registerViewModel)
        initUI()
    }

    private fun initUI() {
        setClickListeners()
        setObservers()
    }

    private fun setObservers() {
        // The observer is bound to this activity's lifecycle, so values posted from the network
        // callback are delivered on the main thread while the screen is active.
        registerViewModel.registerResponse.observe(this, {
            when {
                it == "OK" -> {
                    Toast.makeText(this, getString(R.string.msg_register_success), Toast.LENGTH_SHORT).show()
                    finish()
                }
                it == "user.accountExists" -> {
                    Toast.makeText(this, getString(R.string.msg_register_already_exists), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // Any string other than these two codes falls here, including the view model's
                    // failure message and a null body.
                    Toast.makeText(this, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setClickListeners() {
        // registerBtn only closes the screen; the submit action belongs to btn1.
        binding.registerBtn.setOnClickListener {
            finish()
        }
        binding.btn1.setOnClickListener {
            // Nothing is sent unless every check passes, and the raw field text is forwarded as
            // typed.
            if (isValidData()) {
                registerViewModel.registerApi(
                    this,
                    binding.email.text.toString(),
                    binding.etFirstName.text.toString(),
                    binding.etSurname.text.toString(),
                    binding.password.text.toString(),
                    binding.confirmPassword.text.toString(),
                    binding.reffEmail.text.toString()
                )
            }
        }
    }

    /**
     * Checks run top to bottom and return at the first failure, so a tap shows at most one toast.
     * The referrer email is optional and is validated only when it is not blank.
     */
    fun isValidData(): Boolean {
        if (binding.etFirstName.text.isNullOrBlank()) {
            showToast(getString(R.string.val_enter_first_name))
            return false
        } else if (binding.etSurname.text.isNullOrBlank()) {
            showToast(getString(R.string.val_enter_sur_name))
            return false
        } else if (binding.email.text.isNullOrBlank()) {
            showToast(getString(R.string.val_enter_email))
            return false
        } else if (!AppUtils.isEmailValid(binding.email.text.toString().trim())) {
            showToast(getString(R.string.val_enter_valid_email))
            return false
        }else if (!binding.reffEmail.text.isNullOrBlank() && !AppUtils.isEmailValid(binding.reffEmail.text.toString().trim())) {
            showToast(getString(R.string.val_enter_valid_refer_email))
            return false
        } else if (binding.password.text.isNullOrEmpty()) {
            showToast(getString(R.string.val_password))
            return false
        } else if (binding.password.text.toString().length <= 3) {
            showToast(getString(R.string.val_valid_password))
            return false
        } else if (binding.confirmPassword.text.isNullOrEmpty()) {
            showToast(getString(R.string.val_confirm_password))
            return false
        } else if (binding.confirmPassword.text.toString() != binding.password.text.toString()) {
            showToast(getString(R.string.val_password_confirm_pass_same))
            return false
        }
        return true
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
