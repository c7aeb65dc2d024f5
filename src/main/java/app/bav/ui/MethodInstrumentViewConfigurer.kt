/*
 * Applies one fixed setup to a MethodInstrumentSelectionView that hides accepted instruments, tags
 * and the info button; configure simply forwards to applyDefaults.
 */
package app.bav.ui

import com.fenretia.wallet.components.card.MethodInstrumentSelectionView

object MethodInstrumentViewConfigurer {
    fun configure(view: MethodInstrumentSelectionView) {
        with(view) {
            applyDefaults(view)
        }
    }

    private fun applyDefaults(view: MethodInstrumentSelectionView) {
        view.hideAcceptedInstruments()
        view.setInfoButtonVisible(false)
        view.hideTags()
    }
}
