/*
 * Callbacks the DorveNo presenter invokes to show the mapped banner with its link, show a load
 * error, or open a link.
 */
package dorveno

import app.auth3.ProgressErrorView
import dorveno.ui.DorveNoBannerUiModel

interface DorveNoView : ProgressErrorView {
    fun showDorveNoBanner(dorveNoBannerUiModel: DorveNoBannerUiModel, link: String)
    fun showLoadError()
    fun openDorveNo(link: String)
}
