/*
 * Exposes a match screen's summary text and a way to ask it to refresh.
 */
package app.elsato.shared

interface MatchScreen {

    val summary: String

    fun refresh()
}
