/*
 * Presenter contract for a dialog, adding only a close request.
 */
package app.dialog2

import app.mvp.MvpPresenter

interface DialogContract : MvpPresenter<DialogView>{
    fun onCloseRequested()
}
