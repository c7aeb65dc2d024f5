/*
 * Runs the sports content screen. On each resume it checks that the customer is fully registered
 * and in an eligible country, binds the action click and renders the expanded state read from
 * preferences. When expanded, it fetches content on the IO scheduler, maps it to a UI model and
 * delivers it on the main thread. Expand and collapse are saved to preferences before the state is
 * rendered again.
 */
package com.solvibex.skrillpayments.v2.ui.sportscontent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solvibex.skrillpayments.core.AppPreferences
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.ContentRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import session.SessionStorage
import com.solvibex.skrillpayments.util.isEligibleCountry
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.customer.CustomerRegistrationHelper
import com.solvibex.skrillpayments.v2.ui.sportscontent.mapper.SportsContentMapper
import com.solvibex.skrillpayments.v2.ui.sportscontent.mapper.SportsContentStateMapper
import com.solvibex.skrillpayments.v2.ui.sportscontent.model.SportsContentUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException

class SportsContentPresenter(
        tracker: Tracker,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val repository: ContentRepository,
        private val contentMapper: SportsContentMapper,
        private val stateMapper: SportsContentStateMapper,
        private val sharedPreferencesWrapper: AppPreferences,
        private val sessionStorage: SessionStorage
) : BasePresenter<SportsContentView>(tracker), SportsContentPresenterContract {

    /**
     * This runs on every resume, so expanded content is fetched again each time. An ineligible
     * customer returns before any view call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        if (!isEligibleForContent()) return

        showLoading()
        renderInitialState()

        if (isContentExpanded()) {
            loadContent()
        }
    }

    /**
     * Despite the name, this only binds the action click listener on the view.
     */
    private fun showLoading() = dispatch { it.bindActionClick() }

    override fun onActionClick() = dispatch { it.openWebView() }

    private fun renderInitialState() {
        // The state comes from the saved flag: a stored true gives stateMapper.map(true).
        val state = stateMapper.map(isContentExpanded())
        dispatch { it.renderState(state) }
    }

    private fun loadContent() {
        dispatch { it.hideLoading() }
        // The mapping sits upstream of observeOn, so toUiModel runs on the IO scheduler too.
        // subscribeOn applies to the whole chain.
        val disposable = repository.fetchSportsContent()
                .map { contentMapper.toUiModel(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ content -> handleSuccess(content) }, { error -> handleError(error) })

        // The subscription is registered through the addDisposable method of BasePresenter.
        addDisposable(disposable)
    }

    private fun handleSuccess(content: SportsContentUiModel) = dispatch { it.showContent(content) }

    // Content is shown only to fully registered customers in an eligible country
    private fun isEligibleForContent(): Boolean {
        // A missing customer composite counts as ineligible.
        val localCustomerComposite = sessionStorage.customerComposite ?: return false
        if (CustomerRegistrationHelper.isLightRegistration(localCustomerComposite.lightRegistration)) return false

        return isEligibleCountry(
                remoteConfigRepository.eligibleCountries,
                remoteConfigRepository.eligibleStates,
                sessionStorage.countryCode
        )
    }

    override fun handleError(throwable: Throwable) {
        // A NoSuchElementException is treated as having no content and shows the empty state. Any
        // other throwable shows the error state.
        if (throwable is NoSuchElementException) {
            dispatch { it.showEmptyState() }
        } else {
            dispatch { it.showError() }
        }
    }

    override fun onEventSelected(eventId: String) = dispatch { it.openEventWebView(eventId) }

    /**
     * The load starts before the flag is saved, but its result arrives later on the main thread.
     * The renderState below therefore reaches the view first. Collapsing does not cancel a fetch
     * that has already started.
     */
    override fun setContentExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            loadContent()
        }
        saveExpandedState(isExpanded)
        // The flag is read back after saving, so setContentExpanded(true) saves true and then
        // renders stateMapper.map(true).
        val state = stateMapper.map(isContentExpanded())
        dispatch { it.renderState(state) }
    }

    private fun isContentExpanded(): Boolean = sharedPreferencesWrapper.isContentExpanded

    private fun saveExpandedState(isExpanded: Boolean) {
        sharedPreferencesWrapper.setIsContentExpanded(isExpanded)
    }

}
