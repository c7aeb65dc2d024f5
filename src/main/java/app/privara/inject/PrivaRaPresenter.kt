/*
 * Loads the widget's description text and tells the view to show or hide the widget. When the
 * feature is disabled, init hides the widget without making any request. Otherwise it fetches
 * widget info inside launch, maps it to a description and shows it. Any failure goes to
 * handleError.
 */
package app.privara.inject

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.referafriend.data.network.error.RafErrorDataException
import com.fenretia.wallet.referafriend.domain.repository.RafRepository
import com.fenretia.wallet.referafriend.ui.widget.mapper.PrivaRaMapper
import fragment.host.RafConfig

internal class PrivaRaPresenter(
    presenterFacade: ModelProvider,
    private val rafRepository: RafRepository,
    private val privaRaMapper: PrivaRaMapper,
    private val rafConfig: RafConfig
) : BasePresenter<PrivaRaView>(presenterFacade), PrivaRaContract {

    override fun init() {
        if (!rafConfig.isEnabled) {
            applyOnView { hideWidget() }
            return
        }

        launch {
            // runCatching turns an exception from the repository into a failure result, so it
            // reaches handleError instead of escaping launch.
            runCatching { rafRepository.getWidgetInfo() }
                .onSuccess {
                    val description = privaRaMapper.getDescription(it)
                    applyOnView { showDescription(description) }
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The error is compared by equality against the UpdateApp object. Every other throwable
        // hides the widget.
        when (throwable) {
            // This error still shows the widget, with the mapper's fallback text
            RafErrorDataException.UpdateApp -> {
                applyOnView { showDescription(privaRaMapper.getFallbackText()) }
            }
            else -> {
                applyOnView { hideWidget() }
            }
        }
    }
}
