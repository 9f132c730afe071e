/*
 * Hosts a single MembershipFragment, placing it into the frameLayout container every time the
 * activity is created.
 */
package com.pellenex.amazertvapp.ui.membershipcontainer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.fragments.membership.MembershipFragment

class MembershipContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_container)
        val fragment = MembershipFragment()
        val ft = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment the container already holds, including one restored
        // after recreation.
        ft.replace(R.id.frameLayout, fragment).commit()
    }
}
