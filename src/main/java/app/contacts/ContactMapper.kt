/*
 * Converts backend contacts into recent-contact items for a recipient list. Each item gets a
 * single contact channel, and entries with neither an email nor a mobile number are dropped.
 */
package app.contacts

import app.p2p.recipient.Contact
import com.fenretia.wallet.p2p.api.model.Name
import com.fenretia.wallet.p2p.data.network.model.BackendContact
import consentparams.ContactItem

class ContactMapper {

    private fun toContactItem(backendContact: BackendContact): ContactItem.RecentContact? {
        val contactName = Name.newInstance(
            firstName = backendContact.firstName,
            lastName = backendContact.lastName
        )
        // Email takes precedence, so a contact with both an email and a mobile number becomes an
        // EMAIL contact and its number is ignored.
        return if (backendContact.email != null) {
            ContactItem.RecentContact(
                Contact(
                    value = backendContact.email,
                    type = Contact.ContactType.EMAIL,
                ),
                contactName,
            )
        } else if (backendContact.mobileNumber != null) {
            ContactItem.RecentContact(
                Contact(
                    value = backendContact.mobileNumber,
                    type = Contact.ContactType.MOBILE_NUMBER,
                ),
                contactName,
            )
        } else {
            // Returning null here makes toContactItems skip the entry through mapNotNull.
            null
        }
    }

    fun toContactItems(backendContacts: List<BackendContact>): List<ContactItem.RecentContact> =
        backendContacts.mapNotNull { backendContact -> toContactItem(backendContact) }
}
