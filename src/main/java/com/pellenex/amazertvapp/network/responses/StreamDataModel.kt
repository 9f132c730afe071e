package com.pellenex.amazertvapp.network.responses

import java.io.Serializable

/**
 * Answer of /api/stream/url: the playable URL and the qualities the stream offers ("low",
 * "medium", "high"). Passed to LeiserPlayerActivity as a Serializable extra.
 */
class StreamDataModel(
    var url: String = "",
    var supportedQualities: Array<String>? = null
) : Serializable {
    override fun toString(): String =
        "StreamDataModel(url=$url, supportedQualities=${supportedQualities?.contentToString()})"
}
