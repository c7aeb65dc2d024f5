/*
 * Holds the two colours used to style the FAQ info disclaimer.
 */
package helpcenter.faq

import androidx.annotation.ColorInt

data class FaqInfoDisclaimerConfig(
    @ColorInt val backgroundColor: Int,
    @ColorInt val iconTint: Int
)
