/*
 * Defines the Room entity for the accounts table, where each row holds one user's account data.
 * Each column declares its SQLite type affinity: 2 is TEXT, 3 is INTEGER and 5 is BLOB.
 */
package app.account.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converters.NullTerminatedStringConverter

@Entity(tableName = "accounts")
data class UserAccount(
    @ColumnInfo(name = "_id", typeAffinity = 3)
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    @ColumnInfo(name = "bad_pin_count", typeAffinity = 3)
    val badPinCount: Int?,
    @ColumnInfo(name = "email", typeAffinity = 5)
    @TypeConverters(NullTerminatedStringConverter::class)
    val email: String,
    @ColumnInfo(name = "is_known", typeAffinity = 3)
    val isKnown: Boolean?,
    @ColumnInfo(name = "customer_id_hash", typeAffinity = 2)
    val customerIdHash: String?,
    @ColumnInfo(name = "customer_id", typeAffinity = 2)
    val customerId: String?,
    @ColumnInfo(name = "interacted_campaigns", typeAffinity = 2)
    val interactedCampaigns: String?,
    @ColumnInfo(name = "viewed_campaigns", typeAffinity = 2)
    val viewedCampaigns: String?,
    @ColumnInfo(name = "lite_dash_started_from", typeAffinity = 2)
    val liteDashboardStartedFrom: String?,
    @ColumnInfo(name = "lite_dash_continue_btn_clicked", typeAffinity = 3)
    val liteDashboardContinueBtnClicked: Boolean?,
    @ColumnInfo(name = "default_payment_method", typeAffinity = 2)
    val defaultPaymentMethod: String?,
    @ColumnInfo(name = "faq_cookie", typeAffinity = 2)
    val faqCookie: String?,
    @ColumnInfo(name = "has_stored_fingerprint", typeAffinity = 3)
    val isFingerprintEnabled: Boolean?
)
