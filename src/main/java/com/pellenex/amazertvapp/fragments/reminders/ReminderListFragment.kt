/*
 * Shows the user's reminders in a sortable list, with delete-by-confirmation and a toggle for
 * sending reminder emails. When the view is ready, the fragment registers two observers on its
 * view model and then asks it for the list. Each list response is copied into reminderes, sorted
 * by the current sortBy and wrapped in a new RemindersAdapter. A delete confirmed from an adapter
 * callback goes to the view model; its outcome comes back through recordDeleteResponse, and
 * success triggers a refetch. The fields reminderes and sortBy are shared by the sort headers, the
 * observers and the item callbacks.
 */
package com.pellenex.amazertvapp.fragments.reminders

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.RemindersAdapter
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.FragmentReminderListBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.CompareProgramByDates
import com.pellenex.amazertvapp.network.responses.CompareProgramByStartTime
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.toJSON

class ReminderListFragment : BaseFragment(), OnAdapterItemClickListener {
    private var mViewModel: ReminderListViewModel? = null

    lateinit var binding: FragmentReminderListBinding
    /**
     * Null until the first list response arrives. After that, the adapter is built over this same
     * list object, so item positions from adapter callbacks index into it directly.
     */
    var reminderes: ArrayList<ReminderModel>? = null

    private var mRecyclerView: RecyclerView? = null
    private var remindersAdapter: RemindersAdapter? = null

    /**
     * Kept across refetches, so the list reloaded after a delete is shown again in the last chosen
     * order.
     */
    var sortBy=SortBy.Default

