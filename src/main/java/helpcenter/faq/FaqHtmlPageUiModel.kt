/*
 * Holds the title, HTML body and colours used to render one FAQ page with its disclaimer styling.
 */
package helpcenter.faq

import androidx.annotation.ColorInt

data class FaqHtmlPageUiModel(
    val title: String,
    val htmlContent: String,
    @ColorInt val textColor: Int,
    @ColorInt val hyperLinkColor: Int,
    @ColorInt val backgroundColor: Int,
    val infoDisclaimerConfig: FaqInfoDisclaimerConfig
)
