/*
 * Binds each programme of the day to a row: start time, title, highlight and progress for the live
 * programme, and record and reminder icons. A programme counts as future if it is flagged so or if
 * its parsed start is later than the moment of binding. Click handlers read the list again at
 * click time, so a record or reminder flag set after binding stops further reports even before the
 * row rebinds. The position the listener receives indexes the same list.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import java.util.Date

/**
 * A channel's programmes for one day. The programme airing now is highlighted with its progress.
 * The record icon (recordable programmes) reports "recordingClicked" and the reminder icon
 * (programmes still to come) "reminderClicked", each only until the programme is recorded or
 * reminded, when the icon shows activated; the row itself reports "videoHistoryClicked".
 */
class VideoHistoryAdapter(
    val con: Context,
    var list: ArrayList<LeiserChannelDayProgramModel>,
    var onAdapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.Adapter<VideoHistoryAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_video_history, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // program is used without a null check, so every entry must carry one.
        val program = list[position].program
        holder.timeTxt.text = formatUtc(program.startTime, "HH:mm")
        holder.titleTxt.text = program.name

        // isActive drives both the highlight and the progress bar, so the two always agree.
        holder.containerLay.isSelected = program.isActive
        if (program.isActive) {
            holder.progressBar.visibility = View.VISIBLE
            // timeProgress is shown as it is, in the bar's own range.
            holder.progressBar.progress = program.timeProgress
        } else {
            holder.progressBar.visibility = View.GONE
        }
        // A missing or unparsable start time gives null, which leaves only the isFuture flag to
        // decide.
        val start = parseUtc(program.startTime)
        // Evaluated at bind time: a row bound at 19:59 for a 20:00 programme keeps its reminder
        // icon until it is bound again.
        val isFuture = program.isFuture || (start != null && start.after(Date()))

        // Every state is written on each bind because recycled holders keep their last row's.
        if (program.canRecord) {
            holder.recordIcon.visibility = View.VISIBLE
            // Activated when isUserRec is set to any non-null value, whatever that value is.
            holder.recordIcon.isActivated = program.isUserRec != null
        } else {
            holder.recordIcon.visibility = View.GONE
        }
        if (isFuture) {
            holder.timerIcon.visibility = View.VISIBLE
            // Activated when isUserReminder is any non-null value.
            holder.timerIcon.isActivated = program.isUserReminder != null
        } else {
            holder.timerIcon.visibility = View.GONE
        }

        holder.recordIcon.setOnClickListener {
            // Reads the list at click time, not the bind-time program, so once isUserRec is set
            // the icon does nothing, even before a rebind.
            if (list[position].program.isUserRec == null) {
                onAdapterItemClickListener.onAdapterItemClick(position, "recordingClicked")
            }
        }
        holder.timerIcon.setOnClickListener {
            // Same rule for reminders: a set isUserReminder makes the click do nothing.
            if (list[position].program.isUserReminder == null) {
                onAdapterItemClickListener.onAdapterItemClick(position, "reminderClicked")
            }
        }
        // The row reports its click whatever the state of its icons.
        holder.containerLay.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "videoHistoryClicked")
        }
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var timeTxt: TextView = view.findViewById(R.id.timeTxt)
        var titleTxt: TextView = view.findViewById(R.id.titleTxt)
        var progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        var recordIcon: ImageView = view.findViewById(R.id.recordIcon)
        var timerIcon: ImageView = view.findViewById(R.id.timerIcon)
    }
}
