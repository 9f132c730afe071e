/*
 * Shows a list of LiveTVShowModel entries as row_home_channel rows in a RecyclerView, and the type
 * string decides how each row looks and what it reports. onBindViewHolder sets the time labels,
 * selection state, icon and favourite marker for each position. It then attaches click and focus
 * listeners that pass the position and a code string to the OnAdapterItemClickListener. When a row
 * loses focus, two static preview layouts on HomeFragment are hidden, so both must be non-null by
 * then.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.fragments.HomeFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.utils.SafeClickListener
import com.squareup.picasso.Picasso

class HomeChannelsAdapter(
    var con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var type: String,
    var channelList: ArrayList<LiveTVShowModel>

) : RecyclerView.Adapter<HomeChannelsAdapter.UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.row_home_channel, parent, false)
        return UserViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {


        // Both branches set visibility so a reused holder loses any state left from an earlier
        // bind, such as the first row making startTimeTxt visible.
        if (type == "yes" || type == "yess") {
            holder.startTimeTxt.visibility = GONE
            holder.endTimeTxt.visibility = GONE
        } else {
            holder.startTimeTxt.visibility = VISIBLE
            holder.endTimeTxt.visibility = VISIBLE
        }
        // Selection is assigned in both cases so a recycled holder does not keep an old highlight.
        if (channelList[position].isSelected) {
            holder.containerLay.isSelected = true
        } else {
            holder.containerLay.isSelected = false
        }
        // The first row is a placeholder or "continue watching" entry rather than a channel
        if (position == 0) {
            holder.favourite.visibility = View.INVISIBLE
            // A channel logo still loading into a recycled holder must not replace this row's icon.
            Picasso.get().cancelRequest(holder.menuIcon)
            // Only type "yes" gets the dummy channel icon here. Every other type, "yess" included,
            // gets the fast-forward icon and reuses startTimeTxt for a label, overriding the GONE
            // set above.
            if (type == "yes") {
                holder.menuIcon.setImageResource(R.drawable.dummy_channel)
            } else {
                holder.menuIcon.setImageResource(R.drawable.ic_baseline_fast_forward_24)
                holder.startTimeTxt.visibility = VISIBLE
                holder.startTimeTxt.text = holder.startTimeTxt.context?.getString(R.string.continue_watching)
            }

        } else {


            // A null channel or a false flag takes the else branch, so isActivated is only ever
            // set to true.
            if (channelList[position].channel?.isFavourite == true) {
                holder.favourite.visibility = VISIBLE
                holder.favourite.isActivated = channelList[position].channel?.isFavourite!!
            } else {
                holder.favourite.visibility = GONE
            }
            // The logo URL is built from the channel id, so a null channel puts the text "null"
            // into the URL. The dummy icon is shown while the image loads and if loading fails.
            Picasso.get()
                .load("http://tvchannels.example/assets/img/channels/channel_${channelList[position].channel?.id}.png")
                .noFade()
                .placeholder(R.drawable.dummy_channel)
                .error(R.drawable.dummy_channel)
                .into(holder.menuIcon)

        }



        // The lambda captures the position at bind time. It reports code "221" for type "yess" and
        // "1" for every other type.
        holder.containerLay.setSafeOnClickListener {
            if (type == "yess") {
                onAdapterItemClickListener.onAdapterItemClick(position, "221")
                Log.d("click","under_yess")
            } else {
                onAdapterItemClickListener.onAdapterItemClick(position, "1")
                Log.d("click","else_yess")
            }
        }
        // Gaining focus reports code "99", except on the first row or when the type is "yess".
        // Losing focus on any row hides both preview layouts, and the !! throws if either one is
        // null.
        holder.containerLay.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (position != 0) {
                    if (type != "yess") {
                        onAdapterItemClickListener.onAdapterItemClick(position, "99")
                        Log.d("click","under_focus")
                    }
                }

            } else {
                HomeFragment.tempPreviewLay!!.visibility = GONE
                HomeFragment.tempPreviewLayy!!.visibility = GONE
            }
        }

    }

    /**
     * Wraps the action in a SafeClickListener, logs once, and installs it as the view's click
     * listener.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            Log.d("click","under_safe")
            onSafeClick(it)
        }
        Log.d("click","out_safe")

        setOnClickListener(safeClickListener)
    }

    /**
     * Each view is looked up once, when the holder is created. This adapter never reads view or
     * view2 while binding.
     */
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var view: View = view.findViewById(R.id.view)
        var menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        var view2: View = view.findViewById(R.id.view2)
        var startTimeTxt: TextView = view.findViewById(R.id.startTimeTxt)
        var endTimeTxt: TextView = view.findViewById(R.id.endTimeTxt)
        var favourite: AppCompatImageView = view.findViewById(R.id.favourite)
    }
}
