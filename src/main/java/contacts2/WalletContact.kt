package contacts2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.p2p.recipient.Contact

/**
 * id defaults to 0, which autoGenerate treats as unset and replaces with a generated key on
 * insert.
 */
@Entity(tableName = "wallet_friends_contacts")
data class WalletContact(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.INTEGER)
    val id: Int = 0,
    @ColumnInfo(name = "type", typeAffinity = ColumnInfo.TEXT)
    val type: Contact.ContactType,
    @ColumnInfo(name = "value", typeAffinity = ColumnInfo.TEXT)
    val value: String
) {
    /**
     * value is printed in full, exactly as stored.
     */
    override fun toString(): String {
        return "WalletContact(id=$id, type=$type, value=$value)"
    }
}
