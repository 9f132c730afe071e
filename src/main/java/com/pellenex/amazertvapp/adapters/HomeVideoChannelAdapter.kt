package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.utils.SafeClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The TV channel grid of the home screen: one tile per channel with its current and next
 * programme. A click reports the grid position with "001", focus with "videoChannelRvItemFocused",
 * and D-pad left on the first column asks for the channel list with "requstFocusChannelList".
 */
class HomeVideoChannelAdapter(
    val con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var list: ArrayList<LiveTVShowModel>,
    val spanCount: Int
) : RecyclerView.Adapter<HomeVideoChannelAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_home_video_channel, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = list[position]
        val logoUrl = "http://media.example/assets/img/channels/channel_" + item.channel?.id + ".png"
        Picasso.get().load(logoUrl).noFade()
            .placeholder(R.drawable.dummy_channel).error(R.drawable.dummy_channel).into(holder.menuIcon)
        // The logo fills the preview first; the programme image replaces it when there is one, with
        // the logo kept while loading and on error.
        holder.videoLay.setImageResource(R.drawable.poster_placeholder)
        Picasso.get().load(logoUrl).into(holder.videoLay, object : Callback {
            override fun onSuccess() {
                val imgUrl = item.program?.imgUrl
                if (!imgUrl.isNullOrEmpty()) {
                    Picasso.get().load(imgUrl).placeholder(holder.videoLay.drawable)
                        .error(holder.videoLay.drawable).into(holder.videoLay)
                }
            }

            override fun onError(e: Exception?) {
            }
        })

        holder.titleTxt.text = item.channel?.name
        holder.startTimeTxt.text = programLine(item.program?.startTime, item.program?.name)
        holder.endTimeTxt.text = programLine(item.nextProgram?.startTime, item.nextProgram?.name)
        holder.progressBar.progress = item.program?.timeProgress ?: 0

        if (item.channel?.isFavourite == true) {
            holder.favourite.visibility = View.VISIBLE
            holder.favourite.isActivated = true
        } else {
            holder.favourite.visibility = View.GONE
        }

        holder.containerLay.setSafeOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position, "001")
        }
        holder.containerLay.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onAdapterItemClickListener.onAdapterItemClick(position, "videoChannelRvItemFocused")
            }
        }
        holder.containerLay.setOnKeyListener { _, keyCode, event ->
            // Only the first column hands focus back to the channel list; the press is consumed so
            // the grid does not move focus as well.
            if (position % spanCount == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
                event != null && event.action == KeyEvent.ACTION_DOWN
            ) {
                onAdapterItemClickListener.onAdapterItemClick(position, "requstFocusChannelList")
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * "20:30 - News", or just the name when the start time is missing or unparsable.
     */
    private fun programLine(startTime: String?, name: String?): String {
        val time = formatUtc(startTime, "HH:mm")
        return if (time.isEmpty()) name ?: "" else time + " - " + (name ?: "")
    }

    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            Log.d("click", "under_safe")
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var videoLay: ImageView = view.findViewById(R.id.videoLay)
        var menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        var titleTxt: TextView = view.findViewById(R.id.titleTxt)
        var startTimeTxt: TextView = view.findViewById(R.id.startTimeTxt)
        var endTimeTxt: TextView = view.findViewById(R.id.endTimeTxt)
        var progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        var favourite: AppCompatImageView = view.findViewById(R.id.favourite)
    }
}
