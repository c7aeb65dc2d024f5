/*
 * Provides display helpers: dpToPx scales density-independent pixels by the screen density, and
 * showSnackbar uses it to build a long-duration Snackbar with themed text, at most three lines, a
 * custom background and a 16dp margin on every side.
 */
package app.consent2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.res3.AppResources
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.google.android.material.snackbar.Snackbar

internal fun Int.dpToPx(context: Context): Int {
    val main = context
    // toInt truncates, so 10 at density 2.625 gives 26.25 and then 26.
    return (this * main.resources.displayMetrics.density).toInt()
}

internal fun showSnackbar(fragment: View, context: Context, message: String) {
    val snackbar = Snackbar.make(fragment, message, Snackbar.LENGTH_LONG)
    snackbar.setTextColor(getThemeColor(context, ColorResources.snackbarText))
    snackbar.setTextMaxLines(3)
    snackbar.view.setBackgroundResource(AppResources.snackbarBackground)
    val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
    val margin = 16.dpToPx(context)
    layoutParams.setMargins(margin, margin, margin, margin)
    // The params are assigned back so that the new margins are applied to the view.
    snackbar.view.layoutParams = layoutParams
    snackbar.show()
}
