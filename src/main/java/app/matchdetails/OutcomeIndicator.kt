/*
 * Passed whole to the row's indicator view; textLength defaults to ONE.
 */
package app.matchdetails

public data class OutcomeIndicator(
    val value: String,
    val outcomeState: OutcomeState,
    val text: String? = null,
    val textLength: TextLength = TextLength.ONE,
)
