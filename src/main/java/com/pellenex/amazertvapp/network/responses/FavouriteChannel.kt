package com.pellenex.amazertvapp.network.responses

/**
 * One of the user's favourite channels (api/user/favorite/channel/list).
 */
data class FavouriteChannel(
    var channelId: String? = null
)
