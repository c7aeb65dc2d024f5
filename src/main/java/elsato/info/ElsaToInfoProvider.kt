package elsato.info

import android.content.res.Resources
import app.elsato.shared.MatchScreen
import app.resources6.StringResources
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor

/**
 * What the dashboard knows of the sports corner: its widget name ([summary], matched against the
 * home tiles) and [refresh], called when the dashboard switches to sports, which reports the sports
 * corner as opened.
 */
class ElsaToInfoProvider(
    private val resources: Resources,
    private val usageEventInteractor: ElsaToUsageEventInteractor
) : MatchScreen {

    /**
     * Looked up from the Resources on every read; nothing is cached.
     */
    override val summary: String
        get() = resources.getString(StringResources.elsaToTitle)

    override fun refresh() {
        usageEventInteractor.trackDashboardOpened()
    }
}
