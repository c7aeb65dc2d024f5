package app.ui.util

import android.os.SystemClock
import android.view.View
import androidx.annotation.VisibleForTesting

/**
 * A [View.OnClickListener] that delegates to another [listener] and used to prevent multiple
 * rapidly-consecutive clicks.
 */
internal class ThrottledClickListener
    /**
     * provideTime lets tests supply their own clock.
     */
    @VisibleForTesting
    constructor(private val listener: View.OnClickListener, private val provideTime: () -> Long) :
  View.OnClickListener {

  // Time source: milliseconds since boot, including deep sleep.
  constructor(listener: View.OnClickListener) : this(
      listener,
      { SystemClock.elapsedRealtime() })

  private var lastClickTime: Long = 0L

  override fun onClick(view: View) {
    val currentTime = provideTime()

    // Clicks under 750 ms after the last accepted one are dropped. For example, clicks at 1000 and
    // 1500 only fire the first.
    if (currentTime - lastClickTime < 750) return

    // Only accepted clicks restart the window, so rapid tapping still fires every 750 ms.
    lastClickTime = currentTime
    listener.onClick(view)
  }
}
