/*
 * A LinearSmoothScroller whose vertical and horizontal snap preferences both return the snapMode
 * given to its constructor.
 */
package com.pellenex.amazertvapp.fragments.channelDetails

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SnapSmoothScroller(private val snapMode: Int, context: Context?) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return snapMode
    }

    override fun getHorizontalSnapPreference(): Int {
        return snapMode
    }
}
