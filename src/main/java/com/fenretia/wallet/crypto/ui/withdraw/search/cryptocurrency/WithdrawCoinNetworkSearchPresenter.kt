/*
 * Shows coin networks for a withdrawal search by sending loaded items to the view, preceded by one
 * maintenance notice when any item has an active maintenance. The notice carries the latest active
 * maintenance time, formatted in the device locale. A selected item is wrapped in a selection and
 * passed to the view.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency

import coinnetwork.CoinNetworkItem
import res.CryptoStrings
import maintenance.MaintenanceItem
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import mvp.BasePresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class WithdrawCoinNetworkSearchPresenter(
    private val resources: Resources,
    presenterFacade: PresenterFacade,
) : BasePresenter<CoinNetworkItem, SearchView>(presenterFacade), SearchContract {

    override fun init() {
    }

    override fun onItemSelected(item: CoinNetworkItem) {
        applyOnView { selectCoinNetwork(CoinNetworkSelection(item)) }
    }

    override fun onItemsLoaded(items: List<CoinNetworkItem>) {
        val maintenances = items.mapNotNull {
            it.maintenance
        }
        val currentMaintenances = maintenances.filter {
            it.isActive
        }
        // Items with no maintenance or an inactive one produce no notice, and the notice reaches
        // the view before the list.
        if (currentMaintenances.isNotEmpty()) {
            showMaintenanceNotice(currentMaintenances)
        }
        applyOnView {
            showItems(items)
        }
    }

    private fun showMaintenanceNotice(currentMaintenances: List<MaintenanceItem>) {
        // maxOf throws on an empty list, so this is only called with at least one active
        // maintenance.
        val latestTimestamp = currentMaintenances.maxOf { it.timestamp }
        val maintenanceTimeFormatted = formatDate(latestTimestamp)
        val maintenanceTitle = resources.getString(
            CryptoStrings.maintenance_notice,
            maintenanceTimeFormatted
        )
        applyOnView {
            showMaintenanceMessage(maintenanceTitle)
        }
    }

    private fun formatDate(dateUnixFormat: Long): String {
        // The timestamp is read as seconds and scaled to milliseconds, so 90 becomes 90,000.
        val date = Date(dateUnixFormat * 1000)
        val sdf = SimpleDateFormat("dd/MMM/yyyy, HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    companion object
}
