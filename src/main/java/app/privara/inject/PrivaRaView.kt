/*
 * Defines what the presenter can do to the widget view: show a description or hide it.
 */
package app.privara.inject

import app.auth3.ProgressErrorView

interface PrivaRaView : ProgressErrorView {
    fun showDescription(description: String)
    fun hideWidget()
}
