/*
 * Sealed set of UI reactions: nothing, a toast, or an alert.
 */
package app.action.model

sealed class UiEffect {

    data object DoNothing : UiEffect()

    data class ShowToast(val message: String) : UiEffect()

    data class ShowAlert(val title: String, val message: String?) : UiEffect()
}
