/*
 * Declares the calls that drive the send-money recipient screen bound to a
 * SendMoneySelectRecipientView: loading and empty states, contact-permission status, contact lists
 * by source, the selected recipient, KYC outcomes and the currency. It extends MvpPresenter<V>, so
 * implementers also take on MvpPresenter's members for the view type V.
 */
package app.p2p.di

import app.mvp.MvpPresenter
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.common.adapter.ContactsAdapter
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView
import consentparams.ContactItem
import kyc2.KycResult

interface RecipientContactsView<V : SendMoneySelectRecipientView> : MvpPresenter<V> {
    fun showContactsState(state: ContactsAdapter.FilteredContactsState)
    fun showLoading()
    fun showEmptyContacts()
    fun hideLoading()
    fun setContactsPermission(isContactsPermissionGranted: Boolean)
    fun setContactsPermissionRequested(isContactsPermissionGranted: Boolean)
    fun setContactsPermissionResult(isContactsPermissionGranted: Boolean)
    fun showSelectedRecipient(recipient: Recipient2?)
    fun showContactInfo(contactInfo: ContactItem, currency: Currency)

    fun showContacts()

    /**
     * Receives each contact source separately; the local and recent lists and the disclaimers are
     * nullable, while the friends list is non-null.
     */
    fun showContactSources(
        localContactsSourceList: List<ContactItem.LocalContact>?,
        friendsSourceList: List<Contact>,
        recentContacts: List<ContactItem.RecentContact>?,
        disclaimers: List<String>?
    )

    fun showRetry()

    fun showKycResult(kycResult: KycResult, recipient: Recipient2?)
    fun showCurrency(currency: Currency)
}
