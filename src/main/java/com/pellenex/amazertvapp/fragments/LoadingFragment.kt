package com.pellenex.amazertvapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment

/**
 * Placeholder shown for menu positions that have no screen of their own.
 */
class LoadingFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }
}
