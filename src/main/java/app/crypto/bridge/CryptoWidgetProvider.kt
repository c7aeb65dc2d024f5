/*
 * Implements ActivityResultProvider for crypto. It supplies a fresh crypto widget fragment and the
 * tax ID activity's result contract, which takes a SubmitTaxId action and parses the result into a
 * Boolean.
 */
package app.crypto.bridge

import activityresult.ParsingResultContract
import app.crypto.shared.ActivityResultProvider
import app.crypto3.TaxIdAction
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.crypto.ui.widget.CryptoWidgetFragment

class CryptoWidgetProvider : ActivityResultProvider {
    override fun getFragment(): CryptoWidgetFragment {
        return CryptoWidgetFragment.newInstance()
    }

    override fun getContract(): ParsingResultContract<TaxIdAction.SubmitTaxId, Boolean> {
        return TaxIdActivity.TaxIdContract()
    }
}
