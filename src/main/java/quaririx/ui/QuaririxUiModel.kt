/*
 * Parcelable holder of questions and a session id; status is private but still counts in equals
 * and parceling.
 */
package quaririx.ui

import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuaririxUiModel(
    private val status: String,
    val questions: List<QuariRixQuestion>,
    val providerSessionId: String
) : Parcelable
