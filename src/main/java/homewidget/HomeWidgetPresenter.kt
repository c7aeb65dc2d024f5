package homewidget

import app.mvp.MvpPresenter

/**
 * init starts observing widget state, and both actions open the analytical tool.
 */
interface HomeWidgetPresenter : MvpPresenter<HomeWidgetView> {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun init()
}
