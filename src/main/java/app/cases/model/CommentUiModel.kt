/*
 * Holds one displayable case message: author as a resource id, text and time as preformatted
 * strings, and the message view's background.
 */
package app.cases.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.fenretia.wallet.components.listitem.CaseMessageListItemView
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentUiModel(
    @StringRes
    val author: Int,
    val message: String,
    val createdOn: String,
    val background: CaseMessageListItemView.Background
) : Parcelable
