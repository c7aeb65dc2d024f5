package consentparams

import android.net.Uri
import app.p2p.recipient.Contact
import com.fenretia.wallet.p2p.api.model.Name
import java.util.Locale

/**
 * A row of the P2P contacts list: a contact from the device address book, or a recent recipient
 * known to the wallet.
 */
sealed class ContactItem {
    abstract val contact: Contact
    abstract val name: Name
    abstract val photoUri: Uri?

    /** The name when known, else the email or number. */
    val displayName: String
        get() = name.fullName.ifEmpty { contact.value }

    /** The initials shown when there is no photo. */
    val initial: String
        get() = name.initials().ifEmpty {
            if (contact.type == Contact.ContactType.MOBILE_NUMBER) "" else contact.value.trim().take(1).uppercase(Locale.ROOT)
        }

    /** True when the name or the contact value contains the query, ignoring case. */
    fun matchesQuery(query: String): Boolean {
        if (query.isBlank()) return true
        val trimmed = query.trim()
        return displayName.contains(trimmed, ignoreCase = true) || contact.value.contains(trimmed, ignoreCase = true)
    }

    data class LocalContact(
        val id: String,
        override val contact: Contact,
        override val name: Name,
        override val photoUri: Uri? = null,
    ) : ContactItem()

    data class RecentContact(
        override val contact: Contact,
        override val name: Name,
        override val photoUri: Uri? = null,
    ) : ContactItem()
}
