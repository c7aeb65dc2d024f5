package documents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which legal document a document screen opens.
 */
object DocumentNavigation {
    enum class Type {
        TERMS,
        TRADING_RISK_STATEMENT,
    }

    @Parcelize
    data class DocumentNavigationArgs(val type: Type) : Parcelable
}
