/*
 * Fetches the information document for the device language and hands its URL to the view, keeping
 * the loading indicator up until the page finishes. Both the continue button and a back press with
 * no web history left end in navigateAfterDcc. That method opens the dashboard or finishes the
 * screen, depending on the resolver.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dccfaq

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class PrepaidCardDccFaqPresenter(
    tracker: Tracker,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val prepaidCardDashboardResolver: PrepaidCardDashboardResolver,
) : BasePresenter<PrepaidCardDccFaqView>(tracker),
    PrepaidCardDccFaqPresenterContract {

    override fun onContinueClicked() {
        navigateAfterDcc()
    }

    override fun onPageLoaded() {
        withView { it.hideLoading() }
    }

    override fun loadDocument() {
        withView { it.showLoading() }
        // Only the language code is sent, such as "en" for an English locale, with no country
        // part.
        val lang = Locale.getDefault().language
        // doOnError hides loading when the request fails, so a failed request never leaves the
        // indicator showing; on success it stays until onPageLoaded.
        addDisposable(prepaidCardRepo.getInformationDocument(lang)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { withView { view -> view.hideLoading() } }
            .subscribe({ document ->
                withView { it.loadUrl(document.url) }
            }, { handleError(it) }))
    }

    // Steps back inside the web view before leaving the screen.
    override fun handleBack() {
        withView {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                navigateAfterDcc()
            }
        }
    }

    private fun navigateAfterDcc() {
        // The resolver is asked again on each navigation rather than cached, so its answer
        // reflects the state at that moment.
        if (prepaidCardDashboardResolver.shouldOpenDashboard()) {
            withView { it.openDashboard() }
        } else {
            withView { it.finish() }
        }
    }

}
