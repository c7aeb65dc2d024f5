/*
 * Drives the deposit CVV screen. init shows the default title, then loads the deposit instrument
 * by the flow's instrumentId and shows its number and mapped card type. On continue it loads the
 * instrument again, copies the flow params with the entered CVV and the instrument's BIN, and asks
 * the view to go to the next step. Background work runs through launchWithErrorHandling or
 * launchInScope from the base presenter.
 */
package deposit.cvv

import app.auth3.ModelProvider
import app.cardmanagement.mapper.CardTypeParser
import app.res3.StyleIds
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import deposit.verification.BaseDepositPresenter
import deposit3.DepositAmountFlowParams
import kyc.KycRules
import session.SessionStorage

internal class DepositCvvPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val cardTypeMapper: CardTypeParser
) : BaseDepositPresenter<DepositCvvView>(sessionStorage, kycStatusHelper, presenterFacade), DepositCvvContract {

    override fun init(depositAmountFlowParams: DepositAmountFlowParams) {
        // The title is set right away, before the instrument lookup is launched, so it does not
        // wait on that lookup.
        bw {
            it.showDefaultState()
        }

        launchWithErrorHandling {
            val depositInstrument = depositOptionsRepository.getDepositInstrument(depositAmountFlowParams.instrumentId)

            bw {
                it.showCardInfo(depositInstrument.number, cardTypeMapper.toCardType(depositInstrument.brand.name))
            }
        }
    }

    override fun onContinueButtonClicked(depositAmountFlowParams: DepositAmountFlowParams, cvv: String) {
        // The instrument is fetched again here rather than kept from init, so the BIN comes from a
        // lookup made at click time.
        launchInScope {
            // A failed lookup goes to onError and skips navigation, so the entered CVV goes nowhere.
            runCatching { depositOptionsRepository.getDepositInstrument(depositAmountFlowParams.instrumentId) }
                .onSuccess { depositInstrument ->
                    val newParams = depositAmountFlowParams.copy(
                        cardCvv = cvv,
                        cardBin = depositInstrument.bin
                    )

                    // Only the copied params carry the CVV and BIN; the depositAmountFlowParams
                    // passed in stay unchanged.
                    bw {
                        it.navigateToNextStep(newParams)
                    }
                }
                .onFailure { throwable -> onError(throwable) }
        }
    }

    private fun DepositCvvView.showDefaultState() {
        setTitle(StyleIds.cvvTitle)
    }
}
