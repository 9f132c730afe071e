/*
 * Holds one guide program entry as constructor properties; only name and channel can be reassigned
 * after construction.
 */
package com.dratarel.androidtvprogramguide

/**
 * Being a plain class rather than a data class, instances compare by reference, and the start and
 * end times stay unparsed strings.
 */
class SimpleProgram(
    val id: String,
    var name: String? = null,
    var channel: Channel? = null,
    val channelId: String,
    val description: String,

    val startTime: String,

    val endTime: String,
    val duration: Int,
    val imgUrl: String,

    val isInFuture: Boolean,

    val isActive: Boolean,

    val isUserReminder: Int?,

    val isUserRec: Int?,

    val canRecord: Boolean,

    val isRecorded: Boolean,

    val publicViewKey: String?,

    val metadata: String,
)
