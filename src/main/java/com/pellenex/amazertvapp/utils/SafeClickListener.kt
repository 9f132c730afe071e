package com.pellenex.amazertvapp.utils

import android.os.SystemClock
import android.view.View

// Ignores clicks that arrive within defaultInterval ms of the last accepted one
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // elapsedRealtime is monotonic. With 1000 ms: a click at 5000 is accepted, 5600 is
        // ignored, 6000 is accepted.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks reset the timer, so rapid tapping does not extend the lockout.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
