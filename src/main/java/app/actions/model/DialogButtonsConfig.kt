/*
 * Describes a dialog's buttons by count: one, two or three button configs. Each config carries
 * display text, a visibility flag and the action a tap triggers.
 */
package app.actions.model

sealed class DialogButtonsConfig {
    data class OnlyPrimary(
        val primaryButtonConfig: ButtonConfig
    ) : DialogButtonsConfig()

    data class PrimaryAndSecondary(
        val primaryButtonConfig: ButtonConfig,
        val secondaryButtonConfig: ButtonConfig
    ) : DialogButtonsConfig()

    data class PrimarySecondaryAndText(
        val primaryButtonConfig: ButtonConfig,
        val secondaryButtonConfig: ButtonConfig,
        val ternaryButtonConfig: ButtonConfig
    ) : DialogButtonsConfig()

    /**
     * With the defaults a button has empty text, no action and is hidden, so it must be set up
     * before it shows.
     */
    data class ButtonConfig(
        val text: String = "",
        val action: ButtonAction = ButtonAction.NoAction,
        val isVisible: Boolean = false
    ) {
        sealed class ButtonAction {
            /**
             * TryAgain and TryWith carry the payment option key for the follow-up attempt, while
             * Dismiss and NoAction carry nothing.
             */
            data class TryAgain(val paymentOptionKey: String) : ButtonAction()
            data class TryWith(val paymentOptionKey: String) : ButtonAction()
            object Dismiss : ButtonAction()
            object NoAction : ButtonAction()
        }
    }
}
