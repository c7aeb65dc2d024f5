/*
 * Presenter contract for the limits screen, bound to a LimitsView through MvpPresenter.
 */
package app.limits.presenter

import app.mvp.MvpPresenter

interface LimitsPresenter : MvpPresenter<LimitsView> {

    fun onSecondaryAction()

    fun init()
}
