package com.pellenex.amazertvapp.network.responses

import java.io.Serializable

/**
 * A channel category of api/user/channel/category/list; id "minulemmikud" stands for the user's
 * favourites. isSelected is the filter choice made on the device and travels with the list to
 * FilterActivity and back as a Serializable extra.
 */
data class ChannelCategory(
    var id: String? = null,
    var name: String? = null,
    var isSelected: Boolean? = null
) : Serializable
