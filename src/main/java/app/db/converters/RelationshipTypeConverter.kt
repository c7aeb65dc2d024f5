/*
 * Lets Room store Contact.ContactType as its enum constant name, keeping null as null.
 */
package app.db.converters

import androidx.room.TypeConverter
import app.p2p.recipient.Contact

class RelationshipTypeConverter {
    @TypeConverter
    fun toName(value: Contact.ContactType?): String? {
        return value?.name
    }

    @TypeConverter
    fun parseRelationshipType(value: String?): Contact.ContactType? {
        // A stored name matching no constant makes valueOf throw IllegalArgumentException.
        return value?.let { Contact.ContactType.valueOf(it) }
    }
}
