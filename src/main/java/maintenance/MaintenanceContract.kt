/*
 * Presenter contract bound to a ProgressErrorView, adding no methods of its own.
 */
package maintenance

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface MaintenanceContract : MvpPresenter<ProgressErrorView>