    enum class SortBy {
        Default, ShowNameASC, ShowNameDEC, ChannelASC, ChannelDEC, StartDateASC, StartDateDEC, TimeASC, TimeDEC
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built directly here, so it belongs to this fragment instance. It is
        // shared by every view the fragment creates.
        mViewModel = ReminderListViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_list, container, false)
        tempRv = binding.videoChannelRv
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The observers are attached before the fetch starts, so they are in place to see the
        // response the fetch produces.
        observers()
        fetchShowData()
        // The saved preference is applied before setClickListeners attaches the checked-change
        // listener. Restoring the state therefore does not call changeReminderSendingEmail.
        binding.checkbox.isChecked = MyApp.datamanger.getBoolean("isSendingEmail", false)
        setClickListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the companion field keeps it from holding a view that has been destroyed.
        tempRv = null
    }

    private fun setClickListeners() {

        // Tapping the row flips the checkbox, which fires the listener below. Both routes end in
        // the same view-model call.
        binding.llcSendEmail.setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel?.changeReminderSendingEmail(requireActivity(), isChecked)
        }

        binding.llSortByShow.setOnClickListener {
            // Each header toggles: the first tap sorts ascending, a second tap sorts descending,
            // and a third tap returns to ascending. The other headers follow the same pattern.
            sortBy=if(sortBy!=SortBy.ShowNameASC)  SortBy.ShowNameASC else SortBy.ShowNameDEC
            sortListAndSetAdapter()
        }
        binding.llSortByChannelName.setOnClickListener {
            sortBy=if(sortBy!=SortBy.ChannelASC)  SortBy.ChannelASC  else SortBy.ChannelDEC
            sortListAndSetAdapter()
        }
        binding.llSortByStartDate.setOnClickListener {
            sortBy=if(sortBy!=SortBy.StartDateASC)  SortBy.StartDateASC else SortBy.StartDateDEC
            sortListAndSetAdapter()
        }
        binding.llSortByTime.setOnClickListener {
            sortBy=if(sortBy!=SortBy.TimeASC)  SortBy.TimeASC else SortBy.TimeDEC
            sortListAndSetAdapter()
        }


    }


    private fun fetchShowData() {
        mViewModel?.getRemindersListApi(requireActivity())
    }

    private fun observers() {
        // Both observers live as long as this fragment's view.
        mViewModel?.recordDeleteResponse?.observe(viewLifecycleOwner,

            Observer<String> { response ->
                // Each outcome is shown once: cleared here, so a view made anew does not show it
                // again.
                if (response == null) return@Observer
                mViewModel?.recordDeleteResponse?.value = null
                // On success the list is fetched again rather than edited locally. The refetch
                // re-sorts by sortBy and drops the deleted reminder.
                if (response.equals("OK")) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.reminder_delete_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    fetchShowData()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.reminder_delete_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        )

        mViewModel?.reminderListRes?.observe(viewLifecycleOwner,
            Observer { response ->
                try {
                    AppUtils.dismissProgress()

                    // The layout manager is replaced on every response, not just once, and focus
                    // is requested so the list takes focus after loading.
                    binding.videoChannelRv.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    binding.videoChannelRv.setHasFixedSize(true)
                    binding.videoChannelRv.requestFocus()

                    if (response != null) {
                        binding.videoChannelRv.visibility = View.VISIBLE
                        // The response is copied into a fresh list, so the in-place sorts below
                        // reorder this copy and leave the observed list unchanged.
                        reminderes = ArrayList<ReminderModel>()
                        reminderes?.addAll(response)
                        sortListAndSetAdapter()
                    }
                } catch (e: Exception) {
                    // Any failure here is printed and swallowed, so the previously shown list
                    // stays in place.
                    e.printStackTrace()
                }
            }

        )
    }

    /**
     * Sorts reminderes in place using the current sortBy, then builds a new adapter over that same
     * list. Default keeps the order the list arrived in. Until a list response has filled
     * reminderes, a tap only records sortBy, which is applied when the list lands.
     */
    private fun sortListAndSetAdapter() {
        // Guards against taps on a sort header before any data has loaded.
        if (reminderes == null) return
        when(sortBy){
            SortBy.ShowNameDEC->reminderes!!.sortByDescending { it.programName }
            SortBy.ShowNameASC->reminderes!!.sortBy{it.programName} // Sorting Ascending by Program Name
            SortBy.ChannelASC->reminderes!!.sortBy{it.channelName}
            SortBy.ChannelDEC->reminderes!!.sortByDescending { it.channelName }
            SortBy.StartDateASC->reminderes!!.sortWith(CompareProgramByDates)
            SortBy.StartDateDEC->{
                reminderes!!.sortWith(CompareProgramByDates)
                // Reversing the ascending order gives descending order; items that compare equal
                // also end up in reverse order.
                reminderes!!.reverse()
            }
            SortBy.TimeASC->reminderes!!.sortWith(CompareProgramByStartTime)
            SortBy.TimeDEC->{
                reminderes!!.sortWith(CompareProgramByStartTime)
                reminderes!!.reverse()
            }
            SortBy.Default->{}
        }

        // A new adapter is built on every sort instead of notifying the existing one, so the list
        // is fully redrawn each time.
        remindersAdapter =
            RemindersAdapter(
                requireActivity(), this@ReminderListFragment

                /** passing required parameters to the RemindersAdapter class */
                , reminderes!!
            )
        binding.videoChannelRv.adapter = remindersAdapter
    }



    override fun onAdapterItemClick(position: Int, type: String) {
        // These type strings are the adapter's way of telling which control in a row was tapped.
        if (type.equals("item_play_list_click")) {
            Toast.makeText(context, "Play clicked", Toast.LENGTH_SHORT).show()

        } else if (type.equals("item_rem_list_click")) {
            Log.d(
                TAG,
                "onAdapterItemClick: item_rem_list_click " + reminderes?.get(position)!!.toJSON()
            )
            if (reminderes?.get(position) != null) {
                val model: ReminderModel? = reminderes?.get(position)
            }
        } else if (type.equals("item_delete_list_click")) {
            if (reminderes?.get(position) != null) {
                AlertDialog.Builder(context).setTitle(R.string.delete_confirmation)
                    .setMessage(getString(R.string.delete_reminder_confirmation)).setCancelable(
                        false
                    ).setPositiveButton(getString(R.string.yes)
                    ) { dialog, which ->
                        dialog.dismiss()
                        // The delete is keyed by the reminder's programId as a string. The local
                        // list is not changed here; the recordDeleteResponse observer handles
                        // refreshing it.
                        mViewModel?.deleteReminder(
                            requireActivity(), reminderes!!.get(
                                position
                            ).programId.toString()
                        )
                    }.setNegativeButton(getString(R.string.no)
                    ) { dialog, which ->
                        dialog.dismiss() // Cancel the dialog
                    }.show()
            }
        }

    }

    companion object {
        /**
         * Holds the RecyclerView from the most recent onCreateView of any instance; cleared when a
         * view is destroyed.
         */
        var tempRv: RecyclerView? = null

        /**
         * Takes no arguments. The fragment loads all of its data itself once its view exists.
         */
        fun newInstance(): ReminderListFragment {
            return ReminderListFragment()
        }

        private const val TAG = "ReminderListFragment"
    }
}
