package com.pellenex.amazertvapp.network.responses

/**
 * A radio channel of /api/radio/channels with the URL of its audio stream.
 */
data class LeiserRadioChannel(
    var id: String? = null,
    var name: String? = null,
    var url: String = ""
)
