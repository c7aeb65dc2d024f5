/*
 * Presenter contract for SendMoneyCurrencyActivity; its onCreate calls setRecipientContact with
 * the launch contact, which may be null.
 */
package com.fenretia.wallet.p2p.ui.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import currency3.SupportedCurrency
import app.p2p.recipient.Contact

interface SendMoneyCurrencyContract : SearchPresenter<SupportedCurrency, SupportedCurrenciesSearchView> {

    fun setRecipientContact(recipientContact: Contact?)
}
