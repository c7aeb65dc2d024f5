/*
 * Screen for choosing the currency to send to a recipient. Its launch contract passes an optional
 * Contact, which onCreate hands to the presenter. showItems lists supported currencies in an
 * adapter wired to the inherited listener. onCurrencySelected returns the choice with RESULT_OK
 * and closes the screen, and RecipientCurrencyResultParser then reads it back under
 * EXTRA_RECIPIENT_CURRENCY.
 */
package com.fenretia.wallet.p2p.ui.currency

import activityresult.ParsingResultContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.p2p.ui.currency.adapter.SupportedCurrenciesSearchAdapter
import currency3.SupportedCurrency
import app.resources2.ColorResources
import app.p2p.recipient.Contact
import app.resource.ResourceIdsSecondary
import app.ui.util.getThemeColor
class SendMoneyCurrencyActivity : SendMoneyCurrencyBaseActivity<SupportedCurrenciesSearchView, SendMoneyCurrencyContract, SupportedCurrency>(), SupportedCurrenciesSearchView {

    override val presenterClass: Class<SendMoneyCurrencyContract> = SendMoneyCurrencyContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitle(ResourceIdsSecondary.search_crypto_currency_title)
        passRecipientContact()
    }

    private fun passRecipientContact() {
        // Passes null when the intent has no contact, which includes launches whose Input held a
        // null contact.
        presenter.setRecipientContact(
            IntentCompat.getParcelableExtra(intent, EXTRA_RECIPIENT_CONTACT, Contact::class.java)
        )
    }

    private fun setupToolbar() {
        // If the drawable cannot be loaded, or there is no support action bar, the default icon
        // stays.
        AppCompatResources.getDrawable(this, ComponentResources.drawable.ic_ui_close)?.also {
            it.setTint(getThemeColor(this, ColorResources.ICON_TINT))
            supportActionBar?.setHomeAsUpIndicator(it)
        }
    }

    override fun showItems(currencies: List<SupportedCurrency>) {
        setupResults(SupportedCurrenciesSearchAdapter(currencies, this, listener))
    }

    override fun onCurrencySelected(currency: Currency) {
        // The currency must go under EXTRA_RECIPIENT_CURRENCY, because
        // RecipientCurrencyResultParser throws on an OK result without it.
        val intent = Intent()
        intent.putExtra(EXTRA_RECIPIENT_CURRENCY, currency)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    class SelectRecipientCurrencyContract :
        ParsingResultContract<SelectRecipientCurrencyContract.Input, RecipientCurrencyResult>(
            RecipientCurrencyResultParser()
        ) {

        override fun createIntent(context: Context, input: Input): Intent {
            // Puts the contact under the private EXTRA_RECIPIENT_CONTACT key that
            // passRecipientContact reads, and adds a "show_pin" flag set to true.
            return Intent(context, SendMoneyCurrencyActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_RECIPIENT_CONTACT to input.recipientContact,
                        "show_pin" to true
                    )
                )
        }

        data class Input(val recipientContact: Contact?)
    }

    /**
     * EXTRA_RECIPIENT_CURRENCY is public because the result parser reads it; the contact key is
     * used only inside this class.
     */
    companion object {
        const val EXTRA_RECIPIENT_CURRENCY = "EXTRA_RECIPIENT_CURRENCY"
        private const val EXTRA_RECIPIENT_CONTACT = "RECIPIENT_CONTACT"
    }
}
