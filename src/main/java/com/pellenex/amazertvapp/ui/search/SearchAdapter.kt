/*
 * Binds search result rows, each a channel program, to RowSearchBinding views in a RecyclerView.
 * onBindViewHolder fills the title and channel logo, resets the icon state, then sets up the
 * record icon from the program's canRecord and isUserRec fields. Taps go back through
 * OnAdapterItemClickListener as the bound position plus an action string, either
 * "recordingClicked" or "item_clicked". addDataToList replaces the rows inside the list object
 * passed to the constructor.
 */
package com.pellenex.amazertvapp.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.databinding.RowSearchBinding
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.TimeZone

class SearchAdapter(
    private val list: MutableList<LeiserChannelDayProgramModel>,
    private val onAdapterItemClickListener: OnAdapterItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "SearchAdapter"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: RowSearchBinding = RowSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowSearchBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model: LeiserChannelDayProgramModel = list[position]
            holder.binding.titleTv.text = model.program?.name
            // The logo URL is built from the channel id. The dummy_channel drawable shows while
            // the image loads and stays if the load fails, and noFade sets the image without a
            // fade-in.
            Picasso.get()
                .load("http://channels.example/assets/img/channels/channel_" + model.channel?.id + ".png")
                .noFade()
                .placeholder(R.drawable.dummy_channel)
                .error(R.drawable.dummy_channel).into(holder.binding.menuIcon)

            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            formatter.timeZone = TimeZone.getTimeZone("UTC")

            // The pattern parses startTime as UTC. If program or startTime is null, the !! throws,
            // and text that does not match the pattern throws ParseException, so that row fails to
            // bind.
            formatter.parse(model.program!!.startTime)
            // Holders are reused across rows, so the icon state is reset here. Without the reset,
            // a row could keep the activated or hidden icon of the row bound before it.
            holder.binding.recordIcon.isActivated = false
            holder.binding.timerIcon.isActivated = false
            holder.binding.recordIcon.visibility = View.VISIBLE
            holder.binding.timerIcon.visibility = View.VISIBLE

            holder.binding.timerIcon.setImageResource(R.drawable.ic_play_history_state)

            holder.binding.timerIcon.setOnClickListener {
                holder.binding.rootLay.performClick()
            }
            if (model.program?.canRecord != null && model.program!!.canRecord) {
                holder.binding.recordIcon.setOnClickListener {
                    onAdapterItemClickListener.onAdapterItemClick(position, "recordingClicked")
                }


                // A nonzero isUserRec marks the program as already recorded. The icon shows as
                // activated, and its listener is replaced with an empty one, so tapping it does
                // nothing.
                if (model.program!!.isUserRec != null && model.program!!.isUserRec != null && model.program!!.isUserRec != 0) {
                    holder.binding.recordIcon.isActivated = true;
                    holder.binding.recordIcon.setOnClickListener {


                    }
                }
            } else {
                holder.binding.recordIcon.visibility = View.GONE
            }

            holder.binding.rootLay.setOnClickListener {
                onAdapterItemClickListener.onAdapterItemClick(position, "item_clicked")
            }
        }
    }


    /**
     * Clears and refills the constructor's list object itself, so any caller that holds that list
     * sees the new rows. notifyDataSetChanged then redraws every row.
     */
    fun addDataToList(newData: List<LeiserChannelDayProgramModel>) {
        this.list.clear()
        this.list.addAll(newData)
        this.notifyDataSetChanged()
    }
}
