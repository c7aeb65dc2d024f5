package app.attestation

import androidx.annotation.DrawableRes
import com.solvibex.skrillpayments.R

/**
 * Images of the registration information screens. Parcelled by constant name, so constants must
 * not be renamed. type says how the image is sized: mascots or illustrations.
 */
enum class AssetImage(
    @DrawableRes val resId: Int,
    val type: AssetImageType,
) {
    LOCKED(R.drawable.ic_mascot_locked, AssetImageType.MASCOT),
    DUPLICATE_ACCOUNT(R.drawable.ic_mascot_duplicate_account, AssetImageType.MASCOT),
    CHECK_EMAIL(R.drawable.ic_il_email, AssetImageType.ILLUSTRATION),
    SUCCESS(R.drawable.ic_il_success, AssetImageType.ILLUSTRATION),
    SOMETHING_WENT_WRONG(R.drawable.ic_mascot_smth_went_wrong, AssetImageType.MASCOT),
    REGISTRATION_UNAVAILABLE(R.drawable.ic_mascot_registration_unavailable, AssetImageType.MASCOT),
    SESSION_TIME_OUT(R.drawable.ic_mascot_session_time_out, AssetImageType.MASCOT);

    enum class AssetImageType {
        MASCOT,
        ILLUSTRATION,
    }
}
