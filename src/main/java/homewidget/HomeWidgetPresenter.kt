package homewidget

import app.mvp.MvpPresenter

/**
 * init starts observing widget state, and both actions only put the view into loading.
 */
interface HomeWidgetPresenter : MvpPresenter<HomeWidgetView> {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun init()
}
