/*
 * Builds a non-cancelable loading dialog whose progress spinner is tinted with the theme's accent
 * color, over a transparent window. Both public entry points feed createLoadingDialog, and the
 * dialog comes back unshown, so callers must show and dismiss it.
 */
package app.ui.loading

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.ColorFilter
import android.view.View
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import app.feedback.domain.R
import app.resources2.ColorResources
import app.ui.util.getThemeColor

private fun makeWindowTransparent(dialog: AlertDialog) {
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
}

/**
 * Because setCancelable(false) is set, neither the back key nor an outside touch closes the
 * dialog; only an explicit dismiss does.
 */
private fun createLoadingDialog(context: Context): AlertDialog {
    return AlertDialog.Builder(context)
        .setView(createLoadingView(context))
        .setCancelable(false)
        .create()
        .also {
            makeWindowTransparent(it)
        }
}

private fun createLoadingView(context: Context): View {
    val view = View.inflate(context, R.layout.loading_dialog, null)
    val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    progressBar.indeterminateDrawable?.colorFilter = createProgressColorFilter(context)

    return view
}

private fun createProgressColorFilter(context: Context): ColorFilter? {
    return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        context.getThemeColor(ColorResources.accent),
        BlendModeCompat.SRC_ATOP,
    )
}

fun Fragment.createFragmentLoadingDialog(): AlertDialog {
    // Throws IllegalStateException when the fragment is not attached to a context.
    return createLoadingDialog(requireContext())
}

fun Activity.createActivityLoadingDialog(): AlertDialog {
    return createLoadingDialog(this)
}
