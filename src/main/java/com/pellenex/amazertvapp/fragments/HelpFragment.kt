package com.pellenex.amazertvapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment

/**
 * Help and privacy policy text, opened from the side menu and from the account screen.
 */
class HelpFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }
}
