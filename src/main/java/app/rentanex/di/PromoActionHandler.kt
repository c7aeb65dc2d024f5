package app.rentanex.di

import app.dashboard.DashboardType
import app.rentanex.model.RentaNexItemUiModel

/**
 * Shares onPromoSelected's signature with RentaNexContract, so one class can implement both.
 */
interface PromoActionHandler {
    fun getCalendarStartingPoint(): DashboardType
    fun onPromoSelected(itemUiModel: RentaNexItemUiModel)
}
