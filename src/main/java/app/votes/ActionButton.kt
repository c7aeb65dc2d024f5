/*
 * Pairs a button label with the ActionType that the button stands for.
 */
package app.votes

data class ActionButton(
    val text: String,
    val action: ActionType,
)
