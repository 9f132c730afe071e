/*
 * Shows one TV channel's detail screen: an embedded HLS preview player, the channel's program
 * schedule for a chosen day, a horizontal strip of dates to pick that day, and a side list of
 * channels with search and favourites. Creating the view starts two requests, one for stream data
 * that builds the player and one for the day's programs that fills the schedule and then rebuilds
 * the date strip. The channel lists, the search string and the last focused channel index live in
 * the app-wide data manager, so the properties here read from and post to it rather than keeping
 * their own copy. The player is torn down on pause or stop and rebuilt on resume, or when a
 * quality change, start-over or return from fullscreen asks for a new stream.
 */
package com.pellenex.amazertvapp.fragments.channelDetails

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.pellenex.amazertvapp.LeiserPlayerActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.HomeChannelsAdapter
import com.pellenex.amazertvapp.adapters.TimeSelectionAdapter
import com.pellenex.amazertvapp.adapters.VideoHistoryAdapter
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.DialogHomeSearchBinding
import com.pellenex.amazertvapp.databinding.FragmentChannelDetailsBinding
import com.pellenex.amazertvapp.fragments.HomeFragment
import com.pellenex.amazertvapp.fragments.RecordingDetailsFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.LeiserChannelDayProgramModel
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.network.responses.StreamDataModel
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.gson

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Random
import java.util.TimeZone

class ChannelDetailsFragment : BaseFragment() {

    /**
     * Filled by getDays with 21 dates: 14 past days, today at index 14, then 6 future days. The
     * date strip adapter, the arrow handlers and the highlight search in resetDateList all index
     * into it.
     */
    private val channelDateList: ArrayList<Date> = ArrayList<Date>()
    /**
     * The getter ignores the backing field and reads the data manager's LiveData, throwing if it
     * holds no value. The setter uses postValue, so a read straight after a write on the main
     * thread still returns the old list until the posted value is delivered.
     */
    var mChannelShowList: ArrayList<LiveTVShowModel>? = null
        get() {
            return MyApp.getDatamanger().sortedAndFilteredChannelList.getValue()!!
        }
        set(value) {
            field = value
            MyApp.getDatamanger().sortedAndFilteredChannelList.postValue(value)
        }
    /**
     * Same pattern as mChannelShowList, over the list the side menu adapter is built from; the
     * favourite lookups scan this list by channel id.
     */
    var mSideMenuChannelList: ArrayList<LiveTVShowModel>? = null
        get() {
            return MyApp.getDatamanger().sortedAndFilteredWithEmptyItemChannelList.getValue()!!
        }
        set(value) {
            field = value
            MyApp.getDatamanger().sortedAndFilteredWithEmptyItemChannelList.postValue(value)
        }
    var skipPlayFocus = false

    lateinit var channelId: String
    var isDvrSupported: Boolean = false
    var isShowClearButton: Boolean = false

    /**
     * Row of the side channel list to focus when the user presses left from the play button. It is
     * kept in the data manager, so a new instance of this screen reads the same value, with 0 when
     * nothing is stored.
     */
    var lastPressedChannelIndexToFocus: Int =
        MyApp.getDatamanger().lastPressedChannelIndexToFocus.value ?: 0
        get() {
            return MyApp.getDatamanger().lastPressedChannelIndexToFocus.value ?: 0
        }
        set(value) {
            field = value
            MyApp.getDatamanger().lastPressedChannelIndexToFocus.postValue(value)
        }

    /**
     * Day whose programs are shown, as yyyy-MM-dd. Empty until fetchData fills in today, and
     * compared with formatted entries of channelDateList to choose the highlighted date.
     */
    var lastDateClicked = ""

    /**
     * Last arguments passed to fetchStreamData, kept so updatePlayer can ask again for the same
     * channel with a new quality or DVR setting.
     */
    private var fetchStreamDataParamChannelId: String? = null
    var fetchStreamDataParamQuality: String? = null
    var fetchStreamDataParamDvr: Boolean? = null


    /**
     * Latest non-null stream response; its url feeds the player, the fullscreen launch and the
     * restart after falling behind the live window.
     */
    private var streamData: StreamDataModel? = null

    /**
     * Search filter text stored in the data manager; like the list properties, writes are posted,
     * so a read on the next line still sees the previous text.
     */
    var etSearchText: String =
        MyApp.getDatamanger().searchStr.value ?: ""
        get() {
            return MyApp.getDatamanger().searchStr.value ?: ""
        }
        set(value) {
            field = value
            MyApp.getDatamanger().searchStr.postValue(value)
        }

    lateinit var mViewModel: ChannelDetailsViewModel
    lateinit var binding: FragmentChannelDetailsBinding

    private var mChannelDayListAdapter: TimeSelectionAdapter? = null
    var videoHistoryAdapter: VideoHistoryAdapter? = null
    /**
     * Cleared by the first dayProgramResponse.
     */
    var isTodayResponse = true
    /**
     * Lets onResume skip its refresh on the first resume, because onCreateView has just requested
     * the day's programs.
     */
    var isSkipFirst = true
    /**
     * Programs of the selected day, replaced on every dayProgramResponse; the schedule adapter and
     * its click handlers index into it by adapter position.
     */
    private var channelDaySchedulelist: ArrayList<LeiserChannelDayProgramModel>? = null
    /**
     * Target index for the date strip arrows, reset to the middle of channelDateList (21 / 2 = 10)
     * each time resetDateList runs.
     */
    private var currentItemPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model serves every view this fragment creates
        // while it stays on the back stack.
        mViewModel =
            ViewModelProvider(this).get(ChannelDetailsViewModel::class.java)
        // requireArguments throws when the fragment was built without an arguments bundle, so
        // instances are expected to come from getNewInstance; a missing channel id becomes an
        // empty string.
        channelId = requireArguments().getString(ARG_CHANNEL_ID,"") ?: ""
        isDvrSupported = requireArguments().getBoolean(ARG_DVR_SUPPORT, false)
        isShowClearButton = requireArguments().getBoolean(ARG_IS_SHOW_CLEAR_BUTTON, false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_details, container, false)

