package com.dratarel.androidtvprogramguide

/**
 * The channel a SimpleProgram of the guide belongs to.
 */
data class Channel(
    val id: String,
    val name: String
)
