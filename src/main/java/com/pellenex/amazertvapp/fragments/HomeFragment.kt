/*
 * Shows a TV screen that lists either live TV channels or series, chosen by the "type" argument,
 * with a channel side menu on the left and a grid of items on the right. fetchShowData loads the
 * channel shows into unSortedChannelList. sortChannelListFavouriteFirst then rebuilds the side
 * menu and the grid from that list: favourites first, then the category filter, then the search
 * prefix. It also publishes the results into the shared data manager's LiveData. The adapters
 * report clicks and focus changes back through onAdapterItemClick as a position plus a type
 * string, and that method steers selection, previews, favourites and navigation. onCreate must
 * reset the shared LiveData, onCreateView must build the side-menu adapter, and only then can the
 * posted callApis in onViewCreated load data into it.
 */
package com.pellenex.amazertvapp.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pellenex.amazertvapp.HomeActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.adapters.HomeChannelsAdapter
import com.pellenex.amazertvapp.adapters.HomeVideoChannelAdapter
import com.pellenex.amazertvapp.adapters.SeriesVideoChannelAdapter
import com.pellenex.amazertvapp.adapters.TvSmoothScroller
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.DialogHomeSearchBinding
import com.pellenex.amazertvapp.databinding.DialogHomeSearchNewBinding
import com.pellenex.amazertvapp.databinding.FragmentHomeBinding
import com.pellenex.amazertvapp.fragments.channelDetails.ChannelDetailsFragment
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener
import com.pellenex.amazertvapp.network.responses.ChannelCategory
import com.pellenex.amazertvapp.network.responses.LeiserChannelSeries
import com.pellenex.amazertvapp.network.responses.LeiserRelatedSeriesModel
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel
import com.pellenex.amazertvapp.ui.filter.FilterActivity
import com.pellenex.amazertvapp.ui.search.SearchFragment
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.AppUtils
import com.pellenex.amazertvapp.utils.toJSON
import com.pellenex.amazertvapp.viewmodels.HomeVm
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Acts as the click and focus listener for the side-menu adapter and both grid adapters. Every
 * event arrives as a position and a type string, which onAdapterItemClick dispatches on.
 */
class HomeFragment : BaseFragment(), OnAdapterItemClickListener {
    lateinit var mViewModel: HomeVm
    lateinit var binding: FragmentHomeBinding
    private var homeSideMenuAdapter: HomeChannelsAdapter? = null

    /**
     * Set only by the channel-search action of the new search dialog. When it is true, the clear
     * button empties the search text and re-sorts the lists.
     */
    var isChannelSearched: Boolean = false
    /**
     * Decides which of the two header buttons showHideClearButton shows. Set it before calling
     * that method.
     */
    var isShowClearButton: Boolean = false
    /**
     * Set only in series mode after a show search. It tells the clear button to reload the series
     * grid from the current side-menu choice.
     */
    var isShowSearched: Boolean = false
    var isSeries = false
    /**
     * Read by the "similarSeriesClicked" branch. While it is null, those clicks do nothing.
     */
    var similarSeries: List<LeiserRelatedSeriesModel>? = null
    /**
     * Filled from the arguments in onCreate. fetchShowData resets it after the first load, so the
     * redirect to channel details happens only once.
     */
    var isNeedToGoToChannelDetails = false
    var redirectChannelId: String? = null
    private var mSeriesChannelId: String? = ""

    /**
     * The list the series adapter renders in series mode. fetchChannelSeriesData and
     * fetchRecentData replace its contents in place, so an adapter holding this reference sees the
     * new data after a notify.
     */
    private val mChannelVideoList: ArrayList<LeiserChannelSeries> = ArrayList()
    private val mOrignalChannelVideoList: ArrayList<LeiserChannelSeries> = ArrayList()
    /**
     * The list the TV grid renders. sortMainPartShowList rebuilds it entirely from
     * unSortedChannelList, so it never contains the side menu's placeholder entry.
     */
    val mChannelShowList = ArrayList<LiveTVShowModel>()
    /**
     * The side-menu rows. Index 0 is always a placeholder LiveTVShowModel without a channel, and
     * the real channels follow it.
     */
    private val mSideMenuChannelList = ArrayList<LiveTVShowModel>()
    /**
     * The channels in the order the server sent them. Favourite flags are changed here, and every
     * sort starts again from this list.
     */
    private val unSortedChannelList = ArrayList<LiveTVShowModel>()

    // The shared search string lives in the data manager; reads always go there.
    var etSearchText: String = MyApp.getDatamanger().searchStr.value ?: ""
        get() = MyApp.getDatamanger().searchStr.value ?: ""
        set(value) {
            field = value
            // postValue applies the new text on a later main-thread pass, so a get right after a
            // set still returns the old text. The listeners below re-sort only after a 200 ms
            // delay, by which time the new value is readable.
            MyApp.getDatamanger().searchStr.postValue(value)
        }

    private var channelCategories = arrayListOf<ChannelCategory>()

