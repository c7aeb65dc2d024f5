/*
 * Groups contact operations over three sources: device contacts through the Android helper, the
 * remote send-money contacts API, and a local DAO of friends contacts. Loading device contacts,
 * disclaimers and recent recipients switches to the context from
 * dispatchersProvider.getResponse(). Syncing and every DAO call run on the caller's context.
 */
package app.p2p.repository

import activityresult.ResultProvider
import app.contacts.ContactMapper
import app.friends.db.FriendsContactsDao
import com.fenretia.wallet.p2p.data.database.ContactsAndroidHelper
import com.fenretia.wallet.p2p.data.network.model.FriendsContactList
import contacts2.WalletContact
import java.util.Locale
import kotlinx.coroutines.withContext
import p2p.network.api.SendMoneyContactsApi

class ContactsRepository(
    private val contactsAndroidHelper: ContactsAndroidHelper,
    private val contactsService: SendMoneyContactsApi,
    private val recentContactsMapper: ContactMapper,
    private val contactsDao: FriendsContactsDao,
    private val dispatchersProvider: ResultProvider
) {

    suspend fun loadDisclaimers() =
        withContext(dispatchersProvider.getResponse()) {
            // Disclaimers are requested by the default locale's language code, uppercased, so "en"
            // is sent as "EN".
            contactsService.getDisclaimers(Locale.getDefault().language.uppercase())
        }

    suspend fun syncContacts(contacts: FriendsContactList) = contactsService.saveFriendsContacts(contacts)

    suspend fun getContacts() = contactsDao.getAllFriendsContacts()

    suspend fun saveContacts(contacts: List<WalletContact>) = contactsDao.insertFriendsContacts(contacts)

    suspend fun clearContacts() = contactsDao.deleteAllFriendsContacts()

    suspend fun loadLocalContacts(shouldHaveNumber: Boolean) = withContext(dispatchersProvider.getResponse()) {
        contactsAndroidHelper.getContacts(shouldHaveNumber)
    }

    suspend fun loadRecentContacts() = withContext(dispatchersProvider.getResponse()) {
        // Recent recipients come from the remote API and are mapped to contact items before they
        // are returned.
        recentContactsMapper.toContactItems(contactsService.getRecipients())
    }
}
