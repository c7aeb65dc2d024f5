package app.image

import android.content.res.Resources

/**
 * @param dp value to be converted to pixel
 * @return Get int value in pixels from [dp]
 */
fun dpToPx(dp: Int) = dp.toPixels()

/**
 * Uses the system display density and truncates, for example 10dp at density 2.75 gives 27px.
 */
private fun Int.toPixels() = Resources.getSystem().displayMetrics.density.times(this).toInt()
