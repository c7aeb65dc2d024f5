/*
 * Carries an id, link and status as plain strings, without validation.
 */
package app.ui.model

data class SaltEdgeVerificationUiModel(
    val id: String,
    val link: String,
    val status: String
)
