/*
 * Fills row_similar_series_video_channel rows from a read-only list of related programmes. Each
 * row gets a poster and a channel logo through Picasso, the title, a season and episode line, the
 * start date and time, and the description. A click forwards the position to the listener. Both
 * images fall back to placeholders, so a row always shows something.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserRelatedSeriesModel
import com.squareup.picasso.Picasso

/**
 * The related programmes under a programme's details: other episodes or airings of the same show.
 * A click reports the position with "similarSeriesClicked".
 */
class RecordingDetailsRelatedAdapter(
    val con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var list: List<LeiserRelatedSeriesModel>
) : RecyclerView.Adapter<RecordingDetailsRelatedAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_similar_series_video_channel, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // The listener later gets only this position, so it must index the same list that was
        // given here.
        val item = list[position]
        // An empty URL would make Picasso throw, so a missing image loads the placeholder only.
        Picasso.get().load(if (item.imgUrl.isNullOrEmpty()) null else item.imgUrl)
            .placeholder(R.drawable.poster_placeholder)
            .error(R.drawable.poster_placeholder)
            .into(holder.videoLay)
        // A null channelData puts "null" into the logo URL; that load fails and dummy_channel is
        // shown instead.
        Picasso.get()
            .load("http://media.example/assets/img/channels/channel_" + item.channelData?.id + ".png")
            .noFade()
            .placeholder(R.drawable.dummy_channel)
            .error(R.drawable.dummy_channel)
            .into(holder.menuIcon)
        // With season "2" and episode 5 the subtitle reads the hooaeg string, a space, "2: ", then
        // the osa string directly followed by "5", with no space in between.
        holder.titleTxt.text = item.name
        // Season and episode as the details screen shows them, "1" and 1 when missing.
        holder.subTitleTv1.text = con.getString(R.string.hooaeg) + " " + (item.season ?: "1") +
                ": " + con.getString(R.string.osa) + (item.episode ?: 1)
        // formatUtc gives local date and time, or empty text when startTime is missing or
        // unparsable.
        holder.subTitleTv2.text = formatUtc(item.startTime, "dd.MM.yyyy HH:mm")
        // The view named startTimeTxt carries the description here, not a time.
        holder.startTimeTxt.text = item.description

        // The click reports only the position; opening the related programme is up to the
        // listener.
        holder.containerLay.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "similarSeriesClicked")
        }
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var videoLay: ImageView = view.findViewById(R.id.videoLay)
        var menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        var titleTxt: TextView = view.findViewById(R.id.titleTxt)
        var subTitleTv1: TextView = view.findViewById(R.id.subTitleTv1)
        var subTitleTv2: TextView = view.findViewById(R.id.subTitleTv2)
        var startTimeTxt: TextView = view.findViewById(R.id.startTimeTxt)
    }
}
