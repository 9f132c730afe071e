/*
 * Lets the user change their password. A button click first checks the three entry fields, and
 * only when they pass hands the old and new password to ChangePasswordViewModel. The view model
 * returns a LiveData that the activity observes: it shows a success toast when the server answer
 * is exactly "OK" and a generic error toast for anything else, including the "Error" the view
 * model posts on failure. Both lateinit fields are set in onCreate before initUI wires the click
 * listener that reads them.
 */
package com.pellenex.amazertvapp.ui.changePassword

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.ActivityChangePasswordBinding
import com.pellenex.amazertvapp.utils.AppUtils

class ChangePasswordActivity : BaseActivity() {

    lateinit var binding: ActivityChangePasswordBinding
    lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        setUpViewModel(viewModel)
        initUI()
    }

    fun initUI() {
        binding.btn1.setOnClickListener {
            if (isValidData()) {
                // Each valid click starts a new request and observes a fresh LiveData, so repeated
                // clicks each get their own toast once their answer arrives.
                var data = viewModel.updatePassword(
                    this, binding.etOldPassword.text.toString(),
                    binding.etNewPassword.text.toString()
                )
                data?.observe(this, Observer<String> {
                    // A null response body posted by the view model also falls to the error toast.
                    if (it == "OK") {
                        Toast.makeText(
                            this,
                            R.string.password_updated_sucessfully,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this,
                            R.string.msg_some_thing_wrong_happened,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. Old, new and
     * confirm must be non-empty, confirm must be at least six characters, and then new must equal
     * confirm. Because new must match confirm, the length rule covers both: "abc12" typed twice
     * fails on length, while "abcdef" and "abcdeg" fail on the mismatch. Lengths are taken as
     * typed, so spaces count.
     */
    private fun isValidData(): Boolean {
        if (binding.etOldPassword.text.toString().length == 0) {
            AppUtils.showToast(
                this@ChangePasswordActivity.getString(R.string.enter_old_password),
                this@ChangePasswordActivity
            );
            return false;
        } else if (binding.etNewPassword.text.toString().length == 0) {
            AppUtils.showToast(
                this@ChangePasswordActivity.getString(R.string.enter_new_password),
                this@ChangePasswordActivity
            );
            return false;
        } else if (binding.etConfirmNewPassword.text.toString().length == 0) {
            AppUtils.showToast(
                this@ChangePasswordActivity.getString(R.string.enter_confirm_password),
                this@ChangePasswordActivity
            );
            return false;
        } else if (binding.etConfirmNewPassword.text.toString().length < 6) {
            AppUtils.showToast(
                this@ChangePasswordActivity.getString(R.string.password_must_be_six_charector_long),
                this@ChangePasswordActivity
            );
            return false;
        } else if (binding.etNewPassword.text.toString() != binding.etConfirmNewPassword.text.toString()) {
            AppUtils.showToast(
                this@ChangePasswordActivity.getString(R.string.password_not_match),
                this@ChangePasswordActivity
            );
            return false;
        }
        return true
    }

}
