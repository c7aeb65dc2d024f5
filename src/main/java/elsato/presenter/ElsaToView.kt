/*
 * Commands the ElsaTo presenter sends to its screen, plus progress and error handling.
 */
package elsato.presenter

import app.auth3.ProgressErrorView

interface ElsaToView : ProgressErrorView {
    fun showContent()
    fun showError()
    fun hideContent()
    fun showMatches()
}
