package com.pellenex.amazertvapp.adapters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Server times are UTC text such as "2021-03-05T18:30:00.000Z". These turn one into a Date, or
 * into local text with the given pattern ("HH:mm" gives "20:30" at UTC+2); null or unparsable
 * input gives null or "".
 */
internal fun parseUtc(time: String?): Date? {
    if (time == null) return null
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        sdf.parse(time)
    } catch (e: Exception) {
        null
    }
}

internal fun formatUtc(time: String?, pattern: String): String {
    val date = parseUtc(time) ?: return ""
    val out = SimpleDateFormat(pattern)
    out.timeZone = TimeZone.getDefault()
    return out.format(date)
}
