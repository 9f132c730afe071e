/*
 * Binds a list of live TV channel entries to rows of a vertical RecyclerView, showing each
 * channel's logo, a favourite marker and the selected state. The type string decides whether the
 * start and end time texts show and which code a click sends. Clicks, focus gains and DPAD-right
 * presses are all reported to one OnAdapterItemClickListener as a position plus a string tag, so
 * the listener tells them apart by that tag. When a row loses focus, it hides two preview layouts
 * held statically on LeiserPlayerActivity.
 */
package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.amazertvapp.LeiserPlayerActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.utils.SafeClickListener
import com.squareup.picasso.Picasso

/*this adapter is used in leiser player in vertical channels*/
class PlayerVerticalChannelsAdapter(
    var con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var type: String,
    var channelList: ArrayList<LiveTVShowModel>

) :

    RecyclerView.Adapter<PlayerVerticalChannelsAdapter.UserViewHolder>() {
    /**
     * Wraps the action in a SafeClickListener and sets that as the view's click listener; the logs
     * mark when it is set and when a click is passed on.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {

            Log.d("click", "under_safe")
            onSafeClick(it)
        }
        Log.d("click", "out_safe")
        setOnClickListener(safeClickListener)
    }

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row does not
     * repeat findViewById.
     */
    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerLay: ConstraintLayout = itemView.findViewById(R.id.containerLay)
        var view: View = itemView.findViewById(R.id.view)
        var menuIcon: ImageView = itemView.findViewById(R.id.menuIcon)
        var view2: View = itemView.findViewById(R.id.view2)

        var startTimeTxt: TextView = itemView.findViewById(R.id.startTimeTxt)
        var endTimeTxt: TextView = itemView.findViewById(R.id.endTimeTxt)
        var favourite: AppCompatImageView = itemView.findViewById(R.id.favourite)

    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.row_home_channel, parent, false)
        return UserViewHolder(v)
    }

    override fun getItemCount(): Int {
        return channelList.size
    }

    /**
     * Each property is set in both branches, so a recycled row keeps nothing from the item it
     * showed before.
     */
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Both "yes" and "yess" hide the time texts; any other value shows them.
        if (type == "yes" || type == "yess") {
            holder.startTimeTxt.visibility = View.GONE
            holder.endTimeTxt.visibility = View.GONE
        } else {
            holder.startTimeTxt.visibility = View.VISIBLE
            holder.endTimeTxt.visibility = View.VISIBLE
        }
        if (channelList.get(position).isSelected) {
            holder.containerLay.isSelected = true
        } else {
            holder.containerLay.isSelected = false
        }
        // A null channel counts as not favourite, so the marker is hidden.
        if (channelList.get(position).channel?.isFavourite ==  true) {

            holder.favourite.visibility=View.VISIBLE

            // This branch already requires a favourite, so isActivated is always set true here.
            holder.favourite.isActivated= channelList.get(position).channel?.isFavourite == true
        }
        else
        {
            holder.favourite.visibility=View.GONE
        }


        // The dummy_channel image shows while the logo loads and also replaces it if loading
        // fails.
        Picasso.get()
            .load("http://media.example/assets/img/channels/channel_" + channelList.get(position).channel?.id + ".png")
            .noFade()
            .placeholder(R.drawable.dummy_channel)
            .error(R.drawable.dummy_channel)
            .into(holder.menuIcon)
        // Uses the position captured at bind time; "yess" sends tag "221", any other type sends
        // "1".
        holder.containerLay.setSafeOnClickListener {
            if (type == "yess") {
                onAdapterItemClickListener.onAdapterItemClick(position, "221")
                Log.d("click", "under_yess")
            }
            else
            {
                onAdapterItemClickListener.onAdapterItemClick(position, "1")

                Log.d("click", "else_yess")
            }
        }
        holder.containerLay.setOnFocusChangeListener { v, hasFocus ->
            Log.d("click", "onBindViewHolder() called with: v =  hasFocus = $hasFocus $position")
            if (hasFocus) {
                if (type != "yess") {
                    // Posting delays the callback until the focus change has finished, and it
                    // reads adapterPosition when it runs rather than at bind time.
                    holder.containerLay.post {
                        onAdapterItemClickListener.onAdapterItemClick(
                            holder.adapterPosition,
                            "99"
                        )
                        Log.d("click", "under_focus $position adapter postion${holder.adapterPosition}")

                    }
                }
            } else {
                // Both layouts are nullable statics; if either is null, the safe call does
                // nothing.
                LeiserPlayerActivity.tempPreviewLay?.visibility = View.GONE
                LeiserPlayerActivity.tempPreviewLayy?.visibility = View.GONE
            }
        }
        // Only the key-down of DPAD right is consumed; the key-up and all other keys return false,
        // so default focus navigation still handles them.
        holder.containerLay.setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (keyEvent != null) {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        onAdapterItemClickListener.onAdapterItemClick(
                            holder.adapterPosition,
                            "right_pressed"
                        )
                        return@OnKeyListener true
                    }
                }
            }
            false
        })

    }
}
