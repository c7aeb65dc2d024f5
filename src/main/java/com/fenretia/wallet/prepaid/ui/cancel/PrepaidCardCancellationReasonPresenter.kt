/*
 * Drives the cancel-card reason screen. It builds a form validator whose validity stream enables
 * or disables the cancel button, renders the reason checkboxes and the comment box, and then sends
 * the checked reasons and the comment to the repository. The validator is only created in
 * showCardBrandDescription, so that call must come before any handler that updates a field.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import android.content.res.Resources
import bx.CancelReason
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancelCardRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardUserComment
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import kotlinx.coroutines.flow.onEach
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import sy.RecipientField
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.prepaid.ui.cancel.CancellationReasonContract
import com.fenretia.wallet.prepaid.ui.cancel.CommentBoxData
import xx.CancellationConfig
import xx.ReasonsState
import z90.DispatchersProvider
import z90.FormValidator
import z90.orElse
import z90.whenTrue
import zw.ManageIds
import zw.ManageStrings

internal class PrepaidCardCancellationReasonPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: DispatchersProvider,
    private val resources: Resources,
    private val prepaidCardRepository: PrepaidCardRepository,
) : BasePresenter<PrepaidCardCancellationReasonView>(presenterFacade),
    CancellationReasonContract {

    /**
     * Each call to showCardBrandDescription replaces this with a freshly built validator.
     */
    private lateinit var formValidator: FormValidator

    private fun initFormValidator() {
        val formBuilder = FormValidator.Builder(dispatchersProvider.defaultDispatcher())
        addCheckBoxGroup(formBuilder)
        addCommentBoxField(formBuilder)

        formValidator = formBuilder.build()
        // Every validity value is forwarded to the view, so the cancel button follows the form
        // state.
        collectInScope(
            formValidator
                .validity
                .onEach { isValid ->
                    applyOnView { setCancelEnabled(isValid) }
                }
        )
    }

    /**
     * Starts as false and is valid only when the stored value is exactly true, that is, once some
     * checkbox has been reported as checked.
     */
    private fun addCheckBoxGroup(formBuilder: FormValidator.Builder) = formBuilder
        .addField(ManageIds.reasonsCheckBoxGroup, false, isValidFun = { it == true }, null)

    /**
     * Starts as null, which counts as valid. For example, enabled with text "" is invalid, while
     * disabled with "" is valid.
     */
    private fun addCommentBoxField(formBuilder: FormValidator.Builder) = formBuilder
        .addField(
            ManageIds.commentBox,
            null,
            { commentBoxData: CommentBoxData? ->
                // an enabled comment box must not be left empty
                commentBoxData == null || !commentBoxData.enabled || !commentBoxData.text.isNullOrEmpty()
            },
            null
        )

    /**
     * Matches on type rather than position, and yields -1 when no reason has the OTHER type.
     */
    private fun indexOfOtherReason(reasons: List<RecipientField>) =
        reasons.map { it.type }.indexOf(MoneyTransferStep.OTHER)

    /**
     * Always hides the comment box and unchecks OTHER before showing the list, so a re-render
     * returns the screen to the plain reason list.
     */
    private fun renderReasons(reasons: List<RecipientField>) {
        applyOnView {
            hideCommentBox()
            showReasons(setOtherChecked(reasons, false), indexOfOtherReason(reasons))
        }
    }

    private fun setOtherChecked(reasons: List<RecipientField>, isChecked: Boolean): List<RecipientField> =
        reasons.map { checkBox ->
            if (checkBox.type == MoneyTransferStep.OTHER) {
                // Changes the existing item in place, so the caller's list also sees OTHER as
                // unchecked.
                checkBox.checked = isChecked
            }
            checkBox
        }

    override fun onCommentChanged(comment: String?) {
        applyOnView {
            updateComment(ReasonsState.Comment, comment)
        }
    }

    /**
     * While the box is enabled and its text is empty, this field keeps the form invalid.
     */
    override fun onCommentBoxChanged(commentBoxData: CommentBoxData) {
        formValidator.updateField(ManageIds.commentBox, commentBoxData)
    }

    override fun showCardBrandDescription(cardBrand: String) {
        initFormValidator()
        applyOnView {
            showCardBrandDescription(
                resources.getString(
                    ManageStrings.cancelCardDescription,
                    cardBrand,
                )
            )
        }
    }

    override fun onCommentTextChecked(comment: String?) {
        val text = comment ?: return
        if (text.isNotEmpty()) applyOnView {
            clearCommentError()
            showCommentError(text)
        }
    }

    override fun onConfigChanged(config: CancellationConfig, checkBoxes: List<RecipientField>) {
        // A config whose error was already handled is ignored entirely, including the validity
        // update below.
        if (config.error?.handled == true) return

        when (config.type) {
            ReasonsState.Idle -> renderReasons(checkBoxes)
            // In the Comment state the list is redrawn only when an error is present.
            ReasonsState.Comment -> config.error?.run {
                renderReasons(checkBoxes)
            }
        }

        // Counted after any re-render, which has unchecked OTHER. With only OTHER checked,
        // isAnyChecked becomes false and cancel is disabled; with A and OTHER checked, it stays
        // true.
        val isAnyChecked = checkBoxes.any { it.checked }
        formValidator.updateField(ManageIds.reasonsCheckBoxGroup, isAnyChecked)
    }

    override fun onCancellationTypeChanged(
        type: MoneyTransferStep,
        isOtherSelected: Boolean,
        reasons: List<RecipientField>
    ) {
        val isAnyChecked = reasons.any { it.checked }
        formValidator.updateField(ManageIds.reasonsCheckBoxGroup, isAnyChecked)

        when (type) {
            MoneyTransferStep.OTHER -> {
                // Checking OTHER switches the view to the Comment state, and unchecking it hides
                // the box again.
                isOtherSelected
                    .whenTrue { applyOnView { setState(ReasonsState.Comment) } }
                    .orElse { applyOnView { hideCommentBox() } }
            }
            else -> Unit
        }
    }

    override fun onCancelCardClicked(
        cardId: String,
        cancellationReasons: List<RecipientField>,
        comment: String?
    ) {
        applyOnView { showLoading() }
        // Only checked items are sent, and each type's name is looked up as a CancelReason by that
        // same name.
        val reasons = cancellationReasons
            .filter { it.checked }
            .map { CancelReason.valueOf(it.type.name) }

        launchInScope {
            prepaidCardRepository.cancelCard(
                token = cardId,
                request = PrepaidCardCancelCardRequest(
                    PrepaidCardUserComment(
                        reasons,
                        comment
                    )
                )
            )

            // Runs only once cancelCard has returned normally.
            applyOnView {
                hideLoading()
                onCancelSuccess()
            }
        }
    }

}
