/*
 * Reads the display density scale factor from the context's current display metrics.
 */
package app.svg2

import android.content.Context

@Suppress("SameParameterValue")
internal val Context.density
  get() = this.resources.displayMetrics.density
