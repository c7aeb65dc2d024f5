/*
 * Loads maintenance data for the named base currency through the presenter's suspending call,
 * returning its response as is.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse

suspend fun LoadMaintenance(presenter: CryptoDetailsPresenter, baseCurrencyName: String): CryptoMaintenanceResponse =
    presenter.callLoadCryptoMaintenance(baseCurrencyName)
