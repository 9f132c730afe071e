/*
 * Shows each date as Today, Yesterday or Tomorrow, or else as a short weekday, above its day and
 * month, with one row highlighted. tempPos records the highlighted row. A click moves tempPos,
 * redraws the old and the new row, and only then reports the position to the listener. The
 * relative labels come from comparing local midnights, so they change at midnight and not 24 hours
 * after a given time.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The date strip above a channel's day schedule. tempPos is the row shown selected (the caller
 * sets it before attaching); a click selects the row and reports it with type "3".
 */
class TimeSelectionAdapter(
    val con: Context,
    var list: ArrayList<Date>,
    var onAdapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.Adapter<TimeSelectionAdapter.UserViewHolder>() {
    /**
     * Starts at 0, so the first date shows selected until the caller changes it; a value outside
     * the list leaves no row selected.
     */
    var tempPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_time_selection, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // The first locale of the configuration picks the weekday names and digits.
        val locale = ConfigurationCompat.getLocales(con.resources.configuration)[0]
        val date = list[position]
        // Any offset other than -1, 0 or 1 falls to the weekday: a date two days ahead shows e.g.
        // "Fri" in an English locale.
        holder.dayTxt.text = when (dayOffset(date)) {
            0 -> con.getString(R.string.programguide_day_today)
            -1 -> con.getString(R.string.programguide_day_yesterday)
            1 -> con.getString(R.string.programguide_day_tomorrow)
            else -> SimpleDateFormat("EEE", locale).format(date)
        }
        holder.dateTxt.text = SimpleDateFormat("dd.MM", locale).format(date)
        holder.containerLay.isSelected = position == tempPos

        holder.containerLay.setOnClickListener {
            // The old index is saved before tempPos is overwritten so that both rows rebind;
            // clicking the selected row just rebinds it twice.
            val old = tempPos
            tempPos = position
            notifyItemChanged(old)
            notifyItemChanged(position)
            // The listener is called after the highlight update, so it sees tempPos already set to
            // the new row.
            onAdapterItemClickListener.onAdapterItemClick(position, "3")
        }
    }

    /**
     * Whole calendar days from today to the date: 0 today, -1 yesterday, 1 tomorrow. Rounding
     * absorbs a daylight-saving hour.
     */
    private fun dayOffset(date: Date): Int {
        // One day ahead gives 86400000 / 86400000.0 = 1.0, so 1; across a spring daylight-saving
        // change the gap is 82800000, about 0.958, which also rounds to 1.
        return Math.round((midnight(date) - midnight(Date())) / 86400000.0).toInt()
    }

    private fun midnight(date: Date): Long {
        // Uses the default time zone, so "today" is the device's local day.
        val c = Calendar.getInstance()
        c.time = date
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: LinearLayout = view.findViewById(R.id.containerLay)
        var dayTxt: TextView = view.findViewById(R.id.dayTxt)
        var dateTxt: TextView = view.findViewById(R.id.dateTxt)
    }
}
