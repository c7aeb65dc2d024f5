/*
 * Returns Visible wrapping the progress when one is present, and Hidden when it is null.
 */
package rentanex

import app.rentanex.model.ProgressBarState
import app.sytavan.RentaNexProgress

class ProgressBarStateMapper {

    fun mapProgressBarState(progress: RentaNexProgress?): ProgressBarState {
        return progress?.let { ProgressBarState.Visible(it) } ?: ProgressBarState.Hidden
    }
}
