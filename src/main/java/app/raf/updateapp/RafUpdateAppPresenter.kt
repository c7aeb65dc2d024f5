/*
 * Presenter contract for the update screen, which reacts to the update tap.
 */
package app.raf.updateapp

import app.mvp.MvpPresenter

interface RafUpdateAppPresenter : MvpPresenter<RafUpdateAppView> {

    fun onUpdateClick()
}
