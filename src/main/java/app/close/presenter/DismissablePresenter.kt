/*
 * Presenter contract, bound to DismissibleView, with a single dismiss action.
 */
package app.close.presenter

import app.mvp.MvpPresenter

interface DismissablePresenter : MvpPresenter<DismissibleView> {

    fun dismiss()
}
