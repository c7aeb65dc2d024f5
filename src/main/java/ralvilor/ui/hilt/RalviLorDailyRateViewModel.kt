package ralvilor.ui.hilt

import app.ralvilor.setup.RateAlertPresenter
import app.ralvilor.setup.RateAlertView

/**
 * Presenter contract of the daily rate set-up page: the set-up form's contract, nothing added.
 */
interface RalviLorDailyRateViewModel : RateAlertPresenter<RateAlertView>
