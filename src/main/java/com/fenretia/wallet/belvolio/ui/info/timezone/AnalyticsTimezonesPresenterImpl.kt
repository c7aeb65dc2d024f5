/*
 * Loads the sorted entries, maps each one to a UI model, and shows them. On a tap, it builds a new
 * list with isExpanded flipped on every entry whose title matches, shows that list, then asks the
 * view to scroll. No list is kept here.
 */
package com.fenretia.wallet.belvolio.ui.info.timezone

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.analytics3.AnalyticsTypeSorter
import app.country.labels.CountryLabelProvider

class AnalyticsTimezonesPresenterImpl(
    private val getTimezonesInteractor: AnalyticsTypeSorter,
    private val timezoneUiMapper: CountryLabelProvider,
    presenterFacade: ModelProvider
) : BasePresenter<AnalyticsTimezonesView>(presenterFacade), AnalyticsTimezonesPresenter {

    override fun init() {
        getTimezonesInteractor.getSortedEntries()
            .map { country -> timezoneUiMapper.getCountryLabels(country) }
            .let { list -> applyOnView { showTimezones(list) } }
    }

    override fun toggleTimezone(title: String, position: Int, timezones: List<app.timezone.TimezoneUiModel>?) {
        if (timezones != null) {
            val result = timezones.map { item ->
                if (item.title == title) item.copy(isExpanded = !item.isExpanded)
                else item
            }
            applyOnView {
                showTimezones(result)
                // The list's order is unchanged by map, so position still points at the tapped row
                // after the new list is shown.
                scrollToPosition(position)
            }
        }
    }
}
