/*
 * Fills one item_record_list row per recording with its channel logo, programme name, channel
 * name, start date and start time, and forwards row and delete clicks to the listener with the
 * row's position. Logos load through Picasso from a URL built from the channel id, with
 * dummy_channel shown while loading and on error. Date and time go through formatUtc, so a missing
 * or unparsable start time leaves both columns empty.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel
import com.pellenex.amazertvapp.R
import com.squareup.picasso.Picasso
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener

/**
 * The user's recordings, one row per recording in the columns of the list header: show, channel,
 * start date, time. The row reports "item_rec_list_click" and its delete icon
 * "item_delete_list_click". The list is shown in the order the caller sorted it.
 */
class RecordedVideoChannelAdapter(
    val con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var list: ArrayList<RecordedTVShowModel.Recording>
) : RecyclerView.Adapter<RecordedVideoChannelAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record_list, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // The listeners below capture this bind-time position, so the caller must look it up in
        // the same list it gave the adapter.
        val item = list[position]
        // A null channel puts the text "null" into the URL; that load fails and dummy_channel
        // stays in place.
        Picasso.get()
            .load("http://media.example/assets/img/channels/channel_" + item.channel?.id + ".png")
            .noFade()
            .placeholder(R.drawable.dummy_channel)
            .error(R.drawable.dummy_channel)
            .into(holder.ivChannelImage)
        holder.tvShow.text = item.program?.name
        holder.tvTV.text = item.channel?.name
        // Date and time come from the same UTC start time shown in the device zone:
        // "2021-03-05T23:30:00.000Z" at UTC+2 gives "06.03.2021" and "01:30".
        holder.tvDate.text = formatUtc(item.program?.startTime, "dd.MM.yyyy")
        // The time column is the start time, the key its header sorts by.
        holder.tvTime.text = formatUtc(item.program?.startTime, "HH:mm")

        holder.llContainer.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "item_rec_list_click")
        }
        // Only the position is reported; removing the recording and the row is left to the
        // listener.
        holder.ivDelete.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "item_delete_list_click")
        }
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llContainer: LinearLayout = view.findViewById(R.id.llContainer)
        var ivChannelImage: ImageView = view.findViewById(R.id.ivChannelImage)
        var tvShow: TextView = view.findViewById(R.id.tvShow)
        var tvTV: TextView = view.findViewById(R.id.tvTV)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var ivDelete: ImageView = view.findViewById(R.id.ivDelete)
    }
}
