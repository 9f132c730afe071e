/*
 * Fills one item_reminder_list row per reminder with the channel logo, programme name, channel
 * name, start date and start time. It reads these from flat fields of the reminder rather than
 * from nested channel and programme objects. Row and delete clicks go to the listener with the
 * row's position. The delete type string is the same one the recordings list uses, so the two are
 * told apart only by which listener receives them.
 */
package com.pellenex.amazertvapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.squareup.picasso.Picasso

/**
 * The user's reminders in the columns of the list header: show, channel, start date, time. The
 * row reports "item_rem_list_click" and its delete icon "item_delete_list_click". The owner is the
 * screen the list belongs to.
 */
class RemindersAdapter(
    val lifecycleOwner: LifecycleOwner,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var list: ArrayList<ReminderModel>
) : RecyclerView.Adapter<RemindersAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reminder_list, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The listeners capture this bind-time position, so the caller must index the same list with
     * it.
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = list[position]
        // A null channelId puts "null" into the URL; that load fails and dummy_channel is shown.
        Picasso.get()
            .load("http://media.example/assets/img/channels/channel_" + item.channelId + ".png")
            .noFade()
            .placeholder(R.drawable.dummy_channel)
            .error(R.drawable.dummy_channel)
            .into(holder.ivChannelImage)
        holder.tvShow.text = item.programName
        holder.tvTV.text = item.channelName
        // Date and time come from the same UTC start time in the device zone; both are empty when
        // it is missing or unparsable.
        holder.tvDate.text = formatUtc(item.startTime, "dd.MM.yyyy")
        holder.tvTime.text = formatUtc(item.startTime, "HH:mm")

        holder.llContainer.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "item_rem_list_click")
        }
        // The click reports only the position; deleting the reminder and removing the row is left
        // to the listener.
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
