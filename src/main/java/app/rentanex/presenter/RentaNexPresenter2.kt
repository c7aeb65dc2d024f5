/*
 * Presenter contract for the RentaNex view, adding a single init entry point.
 */
package app.rentanex.presenter

import app.mvp.MvpPresenter

interface RentaNexPresenter2 : MvpPresenter<RentaNexView> {
    fun init()
}
