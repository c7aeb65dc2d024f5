/*
 * Immutable data for a loyalty redemption success screen: drawable, theme-attribute and string
 * resource ids, plus the updated points and optional voucher text.
 */
package rewards.redeem

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Description defaults to 0 and the voucher fields to empty strings, so callers may omit them.
 */
data class LoyaltyRedeemSuccessUiModel(@DrawableRes val image: Int,
                                       @DrawableRes val background: Int,
                                       @AttrRes val statusBarColor: Int,
                                       @StringRes val title: Int,
                                       @StringRes val buttonText: Int,
                                       @StringRes val description: Int = 0,
                                       val updatedPoints: Long,
                                       val voucherCode: String = "",
                                       val voucherDate: String = "")
