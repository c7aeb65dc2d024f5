/*
 * Supplies the send-money currency picker with its list and turns a tapped entry into a full
 * currency. The view starts with an empty list from init. setRecipientContact then fills it: from
 * a contact-specific repository lookup when a contact is given, or from the general currency list
 * otherwise. Both paths pass results through the option mapper before showItems, work runs inside
 * launchInScope, and results reach the view only through applyOnView.
 */
package com.fenretia.wallet.p2p.ui.currency

import app.p2p.recipient.Contact
import session.CurrencyRepository
import app.auth3.ModelProvider
import app.currency5.CurrencyOptionMapper
import currency3.SupportedCurrency
import app.search.SearchPresenter
import app.p2p.repository.SendMoneyLegacyRepository

internal class SendMoneyCurrencyPresenter(
        presenterFacade: ModelProvider,
        private val currencyRepository: CurrencyRepository,
        private val sendMoneyLegacyRepository: SendMoneyLegacyRepository,
        private val sendMoneyCurrencyMapper: CurrencyOptionMapper
) : SearchPresenter<SupportedCurrency, SupportedCurrenciesSearchView>(presenterFacade), SendMoneyCurrencyContract {


    /**
     * Uses the contact's mobile number and email together as the lookup key for the currencies
     * offered.
     */
    private fun loadCurrenciesForContact(contact: Contact) {
        launchInScope {
            val currencies = sendMoneyLegacyRepository.getSupportedCurrencies(contact.mobileNumber, contact.email)
            val supportedCurrencies = sendMoneyCurrencyMapper.mapCurrencyResponses(currencies)
            applyOnView {
                showItems(supportedCurrencies)
            }
        }
    }

    private fun loadCurrenciesWithoutContact() {
        launchInScope {
            val supportedCurrencies = sendMoneyCurrencyMapper.mapCurrencies(
                currencyRepository.loadCurrencies(isCryptoOnly = false))
            applyOnView {
                showItems(supportedCurrencies.toMutableList())
            }
        }
    }

    override fun setRecipientContact(recipientContact: Contact?) {
        when (recipientContact) {
            null -> loadCurrenciesWithoutContact()
            else -> loadCurrenciesForContact(recipientContact)
        }
    }

    override fun onItemClick(item: SupportedCurrency) {
        launchInScope {
            // Reloads the full currency list and keeps the first entry whose id equals the clicked
            // item's id; first throws if no entry matches.
            val currency = currencyRepository.loadCurrencies(
                isCryptoOnly = false).first { item.id == it.id }
            applyOnView {
                onCurrencySelected(currency)
            }
        }
    }

    override fun init() {
        applyOnView { showItems(emptyList()) }
    }

}
