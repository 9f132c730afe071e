/*
 * Shows the activity_background layout and adds no behavior beyond what BaseActivity provides.
 */
package com.pellenex.amazertvapp.ui.background

import android.os.Bundle
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseActivity

class BackgroundActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background)
    }
}
