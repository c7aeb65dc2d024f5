/*
 * Drives the edit-widgets screen: it loads the customer's stored widget lists, lets the user move
 * widgets between an enabled list and a disabled list, and uploads the result. init reads storage
 * keyed by sessionStorage.getLastSyncTime() and maps both lists, while addWidget and removeWidget
 * only redraw the view from the lists the caller passes in. refreshUiModel compares the caller's
 * enabled list with the last model to turn saving on or off. saveWidgets sends both lists through
 * UploadWidgetsInteractor and finishes with a result on success, or routes any failure through
 * handleError to a dialog or onError.
 */
package com.fenretia.wallet.dashboard.ui.editwidgets

import app.analytics.shared.ToggleItem
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.dashboard.data.network.error.WidgetDataException
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.networking.model.DataException
import app.errors.ErrorCode
import dashboard.interactor.UploadWidgetsInteractor
import app.dashboard.widgets.DashboardWidgetMapper
import app.auth3.ModelProvider
import maintenance2.HomeRepository
import resources.ButtonIcons
import session.SessionStorage
import app.dashboard.model.HomeTile
import app.dashboard.domain.EditWidgetsUiModel
import app.dashboard.domain.WidgetItemUiModel
import app.widget2.WidgetItem

/**
 * belvoLioSharedApi.isEnabled is read on every mapping, so it decides whether the analytical tool
 * tile can appear in either list.
 */
