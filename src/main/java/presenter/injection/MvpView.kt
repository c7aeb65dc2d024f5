/*
 * Extends the base MVP view with showing and dismissing a loading dialog.
 */
package presenter.injection

import app.mvp.MvpView as MvpBaseView

interface MvpView : MvpBaseView {
    fun showDialog()
    fun dismissDialog()
}
