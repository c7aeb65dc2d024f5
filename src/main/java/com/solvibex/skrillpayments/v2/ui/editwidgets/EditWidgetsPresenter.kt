/*
 * Loads the customer's enabled and disabled widgets, lets the view move items between the two
 * lists, and uploads the final split. init fetches widgets for the session's customer id and
 * pushes the mapped lists to the view. The add and remove callbacks keep no presenter state: they
 * build new lists from the ones the view passes in. onWidgetsUiModelReady enables Done only when
 * the view's enabled list differs from the stored model. onDoneButtonClicked shows loading and
 * uploads, then either closes the screen or routes the failure through handleSaveError.
 */
package com.solvibex.skrillpayments.v2.ui.editwidgets

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.base.ui.BasePresenter
import session.SessionStorage
import j6.HomeRepository
import java.io.IOException
import q6.UploadWidgetsInteractor
import app.auth3.ModelProvider as PresenterFacade
import w7.BankTransferDetailsMapper
import w7.EditWidgetsPresenterContract
import w7.EditWidgetsView
import z7.EditWidgetItem
import z7.EditWidgetsUiModel
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
class EditWidgetsPresenter(
    presenterFacade: PresenterFacade,
    private val homeRepository: HomeRepository,
    private val uploadWidgetsInteractor: UploadWidgetsInteractor,
    private val editWidgetsUiModelMapper: BankTransferDetailsMapper,
    private val sessionStorage: SessionStorage,
) : BasePresenter<EditWidgetsView>(presenterFacade), EditWidgetsPresenterContract {

    override fun init() {
        launchInitialLoad {
            runCatching {
                // Success updates the view here. A failure goes to the generic handleError.
                homeRepository.getWidgets(sessionStorage.customerId)
            }.onSuccess {
                // The same mapped lists go both into the stored UI model, which
                // onWidgetsUiModelReady later compares against, and into the two list displays.
                applyOnView { view ->
                    view.setUiModel(
                        EditWidgetsUiModel(
                            enabledWidgetsList = editWidgetsUiModelMapper.mapToEditWidgetItems(it.enabledWidgets),
                            disabledWidgetsList = editWidgetsUiModelMapper.mapToEditWidgetItems(it.disabledWidgets)
                        )
                    )
                    view.showEnabledWidgets(
                        editWidgetsUiModelMapper.mapToEditWidgetItems(it.enabledWidgets)
                    )
                    view.showDisabledWidgets(
                        editWidgetsUiModelMapper.mapToEditWidgetItems(it.disabledWidgets)
                    )
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onWidgetsUiModelReady(
        currentList: List<EditWidgetItem>,
        editWidgetsUiModel: EditWidgetsUiModel
    ) {
        // List equality compares order as well as content, so reordering alone also makes the
        // lists differ and enables Done.
        val newEnabledList = editWidgetsUiModel.enabledWidgetsList
        val newDisabledList = editWidgetsUiModel.disabledWidgetsList
        applyOnView { view -> view.setDoneButtonEnabled(newEnabledList != currentList) }
        if (newEnabledList != currentList) {
            // Example: model enabled [A, B], disabled [C], current [B, A]. Done is enabled and the
            // new disabled list is [A, B, C] minus [B, A] = [C]. minus drops every occurrence of
            // any element found in currentList, and nothing is updated when the lists are equal.
            applyOnView { view ->
                view.setUiModel(
                    EditWidgetsUiModel(
                        enabledWidgetsList = currentList,
                        // every known widget that is not in the current list counts as disabled
                        disabledWidgetsList =
                        newEnabledList.plus(newDisabledList).minus(currentList)
                    )
                )
            }
        }
    }

    override fun onDoneButtonClicked(
        enabledWidgetsList: List<EditWidgetItem>,
        disabledWidgetsList: List<EditWidgetItem>
    ) {
        launchAction {
            runCatching {
                // Showing loading inside runCatching means an exception thrown here also reaches
                // onFailure, where handleSaveError hides loading again.
                applyOnView { view ->
                    view.showLoading()
                }
                uploadWidgetsInteractor.uploadWidgets(enabledWidgetsList, disabledWidgetsList)
            }.onSuccess {
                applyOnView { view ->
                    view.hideLoading()
                    // Loading is hidden before closing, and the screen closes only after
                    // uploadWidgets returns without throwing.
                    view.closeScreen()
                }
            }.onFailure {
                handleSaveError(it)
                // A new IOException with a fixed message is recorded rather than the caught
                // throwable, so the report does not include the original cause's type or message.
                crashReporter.recordException(IOException("EditWidgetsPresenter saveWidgetsState"))
            }
        }
    }

    override fun onWidgetAdded(
        enabledList: List<EditWidgetItem>,
        disabledList: List<EditWidgetItem>,
        itemToAdd: EditWidgetItem
    ) {
        applyOnView { view ->
            view.showEnabledWidgets(
                enabledList
                    .toMutableList()
                    .apply {
                        // A newly enabled widget is inserted at index 0, so it appears at the top
                        // of the enabled list.
                        add(0, itemToAdd)
                    }
                    .toList()
            )
            view.showDisabledWidgets(
                disabledList
                    .toMutableList()
                    .apply
                    {
                        // remove deletes only the first element equal to itemToAdd and leaves the
                        // list unchanged when none matches.
                        remove(itemToAdd)
                    }
                    .toList()
            )
        }
    }

    override fun onWidgetRemoved(
        enabledList: List<EditWidgetItem>,
        disabledList: List<EditWidgetItem>,
        itemToRemove: EditWidgetItem
    ) {
        applyOnView { view ->
            view.showEnabledWidgets(
                enabledList
                    .toMutableList()
                    .apply {
                        // Only the first equal element is removed; if itemToRemove is absent, the
                        // enabled list is shown unchanged.
                        remove(itemToRemove)
                    }
                    .toList()
            )
            view.showDisabledWidgets(
                disabledList
                    .toMutableList()
                    .apply
                    {
                        // The widget is appended at the end of the disabled list, while additions
                        // go to the front of the enabled list. add does not check for an existing
                        // equal item.
                        add(itemToRemove)
                    }
                    .toList()
            )
        }
    }

    /**
     * Loading is always hidden first, then the ApiException error code picks the dialog. Invalid
     * parameter or widget code shows a plain error dialog. Timeout or no connection shows a retry
     * dialog with connection texts. A server error shows a retry dialog with unexpected-error
     * texts.
     */
    private fun handleSaveError(throwable: Throwable) {
        applyOnView { view ->
            view.hideLoading()
        }
        if (throwable is ApiException) {
            when (throwable.errorCode) {
                AddCardErrorCode.INVALID_PARAMETER, AddCardErrorCode.INVALID_WIDGET_CODE ->
                    applyOnView { view ->
                        view.showErrorDialog(
                            R.string.save_widgets_unexpected_error_title,
                            R.string.save_widgets_unexpected_error_description
                        )
                    }

                AddCardErrorCode.TIMEOUT_ERROR,
                AddCardErrorCode.NO_CONNECTION ->
                    applyOnView { view ->
                        view.showRetryDialog(
                            titleRes = R.string.save_widgets_connection_error_title,
                            messageRes = R.string.save_widgets_connection_error_description,
                            positiveButtonRes = R.string.try_again,
                            negativeButtonRes = R.string.cancel,
                        )
                    }

                AddCardErrorCode.SERVER_ERROR ->
                    applyOnView { view ->
                        view.showRetryDialog(
                            titleRes = R.string.save_widgets_unexpected_error_title,
                            messageRes = R.string.save_widgets_unexpected_error_description,
                            positiveButtonRes = R.string.try_again,
                            negativeButtonRes = R.string.cancel,
                        )
                    }

                else ->
                    handleError(throwable)
            }
        } else handleError(throwable)
    }

}
