/*
 * Two screen states, each carrying its data: a details UI model or an app-update config.
 */
package screen.state

import app.rentanex.RentaNexDetailsAppUpdateConfig
import app.rentanex.RentaNexDetailsUiModel

internal sealed interface ScreenState {
	data class DetailsLoaded(val detailsUiModel: RentaNexDetailsUiModel) : ScreenState
	data class AppUpdateNeeded(val config: RentaNexDetailsAppUpdateConfig) : ScreenState
}
