/*
 * Shows the code-login screen. Its only wired action is the go-back control, which finishes the
 * activity so the previous screen in the back stack shows again.
 */
package com.pellenex.amazertvapp.ui.code

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity
import com.pellenex.amazertvapp.databinding.ActivityLoginWithCodeBinding

class LoginWIthCodeActivity : BaseActivity()
{
    lateinit var binding : ActivityLoginWithCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login_with_code)
        binding.llcGoBack.setOnClickListener {
            finish()
        }

    }

}
