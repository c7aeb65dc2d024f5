/*
 * Holds the string resource ids for a dialog's buttons, either a primary button alone or primary
 * plus secondary.
 */
package app.actions.model

import androidx.annotation.StringRes

sealed class ButtonTextSet {
    data class OnlyPrimary(
        @StringRes val primaryButtonText: Int
    ) : ButtonTextSet()

    data class PrimaryAndSecondary(
        @StringRes val primaryButtonText: Int,
        @StringRes val secondaryButtonText: Int
    ) : ButtonTextSet()
}
