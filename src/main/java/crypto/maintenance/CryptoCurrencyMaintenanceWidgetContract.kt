/*
 * Presenter contract bound to CryptoCurrencyMaintenanceView, adding an init entry point.
 */
package crypto.maintenance

import app.mvp.MvpPresenter

interface CryptoCurrencyMaintenanceWidgetContract : MvpPresenter<CryptoCurrencyMaintenanceView> {
    fun init()
}
