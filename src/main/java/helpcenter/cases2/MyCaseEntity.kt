/*
 * Room entity for a help-center case, stored in the my_cases table and keyed by a text _id, with a
 * text parent_id. The Calendar, List and FormInfo columns are not types Room stores directly, so
 * type converters must be registered for them.
 */
package helpcenter.cases2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.helpcenter4.CaseClosureReason
import app.helpcenter4.CaseStatus
import com.fenretia.wallet.helpcenter.domain.repository.model.Comment
import com.fenretia.wallet.helpcenter.domain.repository.model.FormInfo
import java.util.Calendar

/**
 * comments is the only nullable column, so a case row can hold no comment list at all.
 */
@Entity(tableName = "my_cases")
data class MyCaseEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id", typeAffinity = ColumnInfo.TEXT)
    val id: String,

    @ColumnInfo(name = "parent_id", typeAffinity = ColumnInfo.TEXT)
    val parentId: String,

    @ColumnInfo(name = "subject")
    val subject: String,

    @ColumnInfo(name = "created_date")
    val createdOn: Calendar,

    @ColumnInfo(name = "last_modified_date")
    val lastModifiedOn: Calendar,

    @ColumnInfo(name = "status")
    val status: CaseStatus,

    @ColumnInfo(name = "reason")
    val reason: CaseClosureReason,

    @ColumnInfo(name = "comments")
    val comments: List<Comment>?,

    @ColumnInfo(name = "closableByCustomer")
    val closableByCustomer: Boolean,

    @ColumnInfo(name = "formInfo")
    val formInfo: FormInfo
)
