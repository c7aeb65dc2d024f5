package contract

import app.auth3.ProgressErrorView

/**
 * View of the legacy PIN exchange screen as its view actions (ForwardViewAction, PreloadViewAction,
 * ShowRetryAction …) drive it. Loading comes from ProgressErrorView.
 */
interface PinExchangeView : ProgressErrorView {
    fun onDataPreloaded()
    fun showConnectionError()
    fun clearPin()
    fun resetPinView()
    fun setBiometricsEnabled(enabled: Boolean)
    fun showBiometricError(enabled: Boolean)
    fun showBiometricLocked(enabled: Boolean)
    fun showPinEntry()
    fun showLockedView()
    fun showMessage(message: String)
    fun showRetry()
    fun showRetryScreen()
}
