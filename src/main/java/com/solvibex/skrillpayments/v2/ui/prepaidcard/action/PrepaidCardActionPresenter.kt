/*
 * Turns taps on the prepaid card action screen into view navigation and analytics events, choosing
 * the action by an integer screen type. Handlers call the view either through view() or through
 * runOnView. Cancelling a new card asks the dashboard resolver whether to reset the view or to
 * cancel with the given program and provider. Showing details renders them and then logs a blocked
 * screen when the type is 1.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.action

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver

class PrepaidCardActionPresenter(
    tracker: Tracker,
    private val prepaidDashboardResolver: PrepaidCardDashboardResolver
) : BasePresenter<PrepaidCardActionView>(tracker), PrepaidCardActionPresenter2 {

  /**
   * If the resolver wants the dashboard, the view is reset. Otherwise cancelling needs both
   * program and provider, so a null in either means no view call. The event is tracked in every
   * case.
   */
  private fun onCancelNewCard(program: String?, provider: PrepaidCardProvider?) {
    if (prepaidDashboardResolver.shouldShowDashboard()) {
      runOnView { it.reset() }
    } else if (program != null && provider != null) {
      runOnView { it.cancelNewCard(program, provider) }
    }

    AnalyticsEvents.trackEvent(tracker, "ppmc_cancel_get_a_new_card_btn")
  }

  private fun trackBlockedScreen(screenType: Int, view: PrepaidCardActionView) {
    // Screen tracking needs a LifecycleOwner, so a type 1 view that is not one goes untracked.
    if (view is LifecycleOwner && screenType == 1) {
      tracker.trackScreen("ppmc_blocked_screen", view)
    }
  }

  /**
   * Unlisted screen types, such as 3, do nothing.
   */
  @SuppressLint("SwitchIntDef")
  override fun onActionRequested(screenType: Int, program: String?, provider: PrepaidCardProvider?) {
    // Screen types 1 and 10 both lead to contacting support
    when (screenType) {
      1, 10 -> {
        view().openContactUs()
        AnalyticsEvents.trackEvent(tracker, "ppmc_blocked_contact_us_btn")
      }
      2 -> {
        onCancelNewCard(program, provider)
      }
      6 -> {
        view().finish()
      }
      7 -> {
        view().goToDashboard()
      }
      9 -> {
        runOnView { it.dismiss() }
      }
    }
  }

  @SuppressLint("SwitchIntDef")
  override fun onDashboardAction(screenType: Int) {
    // Any other type, such as 9, neither navigates nor tracks.
    if (screenType == 1 ||
        screenType == 2 ||
        screenType == 10) {
      view().goToDashboard()
      AnalyticsEvents.trackEvent(tracker, "ppmc_blocked_dashboard_btn_tap")
    }
  }

  /**
   * Every type except 9 goes to the dashboard. For example, 2 navigates while 9 finishes.
   */
  override fun onScreenSelected(screenType: Int) {
    runOnView {
      if (screenType != 9) {
        it.goToDashboard()
      } else {
        it.finish()
      }
    }
  }

  override fun showActionDetails(actionDetails: PrepaidCardAction) {
    showDetails(actionDetails)
  }

  fun showDetails(details: PrepaidCardAction) {
    runOnView { view ->
      renderActionDetails(details, view)

      // This runs after rendering, inside the same runOnView block.
      trackBlockedScreen(details.screenType(), view)
    }
  }
}
