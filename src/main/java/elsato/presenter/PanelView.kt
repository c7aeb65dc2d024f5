/*
 * Callbacks for a panel: a close notification and a visibility toggle.
 */
package elsato.presenter

interface PanelView {
    fun onPanelClosed()

    fun setPanelVisible(isVisible: Boolean)
}
