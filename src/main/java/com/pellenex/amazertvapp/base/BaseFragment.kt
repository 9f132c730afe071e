package com.pellenex.amazertvapp.base

import androidx.fragment.app.Fragment
import com.pellenex.amazertvapp.utils.AppUtils

/**
 * Fragment that can show the loading state of its view models while its view exists.
 */
open class BaseFragment : Fragment() {

    fun startLoading() = AppUtils.showProgress(activity)

    fun stopLoading() = AppUtils.dismissProgress()

    /** Call from onCreateView or later: the observer lives as long as the fragment's view. */
    fun setUpViewModel(viewModel: BaseViewModel) {
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it) startLoading() else stopLoading() }
    }
}
