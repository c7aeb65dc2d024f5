/*
 * Declares the presenter contract for the widget, with init as its entry point.
 */
package app.privara.inject

import app.mvp.MvpPresenter

interface PrivaRaContract : MvpPresenter<PrivaRaView> {
    fun init()
}
