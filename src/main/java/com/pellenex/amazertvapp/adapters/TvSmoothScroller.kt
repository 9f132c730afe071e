package com.pellenex.amazertvapp.adapters

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a D-pad list to the focused row. With isCenter the row ends up in the middle of the
 * list, otherwise at its start; only the axis named by isHorizontal moves. The target is set from
 * position here (callers may set it again). A null context falls back to the list's own.
 */
class TvSmoothScroller(
    context: Context?,
    recyclerView: RecyclerView,
    private val isHorizontal: Boolean,
    private val isCenter: Boolean,
    position: Int
) : LinearSmoothScroller(context ?: recyclerView.context) {

    init {
        targetPosition = position
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // Centre mode: the distance between the middle of the list and the middle of the row.
        if (isCenter) return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        super.onTargetFound(targetView, state, action)
        // Keep only the movement along the list's own axis.
        if (isHorizontal) action.dy = 0 else action.dx = 0
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    /**
     * Twice the default time per pixel, so holding the D-pad glides through the list instead of
     * jumping.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 50f / displayMetrics.densityDpi
    }
}
