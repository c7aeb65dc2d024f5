/*
 * Drives the case list: loadMyCases shows a loader, fetches cases from MyCasesRepository in a
 * coroutine, sorts them newest first, maps them to UI models, then hides the loader and shows
 * either the empty state or the list. Each view change is a private action object passed to
 * applyOnView. Retry reruns the same load, init chooses whether the header is shown, and an OK
 * result for request 343 shows the submitted confirmation.
 */
package com.fenretia.wallet.contactus.ui.mycases

import android.app.Activity
import com.fenretia.wallet.base.ui.BasePresenter
import mapper.MyCaseMapper
import model.MyCaseItem
import mycasescontract.MessageUsContract
import mycasescontract.MessageUsView
import app.auth3.ModelProvider as PresenterFacade
import repository.MyCasesRepository
import uimodel.MyCaseUiModel

class MessageUsPresenter(
    presenterFacade: PresenterFacade,
    private val myCasesRepository: MyCasesRepository,
    private val myCaseMapper: MyCaseMapper
) : BasePresenter<MessageUsView>(presenterFacade), MessageUsContract {

    override fun loadMyCases() {
        applyOnView(ShowLoadingAction)
        launchCoroutine {
            // Sorting runs on the MyCaseItem values before mapping, because ByDateComparator reads
            // the items' date; dates 1, 3, 2 come out as 3, 2, 1.
            val myCases = myCasesRepository.getMyCases()
                .sortedWith(ByDateComparator())
                .map { myCaseMapper.map(it) }

            // The loader is hidden before the branch, so it goes away for both the empty and the
            // filled result.
            applyOnView(HideLoadingAction)
            if (myCases.isEmpty()) {
                applyOnView(ShowEmptyStateAction)
            } else {
                applyOnView(ShowCasesAction(myCases))
            }
        }
    }

    override fun init(showHeader: Boolean) {
        if (showHeader) {
            applyOnView(ShowHeaderAction)
        } else {
            applyOnView(HideHeaderAction)
        }
    }

    /**
     * Both checks must pass; a cancelled result or any other request code leaves the view
     * unchanged.
     */
    override fun onActivityResult(
        req: Int,
        res: Int
    ) {
        // 343 is the request code of the case screen
        if (res == Activity.RESULT_OK && req == 343) {
            applyOnView(ShowCaseSubmittedAction)
        }
    }

    override fun onCloseClicked() {
        applyOnView(ShowDialogResetAction)
    }

    /**
     * Retry repeats the whole load, loader included, instead of reusing earlier results.
     */
    override fun onRetryClicked() {
        loadMyCases()
    }

    override fun onCaseClicked(id: String, category: String, closed: Boolean) {
        applyOnView(ShowCaseMessageAction(id, category, closed))
    }

    /**
     * Actions without data are singleton objects, while actions that carry data are classes built
     * for each call.
     */
    private object ShowHeaderAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showHeader()
        }
    }

    private object HideHeaderAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.hideHeader()
        }
    }

    private object ShowLoadingAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showLoading()
        }
    }

    private object HideLoadingAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.hideLoading()
        }
    }

    private object ShowEmptyStateAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showEmptyState()
        }
    }

    private class ShowCasesAction(
        private val cases: List<MyCaseUiModel>
    ) : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showCases(cases)
        }
    }

    private object ShowCaseSubmittedAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showCaseSubmitted()
        }
    }

    private object ShowErrorAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showError()
        }
    }

    private object ShowDialogResetAction : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showDialogReset()
        }
    }

    private class ShowCaseMessageAction(
        private val id: String,
        private val category: String,
        private val closed: Boolean
    ) : (MessageUsView) -> Unit {
        override fun invoke(view: MessageUsView) {
            view.showCaseMessage(id, category, closed)
        }
    }

    // Orders cases in descending order
    private class ByDateComparator : Comparator<MyCaseItem> {
        /**
         * Passing o2 before o1 reverses the natural order: when o1 has the later date the result
         * is negative, so o1 sorts first.
         */
        override fun compare(o1: MyCaseItem, o2: MyCaseItem): Int {
            return compareValues(
                o2.date,
                o1.date
            )
        }
    }

    companion object
}
