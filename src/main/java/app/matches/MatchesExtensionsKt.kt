/*
 * Matches screen helpers: a session error check, a tab count, and listeners that fade a collapsing
 * toolbar title in as the app bar scrolls.
 */
package app.matches

import android.widget.TextView
import app.errors.ErrorCode
import app.soccer.model.SoccerDayViewConfiguration
import com.google.android.material.appbar.AppBarLayout
import com.fenretia.wallet.networking.model.DataException

/**
 * True only for a DataException whose reason is session expired or unauthorized.
 */
fun Throwable.isSessionError() = (this is DataException) &&
    (this.reason == ErrorCode.SESSION_EXPIRED || this.reason == ErrorCode.UNAUTHORIZED)

/**
 * Always 2, since the list holds both entries even when either is null.
 */
fun SoccerDayViewConfiguration.tabCount(): Int = listOf(firstMatch, secondMatch).size

fun AppBarLayout.bindToolbarTitle(toolbarTitle: TextView, headerTitleTextView: TextView) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> updateToolbarTitle(toolbarTitle, headerTitleTextView, layout, i) })
}

fun AppBarLayout.bindToolbarTitleText(toolbarTitle: TextView, headerTitleTextView: String) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> updateToolbarTitleText(toolbarTitle, headerTitleTextView, layout, i) })
}

/**
 * Alpha rises from 0 when fully expanded to 1 once half the scroll range is scrolled. With range
 * 300 the threshold is 150, so offset -75 gives alpha 0.5.
 */
private fun updateToolbarTitle(toolbarTitle: TextView, headerTitleTextView: TextView, layout: AppBarLayout, verticalOffset: Int) {
    val scrollRange = layout.totalScrollRange
    val threshold = scrollRange / 2f

    // A zero range would make the threshold zero, so the title is cleared instead.
    if (scrollRange == 0) {
        toolbarTitle.text = ""
        return
    }

    toolbarTitle.text = headerTitleTextView.text
    val alpha = when {
        verticalOffset <= -threshold -> 1f
        verticalOffset < 0 -> (-verticalOffset / threshold).coerceIn(0f, 1f)
        else -> 0f
    }
    toolbarTitle.alpha = alpha
}

/**
 * Same fade as updateToolbarTitle, but shows a fixed string instead of another view's text.
 */
private fun updateToolbarTitleText(toolbarTitle: TextView, headerTitleTextView: String, layout: AppBarLayout, verticalOffset: Int) {
    val scrollRange = layout.totalScrollRange
    val threshold = scrollRange / 2f

    if (scrollRange == 0) {
        toolbarTitle.text = ""
        return
    }

    toolbarTitle.text = headerTitleTextView
    val alpha = when {
        verticalOffset <= -threshold -> 1f
        verticalOffset < 0 -> (-verticalOffset / threshold).coerceIn(0f, 1f)
        else -> 0f
    }
    toolbarTitle.alpha = alpha
}
