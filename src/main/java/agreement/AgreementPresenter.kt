/*
 * Agreement screen presenter contract: init sets up the screen, then terms clicks open the
 * document.
 */
package agreement

import deposit.verification.DepositPresenter

interface AgreementPresenter : DepositPresenter<AgreementView> {
    fun init()
    fun onTermsClicked()
}
