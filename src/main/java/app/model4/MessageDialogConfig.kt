/*
 * Holds the resource ids and flags for a message dialog; the toolbar icon defaults to the close
 * drawable and all three flags default to true, so callers set only the ids they need.
 */
package app.model4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R

data class MessageDialogConfig(
    val id: Int,
    @DrawableRes val imageId: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryButtonText: Int,
    @StringRes val toolbarTitle: Int,
    @DrawableRes val toolbarIcon: Int = R.drawable.ic_ui_close,
    val primaryButtonDismissal: Boolean = true,
    val hasPrimaryButtonClickListener: Boolean = true,
    val hasDismissClickListener: Boolean = true,
)
