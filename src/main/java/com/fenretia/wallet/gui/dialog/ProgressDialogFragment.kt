/*
 * Shows a non-cancelable dialog that contains only an indeterminate progress bar tinted with the
 * theme accent color. onCreateDialog wraps the inflated progress layout in an AlertDialog and then
 * makes the window background transparent, so only the bar is visible. Show and dismiss calls go
 * through StatelessDialogFragment, which tolerates state loss.
 */
package com.fenretia.wallet.gui.dialog

import app.resources2.ColorResources
import app.ui.util.getThemeColor
import android.app.Dialog
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.fenretia.wallet.gui.components.ComponentResources
import annotations.MethodMarker

class ProgressDialogFragment : StatelessDialogFragment() {

	init {
		// This is set on the fragment as well as on the dialog builder, so neither back presses
		// nor outside taps can close it.
		isCancelable = false
	}

	private fun createCustomDialogView(): View =
		View.inflate(context, ComponentResources.layout.view_progress_bar, null).also { view ->
			view.findViewById<ProgressBar>(ComponentResources.id.progress_bar)
				.indeterminateDrawable?.colorFilter = createLoadingIndicatorColorFilter()
		}

	private fun createLoadingIndicatorColorFilter(): ColorFilter? =
		BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
			requireContext().getThemeColor(ColorResources.colorAccent),
			BlendModeCompat.SRC_ATOP
		)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return AlertDialog.Builder(requireContext()).setView(createCustomDialogView())
			.setCancelable(false).create()
			.also { alertDialog -> applyTransparentBackground(alertDialog) }
	}

	private fun applyTransparentBackground(dialog: AlertDialog) {
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
	}

	companion object {
		const val TAG_PROGRESS_DIALOG = "progress_dialog"

		@JvmStatic
		@MethodMarker
		fun newInstance() = ProgressDialogFragment()
	}
}
