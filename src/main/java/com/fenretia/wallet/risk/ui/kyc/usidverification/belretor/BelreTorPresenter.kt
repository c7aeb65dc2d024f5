/*
 * Drives an ID-document picker screen. It turns the valid ID types into display labels and enables
 * the continue action only once a position is chosen. It applies a successful search result by
 * selecting that item and its position, and decides what to show for the chosen type. Every view
 * change goes through applyOnView from BasePresenter, and the presenter keeps no selection of its
 * own: callers pass the list and position back into showValidTypesAt.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification.belretor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel
import app.auth3.ModelProvider
import belsalor.IdDocumentView
import belsalor.BelreTorContract

class BelreTorPresenter(presenterFacade: ModelProvider) :
    BasePresenter<IdDocumentView>(presenterFacade), BelreTorContract {

    override fun setSelectedPosition(position: Int?) {
        applyOnView {
            // Any non-null index, including 0, enables continue, and null disables it.
            setContinueEnabled(position != null)
        }
    }

    override fun handleActivityResult(activityResult: SearchResult) {
        when(activityResult) {
            is SearchResult.Success -> {
                val position = activityResult.stringsSearchResult.position
                applyOnView {
                    selectIdType(activityResult.stringsSearchResult.data)
                    setPosition(position)
                    // The qualified call reaches the presenter's own method inside the
                    // view-receiver block, so a search hit also enables continue.
                    this@BelreTorPresenter.setSelectedPosition(position)
                }
            }
            // Failure and cancellation leave the current selection untouched.
            SearchResult.Failure -> return
            SearchResult.Cancelled -> return
        }
    }

    override fun showValidTypesAt(validTypes: List<ValidTypesUiModel?>, position: Int?) {
        if (position == null) {
            crashReporter().logError(IllegalArgumentException("Selected position for SSC upload is null"))
        } else {
            // Precondition: position lies within validTypes and the entry there is non-null.
            val type = validTypes[position]!!.type
            // An "SSC" type clears the selection instead of opening a document screen.
            if (type == "SSC") {
                applyOnView {
                    clearSelection()
                }
            } else {
                applyOnView {
                    showDocumentType(type, validTypes[position]!!.isInternationalDoc)
                }
            }
        }
    }

    override fun showValidTypes(validTypes: List<ValidTypesUiModel?>) {
        // Null entries are dropped before mapping, so the view receives labels only for present
        // types.
        val items = validTypes.filterNotNull().map { validIdType: ValidTypesUiModel -> validIdType.translationValue }
        applyOnView {
            showIdTypes(items)
        }
    }

    override fun showOption(passedOption: String?) {
        // A non-empty option is passed to the view, while null or empty skips straight to the next
        // screen.
        if (!passedOption.isNullOrEmpty()) {
            applyOnView {
                setPassedOption(passedOption)
            }
        } else {
            applyOnView { showNextScreen() }
        }
    }

    companion object {
        @VisibleForTesting
        const val SSC_DOC_TYPE = "SSC"
    }

}
