/*
 * Binds a list of channel and program pairs into the cells of a RecyclerView grid driven by a TV
 * remote. onCreateViewHolder inflates a row, and UserViewHolder caches its child views.
 * onBindViewHolder fills in the images, the text and a days-left badge, and reports clicks and
 * D-pad presses to the shared OnAdapterItemClickListener as a position plus a string tag. The
 * spanCount given to the constructor must equal the grid's column count, because the key handling
 * uses it to find the leftmost column. Focus moves to the first item only once, tracked by a flag
 * that lasts as long as the adapter.
 */
package com.pellenex.amazertvapp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelSeries
import com.pellenex.amazertvapp.utils.SafeClickListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class SeriesVideoChannelAdapter(
    val con: Context,
    var onAdapterItemClickListener: OnAdapterItemClickListener,
    var list: ArrayList<LeiserChannelSeries>,
    val spanCount: Int,

) : RecyclerView.Adapter<SeriesVideoChannelAdapter.UserViewHolder>() {
    var tempPos = 0
    /**
     * Starts true and is cleared after the first bind of position 0, so the first cell takes focus
     * only once per adapter instance.
     */
    var isFocusOnFirstPending = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_series_video_channel, parent, false)
        return UserViewHolder(view)
    }

    /**
     * Each position returns its own view type, so RecyclerView builds a separate holder for every
     * position instead of reusing one holder across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {


        // The small icon always shows the channel image, with the bundled dummy drawable used
        // while loading and on failure.
        Picasso.get().load("http://media.example/assets/img/channels/channel_" + list[position].channel.id + ".png")
            .placeholder(R.drawable.dummy_channel).error(R.drawable.dummy_channel).into(holder.menuIcon)

        // The large image first loads the channel image. Only after that succeeds is the program
        // image requested.
        Picasso.get().load("http://media.example/assets/img/channels/channel_" + list[position].channel.id + ".png").into(holder.videoLay,
            object : Callback {
                override fun onSuccess() {
                    // The program image uses the already shown channel image as both its
                    // placeholder and its error drawable, so the channel image stays visible if
                    // the program image fails.
                    Picasso.get().load(list[position].program.imgUrl).placeholder(holder.videoLay.drawable)
                        .error(holder.videoLay.drawable).into(holder.videoLay)
                }

                override fun onError(e: Exception?) {

                }

            })
        Log.e("eee", Gson().toJson(list[position].program))
        holder.titleTxt.text = list[position].program.name
        holder.subTitleTv1.text = list[position].program.year
        holder.subTitleTv2.text = list[position].program.countryCodes
        holder.subTitleTv3.text = list[position].channel.name
        holder.startTimeTxt.text = list[position].program.description

        holder.containerLay.setSafeOnClickListener {
            Log.d("click", "under1_safe1")
            // Tag "0" marks an ordinary select on this position.
            onAdapterItemClickListener.onAdapterItemClick(position, "0")
        }


        // Leftmost-column check: with spanCount 4, positions 0, 4 and 8 give (position+1)%4 == 1.
        // With spanCount 1 the remainder is always 0, so the check never passes.
        holder.containerLay.setOnKeyListener { v, keyCode, event ->
            if ((position + 1) % spanCount == 1) {
                if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    // Only a LEFT key-down in the first column is consumed here, so the listener
                    // can move focus back to the channel list. All other keys return false and
                    // keep normal focus movement.
                    onAdapterItemClickListener.onAdapterItemClick(position, "requstFocusChannelList")
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        // Request focus for the first item initially
        if (isFocusOnFirstPending && position == 0) {
            holder.containerLay.requestFocus()
            // Clearing the flag stops later rebinds of position 0, such as after scrolling back,
            // from taking focus again.
            isFocusOnFirstPending = false
        }

        // Example: expiresInDays 0 hides the badge, 1 shows the one-day string, 11 hides it, and 5
        // shows "5" followed by the days-left string. A null value is not 0, and the elvis
        // fallback of 50 is greater than 10, so the badge is hidden.
        if (list[position].program != null && list[position].program?.expiresInDays != 0) {
            holder.daysLeft.visibility = View.VISIBLE
            if (list[position].program?.expiresInDays == 1) {
                holder.daysLeft.setText(R.string.one_days_left_to_watch)
            } else if ((list[position].program?.expiresInDays ?: 50) > 10) {
                holder.daysLeft.visibility = View.GONE
            } else {
                holder.daysLeft.text =
                    list[position].program?.expiresInDays.toString() + holder.daysLeft.context.getString(
                        R.string.days_left_to_watch
                    )

            }
        } else {
            holder.daysLeft.visibility = View.GONE
        }
    }

    /**
     * Reformats a timestamp written as pattern text with a literal 'Z' into hours and minutes, for
     * example "2020-01-01T09:05:00.000Z" becomes "09:05". It returns null when parsing fails.
     */
    fun getFormatDate(time: String?): String? {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val outputPattern = "HH:mm"

        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }


    /**
     * Wraps the given lambda in a SafeClickListener and installs it as the view's click listener,
     * replacing any earlier click listener.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            Log.d("click", "under2_safe")
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
        Log.d("click", "under2_safe2")
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does no further view
     * lookups.
     */
    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var containerLay: ConstraintLayout = view.findViewById(R.id.containerLay)
        var view: View = view.findViewById(R.id.view)
        var videoLay: ImageView = view.findViewById(R.id.videoLay)
        var menuIcon: ImageView = view.findViewById(R.id.menuIcon)
        var titleTxt: TextView = view.findViewById(R.id.titleTxt)
        var startTimeTxt: TextView = view.findViewById(R.id.startTimeTxt)
        var subTitleTv1: TextView = view.findViewById(R.id.subTitleTv1)
        var subTitleTv2: TextView = view.findViewById(R.id.subTitleTv2)
        var subTitleTv3: TextView = view.findViewById(R.id.subTitleTv3)
        var daysLeft: TextView = view.findViewById(R.id.daysLeft)
    }

}
