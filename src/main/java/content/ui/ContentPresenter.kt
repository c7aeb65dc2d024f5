/*
 * Presenter contract for a content screen, driven by loadContent.
 */
package content.ui

import app.mvp.MvpPresenter

interface ContentPresenter : MvpPresenter<ContentView> {

    fun loadContent()

}
