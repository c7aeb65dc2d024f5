/*
 * Declares the calls the request-from view makes into its presenter: lifecycle hooks, the
 * permission request and its result, notices that contacts loaded or loading finished, access
 * changes and contact selection.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Currency
import consentparams.ContactItem
import app.p2p.recipient.Contact

interface RequestFromPresenterContract : MvpPresenter<RequestFromView> {

    fun loadFeatureFlags()
    fun onRequestPermissionClicked()
    fun onContactsPermissionResult(isContactsPermissionGranted: Boolean)
    /**
     * A null local list means no local contacts are available, and the presenter then skips
     * matching.
     */
    fun onContactsLoaded(
        localContactsSourceList: List<ContactItem.LocalContact>?,
        friendsSourceList: List<Contact>
    )

    fun onLoadingComplete()
    fun onContactsAccessChanged(isContactsPermissionGranted: Boolean)
    fun onContactSelected(contactInfo: ContactItem, currency: Currency)
    fun init()
    fun onViewResumed()
}
