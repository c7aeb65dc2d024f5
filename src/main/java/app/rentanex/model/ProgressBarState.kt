/*
 * Either no progress bar, or a visible one carrying its progress value.
 */
package app.rentanex.model

import app.sytavan.RentaNexProgress

sealed class ProgressBarState {
    object Hidden : ProgressBarState()
    data class Visible(val progress: RentaNexProgress) : ProgressBarState()
}
