/*
 * Fetches a customer's widget lists from the remote API, stores their names per customer, and
 * rebuilds widget entries from that store. getCustomerWidgets calls the API and then
 * saveWidgetsToStorage before returning, so the store holds the last fetched static, active and
 * removed lists. updateWidgets posts changes without touching the store.
 */
package maintenance2

import app.dashboard.widgets.NetworkWidgetMapper
import app.network.api2.WidgetsApi
import app.widget2.WidgetsHolder
import com.fenretia.wallet.dashboard.data.network.model.NetworkWidgetItem
import com.fenretia.wallet.dashboard.data.network.model.WidgetsRequest
import com.fenretia.wallet.dashboard.data.network.model.WidgetsResponse
import com.fenretia.wallet.dashboard.domain.repository.WidgetsDataStoreV2

class HomeRepository(
    private val widgetsService: WidgetsApi,
    private val widgetsDataStore: WidgetsDataStoreV2,
    private val widgetsMapper: NetworkWidgetMapper
) {

    suspend fun getCustomerWidgets(
        customerId: Long,
        ): WidgetsResponse {
        // The API call takes no customerId; the id only keys the stored copy.
        val response = widgetsService.getWidgets()

        // Save the widgets to storage
        saveWidgetsToStorage(
            response.staticWidgets,
            response.activeWidgets,
            response.removedWidgets,
            customerId,
            )

        return response
    }

    suspend fun getWidgetsFromStorage(
        customerId: Long,
        ): WidgetsHolder {
        // Get the widgets from storage
        val staticWidgets = widgetsMapper.toWidgetEntries(widgetsDataStore.getStaticWidgets(customerId))
        // Each of the three lists is read from the store and mapped on its own.
        val activeWidgets = widgetsMapper.toWidgetEntries(widgetsDataStore.getActiveWidgets(customerId))
        val removedWidgets = widgetsMapper.toWidgetEntries(widgetsDataStore.getRemovedWidgets(customerId))

        return WidgetsHolder(
            staticWidgets,
            activeWidgets,
            removedWidgets,
        )
    }

    /**
     * staticWidgets may be null and is handed to the mapper as is.
     */
    suspend fun saveWidgetsToStorage(
        staticWidgets: List<NetworkWidgetItem>?,
        activeWidgets: List<NetworkWidgetItem>,
        removedWidgets: List<NetworkWidgetItem>,
        customerId: Long,
        ) {
        // All three lists are cleared before any is written, so a failure partway through leaves
        // this customer's store partly empty.
        widgetsDataStore.clearStaticWidgets(customerId)
        widgetsDataStore.clearActiveWidgets(customerId)
        widgetsDataStore.clearRemovedWidgets(customerId)

        val staticWidgetsNames = widgetsMapper.toWidgetNames(staticWidgets)
        widgetsDataStore.setStaticWidgets(staticWidgetsNames, customerId)

        val activeWidgetsNames = widgetsMapper.toWidgetNames(activeWidgets)

        widgetsDataStore.setActiveWidgets(activeWidgetsNames, customerId)

        val removedWidgetsNames = widgetsMapper.toWidgetNames(removedWidgets)

        widgetsDataStore.setRemovedWidgets(removedWidgetsNames, customerId)
    }

    /**
     * Storage is not updated here, so getWidgetsFromStorage returns the old lists until
     * getCustomerWidgets runs again.
     */
    suspend fun updateWidgets(
        activeWidgets: List<NetworkWidgetItem>,
        removedWidgets: List<NetworkWidgetItem>,
    ): WidgetsResponse = widgetsService.postWidgets(WidgetsRequest(activeWidgets = activeWidgets, removedWidgets = removedWidgets))
}
