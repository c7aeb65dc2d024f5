/*
 * Holds button text, an enabled flag and the RentaNexActionUiModel attached to it.
 */
package app.rentanex

data class RentaNexDetailsButtonConfig(
    val text: String,
    val isEnabled: Boolean,
    val action: RentaNexActionUiModel
)
