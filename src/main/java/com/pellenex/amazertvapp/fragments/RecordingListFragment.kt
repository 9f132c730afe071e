/*
 * Shows the user's recordings, fetched through RecordedVM, lets them sort the list by tapping
 * column headers, and handles taps on each row. onViewCreated registers the LiveData observers
 * before it asks for data, so the response is caught when it arrives. The recordedShowRes observer
 * fills the hours label and stores the list in recodings. sortListAndSetAdapter then sorts that
 * list in place by the current sortBy and hands it to a new adapter. Row taps come back through
 * onAdapterItemClick as type strings, and a successful delete triggers a fresh fetch.
 */
package com.pellenex.amazertvapp.fragments

import android.app.AlertDialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.RecordedVideoChannelAdapter
import com.pellenex.amazertvapp.databinding.FragmentRecordingListBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.toJSON
import com.pellenex.amazertvapp.viewmodels.RecordedVM
import com.mivefen.ui.newaddition.providerlisting.models.CompareProgramByDates
import com.mivefen.ui.newaddition.providerlisting.models.CompareProgramByStartTime
import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel

/**
 * Passes itself to each RecordedVideoChannelAdapter, so row taps come back to onAdapterItemClick.
 */
class RecordingListFragment : Fragment(), OnAdapterItemClickListener {
    private var recordedVideoChannelAdapter: RecordedVideoChannelAdapter? = null

