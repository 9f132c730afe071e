/*
 * Declares a callback reporting a clicked list position together with a type string.
 */
package com.pellenex.amazertvapp.interfaces

interface OnAdapterItemClickListener {
    fun onAdapterItemClick(position: Int, type: String)
}
