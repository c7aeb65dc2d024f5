/*
 * Turns one device contact into a flat list of local contact items, one per email and one per
 * mobile number, each with the contact's id, display name and photo; buildInvites calls
 * mapContacts once for each contact type.
 */
package contacts

import app.p2p.recipient.Contact
import com.fenretia.wallet.p2p.api.model.Name
import consentparams.ContactItem
import contacts2.DeviceContact

class DeviceContactMapper {
    private fun mapContacts(deviceContact: DeviceContact, contactInfoList: List<String>, contactType: Contact.ContactType): List<ContactItem.LocalContact> {
        return contactInfoList.map { contactInfo ->
            ContactItem.LocalContact(
                id = deviceContact.id,
                contact = Contact(contactInfo, contactType),
                name = Name.newInstance(fullName = deviceContact.displayName),
                photoUri = deviceContact.photoUri
            )
        }
    }

    fun buildInvites(deviceContact: DeviceContact): List<ContactItem.LocalContact> {
        val emails = deviceContact.emails
        val mobileNumbers = deviceContact.mobileNumbers
        // Email items come first, then mobile numbers. A contact with neither gives an empty list,
        // and a repeated value gives a repeated item, because map keeps every entry.
        return mapContacts(deviceContact, emails, Contact.ContactType.EMAIL) + mapContacts(deviceContact, mobileNumbers, Contact.ContactType.MOBILE_NUMBER)
    }
}
