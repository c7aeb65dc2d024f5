/*
 * Closed set of withdraw option actions; only Delete carries confirmation title and message.
 */
package app.withdraw.model

sealed class OptionAction  {

    data object None : OptionAction()
    data object Edit : OptionAction()
    data class Delete(
        val confirmationTitle: String,
        val confirmationMessage: String
    ) : OptionAction()
}
