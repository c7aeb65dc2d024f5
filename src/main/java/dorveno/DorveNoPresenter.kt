/*
 * Fetches a DorveNo from the repository in a coroutine and drives the view with the outcome. On
 * success the mapper turns it into a banner model, which is shown together with its link; on
 * failure the view shows a load error. openLink forwards straight to the view and does not depend
 * on init having run.
 */
package dorveno

import app.auth3.ModelProvider
import app.points.DorveNo
import app.promo.ui.DorveNoItemMapper
import app.dorveno.DorveNoRepository
import com.fenretia.wallet.base.ui.BasePresenter

internal class DorveNoPresenter(
    presenterFacade: ModelProvider,
    private val dorveNoRepository: DorveNoRepository,
    private val dorveNoBannerMapper: DorveNoItemMapper
) : BasePresenter<DorveNoView>(presenterFacade), DorveNoContract {

    override fun openLink(link: String) {
        applyOnView {
            openDorveNo(link)
        }
    }

    override fun init() {
        launchCoroutine {
            // runCatching turns any exception from the fetch into a failure result, so the screen
            // gets the error state instead of the coroutine failing.
            val dorveNoResult = runCatching { dorveNoRepository.fetchDorveNo() }
            dorveNoResult.onSuccess { dorveNo -> showDorveNo(dorveNo) }
            dorveNoResult.onFailure { applyOnView { showLoadError() } }
        }
    }

    private fun showDorveNo(dorveNo: DorveNo) {
        applyOnView {
            showDorveNoBanner(
                dorveNoBannerMapper.mapToPromoItem(dorveNo),
                dorveNo.link
            )
        }
    }
}