        initUI()
        fetchData()
        // Hands the preview layouts of this screen to static fields on HomeFragment, so that class
        // can reach them.
        HomeFragment.tempPreviewLay = binding.previewLay
        HomeFragment.tempPreviewLayy = binding.previewLayy
        showHideClearButton()
        return binding.getRoot()
    }

    private fun initUI() {

        setFavouriteButtonText()
        // Start over button is hidden
        binding.btnStartOver.visibility = View.GONE
        setClickListeners()
        // The stored quality index decides which of the three buttons is selected and bold: 0 low,
        // 1 medium, anything else, including the default 2, high. The quality getter maps the same
        // index to the string sent with stream requests.
        when (MyApp.getDatamanger().getInt("selectedQty", 2)) {
            0 -> {
                binding.tvLow.isSelected = true
                binding.tvLow.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
                binding.tvMedium.isSelected = false
                binding.tvMedium.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                binding.tvHigh.isSelected = false
                binding.tvHigh.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
            1 -> {
                binding.tvLow.isSelected = false
                binding.tvLow.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                binding.tvMedium.isSelected = true
                binding.tvMedium.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
                binding.tvHigh.isSelected = false
                binding.tvHigh.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
            else -> {
                binding.tvLow.isSelected = false
                binding.tvLow.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                binding.tvMedium.isSelected = false
                binding.tvMedium.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
                binding.tvHigh.isSelected = true
                binding.tvHigh.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }
        }

        // The play button takes focus first, so D-pad input starts on the player controls.
        binding.playBtnn.requestFocus()

        // Pressing left on the play button moves focus to the remembered channel in the side list
        // and consumes the key; every other key returns false and gets default handling.
        binding.playBtnn.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                        setFocusToChannel()
                        return true
                    }
                }
                return false
            }
        })

        // viewStart works as a focus guard: when D-pad navigation lands on it, focus is sent back
        // to the play button instead of staying on it.
        binding.viewStart.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            Log.d(TAG, "initUI: viewStart $hasFocus")
            if (hasFocus) {
                // skipPlayFocus is a one-shot flag. When set, the next focus on viewStart
                // forwards a DPAD_LEFT press instead of moving focus to play, and the flag clears
                // itself.
                if (skipPlayFocus) {
                    skipPlayFocus = false
                    binding.viewStart.dispatchKeyEvent(
                        KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_LEFT
                        )
                    )

                } else {
                    Log.d(TAG, "initUI: request play focus ")
                    binding.playBtnn.requestFocus()
                }
            }
        }
    }

    /**
     * Shows either the clear button or the search button, never both, depending on whether a
     * search filter is applied.
     */
    fun showHideClearButton() {
        if (isShowClearButton) {
            binding.clearLayNew.visibility = View.VISIBLE
            binding.searchLayNew.visibility = View.GONE
        } else {
            binding.clearLayNew.visibility = View.GONE
            binding.searchLayNew.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls the side list so the remembered row gets laid out, then focuses it on the next
     * frame, once layout has created its view holder. If the row still has no view holder the safe
     * calls leave focus where it was; an exception falls back to focusing the list itself.
     */
    fun setFocusToChannel() {
        try {
            // -1 stands for no remembered row and is mapped to the first one.
            if (lastPressedChannelIndexToFocus == -1) {
                lastPressedChannelIndexToFocus = 0
            }
            binding.channelRecyclerView.scrollToPosition(lastPressedChannelIndexToFocus)
            binding.channelRecyclerView.post {
                binding.channelRecyclerView.findViewHolderForAdapterPosition(
                    lastPressedChannelIndexToFocus
                )
                    ?.itemView?.requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.channelRecyclerView.requestFocus()
        }
    }

    /**
     * Drops the search filter: switches back to the search button, empties the stored search
     * string, and 200 ms later re-sorts the shared channel list through
     * sortChannelListFavouriteFirst and redraws the side list.
     */
    private fun clearClicked() {
        isShowClearButton = false
        etSearchText = ""
        // By the time this runs, the empty string posted by etSearchText's setter has normally
        // reached the data manager.
        Handler().postDelayed({
            MyApp.getDatamanger().sortChannelListFavouriteFirst()
            binding.channelRecyclerView.adapter?.notifyDataSetChanged()
        }, 200)
        showHideClearButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on the root view clears the search but returns false, so normal back navigation
        // still happens.
        this.view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        clearClicked()
                    }
                }
            }
            return@setOnKeyListener false
        }
        // 200 ms after the view is created, scrolls the side list to the remembered channel; any
        // exception is ignored.
        Handler().postDelayed({
            try {
                binding.channelRecyclerView.scrollToPosition(lastPressedChannelIndexToFocus)
            } catch (e: Exception) {

            }
        }, 200)
    }

    private fun setClickListeners() {

        binding.clearLayNew.setOnClickListener(View.OnClickListener {
            clearClicked()
        })
        // Clears the filter the same way as clearClicked but leaves the clear and search buttons
        // as they are.
        binding.channelSearchResetLay.setOnClickListener(View.OnClickListener {
            etSearchText = ""
            Handler().postDelayed({
                MyApp.getDatamanger().sortChannelListFavouriteFirst()
                binding.channelRecyclerView.adapter?.notifyDataSetChanged()
            }, 200)


        })

        // The compact search button opens the same dialog as channelSearchLay by clicking it.
        binding.searchLayNew.setOnClickListener(View.OnClickListener {
            binding.channelSearchLay.performClick()
        })

        binding.channelSearchLay.setOnClickListener(View.OnClickListener {
            // A fresh search dialog is built on every click; it is cancelable, and its text field
            // is filled with the current filter once shown.
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(R.drawable.ic_bg_search_dialog)
            dialog.setCancelable(true)

            val dialogHomeSearchBinding = DataBindingUtil.inflate<DialogHomeSearchBinding>(
                layoutInflater, R.layout.dialog_home_search, null, false
            )
            dialog.setContentView(dialogHomeSearchBinding.getRoot())

            dialog.show()

            dialogHomeSearchBinding.searchLay.setOnClickListener(View.OnClickListener {
                val searchStr = dialogHomeSearchBinding.etSearch.text.toString()
                // The text is trimmed before it is stored, so surrounding spaces do not change the
                // filter. The re-sort, redraw and keyboard hiding run 200 ms later, after the
                // dialog has been dismissed, and the clear button replaces the search button at
                // once.
                etSearchText = searchStr.trim()
                Handler().postDelayed({
                    MyApp.getDatamanger().sortChannelListFavouriteFirst()
                    binding.channelRecyclerView.adapter?.notifyDataSetChanged()
                    AppUtils.hideKeyboard(activity)
                    dialogHomeSearchBinding.searchLay.clearFocus()
                }, 200)
                isShowClearButton = true
                showHideClearButton()
                dialog.dismiss()

            })

            dialogHomeSearchBinding.clearLay.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            // Posted so the field is filled and focused after the shown dialog has laid it out.
            dialogHomeSearchBinding.etSearch.post(Runnable {
                dialogHomeSearchBinding.etSearch.getText().clear()
                dialogHomeSearchBinding.etSearch.getText().append(etSearchText)
                dialogHomeSearchBinding.etSearch.requestFocus()
            })
        })

        // Toggles playback and swaps the icon: the polygon image stands for play and the pause
        // image for playing. With no player, for example before the first stream arrives or after
        // a release, the click does nothing.
        binding.playBtnn.setOnClickListener(View.OnClickListener {
            if (player != null && player!!.isPlaying()) {
                binding.playBtnn.setImageResource(R.drawable.ic_polygon_3)
                player!!.pause()
            } else if (player != null && !player!!.isPlaying()) {
                binding.playBtnn.setImageResource(R.drawable.ic_baseline_pause_24)
                player!!.play()
            }

        })

        binding.btnFullScreen.setOnClickListener(View.OnClickListener {
            // Does nothing until a stream response has arrived; streamData is null until then.
            if (streamData != null && streamData!!.url != "") {
                // The position is captured before release so the fullscreen activity can continue
                // from the same point.
                var playerCurrentPos: Long = 0
                if (player != null) {
                    playerCurrentPos = player!!.getCurrentPosition()
                    player!!.pause()
                }
                releasePlayer()

                // Stored in the companion object so onActivityResult can rebuild the player from
                // it after the fullscreen activity returns.
                url = streamData!!.url
                val playerIntent: Intent = LeiserPlayerActivity.getNewIntent(
                    requireContext(),
                    null,
                    playerCurrentPos,
                    channelId,
                    streamData!!.url,
                    "hls",
                    "tv",
                    0,
                    true,
                    true,
                    HomeFragment::class.java.simpleName,
                    streamData,
                    null,
                    null,
                    mChannelShowList!!
                )

                // Request code 999 is matched in onActivityResult, which picks up the position the
                // player activity reports.
                startActivityForResult(playerIntent, 999)


            }
        })
        binding.leftArrow.setOnClickListener(View.OnClickListener {
            // Moves the date strip by three days per press, starting from the middle index set in
            // resetDateList and staying within the list.
            currentItemPos = maxOf(currentItemPos - 3, 0)
            binding.timeSelectionRv.smoothScrollToPosition(currentItemPos)
        })


        binding.rightArrow.setOnClickListener(View.OnClickListener {
            // Clamped to the last index. With 21 dates and a start at 10, presses go 13, 16, 19,
            // 20; the left arrow from 10 goes 7, 4, 1, 0.
            currentItemPos = minOf(currentItemPos + 3, channelDateList.size - 1)
            binding.timeSelectionRv.smoothScrollToPosition(currentItemPos)
        })

        binding.btnFavourite.setOnClickListener(View.OnClickListener {
            favouriteClicked()
        })
        binding.btnStartOver.setOnClickListener(View.OnClickListener {
            // Start over asks for the DVR version of the stream and a start at position 0;
            // seekToStartPosition uses that 0 when the new player is built.
            fetchStreamDataParamDvr = true
            mStartingPosition = 0
            updatePlayer()
        })

        // Each quality button stores its index (0, 1 or 2) and requests the stream again; the
        // response rebuilds the player at that quality.
        binding.tvLow.setOnClickListener(View.OnClickListener {
            binding.tvLow.isSelected = true
            binding.tvLow.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            binding.tvMedium.isSelected = false
            binding.tvMedium.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            binding.tvHigh.isSelected = false
            binding.tvHigh.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            MyApp.getDatamanger().setInt("selectedQty", 0)
            updatePlayer()
        })
        binding.tvMedium.setOnClickListener(View.OnClickListener {
            binding.tvLow.isSelected = false
            binding.tvLow.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            binding.tvMedium.isSelected = true
            binding.tvMedium.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            binding.tvHigh.isSelected = false
            binding.tvHigh.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            MyApp.getDatamanger().setInt("selectedQty", 1)
            updatePlayer()
        })
        binding.tvHigh.setOnClickListener(View.OnClickListener {
            binding.tvLow.isSelected = false
            binding.tvLow.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            binding.tvMedium.isSelected = false
            binding.tvMedium.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            binding.tvHigh.isSelected = true
            binding.tvHigh.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            MyApp.getDatamanger().setInt("selectedQty", 2)
            updatePlayer()
        })

    }

    /**
     * Re-requests the stream with the last channel id and the current quality.
     * fetchStreamDataParamDvr must already be set by a prior fetchStreamData call, or this throws.
     */
    fun updatePlayer() {
        fetchStreamData(fetchStreamDataParamChannelId, quality, fetchStreamDataParamDvr!!)

    }

    /**
     * Looks up this channel in the side-menu list. If it is found and not marked favourite, with a
     * null flag counted as not favourite, the channel is added to favourites; in every other case,
     * including a channel missing from the list, it is removed. A result of "OK" updates the
     * shared lists and the button, any other string shows an error toast.
     */
    private fun favouriteClicked() {
        var isFavouriteCall = false
        if (channelId != null) {
            if (mSideMenuChannelList != null) {
                for (item in mSideMenuChannelList!!) {
                    if (item.channel?.id == channelId) {
                        if (item.channel?.isFavourite() ?: false == false) {
                            isFavouriteCall = true
                        }
                    }
                }
            }


            if (isFavouriteCall) {
                mViewModel?.let {
                    val liveData =
                        channelId?.let { it1 -> it.addChannelToFavourite(requireActivity(), it1) }
                    // A new LiveData and observer are created on every click, tied to the view
                    // lifecycle so the observer stops with the view.
                    liveData?.observe(getViewLifecycleOwner()) { str ->
                        if (str == "OK") {
                            Toast.makeText(
                                context,
                                getString(R.string.msg_channel_favourite_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            channelFavouriteSuccess()

                        } else {
                            Toast.makeText(
                                context,
                                getString(R.string.msg_some_thing_wrong_happened),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }


                }
            } else {

                mViewModel?.let {
                    val liveData =
                        channelId?.let { it1 -> it.removeFromFavourite(requireActivity(), it1) }
                    liveData?.observe(getViewLifecycleOwner()) { str ->
                        if (str == "OK") {
                            Toast.makeText(
                                context,
                                getString(R.string.msg_channel_unfavourite_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            channelUnfavouriteSuccess()

                        } else {
                            Toast.makeText(
                                context,
                                getString(R.string.msg_some_thing_wrong_happened),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        }
    }

    /**
     * Marks the channel favourite in the unsorted master list, re-sorts the shared list through
     * sortChannelListFavouriteFirst and redraws the side list, then updates the button; exceptions
     * are printed and swallowed.
     */
    private fun channelFavouriteSuccess() {
        try {
            if (channelId != null) {
                if (MyApp.getDatamanger().unSortedChannelList.getValue() != null) {
                    for (item in MyApp.getDatamanger().unSortedChannelList.getValue()!!) {
                        if (item.channel?.id == channelId) {
                            item.channel?.setFavourite(true)
                        }
                    }
                }
                MyApp.getDatamanger().sortChannelListFavouriteFirst()

                binding.channelRecyclerView.adapter?.notifyDataSetChanged()
            }
            setFavouriteButtonText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as channelFavouriteSuccess with the favourite flag cleared.
     */
    private fun channelUnfavouriteSuccess() {
        try {
            if (channelId != null) {
                if (MyApp.getDatamanger().unSortedChannelList.getValue() != null) {
                    for (item in MyApp.getDatamanger().unSortedChannelList.getValue()!!) {
                        if (item.channel?.id == channelId) {
                            item.channel?.setFavourite(false)
                        }
                    }
                }
                MyApp.getDatamanger().sortChannelListFavouriteFirst()

                binding.channelRecyclerView.adapter?.notifyDataSetChanged()
            }
            setFavouriteButtonText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFavouriteButtonText() {
        // Set when the channel is not a favourite yet, so the button offers "favourite"
        var isFavourite = false
        if (channelId != null) {
            if (mSideMenuChannelList != null) {
                for (item in mSideMenuChannelList!!) {
                    if (item.channel?.id == channelId) {
                        if (item.channel?.isFavourite() ?: false == false) {
                            isFavourite = true
                        }
                    }
                }
            }

        }
        if (isFavourite) {

            // Not activated means the channel is not a favourite yet and the label offers to
            // favourite it; activated means favourite and the label offers to unfavourite. A
            // channel missing from the list shows the unfavourite state.
            binding.ivFavourite.setActivated(false)

            binding.tvLblFavourite.setText(context?.getString(R.string.favourite))
        } else {

            binding.ivFavourite.setActivated(true)

            binding.tvLblFavourite.setText(context?.getString(R.string.unfavourite))
        }

    }

    private fun fetchData() {
        // The first stream request never asks for DVR; only start-over sets that flag.
        fetchStreamData(channelId, quality, false)

        // lastDateClicked keeps its value while this fragment instance lives, so a view rebuilt
        // after returning from the back stack loads the same day again; only the first view
        // defaults to today in the device time zone.
        if (lastDateClicked.length == 0) {
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val todayAsString = df.format(Calendar.getInstance().time)

            lastDateClicked = todayAsString
        }

        fetchDayProgramData(lastDateClicked)
        // Each active program posted by dayProgramResponse updates the header: channel logo,
        // channel name in two places, program title, description and local start and end times.
        mViewModel.getActiveProgram().observe(getViewLifecycleOwner()) {
            Glide.with(requireContext())
                .load("http://tvstream.example/assets/img/channels/channel_" + it.channel.id + ".png")
                .placeholder(R.drawable.download)
                .error(R.drawable.download)
                .into(binding.videoView)

            binding.channelNameTitle.text = (it.channel.name)
            binding.videoTitle.text = (it.program.name)
            binding.videoDesctv.text = (it.program.description)
            binding.subTitleTv.text = (it.channel.name)

            binding.timeTv.text = (getFormatDate(it.getProgram().startTime)) + " - " + getFormatDate(
                it.getProgram().getEndTime()
            )
        }

        // Every new value of the side list rebuilds its adapter from mSideMenuChannelList, which
        // reads the current value of this same LiveData.
        MyApp.getDatamanger().sortedAndFilteredWithEmptyItemChannelList.observe(
            viewLifecycleOwner
        ) {
            val homeSideMenuAdapter =
                HomeChannelsAdapter(
                    requireActivity(),
                    HomeSideMenuItemClickListener(this),
                    "yes",
                    mSideMenuChannelList!!
                )
            binding.channelRecyclerView.setLayoutManager(LinearLayoutManager(context))
            binding.channelRecyclerView.adapter = homeSideMenuAdapter
        }
    }

    /**
     * Each call observes a new LiveData from the view model; every response goes through
     * dayProgramResponse, which rebuilds the schedule and, later, the date strip.
     */
    private fun fetchDayProgramData(day: String) {
        lastDateClicked = day
        mViewModel.getDayProgramApi(requireActivity(), channelId, lastDateClicked).observe(
            viewLifecycleOwner
        ) { programs -> dayProgramResponse(programs) }
    }

    /**
     * On API 24 and up a paused activity can stay visible in multi-window, so the player is
     * released in onStop there. Below 24 it is released in onPause. onResume builds it again.
     */
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    /**
     * Runs the clear action, so the shared search string is emptied when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.clearLayNew.performClick()
    }


    /**
     * Rebuilds the date strip with fresh dates around now and highlights the day in
     * lastDateClicked, or today at index 14 when none matches. 300 ms later it scrolls to that day
     * only when it is not fully visible; focus is kept on the play button before and after.
     */
    private fun resetDateList() {
        getDays()

        currentItemPos = channelDateList.size / 2

        mChannelDayListAdapter = TimeSelectionAdapter(
            requireContext(),
            channelDateList,
            object : OnAdapterItemClickListener {
                override fun onAdapterItemClick(position: Int, type: String) {
                    // Type "3" is the adapter's date click; the chosen day is loaded through
                    // fetchDayProgramData, which also records it in lastDateClicked.
                    if (type == "3") {

                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val todayAsString = df.format(channelDateList[position])
                        fetchDayProgramData(todayAsString)

                    }
                }
            })
        binding.timeSelectionRv.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        var focusToPosition = 14
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Dates are compared as yyyy-MM-dd strings, so the time of day carried by each entry does
        // not matter.
        for (i in 0..channelDateList.size - 1) {

            val todayAsString = df.format(channelDateList[i])
            if (todayAsString == lastDateClicked) {
                focusToPosition = i
            }
        }
        mChannelDayListAdapter?.tempPos = focusToPosition
        binding.timeSelectionRv.adapter = mChannelDayListAdapter

        binding.playBtnn.requestFocus()

        // The delay lets the new adapter lay out, so the completely visible range is known before
        // deciding whether to scroll.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (binding.timeSelectionRv != null) {
                val firstVisible =
                    (binding.timeSelectionRv.getLayoutManager() as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastVisible =
                    (binding.timeSelectionRv.getLayoutManager() as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                if (focusToPosition < firstVisible || focusToPosition > lastVisible) {
                    binding.timeSelectionRv.smoothScrollToPosition(focusToPosition)
                }
            }
            binding.playBtnn.requestFocus()
        }, 300)

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the player released in onPause or onStop when a stream response is known;
        // before the first response streamData is null and fetchStreamData builds the player
        // instead.
        if (player == null && streamData != null) initVideoPlayer(streamData!!.url)

        // The first resume follows onCreateView, which has already requested the day's programs,
        // so only later resumes refresh them through refreshScreen.
        if (isSkipFirst) {
            isSkipFirst = false
        } else {
            mViewModel.refreshScreen(requireActivity()).observe(
                viewLifecycleOwner
            ) { programs -> dayProgramResponse(programs) }

        }


    }

    /**
     * Builds 21 entries: 14 days back, now, then 6 days ahead, each at the current time of day.
     * Today therefore sits at index 14, the default highlight in resetDateList.
     */
    private fun getDays() {
        channelDateList.clear()
        var i = 14
        while (i >= 1) {
            val calendar: Calendar = GregorianCalendar()
            calendar.add(Calendar.DAY_OF_MONTH, i * -1)
            channelDateList.add(calendar.time)
            i--
        }
        channelDateList.add(Calendar.getInstance().time)
        var j = 1
        while (j <= 6) {
            val calendar: Calendar = GregorianCalendar()
            calendar.add(Calendar.DAY_OF_MONTH, j)
            channelDateList.add(calendar.time)
            j++
        }
    }

    /**
     * Marks the program airing now as active with a progress percentage, clears the others,
     * redraws the schedule, scrolls to the active row and copies that program into the header.
     * Times are read as UTC ISO strings; a ParseException ends the loop for all later items.
     */
    private fun updateTodaySchedule(millis: Long) {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val calNow = Calendar.getInstance()
        calNow.timeZone = TimeZone.getTimeZone("UTC")
        // A Date is an instant, so the UTC zone set on the calendar does not change the
        // comparisons below.
        val now = calNow.time


        try {
            val schedule: ArrayList<LeiserChannelDayProgramModel> = channelDaySchedulelist!!
            for (i in 0..schedule.size - 1) {
                val startTime: Date = sdf.parse(schedule.get(i)?.getProgram()?.getStartTime())
                val endTime: Date = sdf.parse(schedule.get(i)?.getProgram()?.getEndTime())
                // Both bounds are strict, so a program with equal start and end is never active,
                // and totalDuration below is never zero in this branch.
                if (now.after(startTime) && now.before(endTime)) {

                    schedule.get(i)?.getProgram()?.setActive(true)
                    schedule.get(i)?.getProgram()?.setFuture(false)

                    var totalDuration: Long = endTime.getTime() - startTime.getTime()

                    var currentDuration: Long = now.getTime() - startTime.getTime()

                    // Multiplying before dividing keeps integer precision: 15 minutes into a 60
                    // minute program gives 900000 * 100 / 3600000 = 25.
                    val percent: Int = (currentDuration * 100 / totalDuration).toInt()

                    schedule.get(i)?.getProgram()?.setTimeProgress(percent)

                    videoHistoryAdapter!!.notifyDataSetChanged()

                    // The scroll waits 300 ms so the redrawn list has laid out before row i is
                    // snapped to the top.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        if (binding.historyVideosRv != null) {
                            binding.historyVideosRv.smoothSnapToPosition(i)
                        }
                    }, 300)

                    binding.channelNameTitle.text = (schedule.get(i)?.channel?.name)
                    binding.videoTitle.text = (schedule.get(i)?.getProgram()?.name)
                    binding.videoDesctv.text = (schedule.get(i)?.getProgram()?.description)
                    binding.subTitleTv.text = (schedule.get(i)?.channel?.name)


                    binding.timeTv.text = (getFormatDate(schedule.get(i)?.getProgram()
                        ?.getStartTime())) + " - " + getFormatDate(
                        schedule.get(i)?.getProgram()?.getEndTime()
                    )
                    binding.videoTitle.text = (schedule.get(i)?.getProgram()?.name)
                    binding.videoDesctv.text = (schedule.get(i)?.getProgram()?.description)
                } else {
                    schedule.get(i)?.getProgram()?.setActive(false)
                    schedule.get(i)?.getProgram()?.setTimeProgress(0)
                }
            }
        } catch (e: ParseException) {
        }

    }

    /**
     * Smooth-scrolls so the target lines up with the start edge by default, where a plain
     * smoothScrollToPosition stops as soon as the item is visible at either edge.
     */
    fun RecyclerView.smoothSnapToPosition(
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_START
    ) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Turns a UTC ISO timestamp into local HH:mm; a UTC time of 18:30 becomes 20:30 on a device
     * two hours ahead. The format and parse in the default zone return the same instant. Null or
     * unparsable input gives an empty string.
     */
    fun getFormatDate(time: String?): String {
        try {
            val sourceSdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sourceSdf.timeZone = TimeZone.getTimeZone("UTC")
            var date = sourceSdf.parse(time)
            sourceSdf.timeZone = TimeZone.getDefault()
            date = sourceSdf.parse(sourceSdf.format(date))
            val destSdf: DateFormat = SimpleDateFormat("HH:mm")
            destSdf.timeZone = TimeZone.getDefault()
            return destSdf.format(date)
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Records its arguments for updatePlayer, then requests stream data with the stream key and
     * email of the stored user profile, which must exist with both values set or the force-unwraps
     * throw.
     */
    private fun fetchStreamData(
        channelId: String?,
        quality: String?, dvrs: Boolean
    ) {


        Log.d(
            TAG,
            "fetchStreamData() called with: channelId = $channelId, quality = $quality, dvr = $dvrs"
        )
        fetchStreamDataParamChannelId = channelId
        fetchStreamDataParamQuality = quality
        fetchStreamDataParamDvr = dvrs
        // Sent as "0" on every request.
        val failedStreamServerId = 0


        mViewModel?.let {
            val streamKey: String = AppSession(requireContext()).getUserProfile()?.user!!.streamkey!!
            val email: String = AppSession(requireContext()).getUserProfile()?.user!!.email!!
            val liveData =
                it.getStreamDataApi(
                    requireActivity(),
                    streamKey,
                    email,
                    failedStreamServerId.toString(),
                    channelId.toString(),
                    quality.toString(),
                    dvrs.toString()
                )
            // Each response replaces streamData, shows only the quality buttons the stream lists
            // (a null list hides all three) and rebuilds the player from the new url. A null
            // response leaves everything unchanged.
            liveData?.observe(getViewLifecycleOwner()) { streamDataModel ->
                AppUtils.dismissProgress()
                Log.e("ress", Gson().toJson(streamDataModel))
                if (streamDataModel != null) {
                    streamData = streamDataModel
                    var isContainLow = false
                    var isContainMed = false
                    var isContainHigh = false
                    streamDataModel.supportedQualities?.forEach {
                        if (it == "low") {
                            isContainLow = true
                        }
                        if (it == "medium") {
                            isContainMed = true
                        }
                        if (it == "high") {
                            isContainHigh = true
                        }
                    }

                    binding.tvLow.visibility = if (isContainLow) View.VISIBLE else View.GONE
                    binding.tvMedium.visibility = if (isContainMed) View.VISIBLE else View.GONE
                    binding.tvHigh.visibility = if (isContainHigh) View.VISIBLE else View.GONE

                    releasePlayer()
                    initVideoPlayer(streamData!!.url)
                }
            }

        }


    }

    /**
     * Null whenever no player exists: before the first stream, after releasePlayer, or while a
     * rebuild is in progress. The click handlers and onResume check it before use.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Pending seek position in ms for the next player. Starts at 0, is set by start-over, the
     * fullscreen return and live-window recovery, and becomes -1 once used.
     */
    private var mStartingPosition: Long = 0

    /**
     * Builds a player for an HLS url read through a default HTTP data source, attaches it to the
     * view, starts playback and applies any pending seek. A previous player is released first,
     * then the field is replaced with the new one.
     */
    fun initVideoPlayer(url: String?) {
        if (player != null) player!!.release()


        val videoUri: Uri? = Uri.parse(url)

        val playerFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

        val source: MediaSource = HlsMediaSource.Factory(playerFactory)
            .createMediaSource(MediaItem.fromUri(videoUri!!))


        player = SimpleExoPlayer.Builder(requireContext()).build()
        player!!.setMediaSource(source)
        player!!.prepare()


        binding.exoPlayerView.setPlayer(player)
        player!!.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)


        // playWhenReady must be true before seekToStartPosition, which only seeks when it is set.
        player!!.setPlayWhenReady(true)


        seekToStartPosition()
        player!!.addListener(object : Player.EventListener {

            // Hides the progress bar as soon as playback is requested, which initVideoPlayer
            // itself does.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (playWhenReady) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // READY switches the icon to pause, BUFFERING asks for playback again, ENDED does
                // nothing, and the remaining state, STATE_IDLE, releases the player.
                when (state) {
                    Player.STATE_ENDED -> {

                    }
                    Player.STATE_READY -> {
                        binding.playBtnn.setImageResource(R.drawable.ic_baseline_pause_24)
                    }
                    Player.STATE_BUFFERING -> player!!.setPlayWhenReady(true)
                    else -> {
                        releasePlayer()
                        binding.progressBar.visibility = View.GONE
                    }

                }
            }

            // Only falling behind the live window is recovered: the current position is kept and a
            // fresh player is built from the same url. Other errors just hide the progress bar.
            override fun onPlayerError(error: ExoPlaybackException) {
                binding.progressBar.visibility = View.GONE
                if (isBehindLiveWindow(error)) {
                    if (player != null) {

                        mStartingPosition = player!!.getCurrentPosition()
                    }
                    releasePlayer()
                    initVideoPlayer(streamData!!.url)

                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {

            }


        })
    }

    /**
     * Any value of 0 or more is a position to seek to. -1 means none. A position is used once, so
     * a later stream (another quality) starts at its default position.
     */
    private fun seekToStartPosition() {
        if (mStartingPosition > -1 && player!!.getPlayWhenReady()) {
            Log.d("VideoFragment", "Is prepped, seeking to $mStartingPosition")
            player!!.seekTo(mStartingPosition)
            mStartingPosition = -1
        }
    }

    /**
     * Walks the cause chain of the source error, since the live-window exception can arrive
     * wrapped in other exceptions.
     */
    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * Resets the icon to play, stops and releases the player and detaches the view. With no player
     * it does nothing, so it can be called repeatedly.
     */
    private fun releasePlayer() {
        if (player != null) {
            binding.playBtnn.setImageResource(R.drawable.ic_polygon_3)
            player!!.setPlayWhenReady(false)
            if (player != null) {
                player!!.stop()
            }
            if (player != null) {
                player!!.release()
            }
            player = null
            binding.exoPlayerView.setPlayer(null)
        }
    }

    /**
     * Maps the stored index to the request string; any index other than 0 or 1, including the
     * default 2, gives high.
     */
    private val quality: String
        private get() {
            return when (MyApp.getDatamanger().getInt("selectedQty", 2)) {
                0 -> "low"
                1 -> "medium"
                else -> "high"
            }
        }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> if (resultCode == Activity.RESULT_OK) {
                // -1 is the fallback when the extra is missing, the same value seekToStartPosition
                // treats as no seek.
                val playerCurrentPos: Long = data?.getLongExtra("currentPos", -1)!!
                mStartingPosition = playerCurrentPos
                // If a player still exists and is paused, it resumes and seeks straight to the
                // returned position.
                if (player != null && !player!!.isPlaying()) {
                    player!!.play()
                    player!!.seekTo(mStartingPosition)
                } else {
                    // The player was released before the fullscreen launch, so this is the usual
                    // path; onActivityResult runs before onResume, so the player built here makes
                    // onResume skip its own rebuild.
                    initVideoPlayer(url)
                }
            }
        }
    }

    /**
     * Opens another channel in the same container, carrying over the current clear button state,
     * and adds it to the back stack so back returns to this screen.
     */
    fun gotoChannelDetailScreen(channelId: String, isDvrSupported: Boolean) {
        val newFragment: ChannelDetailsFragment = ChannelDetailsFragment.getNewInstance(
            channelId,
            isDvrSupported, isShowClearButton
        )

        val ft = requireActivity().supportFragmentManager.beginTransaction()

        // Replace the contents of the container with the new fragment
        ft.replace(R.id.frameLayout, newFragment)

        ft.addToBackStack(null)

        // Complete the changes added above
        ft.commit()
    }


    /**
     * Replaces the schedule with the response. An empty day hides the program info and lets the
     * player fill the screen; otherwise the info is shown, the player shrinks to a fixed size, the
     * first program flagged active is posted for the header, and the schedule list is rebuilt with
     * handlers for recording, reminders and opening a program.
     */
    fun dayProgramResponse(programs: List<LeiserChannelDayProgramModel>) {
        isTodayResponse = false
        AppUtils.dismissProgress()
        Log.e("ress", Gson().toJson(programs))
        channelDaySchedulelist = ArrayList<LeiserChannelDayProgramModel>()
        channelDaySchedulelist!!.clear()
        channelDaySchedulelist!!.addAll(programs)


        if (channelDaySchedulelist!!.isEmpty()) {
            binding.llcTitleContainer.visibility = View.GONE
            binding.videoDesctv.visibility = View.GONE
            binding.subTitleTv.visibility = View.GONE
            binding.dot.visibility = View.GONE
            binding.timeTv.visibility = View.GONE
            binding.rightLay.visibility = View.GONE

            // With nothing to list, the player container fills its parent.
            val lp: ConstraintLayout.LayoutParams =
                binding.relExoplayer.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.relExoplayer.layoutParams = lp

        } else {
            binding.llcTitleContainer.visibility = View.VISIBLE
            binding.videoDesctv.visibility = View.VISIBLE
            binding.subTitleTv.visibility = View.VISIBLE
            binding.dot.visibility = View.VISIBLE
            binding.timeTv.visibility = View.VISIBLE
            binding.rightLay.visibility = View.VISIBLE

            // With programs, the player uses scaled sizes of 240 by 170 sdp to leave room for the
            // info panel.
            val lp: ConstraintLayout.LayoutParams =
                binding.relExoplayer.layoutParams as ConstraintLayout.LayoutParams
            lp.width = requireContext().resources.getDimensionPixelSize(
                com.intuit.sdp.R.dimen._240sdp
            )
            lp.height = requireContext().resources.getDimensionPixelSize(
                com.intuit.sdp.R.dimen._170sdp
            )
            binding.relExoplayer.layoutParams = lp

            for (i in 0..channelDaySchedulelist!!.size - 1) {
                try {
                    // Uses the active flag from the response; an item that throws is skipped.
                    if (channelDaySchedulelist!!.get(i).getProgram().isActive()) {
                        mViewModel.getActiveProgram().postValue(channelDaySchedulelist!!.get(i))
                        break
                    }
                } catch (e: Exception) {
                }
            }

            videoHistoryAdapter = VideoHistoryAdapter(
                requireActivity(),
                channelDaySchedulelist!!,
                object : OnAdapterItemClickListener {
                    override fun onAdapterItemClick(position: Int, type: String) {
                        if (type == "recordingClicked") {
                            // Reset to -1 after the first success, so a further "OK" from the same
                            // LiveData does not update the row again.
                            var currentProgramIndexToAddRecord: Int =
                                position
                            val program = channelDaySchedulelist!!.get(position)
                            Log.d(
                                TAG,
                                "onAdapterItemClick: recordingClicked " + program.program.id
                            )
                            mViewModel.let {
                                val liveData =
                                    program?.getProgram()?.getId()
                                        ?.let { programId ->
                                            it.addRecording(
                                                requireActivity(),
                                                programId.toString()
                                            )
                                        }
                                liveData?.observe(getViewLifecycleOwner()) { str ->
                                    if (str == "OK") {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.msg_recording_success),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        if (currentProgramIndexToAddRecord != -1) {
                                            // Any non-null value marks the program as recorded;
                                            // the videoHistoryClicked branch passes isUserRec !=
                                            // null as the recorded flag.
                                            channelDaySchedulelist?.get(
                                                currentProgramIndexToAddRecord
                                            )?.program?.isUserRec =
                                                Random().nextInt()
                                            binding.historyVideosRv.adapter?.notifyItemChanged(
                                                currentProgramIndexToAddRecord
                                            )
                                            currentProgramIndexToAddRecord = -1
                                        }
                                    } else {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.msg_some_thing_wrong_happened),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else if (type == "reminderClicked") {
                            var currentProgramIndexToAddNotification: Int =
                                position
                            val program = channelDaySchedulelist!!.get(position)
                            mViewModel.let {
                                // The reminder is keyed by channel id, program id and the
                                // program's start time; success sets isUserReminder to 1 and
                                // redraws that row.
                                val liveData =
                                    it.addReminder(
                                        requireActivity(),
                                        program.channel.id,
                                        program.program.id,
                                        program.program.startTime
                                    )
                                liveData?.observe(getViewLifecycleOwner()) { str ->
                                    if (str == "OK") {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.msg_reminder_success),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        if (currentProgramIndexToAddNotification != -1) {
                                            channelDaySchedulelist?.get(
                                                currentProgramIndexToAddNotification
                                            )?.program?.isUserReminder = 1
                                            binding.historyVideosRv.adapter?.notifyItemChanged(
                                                currentProgramIndexToAddNotification
                                            )
                                            currentProgramIndexToAddNotification = -1
                                        }
                                    } else {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.msg_some_thing_wrong_happened),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else if (type == "videoHistoryClicked") {
                            // Opens the program's detail screen in the main container on the back
                            // stack, passing HomeFragment's class name as the origin.
                            val scheduleModel: LeiserChannelDayProgramModel =
                                channelDaySchedulelist!!.get(position)
                            Log.d(
                                TAG,
                                "onAdapterItemClick: videoHistoryClicked " + gson().toJson(
                                    scheduleModel
                                )
                            )
                            val newFragment: RecordingDetailsFragment =
                                RecordingDetailsFragment.newInstance(
                                    scheduleModel.program?.name, scheduleModel.program?.id.toString(),
                                    scheduleModel.program?.year.toString(), scheduleModel.program?.description.toString(),
                                    scheduleModel.program?.imgUrl, scheduleModel.program?.publicViewKey,
                                    scheduleModel.program?.startTime, scheduleModel.program?.endTime,
                                    scheduleModel.channel?.name, scheduleModel.channel?.id, scheduleModel.program?.canRecord,
                                    scheduleModel.program?.isUserRec != null , HomeFragment::class.java.name
                                )
                            val ft = requireActivity().supportFragmentManager.beginTransaction()

                            ft.replace(R.id.frameLayout, newFragment)
                            ft.addToBackStack(null)
                            ft.commit()
                        }
                    }
                }
            )
            binding.historyVideosRv.setLayoutManager(
                LinearLayoutManager(
                    activity as Context,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            binding.historyVideosRv.setHasFixedSize(true)
            binding.historyVideosRv.adapter = videoHistoryAdapter
            // Runs after the adapter is attached, because it redraws the list and scrolls it to
            // the active program.
            updateTodaySchedule(0)

        }


        val handler = Handler(Looper.getMainLooper())

        // The date strip is rebuilt 300 ms after each response, after the schedule list has been
        // bound, unless the screen has been left by then.
        handler.postDelayed({
            if (view != null) resetDateList()
        }, 300)

    }

    companion object {
        private const val TAG = "ChannelDetailsFragment"
        /**
         * Argument keys are prefixed with the tag so they stay distinct from other entries in the
         * bundle.
         */
        private const val ARG_CHANNEL_ID = "${TAG}_ARG_CHANNEL_ID"
        private const val ARG_DVR_SUPPORT = "${TAG}_ARG_DVR_SUPPORT"
        private const val ARG_IS_SHOW_CLEAR_BUTTON = "${TAG}_ARG_IS_SHOW_CLEAR_BUTTON"

        /**
         * Shared by all instances; written before fullscreen starts and read by onActivityResult
         * to rebuild the player.
         */
        var url = ""

        /**
         * Packs the channel id, DVR flag and clear button state into the arguments read in
         * onCreate.
         */
        fun getNewInstance(
            mChannelId: String,
            dvr: Boolean,
            isShowClearButton: Boolean
        ): ChannelDetailsFragment {
            val fragment = ChannelDetailsFragment()
            val arg = Bundle()
            arg.putString(ARG_CHANNEL_ID, mChannelId)
            arg.putBoolean(ARG_DVR_SUPPORT, dvr)
            arg.putBoolean(ARG_IS_SHOW_CLEAR_BUTTON, isShowClearButton)
            fragment.arguments = arg
            return fragment
        }
    }


}
