/*
 * Presenter contract for the ElsaTo screen: setup, close, info and tab-selection events.
 */
package elsato.presenter

import app.mvp.MvpPresenter

interface ElsaToPresenter : MvpPresenter<ElsaToView> {

    fun init()

    fun onCloseClicked()

    fun onInfoClicked()

    fun onTabSelected(position: Int?)
}
