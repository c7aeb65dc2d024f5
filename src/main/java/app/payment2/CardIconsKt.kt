package app.payment2

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R

@DrawableRes
fun iconForScheme(scheme: String): Int {
    // Exact, case-sensitive match; every scheme other than "VISA" gets the Mastercard logo.
    return when (scheme) {
        "VISA" -> R.drawable.ic_deposit_method_visa
        else -> R.drawable.ic_mastercard_logo
    }
}

/** The logo for this scheme name; see [iconForScheme]. */
@JvmName("iconForThisScheme")
fun String.iconForScheme(): Int = iconForScheme(this)
