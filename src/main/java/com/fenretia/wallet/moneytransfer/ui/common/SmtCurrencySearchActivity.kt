/*
 * Shows a searchable list limited to the currency codes the caller passes in. Callers launch it
 * through SmtCurrencySearchContract, which packs the codes and a PIN flag into intent extras.
 * onCreate unpacks the codes and asks the presenter to load them, and the presenter later calls
 * showItems with the matching currencies. A tapped item is passed on to the presenter, and the
 * result the caller receives is parsed by SmtCurrencyResultParser.
 */
package com.fenretia.wallet.moneytransfer.ui.common

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.fenretia.wallet.base.ui.search.CurrencySearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import kotlinx.parcelize.Parcelize
import resources.StringIds

internal class SmtCurrencySearchActivity :
	MoneyTransferSearchHiltActivity<SmtCurrencySearchView, SmtCurrencySearchPresenterContract, EvraRel>(), SmtCurrencySearchView {
	companion object {
		private const val EXTRA_CURRENCIES = "EXTRA_CURRENCIES"
		private const val EXTRA_WITH_PIN = "show_pin"
	}

	/**
	 * Wraps the code list so it can travel as a single parcelable extra.
	 */
	@Parcelize
	data class SmtCurrencies(val currencies: List<String>) : Parcelable

	class SmtCurrencySearchContract :
		ParsingResultContract<SmtCurrencySearchContract.SmtCurrencySearchInput, SmtCurrencyResult>(
			SmtCurrencyResultParser()
		) {

		data class SmtCurrencySearchInput(
			val currencies: List<String>,
			val withPin: Boolean
		) {
			override fun toString(): String = "Input(currencies=$currencies, withPin=$withPin)"
		}

		/**
		 * Both extras use the companion keys, so onCreate finds the codes under EXTRA_CURRENCIES.
		 */
		override fun createIntent(context: Context, input: SmtCurrencySearchInput): Intent =
			Intent(context, SmtCurrencySearchActivity::class.java).putExtras(
				bundleOf(
					EXTRA_CURRENCIES to SmtCurrencies(input.currencies),
					EXTRA_WITH_PIN to input.withPin
				)
			)
	}

	override fun showItems(currencies: List<EvraRel>) {
		super.setupResults(CurrencySearchAdapter(
			currencies,
			this,
			object : SearchAdapter.SearchListener<EvraRel> {
				override fun onItemSelected(item: EvraRel) {
					getPresenter().onItemSelected(item)
				}
			}
		))
	}

	override val presenterClass = SmtCurrencySearchPresenterContract::class.java


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Throws if the codes extra is absent, for example when the activity was started without
		// the contract.
		val input = IntentCompat.getParcelableExtra(intent, EXTRA_CURRENCIES, SmtCurrencies::class.java)
			?: throw IllegalStateException(
				"Mandatory extras are missing. Did you start this activity using start()?"
			)
		getPresenter().loadCurrencies(input.currencies)
		this.setTitle(StringIds.currency_search_title)
	}
}
