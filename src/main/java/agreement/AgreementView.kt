/*
 * Agreement screen actions: open a titled legal document, or show text with one clickable
 * substring.
 */
package agreement

import androidx.annotation.StringRes
import deposit.verification.DepositView
import legal.LegalDisclosure

interface AgreementView : DepositView {
    fun showAgreement(agreementUrl: LegalDisclosure, @StringRes titleRes: Int)
    fun showClickableText(text: String, clickableText: String)
}