    /**
     * Reads the mode and redirect arguments. It then swaps every shared LiveData in the data
     * manager for a fresh empty one, so nothing from an earlier HomeFragment stays there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than "series", including a missing argument, puts the fragment in TV
        // channel mode.
        isSeries = "series" == arguments?.getString("type")

        // Only arguments with "from" equal to "ReminderPopUp" trigger the automatic jump to
        // redirectChannelId once the shows arrive.
        isNeedToGoToChannelDetails = arguments?.getString("from") == "ReminderPopUp"
        redirectChannelId = arguments?.getString("channelId")

        mViewModel = ViewModelProvider(this).get(HomeVm::class.java)
        MyApp.getDatamanger().unSortedChannelList = MutableLiveData()
        MyApp.getDatamanger().sortedAndFilteredWithEmptyItemChannelList = MutableLiveData()
        MyApp.getDatamanger().sortedAndFilteredChannelList = MutableLiveData()
        MyApp.getDatamanger().filterChannelCategory = MutableLiveData()
        MyApp.getDatamanger().lastPressedChannelIndexToFocus = MutableLiveData()
        // The new searchStr has a null value, so etSearchText reads "" from here on and the first
        // sort applies no search filter.
        MyApp.getDatamanger().searchStr = MutableLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before initUI, because initUI wires every view and listener
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)


        initUI()
        return binding.root
    }

    /**
     * Exactly one of the two header buttons is visible at any time: the clear button while a
     * search is active, the search button otherwise.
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
     * The grid set-up is posted so that videoChannelRv has a measured width when getSpanCount
     * divides it. callApis runs inside the same post, so the grid adapter exists before any data
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoChannelRv.post {
            if (isSeries) {
                // Series items use the _80sdp width and channels the _100sdp width. For example, a
                // grid 1600 px wide with 200 px items gets 8 columns.
                val layoutManager = GridLayoutManager(
                    requireActivity(),
                    getSpanCount(requireContext().resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp))
                )
                binding.videoChannelRv.layoutManager = layoutManager
                val videoChannelAdapter = SeriesVideoChannelAdapter(
                    requireActivity(),
                    this@HomeFragment, mChannelVideoList, layoutManager.spanCount
                )
                binding.videoChannelRv.adapter = videoChannelAdapter
            } else {
                val layoutManager = GridLayoutManager(
                    requireActivity(),
                    getSpanCount(requireContext().resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._100sdp))
                )
                binding.videoChannelRv.layoutManager = layoutManager
                val videoChannelAdapter = HomeVideoChannelAdapter(
                    requireActivity(),
                    this@HomeFragment, mChannelShowList, layoutManager.spanCount
                )
                binding.videoChannelRv.adapter = videoChannelAdapter
            }
            callApis()
        }
    }

    /**
     * Wires the views and builds the side-menu adapter. The adapter is built only while
     * mSideMenuChannelList is empty, so a view re-created for the same instance keeps its list and
     * placeholder, and homeSideMenuAdapter is never replaced by this method.
     */
    fun initUI() {
        // Publishes the two preview cards through the companion object. The Picasso callbacks in
        // the "99" branch later set these to null or keep them.
        tempPreviewLay = binding.previewLay
        tempPreviewLayy = binding.previewLayy
        Log.d("curtype", "out")
        binding.videoChannelRv.setHasFixedSize(true)
        // In both modes the placeholder row is added at index 0 and marked selected. The two
        // branches differ only in the string passed to the adapter.
        if (mSideMenuChannelList.isEmpty()) {

            if (isSeries) {
                val recentChannel = LiveTVShowModel()
                recentChannel.isSelected = true
                mSideMenuChannelList.add(0, recentChannel)
                homeSideMenuAdapter = HomeChannelsAdapter(
                    requireActivity(),
                    this@HomeFragment, "yess", mSideMenuChannelList
                )
            } else {
                val recentChannel = LiveTVShowModel()
                recentChannel.isSelected = true
                mSideMenuChannelList.add(0, recentChannel)
                homeSideMenuAdapter = HomeChannelsAdapter(
                    requireActivity(),
                    this@HomeFragment, "yes", mSideMenuChannelList
                )
            }
        }

        if (isSeries) {
            binding.channelNameTitle.text = requireContext().getString(R.string.watch_sereies)
            binding.filterLay.visibility = View.GONE
        } else {
            binding.channelNameTitle.text = requireContext().getString(R.string.tv_channels)
            binding.filterLay.visibility = View.VISIBLE
        }

        binding.channelRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.channelRecyclerView.adapter = homeSideMenuAdapter
        // When focus leaves the side menu, both preview cards are hidden, so a preview never stays
        // visible for a channel that is no longer focused.
        binding.channelRecyclerView
            .setOnFocusChangeListener { view, b ->
                if (!b) {
                    binding.previewLay.visibility = View.GONE
                    binding.previewLayy.visibility = View.GONE
                }
            }
        binding.videoChannelRv.setHasFixedSize(true)
        setOnClickListeners()
        showHideClearButton()

        // Runs the clear-button logic once at start-up. Both search flags are still false, so it
        // only resets isShowClearButton and shows the search button.
        binding.clearLayNew.performClick()
    }

