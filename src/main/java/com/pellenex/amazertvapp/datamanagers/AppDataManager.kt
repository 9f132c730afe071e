package com.pellenex.amazertvapp.datamanagers

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pellenex.amazertvapp.datamanagers.prefs.PreferencesHelper
import com.pellenex.amazertvapp.network.responses.ChannelCategory
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel

/**
 * Delegates key-value storage to the preferences helper and holds the channel lists as LiveData.
 * The lists are rebuilt in place by the sort, filter and search chain.
 */
class AppDataManager(
    private val mContext: Context,
    private val mPreferencesHelper: PreferencesHelper
) : DataManager {
    private val unsupportedOperationMessage =
        "don't use this method directly please use Data manager methods"

    //channel data
    var unSortedChannelList = MutableLiveData<ArrayList<LiveTVShowModel>>() // response without any changes
    var sortedAndFilteredChannelList = MutableLiveData<ArrayList<LiveTVShowModel>>() // response with fav first only without empty item and with filter
    var sortedAndFilteredWithEmptyItemChannelList = MutableLiveData<ArrayList<LiveTVShowModel>>() // response with fav first and with empty item also with filter
    var filterChannelCategory = MutableLiveData<ArrayList<ChannelCategory>>()

    //common data
    var lastPressedChannelIndexToFocus = MutableLiveData<Int>()
    var searchStr = MutableLiveData<String>()

    override fun setString(key: String, value: String?) {
        mPreferencesHelper.setString(key, value)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return mPreferencesHelper.getString(key, defaultValue)
    }

    override fun setBoolean(key: String, value: Boolean) {
        mPreferencesHelper.setBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mPreferencesHelper.getBoolean(key, defaultValue)
    }

    override fun setInt(key: String, value: Int) {
        mPreferencesHelper.setInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mPreferencesHelper.getInt(key, defaultValue)
    }

    override fun clear() {
        mPreferencesHelper.clear()
    }

    override fun remove(key: String) {
        mPreferencesHelper.remove(key)
    }

    override fun setLong(key: String, value: Long) {
        mPreferencesHelper.setLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mPreferencesHelper.getLong(key, defaultValue)
    }

    fun sortChannelListFavouriteFirst() {
        Log.d(
            TAG,
            "sortChannelListFavouriteFirst: before sorting lastPressedChannelIndexToFocus " + lastPressedChannelIndexToFocus.value
        )
        // The focus tracking and the rebuild of the list with the empty item only happen when the
        // raw response has at least one channel.
        var lastPressedItemForFocus: LiveTVShowModel? = null
        if (unSortedChannelList.value != null && unSortedChannelList.value!!.size > 0) {
            if (lastPressedChannelIndexToFocus.value != null) {
                // Both a missing index and -1 fall back to 0, which is the empty placeholder slot.
                if (lastPressedChannelIndexToFocus.value == -1) {
                    lastPressedChannelIndexToFocus.value = 0
                }
            } else {
                lastPressedChannelIndexToFocus.value = 0
            }
            lastPressedItemForFocus =
                sortedAndFilteredWithEmptyItemChannelList.value!![lastPressedChannelIndexToFocus.value!!]
            // Index 0 is taken as the empty placeholder. It is pulled out so sorting and filtering
            // never move or drop it, and it is put back at index 0 afterwards.
            val emptyItem = sortedAndFilteredWithEmptyItemChannelList.value!![0]
            sortedAndFilteredWithEmptyItemChannelList.value?.remove(emptyItem)
            val favouriteChannelList = ArrayList<LiveTVShowModel>()
            val nonFavouriteChannelList = ArrayList<LiveTVShowModel>()

            //create favourite list
            for (item in unSortedChannelList.value.orEmpty()) {
                val channel = item.channel
                if (channel != null && channel.isFavourite) {
                    favouriteChannelList.add(item)
                }
            }

            //create non-favourite list
            for (unSortedItem in unSortedChannelList.value.orEmpty()) {
                var isCurrentUnSortedFavourite = false
                for (favouriteItem in favouriteChannelList) {
                    // Favourites are matched by channel id, not by equals, so any raw entry
                    // sharing an id with a favourite is left out of the non-favourite part.
                    if (favouriteItem.channel?.id == unSortedItem.channel?.id) {
                        isCurrentUnSortedFavourite = true
                    }
                }

                if (!isCurrentUnSortedFavourite) {
                    nonFavouriteChannelList.add(unSortedItem)
                }
            }


            //add both fav. and non-fav. to final list
            sortedAndFilteredWithEmptyItemChannelList.value?.clear()
            sortedAndFilteredWithEmptyItemChannelList.value?.addAll(favouriteChannelList)
            sortedAndFilteredWithEmptyItemChannelList.value?.addAll(nonFavouriteChannelList)


            //start filter
            //true when no category is selected
            var isShowAllChannels = true
            //weather filter of favourite is on or off
            var isFavouriteFilterIsOn = false
            for (channelCategory in filterChannelCategory.value ?: arrayListOf()) {
                //check select is there for favourite or not
                if (channelCategory.id == "minulemmikud" && channelCategory.isSelected == true) {
                    isFavouriteFilterIsOn = true
                }

                //any selected category turns off showing all channels
                if (channelCategory.isSelected == true) {
                    // Selecting only the favourites category still turns off show-all. The result
                    // is then just the favourites.
                    isShowAllChannels = false
                }
            }

            val filterdList = ArrayList<LiveTVShowModel>()
            if (isShowAllChannels) {
                //no category selected: include all channels
                filterdList.addAll(sortedAndFilteredWithEmptyItemChannelList.value!!)
            } else {
                //if any category is already selected then this code is executed
                // first include all favourite to filtered list
                if (isFavouriteFilterIsOn) {
                    // Favourites are added first so the contains check below skips them. A
                    // favourite that also matches a selected category still appears once.
                    filterdList.addAll(favouriteChannelList)
                }

                // now check for second part
                for (item in sortedAndFilteredWithEmptyItemChannelList.value ?: arrayListOf()) {
                    // here as a identifier for item existing in filtered list we use #equals method of LiveTVShowModel model
                    if (!filterdList.contains(item)) {
                        var currentChannelValidFilter = false

                        //find specific category which on selected one
                        for (currentCategoryId in item.channel?.categories.orEmpty()) {
                            for (specificFilterCategory in filterChannelCategory.value.orEmpty()) {
                                //if channel is matched for select filter to its category then show that channel
                                if (specificFilterCategory.id != "minulemmikud" && specificFilterCategory.isSelected == true && currentCategoryId == specificFilterCategory.id) {
                                    currentChannelValidFilter = true
                                }
                            }
                        }

                        //if valid Channel is thr ten add to filtered list
                        if (currentChannelValidFilter) {
                            filterdList.add(item)
                        }
                    }
                }
            }

            sortedAndFilteredWithEmptyItemChannelList.value?.clear()
            sortedAndFilteredWithEmptyItemChannelList.value?.addAll(filterdList)
            //add empty item at index 0
            sortedAndFilteredWithEmptyItemChannelList.value?.add(0, emptyItem)
        }
        // This runs even when the raw list is null or empty, so the list without the empty item
        // and the search filter are still refreshed.
        sortMainPartShowList()
        if (lastPressedItemForFocus != null) {
            // Equals-based lookup after favourites-first, filtering, the search and re-adding the
            // empty item. This yields -1 when the focused channel was filtered or searched out,
            // and the next call maps that -1 back to 0.
            val itemFocusIndx =
                sortedAndFilteredWithEmptyItemChannelList.value!!.indexOf(lastPressedItemForFocus)
            Log.d(TAG, "sortChannelListFavouriteFirst: $itemFocusIndx")
            // This is posted, so the log below may still print the value set above rather than
            // this one. The -1 to 0 resets above use a direct set, so this method must run on the
            // main thread.
            lastPressedChannelIndexToFocus.postValue(itemFocusIndx)
        }
        Log.d(
            TAG,
            "sortChannelListFavouriteFirst: after sorting lastPressedChannelIndexToFocus " + lastPressedChannelIndexToFocus.value
        )
    }

    private fun sortMainPartShowList() {
        // Only the raw list is checked. If the sorted list's value is null, the clear and addAll
        // calls below do nothing and it stays null.
        if (unSortedChannelList.value != null) {
            val favouriteChannelList = ArrayList<LiveTVShowModel>()
            val nonFavouriteChannelList = ArrayList<LiveTVShowModel>()

            //create favourite list
            for (item in unSortedChannelList.value.orEmpty()) {
                val channel = item.channel
                if (channel != null && channel.isFavourite) {
                    favouriteChannelList.add(item)
                }
            }

            //create non-favourite list
            for (unSortedItem in unSortedChannelList.value.orEmpty()) {
                var isCurrentUnSortedFavourite = false
                for (favouriteItem in favouriteChannelList) {
                    if (favouriteItem.channel?.id == unSortedItem.channel?.id) {
                        isCurrentUnSortedFavourite = true
                    }
                }

                if (!isCurrentUnSortedFavourite) {
                    nonFavouriteChannelList.add(unSortedItem)
                }
            }


            //add both fav. and non-fav. to final list
            sortedAndFilteredChannelList.value?.clear()
            sortedAndFilteredChannelList.value?.addAll(favouriteChannelList)
            sortedAndFilteredChannelList.value?.addAll(nonFavouriteChannelList)

            //true when no category is selected
            var isShowAllChannels = true
            //weather filter of favourite is on or off
            var isFavouriteFilterIsOn = false
            for (channelCategory in filterChannelCategory.value ?: arrayListOf()) {
                //check select is there for favourite or not
                if (channelCategory.id == "minulemmikud" && channelCategory.isSelected == true) {
                    isFavouriteFilterIsOn = true
                }

                //any selected category turns off showing all channels
                if (channelCategory.isSelected == true) {
                    isShowAllChannels = false
                }
            }

            val filterdList = ArrayList<LiveTVShowModel>()
            if (isShowAllChannels) {
                //no category selected: include all channels
                sortedAndFilteredChannelList.value?.let { filterdList.addAll(it) }
            } else {
                //if any category is already selected then this code is executed
                // first include all favourite to filtered list
                if (isFavouriteFilterIsOn) {
                    filterdList.addAll(favouriteChannelList)
                }

                // now check for second part
                for (item in sortedAndFilteredChannelList.value ?: arrayListOf()) {
                    // here as a identifier for item existing in filtered list we use #equals method of LiveTVShowModel model
                    if (!filterdList.contains(item)) {
                        var currentChannelValidFilter = false

                        //find specific category which on selected one
                        for (currentCategoryId in item.channel?.categories.orEmpty()) {
                            for (specificFilterCategory in filterChannelCategory.value.orEmpty()) {
                                //if channel is matched for select filter to its category then show that channel
                                if (specificFilterCategory.id != "minulemmikud" && specificFilterCategory.isSelected == true && currentCategoryId == specificFilterCategory.id) {
                                    currentChannelValidFilter = true
                                }
                            }
                        }

                        //if valid Channel is thr ten add to filtered list
                        if (currentChannelValidFilter) {
                            filterdList.add(item)
                        }
                    }
                }
            }

            sortedAndFilteredChannelList.value?.clear()
            sortedAndFilteredChannelList.value?.addAll(filterdList)
        }
        filterSeriesList()
    }

    /**
     * This only forwards to the search filter, so the chain ends by reposting every list.
     */
    private fun filterSeriesList() {
        filterSearch()
    }

    private fun filterSearch() {
        // A null or empty search string leaves both lists as the category filter left them.
        if (!searchStr.value.isNullOrEmpty()) {
            //filter list with search str
            if (sortedAndFilteredWithEmptyItemChannelList.value != null && sortedAndFilteredWithEmptyItemChannelList.value!!.size > 0) {
                // The placeholder is removed before matching so a search can never drop it, then
                // re-added at index 0.
                val emptyItem = sortedAndFilteredWithEmptyItemChannelList.value!![0]
                sortedAndFilteredWithEmptyItemChannelList.value!!.remove(emptyItem)
                val channelListToRemove = ArrayList<LiveTVShowModel>()
                for (item in sortedAndFilteredWithEmptyItemChannelList.value!!) {
                    var isNeedToRemove = true
                    // This is a case-insensitive prefix match on the channel name, or failing that
                    // on the program name. For example, "ne" keeps "News 24" but not "Channel
                    // News". Items with neither name are removed.
                    if (item.channel?.name?.startsWith(
                            searchStr.value ?: "",
                            true
                        ) == true
                    ) {
                        isNeedToRemove = false
                    } else if (item.program?.name?.startsWith(
                            searchStr.value ?: "",
                            true
                        ) == true
                    ) {
                        isNeedToRemove = false
                    }


                    if (isNeedToRemove) {
                        channelListToRemove.add(item)
                    }
                }

                // removeAll uses equals, so any other entry equal to a non-matching one is removed
                // too.
                sortedAndFilteredWithEmptyItemChannelList.value!!.removeAll(channelListToRemove)
                sortedAndFilteredWithEmptyItemChannelList.value!!.add(0, emptyItem)
            }

            if (sortedAndFilteredChannelList.value != null && sortedAndFilteredChannelList.value!!.size > 0) {
                val channelListToRemove = ArrayList<LiveTVShowModel>()
                for (item in sortedAndFilteredChannelList.value!!) {
                    var isNeedToRemove = true
                    if (item.channel?.name?.startsWith(
                            searchStr.value ?: "",
                            true
                        ) == true
                    ) {
                        isNeedToRemove = false
                    } else if (item.program?.name?.startsWith(
                            searchStr.value ?: "",
                            true
                        ) == true
                    ) {
                        isNeedToRemove = false
                    }

                    if (isNeedToRemove) {
                        channelListToRemove.add(item)
                    }
                }
                sortedAndFilteredChannelList.value!!.removeAll(channelListToRemove)
            }
        }

        repostAll()
    }

    /**
     * The lists were mutated in place, so the same instances are posted again to make observers
     * see the changes. The focus index is not reposted here.
     */
    private fun repostAll() {
        unSortedChannelList.postValue(unSortedChannelList.value)
        sortedAndFilteredChannelList.postValue(sortedAndFilteredChannelList.value)
        sortedAndFilteredWithEmptyItemChannelList.postValue(sortedAndFilteredWithEmptyItemChannelList.value)
        filterChannelCategory.postValue(filterChannelCategory.value)
        searchStr.postValue(searchStr.value)
    }

    companion object {
        private const val TAG = "AppDataManager"
    }
}
