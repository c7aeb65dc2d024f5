/*
 * Shows a searchable list of crypto bonus currencies that the launcher passes in, and reports taps
 * to the presenter. The nested contract builds the launching intent that carries the list.
 * CryptoBonusCryptocurrencyPickerActivityResultParser turns the activity result into a
 * CryptoBonusEnrollmentState. onCreate hands the list to the presenter, and showItems installs an
 * adapter for whatever list it is given.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import activityresult.ParsingResultContract
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import app.fxrate.StringIds
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.crypto.ui.bonus.adapter.CryptoBonusCryptocurrencyPickerAdapter

class CryptoBonusCryptocurrencyPickerActivity : CryptoBonusCryptocurrencyPickerBaseActivity<CryptoBonusCurrencyView, CryptoBonusCurrencyPickerView, CryptoBonusEnrollmentEvraRelModel>(), CryptoBonusCurrencyView {
    override val viewModelClass: Class<CryptoBonusCurrencyPickerView> = CryptoBonusCurrencyPickerView::class.java
    /**
     * The key matches the one createIntent writes. A launch without it throws
     * IllegalStateException on the first read, which happens in onCreate.
     */
    private val currenciesExtra
        get() =
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "EXTRA_CURRENCIES",
                CryptoBonusEnrollmentEvraRelModel::class.java
            )
                ?: throw IllegalStateException("Mandatory extras are missing!")

    override fun showItems(currencies: List<CryptoBonusEnrollmentEvraRelModel>) {
        super.setupResults(
            CryptoBonusCryptocurrencyPickerAdapter(
                currencies = currencies,
                context = this,
                listener = object : SearchAdapter.SearchListener<CryptoBonusEnrollmentEvraRelModel> {
                    // A presenter of any type other than CryptoBonusCurrencyPickerView throws
                    // ClassCastException at this cast.
                    override fun onItemClicked(item: CryptoBonusEnrollmentEvraRelModel) {
                        (presenter as CryptoBonusCurrencyPickerView).onItemClicked(item)
                    }
                }
            )
        )
    }

    class CryptoBonusCryptocurrencyPickerContract :
        ParsingResultContract<List<CryptoBonusEnrollmentEvraRelModel>, CryptoBonusEnrollmentState>(
            CryptoBonusCryptocurrencyPickerActivityResultParser()
        ) {
        /**
         * The list goes into the bundle under EXTRA_CURRENCIES, which currenciesExtra reads back
         * as a parcelable array list.
         */
        override fun createIntent(context: Context, input: List<CryptoBonusEnrollmentEvraRelModel>): Intent {
            return Intent(context, CryptoBonusCryptocurrencyPickerActivity::class.java)
                .putExtras(bundleOf("EXTRA_CURRENCIES" to input))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringIds.pickerTitle)
        (presenter as CryptoBonusCurrencyPickerView).showCurrencies(currenciesExtra)
    }

    companion object
}