    /**
     * Starts the show load and the category load. Their responses arrive separately, and each one
     * triggers its own updates.
     */
    private fun callApis() {
        fetchShowData()

        val categoryList = mViewModel.getChannelCategories(requireActivity())
        categoryList?.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { data ->
                channelCategories.clear()
                channelCategories.addAll(data)
                for (item in channelCategories) {
                    item.isSelected = false
                }
                MyApp.getDatamanger().filterChannelCategory.postValue(channelCategories)
            })
    }

    /**
     * Wires the header buttons, the two search dialogs, the filter button and the favourite
     * button. Most paths end in a delayed re-sort plus a notify on both adapters, so both lists
     * redraw from the rebuilt data.
     */
    private fun setOnClickListeners() {
        // Leaves search mode. After a channel search it empties the text and re-sorts. After a
        // series show search it reloads the grid for the current side-menu choice. Both flags are
        // then cleared and the search button comes back.
        binding.clearLayNew.setOnClickListener {
            isShowClearButton = false
            binding.etSearch.append("")
            if (isChannelSearched) {
                etSearchText = ""
                // The delay lets the posted empty search text land before filterSearch reads it.
                // Exceptions thrown by the sort or the notifies are caught and only printed.
                Handler().postDelayed({
                    try {
                        sortChannelListFavouriteFirst()
                        binding.channelRecyclerView.adapter?.notifyDataSetChanged()
                        binding.videoChannelRv.adapter?.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }, 200)
            }

            if (isShowSearched && isSeries) {
                // An empty mSeriesChannelId means the recent entry was the last side-menu choice.
                // Any other value is the channel id picked under "221", so clearing goes back to
                // that channel's series.
                if (mSeriesChannelId == "") {
                    fetchRecentData()
                } else {

                    fetchChannelSeriesData(mSeriesChannelId, "")
                }
            }
            isChannelSearched = false
            isShowSearched = false
            showHideClearButton()
        }

        binding.btnFavourite.setOnClickListener {
            favouriteClicked()
        }

        // Clears the search text and re-sorts without touching the clear-button flags.
        binding.channelSearchResetLay.setOnClickListener {
            etSearchText = ""
            Handler().postDelayed({
                sortChannelListFavouriteFirst()
                binding.channelRecyclerView.adapter?.notifyDataSetChanged()
                binding.videoChannelRv.adapter?.notifyDataSetChanged()
            }, 200)
        }
        // Opens the older search dialog. Its search action trims the entered text and re-sorts, so
        // an empty entry simply removes the search filter, because filterSearch acts only on
        // non-empty text.
        binding.channelSearchLay.setOnClickListener {
            val alertDialog = Dialog(requireContext())
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.ic_bg_search_dialog)
            alertDialog.setCancelable(true)
            val bindingD = DataBindingUtil.inflate<DialogHomeSearchBinding>(
                layoutInflater,
                R.layout.dialog_home_search,
                null,
                false
            )
            alertDialog.setContentView(bindingD.root)
            alertDialog.show()

            bindingD.searchLay.setOnClickListener {
                val enteredText = bindingD.etSearch.text.toString()
                etSearchText = enteredText.trim()
                Handler().postDelayed({
                    sortChannelListFavouriteFirst()
                    binding.channelRecyclerView.adapter?.notifyDataSetChanged()
                    binding.videoChannelRv.adapter?.notifyDataSetChanged()
                }, 200)
                alertDialog.dismiss()
            }

            bindingD.clearLay.setOnClickListener {
                alertDialog.dismiss()
            }
            // Posted so the dialog's field exists on screen before it is refilled with the current
            // search text and given focus.
            bindingD.etSearch.post {
                bindingD.etSearch.text.clear()
                bindingD.etSearch.text.append(etSearchText)
                bindingD.etSearch.requestFocus()
            }
        }

        // Opens FilterActivity only once the categories have loaded. Its result comes back through
        // resultLaunch, which replaces the selection and re-sorts.
        binding.filterLay.setOnClickListener {
            if (channelCategories.size > 0) {
                resultLaunch.launch(
                    FilterActivity.newIntent(
                        requireContext(),
                        channelCategories
                    )
                )

            } else {
                Toast.makeText(
                    context,
                    R.string.msg_filter_data_not_available,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Opens the newer search dialog, which offers two actions. Searching channels filters the
        // side menu and grid here by name prefix. Searching shows hands the text to the searchLay
        // action.
        binding.searchLayNew.setOnClickListener {
            val alertDialog = Dialog(requireContext())
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.ic_bg_search_dialog)
            alertDialog.setCancelable(true)
            val bindingD = DataBindingUtil.inflate<DialogHomeSearchNewBinding>(
                layoutInflater,
                R.layout.dialog_home_search_new,
                null,
                false
            )
            alertDialog.setContentView(bindingD.root)
            alertDialog.show()

            // Turns on channel-search mode and shows the clear button. The sort and the keyboard
            // hiding wait 200 ms so the posted search text is readable by then.
            bindingD.searchChannel.setOnClickListener {
                val enteredText = bindingD.etSearch.text.toString()
                etSearchText = enteredText.trim()
                isShowClearButton = true
                isChannelSearched = true
                showHideClearButton()
                Handler().postDelayed({
                    sortChannelListFavouriteFirst()
                    binding.channelRecyclerView.adapter?.notifyDataSetChanged()
                    binding.videoChannelRv.adapter?.notifyDataSetChanged()
                    AppUtils.hideKeyboard(activity)
                    bindingD.etSearch.clearFocus()
                }, 200)
                alertDialog.dismiss()
            }

            // Copies the dialog text into binding.etSearch and runs the searchLay action, which
            // reads it from there. Only series mode turns on the clear button, because in TV mode
            // that action replaces this fragment with SearchFragment.
            bindingD.searchShow.setOnClickListener {
                AppUtils.hideKeyboard(activity)
                binding.etSearch.setText(bindingD.etSearch.text)
                binding.searchLay.performClick()
                if (isSeries) {
                    isShowClearButton = true
                    isShowSearched = true
                }
                showHideClearButton()
                Handler().postDelayed({
                    AppUtils.hideKeyboard(activity)
                    bindingD.etSearch.clearFocus()
                }, 200)
                alertDialog.dismiss()
            }

            bindingD.ivClose.setOnClickListener {
                showHideClearButton()
                alertDialog.dismiss()
            }

            bindingD.etSearch.post {
                bindingD.etSearch.text.clear()
                bindingD.etSearch.text.append(etSearchText)
                bindingD.etSearch.requestFocus()
            }
        }
        // Series mode asks the server for series matching the text, passing no channel id. TV mode
        // opens SearchFragment on the back stack, but only when AppUtils.isGoAhead allows it and
        // the trimmed text is not empty.
        binding.searchLay.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())

            if (isSeries) {
                val enteredText = binding.etSearch.text.toString().trim()
                fetchChannelSeriesData(null, enteredText)
            } else {
                if (AppUtils.isGoAhead(requireContext())) {
                    val enteredText = binding.etSearch.text.toString().trim()
                    // The field is emptied before SearchFragment opens, so returning to this
                    // screen shows no stale query.
                    binding.etSearch.text.clear()
                    if (enteredText.isNotEmpty())
                    {
                        val newFrag: Fragment = SearchFragment.newInstance(enteredText)
                        val ft = requireActivity().supportFragmentManager
                            .beginTransaction()
                        ft.replace(R.id.frameLayout, newFrag).addToBackStack(null)
                            .commit()
                    }else
                    {
                        Toast.makeText(
                            requireContext(),
                            R.string.please_enter_valid_search_term,
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }
            }
        }
    }

    /**
     * Maps the stored "selectedQty" number to the quality string passed to playback: 0 gives
     * "low", 1 gives "medium", and every other value, including the default 2, gives "high".
     */
    private val quality: String
        get() {
            val selectedQty = MyApp.getDatamanger().getInt("selectedQty", 2)
            when (selectedQty) {
                0 -> {
                    return "low"
                }
                1 -> {
                    return "medium"
                }
            }
            return "high"
        }

    /**
     * Integer-divides the grid's measured width by one item's width. A width smaller than one
     * item, or a grid that has not been measured yet (width 0), gives 1 column instead of 0.
     */
    private fun getSpanCount(oneItemWidth: Int): Int {
        val contentWidth = binding.videoChannelRv.measuredWidth
        val spanCount = contentWidth / oneItemWidth
        return if (spanCount == 0) {
            1
        } else spanCount
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The preview cards are held statically, so they stay reachable beyond this instance. They are
     * set to null when a preview image fails to load or the card is hidden at load time.
     */
    companion object {
        private const val TAG = "HomeFragment"
        var tempPreviewLay: CardView? = null
        var tempPreviewLayy: CardView? = null
    }

    /**
     * Shows or hides the favourite button for one channel and refreshes its icon and label from
     * that channel's current favourite flag.
     */
    private fun setFavouriteButton(visible: Int, lastPressedChannelId: String?) {
        binding.btnFavourite.visibility = visible
        lastPressedChannelIdForFavourite = lastPressedChannelId
        setFavouriteButtonText()
    }

    /**
     * The channel the favourite button acts on. setFavouriteButton sets it, and null means no
     * channel is chosen, so favouriteClicked does nothing.
     */
    var lastPressedChannelIdForFavourite: String? = null
    /**
     * canAddFavourite is true only when the channel is found and is not yet a favourite, so the
     * button offers to add it. A null id, or an id not in the list, shows the unfavourite state.
     */
    private fun setFavouriteButtonText() {
        var canAddFavourite = false
        if (lastPressedChannelIdForFavourite != null) {
            // The loop does not stop at the first match. If the id appears more than once, any
            // non-favourite copy is enough to offer "favourite".
            for (item in mSideMenuChannelList) {
                if (item.channel?.id == lastPressedChannelIdForFavourite) {
                    if (item.channel?.isFavourite != true) {
                        canAddFavourite = true
                    }
                }
            }
        }

        if (canAddFavourite) {
            binding.ivFavourite.isActivated = false
            binding.tvLblFavourite.text = context?.getString(R.string.favourite)
        } else {
            binding.ivFavourite.isActivated = true
            binding.tvLblFavourite.text = context?.getString(R.string.unfavourite)
        }
    }

    /**
     * Uses the same test as setFavouriteButtonText to choose between adding and removing, so the
     * call always matches the label the user saw. Local state changes only when the view model's
     * response is the string "OK".
     */
    private fun favouriteClicked() {
        var isFavouriteCall = false
        if (lastPressedChannelIdForFavourite != null) {
            for (item in mSideMenuChannelList) {
                if (item.channel?.id == lastPressedChannelIdForFavourite) {
                    if (item.channel?.isFavourite != true) {
                        isFavouriteCall = true
                    }
                }
            }

            if (isFavouriteCall) {
                val value = mViewModel.addChannelToFavourite(
                    requireActivity(),
                    lastPressedChannelIdForFavourite!!
                )
                // A new observer is attached on each click, tied to the view lifecycle, so it
                // stops receiving once the view is destroyed.
                value?.observe(viewLifecycleOwner) { response->
                    if(response=="OK") {
                        Toast.makeText(context, getString(R.string.msg_channel_favourite_success), Toast.LENGTH_SHORT).show()
                        channelFavouriteSuccess()
                    }else{
                        Toast.makeText(context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                val value = mViewModel.removeFromFavourite(
                    requireActivity(),
                    lastPressedChannelIdForFavourite!!
                )
                value?.observe(viewLifecycleOwner) { response->
                    if(response=="OK") {
                        Toast.makeText(context, getString(R.string.msg_channel_unfavourite_success), Toast.LENGTH_SHORT).show()
                        channelUnfavouriteSuccess()
                    }else{
                        Toast.makeText(context, getString(R.string.msg_some_thing_wrong_happened), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    var lastAddtoFavouriteChannelPostion = -1
    var lastRemoveFromFavouriteChannelPostion = -1

    /**
     * Marks the channel as favourite in unSortedChannelList, the source every sort reads, and then
     * rebuilds both lists so the channel moves into the favourites block. The label is refreshed
     * even when no channel id is set.
     */
    private fun channelFavouriteSuccess() {
        if (lastPressedChannelIdForFavourite != null) {
            // Add to favourite Call
            for (item in unSortedChannelList) {
                if (item.channel?.id == lastPressedChannelIdForFavourite) {
                    item.channel?.isFavourite = true
                }
            }
            sortChannelListFavouriteFirst()
            homeSideMenuAdapter?.notifyDataSetChanged()
        }
        setFavouriteButtonText()
    }

    /**
     * Mirrors channelFavouriteSuccess: it clears the flag, re-sorts so the channel drops back to
     * its server position among the non-favourites, and refreshes the label.
     */
    private fun channelUnfavouriteSuccess() {
        if (lastPressedChannelIdForFavourite != null) {
            // Unfavourite Call
            for (item in unSortedChannelList) {
                if (item.channel?.id == lastPressedChannelIdForFavourite) {
                    item.channel?.isFavourite = false
                }
            }
            sortChannelListFavouriteFirst()
            homeSideMenuAdapter?.notifyDataSetChanged()
        }
        setFavouriteButtonText()
    }

    /**
     * Rebuilds the side menu: it saves the focused row, lifts out the placeholder, orders
     * favourites first, applies the category filter, and puts the placeholder back at 0. It then
     * rebuilds the grid and applies the search through sortMainPartShowList. Finally it finds the
     * saved row's new index and posts all lists to the data manager. With no channels loaded, only
     * the grid step, the focus reset and the posts run.
     */
    fun sortChannelListFavouriteFirst() {

        // Save last pressed channel
        var lastPressedItemForFocus: LiveTVShowModel? = null
        if (unSortedChannelList.size > 0) {
            // A stored -1 comes from indexOf further down, when the focused row was filtered out.
            // It is turned into 0, the placeholder row.
            if (lastPressedChannelIndexToFocus == -1)
                lastPressedChannelIndexToFocus = 0

            // Index 0 of mSideMenuChannelList is the placeholder entry added in initUI and
            // fetchShowData. Side-menu index i therefore matches mChannelShowList[i - 1]. The item
            // itself is saved here, not its index, because the rebuild below moves it.
            lastPressedItemForFocus = mSideMenuChannelList[lastPressedChannelIndexToFocus]


            // Lifted out so the placeholder never takes part in sorting or filtering, and put back
            // at index 0 afterwards.
            val itemForEmptyDataObject = mSideMenuChannelList[0]
            mSideMenuChannelList.remove(itemForEmptyDataObject)

            val favList = ArrayList<LiveTVShowModel>()
            val nonFavList = ArrayList<LiveTVShowModel>()

            // Added favourite channels in favList from unsorted channel list
            for (item in unSortedChannelList) {
                if (item.channel?.isFavourite == true) {
                    favList.add(item)
                }
            }
            // Favourite membership is tested by channel id, so each channel lands in exactly one
            // of the two lists. For example, server order [A, B*, C, D*] with starred favourites
            // becomes side menu [placeholder, B, D, A, C].
            for (unSortedItem in unSortedChannelList) {
                var isCurrentUnSortedFavourite = false
                for (fav in favList) {
                    if (fav.channel?.id == unSortedItem.channel?.id) {
                        isCurrentUnSortedFavourite = true
                    }
                }
                if (!isCurrentUnSortedFavourite) {
                    nonFavList.add(unSortedItem)
                }
            }
            mSideMenuChannelList.clear()
            mSideMenuChannelList.addAll(favList)
            mSideMenuChannelList.addAll(nonFavList)

            // Sort list filter categories
            var isShowAllChannels = true
            var isFavouriteFilterIsOn = false
            for (item in channelCategories) {
                if (item.id == "minulemmikud" && item.isSelected == true) {
                    isFavouriteFilterIsOn = true
                }
                if (item.isSelected == true) {
                    isShowAllChannels = false
                }
            }
            val filterdList = ArrayList<LiveTVShowModel>()
            if (!isShowAllChannels) {
                // Favourite filter on
                if (isFavouriteFilterIsOn) {
                    filterdList.addAll(favList)
                }

                // The result keeps the favourites-first order. For example, with "minulemmikud"
                // off and one category selected, favourites in that category come before
                // non-favourites in it. contains relies on the model's equals to skip rows the
                // favourite filter already added.
                for (item in mSideMenuChannelList) {
                    if (!filterdList.contains(item)) {
                        var isValidItem = false
                        if (item.channel?.categories != null) {
                            for (currentCategoryId in item.channel?.categories!!) {
                                for (channelCategory in channelCategories) {
                                    if (
                                        channelCategory.id != "minulemmikud"
                                        && channelCategory.isSelected == true
                                        && currentCategoryId == channelCategory.id
                                    ) {
                                        isValidItem = true
                                    }
                                }
                            }
                        }
                        if (isValidItem) {
                            filterdList.add(item)
                        }
                    }
                }
            } else {
                filterdList.addAll(mSideMenuChannelList)
            }
            mSideMenuChannelList.clear()
            mSideMenuChannelList.addAll(filterdList)
            mSideMenuChannelList.add(0, itemForEmptyDataObject)


        }

        // Sort main part List
        sortMainPartShowList()

        // Restore last pressed channel
        if (lastPressedItemForFocus != null) {
            // indexOf gives -1 when the saved row was filtered or searched out. setFocusToChannel
            // and the next sort treat that as row 0.
            lastPressedChannelIndexToFocus = mSideMenuChannelList.indexOf(lastPressedItemForFocus)
        } else {
            lastPressedChannelIndexToFocus = 0
        }


        // postValue sends these same mutable lists, so observers receive them on a later
        // main-thread pass and see whatever they hold by then.
        MyApp.getDatamanger().unSortedChannelList.postValue(unSortedChannelList)
        MyApp.getDatamanger().sortedAndFilteredChannelList.postValue(mChannelShowList)
        MyApp.getDatamanger().sortedAndFilteredWithEmptyItemChannelList
            .postValue(mSideMenuChannelList)
        MyApp.getDatamanger().filterChannelCategory.postValue(channelCategories)
    }

    /**
     * Rebuilds the grid list with the same favourites-first order and category filter as the side
     * menu, starting from unSortedChannelList rather than the grid's previous contents. The search
     * is then applied, which keeps grid index i aligned with side-menu index i + 1.
     */
    fun sortMainPartShowList() {
        val favList = ArrayList<LiveTVShowModel>()
        val nonFavList = ArrayList<LiveTVShowModel>()

        // Added favourite channels in favList from unsorted channel list
        for (item in unSortedChannelList) {
            if (item.channel?.isFavourite == true) {
                favList.add(item)
            }
        }
        for (unSortedItem in unSortedChannelList) {
            var isCurrentUnSortedFavourite = false
            for (fav in favList) {
                if (fav.channel?.id == unSortedItem.channel?.id) {
                    isCurrentUnSortedFavourite = true
                }
            }
            if (!isCurrentUnSortedFavourite) {
                nonFavList.add(unSortedItem)
            }
        }
        mChannelShowList.clear()
        mChannelShowList.addAll(favList)
        mChannelShowList.addAll(nonFavList)

        // Sort list filter categories
        var isShowAllChannels = true
        var isFavouriteFilterIsOn = false
        for (item in channelCategories) {
            if (item.id == "minulemmikud" && item.isSelected == true) {
                isFavouriteFilterIsOn = true
            }
            if (item.isSelected == true) {
                isShowAllChannels = false
            }
        }
        val filterdList = ArrayList<LiveTVShowModel>()
        if (!isShowAllChannels) {
            // Favourite filter on
            if (isFavouriteFilterIsOn) {
                filterdList.addAll(favList)
            }

            for (item in mChannelShowList) {
                if (!filterdList.contains(item)) {
                    var isValidItem = false
                    if (item.channel?.categories != null) {
                        for (currentCategoryId in item.channel?.categories!!) {
                            for (channelCategory in channelCategories) {
                                if (
                                    channelCategory.id != "minulemmikud"
                                    && channelCategory.isSelected == true
                                    && currentCategoryId == channelCategory.id
                                ) {
                                    isValidItem = true
                                }
                            }
                        }
                    }
                    if (isValidItem) {
                        filterdList.add(item)
                    }
                }
            }
        } else {
            filterdList.addAll(mChannelShowList)
        }
        mChannelShowList.clear()
        mChannelShowList.addAll(filterdList)
        filterSeriesList()

    }

    /**
     * Applies the search to both lists whichever mode is active.
     */
    fun filterSeriesList() {
        filterSearch()
    }

    /**
     * Keeps only rows whose channel name or current program name starts with the search text,
     * ignoring case. For example, "sp" keeps "Sport 1". Rows with neither name are removed. Empty
     * search text leaves both lists untouched.
     */
    fun filterSearch() {
        if (etSearchText.isNotEmpty()) {
            if (mSideMenuChannelList.size > 0) {
                // The placeholder is set aside during matching, so it stays at index 0 even though
                // it has no channel name.
                val emptyChannel = mSideMenuChannelList[0]
                mSideMenuChannelList.remove(emptyChannel)

                val channelListToRemove = ArrayList<LiveTVShowModel>()
                for (item in mSideMenuChannelList) {
                    var isRemove = true
                    Log.d("HomeFragment", "filterSearch: $etSearchText ${item.channel?.name}")
                    Log.d("HomeFragment", "filterSearch: $etSearchText ${item.program?.name}")
                    if (item.channel?.name?.startsWith(etSearchText, true) == true
                        || item.program?.name?.startsWith(etSearchText, true) == true
                    ) {
                        isRemove = false
                    }
                    if (isRemove)
                        channelListToRemove.add(item)
                }
                mSideMenuChannelList.removeAll(channelListToRemove)
                mSideMenuChannelList.add(0, emptyChannel)
            }


            if (mChannelShowList.size > 0) {
                val channelListToRemove = ArrayList<LiveTVShowModel>()
                for (item in mChannelShowList) {
                    var isRemove = true
                    if (item.channel?.name?.startsWith(etSearchText, true) == true
                        || item.program?.name?.startsWith(etSearchText, true) == true
                    ) {
                        isRemove = false
                    }
                    if (isRemove)
                        channelListToRemove.add(item)
                }
                mChannelShowList.removeAll(channelListToRemove)
            }
        }
    }

    /**
     * The side-menu row to focus again later. Every write is also posted to the data manager so
     * other screens can read it.
     */
    private var lastPressedChannelIndexToFocus = 0
        set(value) {
            Log.d(TAG, "lastPressedChannelIndexToFocus: set to $value")
            field = value
            MyApp.getDatamanger().lastPressedChannelIndexToFocus.postValue(value)
        }

    /**
     * Scrolls first so the target row gets laid out, then focuses it on the next pass. If the row
     * still has no view holder, nothing gets focus. If the scroll throws, it falls back to
     * focusing row 0.
     */
    fun setFocusToChannel() {
        try {
            if (lastPressedChannelIndexToFocus == -1) lastPressedChannelIndexToFocus = 0
            binding.channelRecyclerView.scrollToPosition(lastPressedChannelIndexToFocus)
            binding.channelRecyclerView.post {
                val holder =
                    binding.channelRecyclerView.findViewHolderForAdapterPosition(
                        lastPressedChannelIndexToFocus
                    )
                holder?.itemView?.requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.channelRecyclerView.post {
                val holder =
                    binding.channelRecyclerView.findViewHolderForAdapterPosition(
                        0
                    )
                holder?.itemView?.requestFocus()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Loads series for one channel, or across channels when channelId is null, passing text as the
     * search term. The fixed numbers 0 and 50 go to the request. It needs the GridLayoutManager
     * that onViewCreated installs, and a new adapter with the current column count is attached for
     * every response.
     */
    private fun fetchChannelSeriesData(channelId: String?, text: String?) {

        val value = mViewModel.getChannelSeriesApi(requireActivity(), 0, 50, channelId, text ?: "")
        value?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { seriesList ->
            binding.videoChannelRv.visibility = View.VISIBLE
            Log.e("ress", Gson().toJson(seriesList))
            // A null response leaves the grid as it was. An empty list clears it and shows a
            // toast.
            if (seriesList != null) {
                mChannelVideoList.clear()
                mChannelVideoList.addAll(seriesList)
                mOrignalChannelVideoList.clear()
                mOrignalChannelVideoList.addAll(seriesList)
                sortChannelListFavouriteFirst()

                val videoChannelAdapter = SeriesVideoChannelAdapter(
                    requireActivity(),
                    this@HomeFragment, mChannelVideoList,
                    (binding.videoChannelRv.layoutManager as GridLayoutManager).spanCount
                )
                binding.videoChannelRv.adapter = videoChannelAdapter
                if (seriesList.size == 0) {
                    Toast.makeText(requireContext(), "No data found", Toast.LENGTH_SHORT).show()
                }
            }
        })


    }

    /**
     * Loads the recent series into the same list objects. The existing adapter is only notified,
     * because it already holds mChannelVideoList.
     */
    private fun fetchRecentData() {
        val recent = mViewModel.getRecentApi(requireActivity())
        recent?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { seriesList ->
            Log.e("ress", Gson().toJson(seriesList))
            if (seriesList != null) {
                mChannelVideoList.clear()
                mChannelVideoList.addAll(seriesList)
                mOrignalChannelVideoList.clear()
                mOrignalChannelVideoList.addAll(seriesList)
                sortChannelListFavouriteFirst()
                binding.videoChannelRv.adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Loads the channel shows, the data source for both modes. A null response changes no list.
     * The reminder redirect still runs, because it sits outside the null check.
     */
    private fun fetchShowData() {
        val value = mViewModel.getChannelshowApi(requireActivity())
        value?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { channelShows ->
            AppUtils.dismissProgress()
            Log.e("ress", Gson().toJson(channelShows))
            if (channelShows != null) {
                // The channels returned here replace what unSortedChannelList held. That list is
                // the source for every later sort.
                unSortedChannelList.clear()
                unSortedChannelList.addAll(channelShows)

                if (isSeries) {
                    // The side menu is rebuilt with a fresh selected placeholder, so any earlier
                    // row selection is dropped. homeSideMenuAdapter was created in initUI, which
                    // runs before this posted load.
                    mSideMenuChannelList.clear()

                    val recentChannel = LiveTVShowModel()
                    recentChannel.isSelected = true
                    mSideMenuChannelList.add(0, recentChannel)

                    mSideMenuChannelList.addAll(channelShows)
                    for (item in mSideMenuChannelList) {
                        Log.d(
                            "HomeFragment",
                            "observers: mSideMenuChannelList " + item.channel?.isFavourite
                        )
                    }
                    sortChannelListFavouriteFirst()
                    homeSideMenuAdapter!!.notifyDataSetChanged()
                    // In series mode the grid shows recent series first, until a channel is chosen
                    // in the side menu.
                    fetchRecentData()
                } else {
                    mSideMenuChannelList.clear()

                    val recentChannel = LiveTVShowModel()
                    recentChannel.isSelected = true
                    mSideMenuChannelList.add(0, recentChannel)

                    mSideMenuChannelList.addAll(channelShows)
                    for (item in mSideMenuChannelList) {
                        Log.d(
                            "HomeFragment",
                            "observers: mSideMenuChannelList " + item.channel?.isFavourite
                        )
                    }
                    sortChannelListFavouriteFirst()
                    homeSideMenuAdapter!!.notifyDataSetChanged()

                    binding.videoChannelRv.visibility = View.VISIBLE
                    // The grid is filled here, but the following sort rebuilds it from
                    // unSortedChannelList with the filter and search applied.
                    mChannelShowList.clear()
                    mChannelShowList.addAll(channelShows)
                    sortChannelListFavouriteFirst()
                    binding.videoChannelRv.adapter?.notifyDataSetChanged()
                }
            }

            if (isNeedToGoToChannelDetails && redirectChannelId != null) {
                isNeedToGoToChannelDetails = false
                gotoChannelDetailScreen(redirectChannelId!!, false)
            }
        })
    }

    /**
     * Updated on each grid focus event so the last focused grid item is known.
     */
    var lastVideoChannelRvItemFocusedItemIndex = 0
    /**
     * Every event hides both preview cards first. Only the "99" branch shows one again, after a
     * delay.
     */
    override fun onAdapterItemClick(position: Int, type: String) {
        binding.previewLay.visibility = View.GONE
        binding.previewLayy.visibility = View.GONE

        if (type == "requstFocusChannelList") {
            setFocusToChannel()
        } else if (type == "videoChannelRvItemFocused") {
            lastVideoChannelRvItemFocusedItemIndex = position
        } else if (type == "similarSeriesClicked") {
            val item = similarSeries?.get(position)
            if (item != null) {
                Log.d("HomeFragment", "onAdapterItemClick: similarSeriesClicked ${item.toJSON()}")
                val detailsf = RecordingDetailsFragment.newInstance(
                    item.name,
                    item.id.toString(),
                    item.year.toString(),
                    item.description.toString(),
                    item.imgUrl,
                    item.publicViewKey,
                    item.startTime,
                    item.endTime,
                    item.channelData.name,
                    item.channelData.id,
                    item.isCanRecord,
                    item.isUserRec != null,
                    HomeFragment::class.java.name
                )
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, detailsf).addToBackStack(null)
                    .commit()
            }
        } else if (type == "1") {
            if (position == 0) {
                for (i in 0 until mSideMenuChannelList.size) {
                    val item = mSideMenuChannelList[i]
                    if (item.isSelected) {
                        item.isSelected = false
                        binding.channelRecyclerView.adapter?.notifyItemChanged(i)
                    }
                }
                mSideMenuChannelList[position].isSelected = true
                binding.channelRecyclerView.adapter?.notifyItemChanged(position)
                binding.clearLayNew.performClick()
                lastPressedChannelIndexToFocus = position
            } else {
                val goAhead =(if (mChannelShowList[position - 1].channel!!.id =="etv") true else (AppUtils.isGoAhead(requireContext())))
                if (goAhead) {
                    for (i in 0 until mSideMenuChannelList.size) {
                        val item = mSideMenuChannelList[i]
                        if (item.isSelected) {
                            item.isSelected = false
                            binding.channelRecyclerView.adapter?.notifyItemChanged(i)
                        }
                    }
                    mSideMenuChannelList[position].isSelected = true
                    binding.channelRecyclerView.adapter?.notifyItemChanged(position)

                    gotoChannelDetailScreen(mChannelShowList[position - 1].channel?.id!!, mChannelShowList[position - 1].channel?.isDvrSupport==true)
                }
            }
        } else if (type == "221") {


            Log.d(
                "HomeFragment",
                "onAdapterItemClick: series vertical channel list clicked $position"
            )

            // Emptying binding.etSearch means a later clear-button press does not re-run an old
            // show search.
            binding.etSearch.setText(null)
            lastPressedChannelIndexToFocus = position

            if (position != 0) {
                setFavouriteButton(View.VISIBLE, mSideMenuChannelList[position].channel!!.id)
            } else {
                setFavouriteButton(View.GONE, null)
            }


            HomeActivity.sideChannelPos = position
            mChannelVideoList.clear()
            mOrignalChannelVideoList.clear()
            binding.videoChannelRv.adapter?.notifyDataSetChanged()
            if (position == 0) {
                mSeriesChannelId = ""
                fetchRecentData()
            } else {
                Log.e("dd", Gson().toJson(mSideMenuChannelList))
                mSeriesChannelId = mSideMenuChannelList.get(position).channel!!.id
                fetchChannelSeriesData(mSideMenuChannelList.get(position).channel!!.id, "")
            }
        } else if (type == "001") {

            val goAhead =(if (mChannelShowList[position].channel!!.id =="etv") true else (AppUtils.isGoAhead(requireContext())))
            if (!goAhead) return

            gotoChannelDetailScreen(
                mChannelShowList[position].channel?.id!!,
                mChannelShowList[position].channel?.isDvrSupport == true
            )
            lastPressedChannelIndexToFocus = position + 1
            for (i in 0 until mSideMenuChannelList.size) {
                if (mSideMenuChannelList[i].isSelected) {
                    mSideMenuChannelList[i].isSelected = false
                    binding.channelRecyclerView.adapter?.notifyItemChanged(i)
                }
                if (i - 1 == position) {
                    mSideMenuChannelList[i].isSelected = true
                    lastPressedChannelIndexToFocus = i
                    binding.channelRecyclerView.adapter?.notifyItemChanged(i)

                }
            }
        } else if (type == "0") {

            val item = mChannelVideoList.get(position)
            val goAhead = AppUtils.isGoAhead(requireContext())
            if (goAhead) {
                // play series
                val newFragment: Fragment = RecordingDetailsFragment.newInstance(
                    item.program?.name,
                    item.program?.id ?: "",
                    item.program?.year,
                    item.program?.description,
                    item.program?.imgUrl,
                    item.program?.publicViewKey,
                    item.program?.startTime,
                    item.program?.endTime,
                    item.channel?.name,
                    item.channel?.id,
                    item.program?.isCanRecord,
                    item.program?.isUserRec == 1,
                    HomeFragment::class.java.name,
                    "3",
                    quality,
                    AppSession(requireContext()).getUserProfile()!!.user.streamkey,
                    "false",
                    item.program?.playingPosition ?: 0
                )
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                ft.replace(R.id.frameLayout, newFragment).addToBackStack(null)
                    .commit()
            }


        } else if (type == "99") {

            val smoothScroller =
                TvSmoothScroller(context, binding.channelRecyclerView, false, true, position)
            smoothScroller.targetPosition = position
            binding.channelRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)

            binding.previewLay.visibility = View.GONE
            binding.previewLayy.visibility = View.GONE
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (position < 3)
                    binding.previewLayy.visibility = View.VISIBLE
                else
                    binding.previewLay.visibility = View.VISIBLE

                binding.progressBarr.progress = mChannelShowList[position - 1].program!!.timeProgress
                Picasso.get()
                    .load("http://tvassets.example/assets/img/channels/channel_" + mChannelShowList[position - 1].channel!!.id + ".png")
                    .placeholder(R.drawable.dummy_channel)
                    .error(R.drawable.dummy_channel)
                    .into(binding.menuIconn)
                binding.titleTxt.text = mChannelShowList[position - 1].channel!!.name
                try {
                    // Program times are parsed as UTC and shown as local HH:mm followed by the
                    // program name. For example, 18:30 UTC shows as 20:30 in a zone two hours
                    // ahead. A parse failure keeps the old text.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val formatter_to = SimpleDateFormat("HH:mm")
                    formatter_to.timeZone = TimeZone.getDefault()
                    if (mChannelShowList[position - 1].program!!.startTime != null) {
                        val currentFromDate: Date = formatter.parse(mChannelShowList[position - 1].program!!.startTime)
                        binding.startTimeTxt.text =
                            formatter_to.format(currentFromDate) + "-" + mChannelShowList[position - 1].program!!.name
                    }
                    if (mChannelShowList[position - 1].nextProgram?.startTime != null) {
                        val nextFromDate: Date = formatter.parse(mChannelShowList[position - 1].nextProgram!!.startTime)
                        binding.endTimeTxt.text =
                            formatter_to.format(nextFromDate) + "-" + mChannelShowList[position - 1].nextProgram!!.name
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Picasso.get()
                    .load("http://tvassets.example/assets/img/channels/channel_" + mChannelShowList[position - 1].channel!!.id + ".png")
                    .into(binding.videoLay, object : Callback {
                        override fun onSuccess() {
                            // Once the image arrives, the static reference keeps the card only if
                            // it is still visible at that moment.
                            if (binding.previewLay.visibility == View.GONE) tempPreviewLay = null
                            else tempPreviewLay = binding.previewLay
                        }

                        override fun onError(e: Exception?) {
                            tempPreviewLay = null
                        }
                    })

                binding.progressBarrr.progress = mChannelShowList[position - 1].program!!.timeProgress
                Picasso.get()
                    .load("http://tvassets.example/assets/img/channels/channel_" + mChannelShowList[position - 1].channel!!.id + ".png")
                    .placeholder(R.drawable.dummy_channel)
                    .error(R.drawable.dummy_channel)
                    .into(binding.menuIconnn)
                binding.titleTxtt.text = mChannelShowList[position - 1].channel!!.name
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val formatter_to = SimpleDateFormat("HH:mm")
                    formatter_to.timeZone = TimeZone.getDefault()
                    if (mChannelShowList[position - 1].program!!.startTime != null) {
                        val currentFromDate: Date = formatter.parse(mChannelShowList[position - 1].program!!.startTime)
                        binding.startTimeTxtt.text =
                            formatter_to.format(currentFromDate) + "-" + mChannelShowList[position - 1].program!!.name
                    }
                    if (mChannelShowList[position - 1].nextProgram?.startTime != null) {
                        val nextFromDate: Date = formatter.parse(mChannelShowList[position - 1].nextProgram!!.startTime)
                        binding.endTimeTxtt.text =
                            formatter_to.format(nextFromDate) + "-" + mChannelShowList[position - 1].nextProgram!!.name
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Picasso.get()
                    .load("http://tvassets.example/assets/img/channels/channel_" + mChannelShowList[position - 1].channel!!.id + ".png")
                    .into(binding.videoLayy, object : Callback {
                        override fun onSuccess() {
                            if (binding.previewLayy.visibility == View.GONE) tempPreviewLayy = null
                            else tempPreviewLayy = binding.previewLayy
                        }

                        override fun onError(e: Exception?) {
                            tempPreviewLayy = null
                        }
                    })
            }, 200)


        } else if (type == "nn") {
            when (position) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("type", "tv")
                    val newFragment: Fragment = HomeFragment()
                    newFragment.arguments = bundle
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.replace(R.id.frameLayout, newFragment)
                        .commit()
                }
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("type", "series")
                    val newFragment: Fragment = HomeFragment()
                    newFragment.arguments = bundle
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.replace(R.id.frameLayout, newFragment)
                        .commit()
                }
                4 -> {
                    val bundle = Bundle()
                    val newFragment: Fragment = RecordingListFragment()
                    newFragment.arguments = bundle
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.replace(R.id.frameLayout, newFragment)
                        .commit()
                }

                8 -> {
                    val newFragment: Fragment = HelpFragment()
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.replace(R.id.frameLayout, newFragment)
                        .commit()
                }
                else -> {
                    val newFragment: Fragment = LoadingFragment()
                    val ft = requireActivity().supportFragmentManager.beginTransaction()
                    ft.replace(R.id.frameLayout, newFragment)
                        .commit()
                }
            }
        }
    }

    /**
     * Neither formatter has a time zone set, so both use the device zone and the clock digits pass
     * through unchanged. For example, "...T20:05:00.000Z" becomes "08:05 PM", with the AM/PM
     * marker from the default locale. Returns null when parsing fails.
     */
    fun getFormatDate(time: String): String? {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val outputPattern = "hh:mm aa"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        var str: String? = null
        try {
            str = outputFormat.format(inputFormat.parse(time))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }


    /**
     * Shows the accent filter icon while any category is selected, and the plain icon when none
     * is.
     */
    private fun setFilterIconColor() {
        var isShowAllChannels = true
        for (item in channelCategories) {
            if (item.isSelected == true) {
                isShowAllChannels = false
            }
        }
        if (isShowAllChannels) {
            binding.filterIcon.setImageResource(R.drawable.ic_filter)
        } else {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_accent)
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * being constructed, before it is created. On RESULT_OK the returned category list replaces
     * channelCategories and both lists are rebuilt. The icon is refreshed whatever the result
     * code.
     */
    val resultLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d(TAG, "setOnClickListeners: ${result}")
        if (result.resultCode == Activity.RESULT_OK) {
            channelCategories.clear()
            channelCategories.addAll(result.data!!.getSerializableExtra(FilterActivity.RESULT_CATEGORY_LIST) as ArrayList<ChannelCategory>)
            sortChannelListFavouriteFirst()
            binding.channelRecyclerView.adapter?.notifyDataSetChanged()
            binding.videoChannelRv.adapter?.notifyDataSetChanged()
        }
        setFilterIconColor()
    }

    /**
     * Opens channel details on the back stack, so back returns to this screen. isShowClearButton
     * is passed along so the details screen knows a search is active.
     */
    fun gotoChannelDetailScreen(channelId: String, isDvrSupported: Boolean) {
        val newFragment: Fragment =
            ChannelDetailsFragment.getNewInstance(channelId, isDvrSupported, isShowClearButton)
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.replace(R.id.frameLayout, newFragment)
            .addToBackStack(null)
            .commit()
    }

}
