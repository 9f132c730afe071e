/*
 * Runs a program search, shows the results, and lets the user open a result or ask for it to be
 * recorded. The search term comes from the fragment arguments or from the search field and goes to
 * SearchViewModel.search. Results return through LiveData into resultList, which is the same list
 * object SearchAdapter holds, so click positions index into the rows on screen. A record or
 * reminder request saves the row position, and the matching response observer uses it to flag that
 * row and redraw it.
 */
package com.pellenex.amazertvapp.ui.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.databinding.FragmentSearchBinding
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.fragments.movies.MoviesFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.utils.AppUtils

class SearchFragment : BaseFragment(), OnAdapterItemClickListener {
    lateinit var binding: FragmentSearchBinding
    private lateinit var viewModel: SearchViewModel
    var adapter: SearchAdapter? = null
    private val resultList = mutableListOf<LeiserChannelDayProgramModel>()
    private var searchStr: String? = null
    private var lastReminderPostion = -1;
    private var lastRecordingPostion = -1;

    companion object {
        private const val TAG = "SearchFragment"
        private const val ARG_SEARCH_STR = "${TAG}_ARG_SEARCH_STR"

        fun newInstance(searchStr: String?): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putString(ARG_SEARCH_STR, searchStr);
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // init runs before setObservers because the LiveData fields are nullable. With ?.observe,
        // a field that is still null at that point gets no observer.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        viewModel.init()
        setUpViewModel(viewModel)
        getArgs();
        setObservers()

        initUI()


        return binding.root
    }

    private fun getArgs() {
        // Only the first view creation reads the argument. When the user returns from the details
        // screen, this instance still holds the last term entered through searchLay, and that term
        // is searched again.
        if (searchStr == null) {
            searchStr = arguments?.getString(ARG_SEARCH_STR);
        }

        if (searchStr != null) {
            binding.etSearch.setText(searchStr);
            callSearchApi(searchStr!!);


        }
    }

    private fun setObservers() {

        viewModel.searchResultListLiveData?.observe(viewLifecycleOwner, Observer {

            if (it.size > 0) {
                binding.rvList.visibility = View.VISIBLE

            } else {
                // An empty result hides the list and shows a toast. It still goes to addDataToList
                // below, so rows from an earlier search are cleared.
                binding.rvList.visibility = View.GONE
                Toast.makeText(
                    requireContext(), R.string.no_data_found, Toast.LENGTH_SHORT
                ).show()
            }

            adapter?.addDataToList(it)

            // Posting delays the focus request until after the adapter change has been processed,
            // so the list takes focus once its new rows exist.
            binding.rvList.post(Runnable { binding.rvList.requestFocus() })
        })

        viewModel.recordingResponse?.observe(viewLifecycleOwner, Observer {

            // Only the exact string "OK" counts as success; any other value shows the generic
            // failure toast.
            if (it == "OK") {
                Toast.makeText(
                    context, getString(R.string.msg_recording_success), Toast.LENGTH_SHORT
                ).show()
                // A value of -1 means no recording request is pending, and resetting it after use
                // stops a later response from flagging the same row. For example, tapping record
                // on row 3 stores 3; "OK" then sets row 3's isUserRec to 1 and rebinds the row
                // with the icon activated, and the position goes back to -1.
                if (lastRecordingPostion != -1) {
                    // 1 marks the row recorded, as the server sends it and as the details
                    // screen reads it.
                    resultList.get(lastRecordingPostion).program?.isUserRec = 1;
                    binding.rvList.adapter?.notifyItemChanged(lastRecordingPostion);

                    lastRecordingPostion = -1;
                }
            } else {
                Toast.makeText(
                    context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.reminderResponse?.observe(viewLifecycleOwner, Observer {
            if (it == "OK") {
                Toast.makeText(
                    context, getString(R.string.msg_reminder_success), Toast.LENGTH_SHORT
                ).show()

                // Follows the same flow as recording, but sets isUserReminder on the row stored by
                // the reminderClicked branch.
                if (lastReminderPostion != -1) {
                    resultList.get(lastReminderPostion).program?.isUserReminder = 1;
                    binding.rvList.adapter?.notifyItemChanged(lastReminderPostion);

                    lastReminderPostion = -1;
                }
            } else {
                Toast.makeText(
                    context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT
                ).show()
            }

        })
    }


    private fun initUI() {

        binding.rvList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = SearchAdapter(resultList, this)
        binding.rvList.adapter = adapter;

        // The term is trimmed before it is checked, so "  news " searches for "news", and a field
        // with only spaces gets the invalid-term toast. The trimmed term is kept in searchStr so
        // it can be searched again when the view is rebuilt.
        binding.searchLay.setOnClickListener {
            val str = binding.etSearch.text.toString()
            val trimmedStr: String = str.trim()

            AppUtils.hideKeyboard(requireActivity());
            if (trimmedStr.length > 0) {
                searchStr = trimmedStr;

                callSearchApi(trimmedStr);

            } else {
                Toast.makeText(
                    requireContext(), R.string.please_enter_valid_search_term, Toast.LENGTH_SHORT
                ).show()
            }

        }
        // The clear button leaves the screen by popping the back stack, not by emptying the field.
        binding.clearLay.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity());
            requireActivity().supportFragmentManager.popBackStack();
        }
    }

    private fun callSearchApi(searchStr: String) {
        viewModel.search(requireActivity(), searchStr)
    }

    override fun onAdapterItemClick(position: Int, type: String) {
        // type is one of the action strings the adapter sends; any other value does nothing. The
        // recording branch requires program to be non-null, because the !! throws otherwise.
        if (type == "recordingClicked") {
            lastRecordingPostion = position;
            val programId = resultList[position].program!!.id;
            Log.d(TAG, "onAdapterItemClick: recordingClicked $programId");
            viewModel.addRecording(requireActivity(), programId.toString())
        } else if (type == "reminderClicked") {
            lastReminderPostion = position;
            val item = resultList[position];
            viewModel.addReminder(requireActivity(), item.channel!!.id,
                item.program!!.id,
                item.program!!.startTime);
        } else if (type == "item_clicked") {


            val model: LeiserChannelDayProgramModel? = resultList.get(position);
            // Missing values are passed as null, with three exceptions: the id becomes an empty
            // string, the recorded flag is true only when isUserRec is exactly 1, and
            // playingPosition defaults to 0.
            val newFragment: Fragment = RecordingDetailsFragment.newInstance(model?.program?.name,
                model?.program?.id?.toString() ?: "",
                model?.program?.year?.toString(),
                model?.program?.description?.toString(),
                model?.program?.imgUrl,
                model?.program?.publicViewKey,

                model?.program?.startTime,
                model?.program?.endTime,
                model?.channel?.name,
                model?.channel?.id,

                model?.program?.isCanRecord,

                model?.program?.isUserRec == 1,
                MoviesFragment::class.java.name, null, null, null, null,
                playingPosition = model?.program?.playingPosition ?: 0

            )

            val ft: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()
            // replace together with addToBackStack lets the back button return here. This
            // fragment's view is destroyed and later rebuilt, and that rebuild is when getArgs
            // runs the stored term again.
            ft.replace(R.id.frameLayout, newFragment)

            ft.addToBackStack(null).commit();
        }
    }


}
