/*
 * Drives the DCC FAQ screen. Loading shows progress, fetches a document URL for the device
 * language in a coroutine and hands it to the view, and the page-finished callback hides progress.
 * Continue and back choose between the dashboard and closing, based on where the screen was opened
 * from.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import java.util.Locale

class PrepaidCardDccFaqPresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardRepo: PrepaidCardRepository,
) : BasePresenter<PrepaidCardDccFaqViewDelegate>(presenterFacade),
    PrepaidCardDccFaqContract {

    override fun onContentLoaded() {
        applyOnView {
            hideProgress()
        }
    }

    override fun onContinue(prepaidCardDccFlowConstant: PrepaidCardDccFlowConstant) {
        applyOnView {
            // The DCC warning opener leads to the dashboard; any other opener closes the screen.
            if (prepaidCardDccFlowConstant == PrepaidCardDccFlowConstant.OPENED_FROM_DCC_WARNING_SCREEN){
              openDashboard()
            } else {
                finish()
            }
        }
    }

    override fun loadDccFaqContent() {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            // The device language code picks the document, for example "de" for a German locale.
            val result = prepaidCardRepo.getInformationDocument(Locale.getDefault().language)
            applyOnView {
                loadWebPage(result.url)
            }
        }
    }

    override fun onBackRequested(prepaidCardDccFlowConstant: PrepaidCardDccFlowConstant) {
        applyOnView {
            // WebView history comes first; the opener decides only when there is no page to go
            // back to.
            if (canGoBack()) {
                goBack()
            } else {
                if (prepaidCardDccFlowConstant == PrepaidCardDccFlowConstant.OPENED_FROM_DCC_WARNING_SCREEN) {
                    openDashboard()
                } else {
                    finish()
                }
            }
        }
    }

}
