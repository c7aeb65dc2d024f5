/*
 * Decides what happens each time the app comes back to the foreground. onStopped starts the
 * background timer, and onStarted logs a return event and calls stop() to get an ScaState. For a
 * BaseActivity, its nextStep picks how that state is handled; any other activity is routed by the
 * state alone. register must run before either callback can fire. Outcomes go to a nullable
 * callbacks field.
 */
package com.fenretia.wallet.activation.ui.lifecycle

import android.app.Activity
import android.app.Application
import androidx.annotation.VisibleForTesting
import app.auth.BackgroundSessionAuthenticator
import app.lifecycle.ForegroundCallback
import app.lifecycle.ForegroundObserver
import activation.sca.PinRecoveryMode as ScaState
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.base.ui.BaseActivity
import analytics.AnalyticsHub
import app.auth3.NextStep

class AuthenticationLifecycleListener(
    private val analyticsTracker: AnalyticsHub,
    private val tokenProvider: TokenProvider,
    private val lifecycleOwner: ForegroundObserver,
    private val authenticationTokenInteractor: AuthenticationTokenInteractor,
    private val backgroundSessionAuthenticator: BackgroundSessionAuthenticator,
) : ForegroundCallback {

    /**
     * Stays null until setCallbacks is called. Every use is a safe call, so analytics still resets
     * when a state needs it, but no callback is notified.
     */
    private var callbacks: AuthenticationCallbacks? = null

    override fun onStarted(activity: Activity?) {

        // Runs before stop(), so the event records the token as it was when the app came back.
        trackForegroundReturn()
        // Called before any branch, even NONE, so whatever stop() does to the session happens on
        // every foreground return.
        val authenticationState = backgroundSessionAuthenticator.stop()

        if (activity is BaseActivity<*, *>) {
            when (activity.nextStep) {

                NextStep.NONE -> {
                    // no op
                }

                NextStep.PASSWORD -> {
                    // Both PIN_AND_RESUME and PIN_AND_RESET lead to onPasswordRequired here; only
                    // RESUME skips it.
                    handlePasswordRequired(activity, authenticationState)
                }

                NextStep.PIN -> {
                    handleAuthenticationState(activity, authenticationState)
                }

                NextStep.FINISH -> {
                    // The activity is finished first and then still passed to onPinResume. A
                    // PIN_AND_RESET state goes to onPinResume here, not onReset.
                    activity.finish()
                    handlePinResume(activity, authenticationState)
                }

                NextStep.OPEN_DASHBOARD -> {
                    // Fires for any state, including RESUME; only the pin-resume step below
                    // depends on the state.
                    callbacks?.onOpenDashboard(activity)
                    handlePinResume(activity, authenticationState)
                }
            }
        } else {
            // Covers activities that are not a BaseActivity and a null activity; the null case
            // handles nothing.
            dispatchAuthenticationState(activity, authenticationState)
        }
    }

    override fun onStopped() {
        backgroundSessionAuthenticator.start()
    }

    fun register(app: Application) {
        // The listener is attached before registering, so the observer has it in place from the
        // start.
        lifecycleOwner.setListener(this)
        lifecycleOwner.register(app)
    }

    fun setCallbacks(callbacks: AuthenticationCallbacks?) {
        this.callbacks = callbacks
    }

    /**
     * When the current activity requires a password, reset analytics and notify
     * that a password is required, unless the state is a plain resume.
     */
    private fun handlePasswordRequired(activity: Activity, authenticationState: ScaState) {
        // For example, PIN_AND_RESET resets analytics and asks for a password, while RESUME does
        // nothing.
        if (authenticationState != ScaState.RESUME) {
            analyticsTracker.reset()
            callbacks?.onPasswordRequired(activity)
        }
    }

    /**
     * Handles pin-resume scenario for Base Activities. If resume not requested, reset analytics and notify.
     */
    private fun handlePinResume(activity: Activity, authenticationState: ScaState) {
        if (authenticationState != ScaState.RESUME) {
            analyticsTracker.reset()
            callbacks?.onPinResume(activity)
        }
    }

    /**
     * Handles the state only when an activity is present.
     */
    private fun dispatchAuthenticationState(activity: Activity?, authenticationState: ScaState) {
        activity?.let { activity ->
            handleAuthenticationState(activity, authenticationState)
        }
    }

    /**
     * Processes the SCA state, invoking callbacks accordingly.
     */
    private fun handleAuthenticationState(activity: Activity, authenticationState: ScaState) {
        // The when has no else branch, so a new ScaState value must be handled here.
        when (authenticationState) {
            ScaState.PIN_AND_RESUME -> {
                analyticsTracker.reset()
                callbacks?.onPinResume(activity)
            }

            ScaState.PIN_AND_RESET -> {
                analyticsTracker.reset()
                // Unlike onPinResume, onReset receives no activity.
                callbacks?.onReset()
            }

            ScaState.RESUME -> {
                // no op
            }
        }
    }

    /**
     * Tracks when the app returns to foreground with remaining token time.
     */
    private fun trackForegroundReturn() {
        // No event is sent while no access token is held.
        if (tokenProvider.accessToken != null) {
            analyticsTracker.trackEvent(
                AnalyticsTrackerEvent.Builder()
                    .withName(EVENT_NAME)
                    .withData(DIMENSION_SESSION_TIME_LEFT, authenticationTokenInteractor.getRemainingTokenLifetime())
                    .build()
            )
        }
    }

    /**
     * Callback interface to inform about SCA outcomes.
     */
    interface AuthenticationCallbacks {
        fun onReset()

        fun onOpenDashboard(activity: Activity)

        fun onPinResume(activity: Activity)

        fun onPasswordRequired(activity: Activity)
    }

    companion object {
        @VisibleForTesting
        internal const val EVENT_NAME = "app_returned_to_foreground"

        @VisibleForTesting
        internal const val DIMENSION_SESSION_TIME_LEFT = "session_time_left"
    }
}