    private var mRecyclerView: RecyclerView? = null
    lateinit var binding: FragmentRecordingListBinding
    private var mViewModel: RecordedVM? = null
    /**
     * Starts at Default, which keeps the order the response gave. It is kept across refetches, so
     * a reloaded list is sorted the same way again.
     */
    var sortBy = SortBy.Default
    /**
     * Null until the first response arrives. The row handlers dereference it with !!, relying on
     * rows existing only once an adapter has been built from this list.
     */
    var recodings: ArrayList<RecordedTVShowModel.Recording>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, not per view, so its LiveData still hold their last
        // values when the view is rebuilt after Back.
        mViewModel = RecordedVM()
    }

    enum class SortBy {
        Default, ShowNameASC, ShowNameDEC, ChannelASC, ChannelDEC, StartDateASC, StartDateDEC, TimeASC, TimeDEC
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recording_list, container, false)
        // Shared through the companion only while this view exists; onDestroyView clears it so the
        // destroyed view is not held.
        tempRv = binding.videoChannelRv
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go first so the fetch result cannot arrive before anyone is listening.
        observers()
        fetchShowData()
        setClickListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        tempRv = null
    }

    private fun setClickListeners() {
        // Each header toggles between directions. The first tap sorts ascending and a second tap
        // on the same header sorts descending. A third tap returns to ascending, because sortBy is
        // no longer the ASC value. Example: ShowNameASC → tap → ShowNameDEC → tap → ShowNameASC.
        binding.llSortByShow.setOnClickListener {
            if (sortBy != SortBy.ShowNameASC) {
                sortBy = SortBy.ShowNameASC
            } else {
                sortBy = SortBy.ShowNameDEC
            }
            sortListAndSetAdapter()
        }
        binding.llSortByChannelName.setOnClickListener {
            if (sortBy != SortBy.ChannelASC) {
                sortBy = SortBy.ChannelASC
            } else {
                sortBy = SortBy.ChannelDEC
            }
            sortListAndSetAdapter()
        }
        binding.llSortByStartDate.setOnClickListener {
            if (sortBy != SortBy.StartDateASC) {
                sortBy = SortBy.StartDateASC
            } else {
                sortBy = SortBy.StartDateDEC
            }
            sortListAndSetAdapter()
        }
        binding.llSortByTime.setOnClickListener {
            if (sortBy != SortBy.TimeASC) {
                sortBy = SortBy.TimeASC
            } else {
                sortBy = SortBy.TimeDEC
            }
            sortListAndSetAdapter()
        }
    }

    private fun fetchShowData() {
        mViewModel?.getRecordedshowApi(requireActivity())
    }

    private fun observers() {
        mViewModel?.recordDeleteResponse?.observe(viewLifecycleOwner, Observer {
            // Each outcome is shown once: cleared here, so the view made anew on Back from details
            // does not show it again.
            if (it == null) return@Observer
            mViewModel?.recordDeleteResponse?.value = null
            if (it == "OK") {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.recording_delete_success),
                    Toast.LENGTH_SHORT
                ).show()
                // Reloading the list makes the deleted row disappear once recordedShowRes delivers
                // the new data.
                fetchShowData()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.recording_delete_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        mViewModel?.recordedShowRes?.observe(viewLifecycleOwner, Observer { recorded ->
            try {
                // Drops the fractional part of the hours, for example "12.7" becomes 12.7, then
                // 12, then "12". A value that is not a number throws here and falls back to the
                // raw text below.
                binding.tvRecordedHours.text = recorded.totalRecordedHours?.toDouble()?.toInt()?.toString()
            } catch (e: Exception) {
                // Not a number: show the raw value
                try {
                    binding.tvRecordedHours.text = recorded.totalRecordedHours
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@Observer
                }
            }
            try {
                AppUtils.dismissProgress()
                // The layout manager is rebuilt on every response, including the reload after a
                // delete.
                binding.videoChannelRv.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.videoChannelRv.setHasFixedSize(true)
                binding.videoChannelRv.requestFocus()
                if (recorded != null) {
                    binding.videoChannelRv.visibility = View.VISIBLE
                    recodings = recorded.recordings
                    sortListAndSetAdapter()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@Observer
            }
        })
    }

    private fun sortListAndSetAdapter() {
        // With no list yet, sort clicks do nothing and leave the adapter untouched.
        if (recodings == null) return
        when (sortBy) {
            // The size > 1 guard skips sorting a single item. A recording without a channel or
            // program sorts as one without a name, first in ascending order.
            SortBy.ChannelASC -> if (recodings!!.size > 1) recodings!!.sortBy { it.channel?.name }
            SortBy.ChannelDEC -> if (recodings!!.size > 1) recodings!!.sortByDescending { it.channel?.name }
            SortBy.ShowNameASC -> if (recodings!!.size > 1) recodings!!.sortBy { it.program?.name }
            SortBy.ShowNameDEC -> if (recodings!!.size > 1) recodings!!.sortByDescending { it.program?.name }
            SortBy.StartDateASC -> recodings!!.sortWith(CompareProgramByDates)
            // Descending order comes from sorting ascending and then reversing the whole list. The
            // receiver of apply is the Unit returned by sortWith, so the reverse acts on
            // recodings. Example: start dates [3, 1, 2] become [1, 2, 3] and then [3, 2, 1].
            SortBy.StartDateDEC -> recodings!!.sortWith(CompareProgramByDates).apply { recodings!!.reverse() }
            SortBy.TimeASC -> recodings!!.sortWith(CompareProgramByStartTime)
            SortBy.TimeDEC -> recodings!!.sortWith(CompareProgramByStartTime).apply { recodings!!.reverse() }
            else -> {}
        }
        // A new adapter is built on every sort over the same list object, which resets the list to
        // a fresh set of rows.
        recordedVideoChannelAdapter = RecordedVideoChannelAdapter(requireActivity(), this, recodings!!)
        binding.videoChannelRv.adapter = recordedVideoChannelAdapter
    }

    override fun onAdapterItemClick(position: Int, type: String) {
        // The type string sent by the adapter decides the action: open details, delete, or play.
        if (type == "item_rec_list_click") {
            Log.d(TAG, "onAdapterItemClick: item_rec_list_click " + recodings!![position].toJSON())

            if (recodings!![position] != null && AppUtils.isGoAhead(
                    requireContext()
                )
            ) {
                val newFragment: Fragment =
                    recodings!![position]?.let {
                        RecordingDetailsFragment.newInstance(
                            it
                        )
                    }!!
                val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                // Added to the back stack, so Back returns here and rebuilds this fragment's view,
                // which is why the delete result is cleared once it has been shown.
                ft.replace(R.id.frameLayout, newFragment)
                    .addToBackStack(null).commit()
            }
        } else if (type == "item_delete_list_click") {
            val clickedRecord = recodings!![position]
            if (clickedRecord != null) {
                AlertDialog.Builder(context).setTitle(R.string.delete_confirmation).setMessage(getString(R.string.delete_record_confirmation))
                    .setCancelable(false).setPositiveButton(
                        getString(R.string.yes)
                    ) { dialog, which ->
                        dialog?.dismiss()
                        // The deletion is keyed by the id of the recording's program. Its outcome
                        // arrives later on recordDeleteResponse, whose observer reloads the list
                        // on "OK".
                        mViewModel?.deleteRecording(requireActivity(), recodings!![position]?.program!!.id.toString())
                    }.setNegativeButton(
                        getString(R.string.no)
                    ) { dialog, which ->
                        dialog?.dismiss()
                    }.show()
            }
        } else if (type == "item_play_list_click") {
            // Play only shows a toast; it starts no playback.
            Toast.makeText(context, "Play clicked", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Static, so it outlives any single fragment instance; each view creation sets it and each
         * view destruction clears it.
         */
        var tempRv: RecyclerView? = null
        private const val TAG = "RecordingListFragment"
    }

}
