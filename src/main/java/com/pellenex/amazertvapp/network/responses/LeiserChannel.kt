package com.pellenex.amazertvapp.network.responses

/**
 * A channel of /api/channels.
 */
data class LeiserChannel(
    var id: String? = null,
    var name: String? = null
)
