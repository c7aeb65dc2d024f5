/*
 * Drives the request-from screen by pushing state to a RequestFromView through applyOnView. A
 * permission grant starts one coroutine that loads local contacts and then friends. Each result,
 * or an empty list on failure or denial, goes to the view through requestContactsState.
 * onContactsLoaded takes both lists back, stores them on the view and, when local contacts exist,
 * has ContactsMatcher split them between setContacts and setSearchResults. Selecting a contact
 * turns it into a Recipient2 for the view.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import app.auth3.ModelProvider
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import app.p2p.repository.ContactsRepository
import app.p2p.repository.P2pEligibility
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Currency
import consentparams.ContactItem
import p2p.friends.ContactsMatcher
import p2p.friends.LoadFriendsInteractor

internal class RequestFromPresenter(
    private val contactsRepository: ContactsRepository,
    private val p2pConfig: P2pEligibility,
    private val loadFriendsInteractor: LoadFriendsInteractor,
    private val searchFriendsInLocalContactsInteractor: ContactsMatcher,
    presenterFacade: ModelProvider
) : BasePresenter<RequestFromView>(presenterFacade), RequestFromPresenterContract {

    override fun init() {
        applyOnView {
            clearViewState()
        }
    }

    /**
     * Friends are loaded only after local contacts succeed, because the friend lookup takes the
     * local list as its input. On failure the view still gets an empty local list before the error
     * goes to handleError.
     */
    private fun loadLocalContacts() = launch {
        runCatching {
            // The repository is called with shouldHaveNumber set to true.
            contactsRepository.loadLocalContacts(shouldHaveNumber = true)
        }
            .onSuccess { localContacts ->
                applyOnView {
                    requestContactsState(localContactsSourceList = localContacts)
                }
                // The Result returned here is ignored, since loadFriends already reports success
                // and failure to the view itself.
                loadFriends(localContacts = localContacts)
            }.onFailure {
                applyOnView {
                    requestContactsState(localContactsSourceList = emptyList())
                }
                handleError(it)
            }
    }

    override fun onViewResumed() {
        applyOnView {
            showEmptyState()
        }
    }

    override fun loadFeatureFlags() {
        applyOnView {
            setFriendsFeatureEnabled(p2pConfig.isP2pAllowed())
            setUserVisibleToFriends(p2pConfig.isProfileP2pEnabled())
        }
    }

    override fun onRequestPermissionClicked() {
        applyOnView {
            // Request code 1 is passed through to the view unchanged.
            requestContactsPermission(1)
        }
    }

    override fun onContactsPermissionResult(isContactsPermissionGranted: Boolean) {
        applyOnView {
            setContactsPermissionGranted(isContactsPermissionGranted)
        }
        // On denial no load starts, and the view gets an empty local list at once in place of
        // loaded contacts.
        if (isContactsPermissionGranted) {
            loadLocalContacts()
        } else {
            applyOnView {
                requestContactsState(localContactsSourceList = emptyList())
            }
        }
    }

    override fun onContactsLoaded(
        localContactsSourceList: List<ContactItem.LocalContact>?,
        friendsSourceList: List<Contact>
    ) {
        applyOnView {
            setFriends(friendsSourceList)
            setLocalContacts(localContactsSourceList)
        }
        // A null local list skips the matcher: search results become null and contacts an empty
        // list, while an empty but non-null list still goes through the matcher.
        if (localContactsSourceList == null) {
            applyOnView {
                setSearchResults(null)
                setContacts(emptyList())
            }
        } else {
            // The list given to onFriendsLoaded ends up in setContacts, and the one given to
            // onLocalContactsLoaded ends up in setSearchResults.
            searchFriendsInLocalContactsInteractor.splitMatchedContacts(
                localContactsSourceList = localContactsSourceList,
                friendsSourceList = friendsSourceList,
                onFriendsLoaded = { applySearchResults(it) },
                onLocalContactsLoaded = { clearSearchResults(it) }
            )
        }
    }

    override fun onLoadingComplete() {
        applyOnView {
            hideLoading()
        }
    }

    /**
     * Only a grant shows the loading indicator; a revoked permission leaves the view as it is.
     */
    override fun onContactsAccessChanged(isContactsPermissionGranted: Boolean) {
        if (isContactsPermissionGranted) {
            applyOnView {
                showContactsLoading()
            }
        }
    }

    /**
     * The recipient takes its contact, name and photo from the selected item and its currency from
     * the caller.
     */
    override fun onContactSelected(contactInfo: ContactItem, currency: Currency) {
        applyOnView {
            setRecipient(
                Recipient2(
                    contact = contactInfo.contact,
                    name = contactInfo.name,
                    currency = currency,
                    photoUri = contactInfo.photoUri
                )
            )
        }
    }

    private fun applySearchResults(contacts: List<ContactItem.LocalContact>) {
        applyOnView {
            setContacts(contacts)
        }
    }

    /**
     * Local contacts that match no friend are shown as the search results.
     */
    private fun clearSearchResults(unmatchedContacts: List<ContactItem.LocalContact>) {
        applyOnView {
            setSearchResults(unmatchedContacts)
        }
    }

    /**
     * The lookup may return a null list, which reaches requestContactsState exactly as if
     * friendsSourceList were left at its default. A failure sends an empty list instead, then
     * calls handleError.
     */
    private suspend fun loadFriends(localContacts: List<ContactItem.LocalContact>): Result<List<Contact>?> {
        return runCatching {
            loadFriendsInteractor.loadFriends(localContacts)
        }
            .onSuccess { friends ->
                applyOnView {
                    requestContactsState(friendsSourceList = friends)
                }
            }
            .onFailure {
                applyOnView {
                    requestContactsState(friendsSourceList = emptyList())
                }
                handleError(it)
            }
    }

    companion object
}