class EditWidgetsPresenterImpl(
    presenterFacade: ModelProvider,
    private val homeRepository: HomeRepository,
    private val uploadWidgetsInteractor: UploadWidgetsInteractor,
    private val editWidgetsUiModelMapper: DashboardWidgetMapper,
    private val sessionStorage: SessionStorage,
    private val belvoLioSharedApi: ToggleItem
) : BasePresenter<EditWidgetsView>(presenterFacade),
    EditWidgetsPresenter {

    override fun saveWidgets(
        enabledWidgetsList: List<WidgetItemUiModel>,
        disabledWidgetsList: List<WidgetItemUiModel>
    ) {
        // showProgress sits inside the try so that a failure anywhere in the upload reaches
        // handleError, which hides progress. The return then keeps finishWithResult from running.
        launch {
            try {
                applyOnView { showProgress() }
                uploadWidgetsInteractor.uploadWidgets(enabledWidgetsList, disabledWidgetsList)
            } catch (throwable: Throwable) {
                handleError(throwable)
                return@launch
            }
            applyOnView {
                hideProgress()
                finishWithResult()
            }
        }
    }

    override fun refreshUiModel(
        currentList: List<WidgetItemUiModel>,
        editWidgetsUiModel: EditWidgetsUiModel
    ) {
        // List equality is element by element and in order, so a reorder alone counts as a change:
        // a model of [A, B] against a current list of [B, A] enables saving.
        val differentWidgetPreference =
            editWidgetsUiModel.enabledWidgetsList != currentList
        applyOnView { setSaveEnabled(differentWidgetPreference) }
        if (differentWidgetPreference) {
            applyOnView {
                // The disabled list becomes every item the model knew minus the current enabled
                // items. For example, enabled [A, B], disabled [C] and current [A, C] give
                // disabled [B]. When nothing differs, the model is left as it is.
                setUiModel(
                    EditWidgetsUiModel(
                        enabledWidgetsList = currentList,
                        disabledWidgetsList = editWidgetsUiModel.run {
                            (enabledWidgetsList + disabledWidgetsList) - currentList
                        }
                    )
                )
            }
        }
    }

    override fun init() {
        launch {
            // A read that throws or yields null returns from the coroutine without touching the
            // view.
            val widgetsList =
                kotlin.runCatching { homeRepository.getWidgetsFromStorage(sessionStorage.getLastSyncTime()) }
                    .getOrNull() ?: return@launch
            val activeWidgetsList = widgetsList.activeWidgets.toWidgetUiModels()
            val disabledWidgetsList = widgetsList.removedWidgets.toWidgetUiModels()
            applyOnView {
                setUiModel(
                    EditWidgetsUiModel(
                        enabledWidgetsList = activeWidgetsList,
                        disabledWidgetsList = disabledWidgetsList
                    )
                )
                // The model is set before the lists are shown, so later refreshUiModel calls
                // compare against these loaded lists.
                showEnabledWidgets(activeWidgetsList)
                showDisabledWidgets(disabledWidgetsList)
            }
        }
    }

    override fun removeWidget(
        enabledList: List<WidgetItemUiModel>,
        disabledList: List<WidgetItemUiModel>,
        itemToRemove: WidgetItemUiModel
    ) {
        applyOnView {
            // minus drops only the first item equal to itemToRemove, and plus appends that item at
            // the end of the disabled list.
            showEnabledWidgets(enabledList.minus(itemToRemove))
            showDisabledWidgets(disabledList.plus(itemToRemove))
        }
    }

    override fun addWidget(
        enabledList: List<WidgetItemUiModel>,
        disabledList: List<WidgetItemUiModel>,
        itemToAdd: WidgetItemUiModel
    ) {
        applyOnView {
            // The added item goes to the front of the enabled list: enabled [A, B] plus C shows
            // [C, A, B].
            showEnabledWidgets(listOf(itemToAdd).plus(enabledList))
            showDisabledWidgets(disabledList.minus(itemToAdd))
        }
    }

    private fun handleError(throwable: Throwable) {
        // Progress is hidden first for every failure, whichever branch then reports it.
        applyOnView { hideProgress() }
        // WidgetDataException is tested before DataException, so a throwable that matches both
        // takes the widget branch.
        when (throwable) {
            is WidgetDataException -> handleWidgetDataException(throwable)
            is DataException -> handleDataException(throwable)
            else -> {
                onError(throwable)
            }
        }
    }

    private fun handleDataException(throwable: DataException) {
        when (throwable.reason) {
            // Timeouts and lost connections share the same connection error dialog. Its positive
            // button (retry) saves again.
            ErrorCode.TIMEOUT_ERROR,
            ErrorCode.NO_CONNECTION -> applyOnView {
                showConfirmationDialog(
                    ButtonIcons.CONNECTION_ERROR_TITLE,
                    ButtonIcons.CONNECTION_ERROR_MESSAGE,
                    com.solvibex.skrillpayments.R.string.retry,
                    R.string.cancel
                )
            }
            // Server errors use the same retry and cancel buttons with the server-error texts. Any
            // other reason falls through to onError.
            ErrorCode.SERVER_ERROR -> applyOnView {
                showConfirmationDialog(
                    ButtonIcons.SERVER_ERROR_TITLE,
                    ButtonIcons.SERVER_ERROR_MESSAGE,
                    com.solvibex.skrillpayments.R.string.retry,
                    R.string.cancel
                )
            }
            else -> onError(throwable)
        }
    }

    private fun handleWidgetDataException(throwable: WidgetDataException) {
        when (throwable) {
            // Both values get the same server error dialog with only an OK button. A
            // WidgetDataException that matches neither value shows nothing beyond the hidden
            // progress.
            WidgetDataException.InvalidParameter,
            WidgetDataException.InvalidWidgetCode ->
                applyOnView {
                    showOkDialog(
                        ButtonIcons.SERVER_ERROR_TITLE,
                        ButtonIcons.SERVER_ERROR_MESSAGE
                    )
                }
        }
    }

    // The analytical tool widget is left out while the analytical tool is not enabled.
    private fun List<WidgetItem>.toWidgetUiModels(): List<WidgetItemUiModel> =
        when (belvoLioSharedApi.isEnabled) {
            true -> {
                editWidgetsUiModelMapper.toDashboardWidgets(
                    this
                )
            }
            // minus removes only the first element equal to a WidgetItem built from the analytical
            // tool code, so the filtering depends on how WidgetItem defines equality.
            false -> {
                editWidgetsUiModelMapper.toDashboardWidgets(
                    this - WidgetItem(code = HomeTile.ANALYTICAL_TOOL)
                )
            }
        }
}
