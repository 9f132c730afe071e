/*
 * Handles the side-menu adapter events of type "1" and "99" by reading and changing the state of
 * the ChannelDetailsFragment it is given. Type "1" moves the single selection flag to the chosen
 * row, records that row on the fragment and pops the back stack. For rows above 0 it then opens
 * the detail screen of the matching channel. Type "99" scrolls the list to the row and, after a
 * delay, fills two preview panes with the channel's logo, title, progress and current and next
 * programs. Both lists must be non-null whenever an event arrives, because every access uses !!.
 */
package com.pellenex.amazertvapp.fragments.channelDetails

import android.os.Handler
import android.os.Looper
import android.view.View
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.TvSmoothScroller
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.utils.AppUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Handles side-menu adapter events. Adapter position N maps to mSideMenuChannelList[N] but to
 * mChannelShowList[N-1], so row 0 has no channel entry.
 */
class HomeSideMenuItemClickListener (fragment: ChannelDetailsFragment) : OnAdapterItemClickListener {

    /**
     * The fragment that every branch reads and writes: its two lists, its view binding, its focus
     * index and its navigation.
     */
    private val channelFragment = fragment

    /**
     * Any type other than "1" or "99" falls through the when and does nothing.
     */
    override fun onAdapterItemClick(position: Int, type: String) {
        when (type) {
            "1" -> {
                // Row 0 only moves the selection and pops back, because it has no mChannelShowList
                // entry to open.
                if (position == 0) {

                    // Clears every selected flag and refreshes only the rows that changed, so
                    // after the next assignment exactly one row is selected.
                    for (s in 0 until channelFragment.mSideMenuChannelList!!.size) {
                        val item = channelFragment.mSideMenuChannelList!!.get(s)
                        if (item.isSelected) {
                            item.isSelected = false
                            channelFragment.binding.channelRecyclerView.adapter?.notifyItemChanged(
                                s
                            )
                        }
                    }
                    channelFragment.mSideMenuChannelList!!.get(position).isSelected = true
                    channelFragment.binding.channelRecyclerView.adapter?.notifyItemChanged(
                        position
                    )

                    // Saved on the fragment before popBackStack, which runs asynchronously, so the
                    // value is already set when the pop takes effect.
                    channelFragment.lastPressedChannelIndexToFocus = position
                    channelFragment.requireActivity().supportFragmentManager.popBackStack()

                } else {
                    // Channels other than "etv" go ahead only if AppUtils.isGoAhead returns true.
                    // Otherwise the event is dropped before any selection change or navigation.
                    // For example, position 3 checks the id of mChannelShowList[2].
                    if (channelFragment.mChannelShowList!!.get(position-1).channel.id != "etv") {
                        val isGoAhead = AppUtils.isGoAhead(channelFragment.context)
                        if (!isGoAhead) {
                            return
                        }
                    }
                    for (s in 0 until channelFragment.mSideMenuChannelList!!.size) {
                        val item = channelFragment.mSideMenuChannelList!!.get(s)
                        if (item.isSelected) {
                            item.isSelected = false
                            channelFragment.binding.channelRecyclerView.adapter?.notifyItemChanged(
                                s
                            )
                        }
                    }
                    channelFragment.mSideMenuChannelList!!.get(position).isSelected = true
                    channelFragment.binding.channelRecyclerView.adapter?.notifyItemChanged(
                        position
                    )

                    channelFragment.lastPressedChannelIndexToFocus = position
                    channelFragment.requireActivity().supportFragmentManager.popBackStack()

                    // Uses the same position-1 entry. The DVR flag is true only when
                    // isDvrSupport() returns true, and the ?. chain turns a null into false.
                    channelFragment.gotoChannelDetailScreen(
                        channelFragment.mChannelShowList!!.get(position-1).channel.id,
                        channelFragment.mChannelShowList?.get(position-1)
                            ?.channel?.isDvrSupport() == true
                    )
                }
            }
            "99" -> {
                // The position is passed to the constructor and also set as targetPosition, which
                // startSmoothScroll requires before it starts.
                val smoothScroller = TvSmoothScroller(
                    channelFragment.context,
                    channelFragment.binding.channelRecyclerView,
                    false,
                    true,
                    position
                )

                smoothScroller.targetPosition = position

                channelFragment.binding.channelRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)

                // Both panes are hidden at once so an old preview is not shown during the scroll.
                // The delayed task shows at most one of them again.
                channelFragment.binding.previewLay.visibility = View.GONE
                channelFragment.binding.previewLayy.visibility = View.GONE

                val handler = Handler(Looper.getMainLooper())
                // Fills the panes 200 ms after the scroll starts, on the main looper. Row 0 has no
                // channel, so its panes stay hidden.
                handler.postDelayed({
                    if (position == 0) return@postDelayed

                    // Rows 1 and 2 show previewLayy, and rows 3 and up show previewLay. Both panes
                    // are still filled below.
                    if (position<3) {
                        channelFragment.binding.previewLayy.visibility = View.VISIBLE
                    } else {
                        channelFragment.binding.previewLay.visibility = View.VISIBLE
                    }

                    channelFragment.binding.progressBarr.progress = channelFragment.mChannelShowList!!.get(position-1).program.timeProgress.toInt()

                    // The logo URL is a fixed prefix plus the channel id plus ".png", so id "etv"
                    // gives a name ending in channel_etv.png. The dummy_channel image shows while
                    // the logo loads and if it fails.
                    Picasso.get().load("http://tvlogos.example/assets/img/channels/channel_"+ channelFragment.mChannelShowList!!.get(position-1).channel.id + ".png").placeholder(R.drawable.dummy_channel)
                        .error(R.drawable.dummy_channel).into(channelFragment.binding.menuIconn)
                    channelFragment.binding.titleTxt.text = channelFragment.mChannelShowList!!.get(position-1).channel.name

                    try {
                        // Start times are read as UTC with milliseconds and a literal Z, then
                        // shown as HH:mm in the device's zone. For example, a value ending in
                        // T18:30:00.000Z shows as 20:30 on a device at UTC+2.
                        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")

                        val formatter = SimpleDateFormat("HH:mm")
                        formatter.timeZone = TimeZone.getDefault()

                        // Each text is set only when its startTime is non-null; otherwise the view
                        // keeps its earlier text. Both texts share one try, so a parse failure on
                        // the current program also skips the next-program text.
                        if (channelFragment.mChannelShowList!!.get(position-1).program.startTime != null) {
                            var program = channelFragment.mChannelShowList!!.get(position-1).program

                            val currentFromDate: Date = sdf.parse(program.startTime!!)
                            // The result is the time, a dash and the program name, as in
                            // "20:30-News".
                            channelFragment.binding.startTimeTxt.text = "" + formatter.format(currentFromDate) + "-" + program.name
                        }

                        if (channelFragment.mChannelShowList!!.get(position-1).nextProgram.startTime != null) {
                            var nextProgram = channelFragment.mChannelShowList!!.get(position-1).nextProgram

                            val nextFromDate: Date = sdf.parse(nextProgram.startTime!!)
                            channelFragment.binding.endTimeTxt.text = "" + formatter.format(nextFromDate) + "-" + nextProgram.name
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // Loads the logo into the video pane first. Only on success does it request
                    // the program image, using the logo as both placeholder and error image, so
                    // the logo stays if the program image fails. If the logo fails, onError does
                    // nothing and the program image is never requested.
                    Picasso.get().load("http://tvlogos.example/assets/img/channels/channel_"+ channelFragment.mChannelShowList!!.get(position-1).channel.id + ".png").into(channelFragment.binding.videoLay, object :
                        Callback {
                        override fun onSuccess() {
                            Picasso.get().load(channelFragment.mChannelShowList!!.get(position-1).program.imgUrl).placeholder(channelFragment.binding.videoLay.drawable)
                                .error(channelFragment.binding.videoLay.drawable).into(channelFragment.binding.videoLay)
                        }

                        override fun onError(e: Exception?) {

                        }

                    })

                    // Repeats the same filling for the second pane's views, so both panes hold the
                    // same channel data even though only one was made visible.
                    channelFragment.binding.progressBarrr.progress = channelFragment.mChannelShowList!!.get(position-1).program.timeProgress.toInt()

                    Picasso.get().load("http://tvlogos.example/assets/img/channels/channel_"+ channelFragment.mChannelShowList!!.get(position-1).channel.id + ".png").placeholder(R.drawable.dummy_channel)
                        .error(R.drawable.dummy_channel).into(channelFragment.binding.menuIconnn)
                    channelFragment.binding.titleTxtt.text = channelFragment.mChannelShowList!!.get(position-1).channel.name

                    try {
                        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")

                        val formatter = SimpleDateFormat("HH:mm")
                        formatter.timeZone = TimeZone.getDefault()

                        if (channelFragment.mChannelShowList!!.get(position-1).program.startTime != null) {
                            var program = channelFragment.mChannelShowList!!.get(position-1).program

                            val currentFromDate: Date = sdf.parse(program.startTime!!)
                            channelFragment.binding.startTimeTxtt.text = "" + formatter.format(currentFromDate) + "-" + program.name
                        }

                        if (channelFragment.mChannelShowList!!.get(position-1).nextProgram.startTime != null) {
                            var nextProgram = channelFragment.mChannelShowList!!.get(position-1).nextProgram

                            val nextFromDate: Date = sdf.parse(nextProgram.startTime!!)
                            channelFragment.binding.endTimeTxtt.text = "" + formatter.format(nextFromDate) + "-" + nextProgram.name
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    Picasso.get().load("http://tvlogos.example/assets/img/channels/channel_"+ channelFragment.mChannelShowList!!.get(position-1).channel.id + ".png").into(channelFragment.binding.videoLayy, object :
                        Callback {
                        override fun onSuccess() {
                            Picasso.get().load(channelFragment.mChannelShowList!!.get(position-1).program.imgUrl).placeholder(channelFragment.binding.videoLayy.drawable)
                                .error(channelFragment.binding.videoLayy.drawable).into(channelFragment.binding.videoLayy)
                        }

                        override fun onError(e: Exception?) {

                        }

                    })

                }, 200)
            }
        }
    }
}
