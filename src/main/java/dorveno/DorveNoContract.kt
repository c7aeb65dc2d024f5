/*
 * Presenter operations for the DorveNo screen: the initial load and opening a link.
 */
package dorveno

import app.mvp.MvpPresenter

interface DorveNoContract : MvpPresenter<DorveNoView> {
    fun init()
    fun openLink(link: String)
}
