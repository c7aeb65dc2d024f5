/*
 * Drives a card-cancellation reason screen: the submit button is enabled only when the combined
 * FlowFormValidator state is valid, which needs at least one checked reason and, if the comment
 * box is visible, some text in it. loadCardBrand must run first, because it builds the lateinit
 * validator that the reason, sheet and comment handlers write into. Checking the OTHER reason
 * opens an add or edit bottom sheet, and unchecking it hides the message box and resets the sheet
 * to an empty Add mode. cancelCard maps the checked reasons by name to FeedbackReason values,
 * sends them with the comment through the repository in a coroutine, then hides loading and opens
 * the dashboard.
 */
package com.fenretia.wallet.prepaid.ui.cancel

import activityresult.ResultProvider
import activityresult.runIfFalse
import activityresult.runIfTrue
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import app.bottomsheet2.BottomSheetDismissConfiguration
import app.cards3.FeedbackReason
import app.prepaidcard.PrepaidCardCancellationReason
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancelCardRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardUserComment
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode.Add as EmptyBottomSheetMode
import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode.Edit as FilledBottomSheetMode
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.flow.onEach
import res.ResourceIds
import res.ViewIds

internal class CardCancellationReasonPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: ResultProvider,
    private val resources: Resources,
    private val prepaidCardRepository: PrepaidCardRepository
) : BasePresenter<CancellationReasonView>(presenterFacade), CancellationReasonContract {

    /**
     * Set only by initFormValidator, so any setValue call before loadCardBrand throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    private fun initFormValidator() {
        // Both fields are registered before build, so the validation state collected below
        // reflects the checkbox rule and the comment rule together.
        this.formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
            .apply {
                addCheckBoxGroup()
                addCommentBoxField()
            }.build()

        // The combined validation state is what enables the cancel button.
        launchFlow(formValidator.validationState.onEach { isValid: Boolean ->
            applyOnView { setSubmitEnabled(isValid) }
        })
    }

    // Valid once at least one reason has been checked.
    private fun FlowFormValidator.Builder.addCheckBoxGroup(): FlowFormValidator.Builder {
        // The default false makes the group invalid until some handler sets true.
        return addFieldWithDefault<Boolean>(
            ViewIds.CHECK_BOXES,
            false,
            { selected: Boolean? -> selected == true },
            null
        )
    }

    // A visible comment box must contain text; a hidden or missing one is always valid.
    private fun FlowFormValidator.Builder.addCommentBoxField(): FlowFormValidator.Builder {
        // The default null counts as valid, so the comment blocks submit only after
        // onCommentBoxChanged reports a visible box with null or empty text; a hidden box with ""
        // still passes.
        return addFieldWithDefault<CommentBoxData>(
            ViewIds.COMMENT_BOX,
            null,
            { commentData: CommentBoxData? ->
                commentData == null || !commentData.isVisible || !commentData.comment.isNullOrEmpty()
            },
            null
        )
    }

    override fun updateReasonChecked(
        bottomSheetMode: BottomSheetMode,
        type: PrepaidCardCancellationReason,
        checked: Boolean,
        reasons: List<PrepaidCardCancellationReasonUiModel>
    ) {
        // Validity is read from the list's isChecked flags rather than the checked argument, so
        // the caller must pass the list already updated.
        val isAnyCheckBoxSelected = reasons.any { it.isChecked }

        formValidator.setValue(ViewIds.CHECK_BOXES, isAnyCheckBoxSelected)
        // Only OTHER affects the bottom sheet: when it is checked the sheet is rendered for the
        // current mode, and when it is unchecked the view is reset to an empty Add mode.
        when (type) {
            PrepaidCardCancellationReason.OTHER -> checked
                .runIfTrue { updateBottomSheetForOther(bottomSheetMode, it) }
                .runIfFalse { onOtherCheckedChanged(it) }
            else -> Unit
        }
    }

    private fun updateBottomSheetForOther(bsMode: BottomSheetMode, isChecked: Boolean) {
        renderBottomSheetMode(bsMode)
    }

    private fun onOtherCheckedChanged(isChecked: Boolean) {
        applyOnView { clearAndShowEmpty() }
    }

    private fun CancellationReasonView.clearAndShowEmpty() {
        hideMessageBox()
        setBottomSheetMode(EmptyBottomSheetMode())
    }

    private fun List<PrepaidCardCancellationReasonUiModel>.indexOfOtherReason(): Int {
        // Returns -1 when the list has no OTHER item.
        return map { it.id }.indexOf(PrepaidCardCancellationReason.OTHER)
    }

    private fun renderBottomSheetMode(bsMode: BottomSheetMode) {
        // An Add mode that already carries a comment is rendered like an Edit with its text; only
        // an Add with a null or empty comment opens the blank sheet.
        when (bsMode) {
            is EmptyBottomSheetMode -> {
                if (bsMode.comment.isNullOrEmpty()) {
                    applyOnView {
                        showEmptyBottomSheet()
                    }
                } else {
                    renderBottomSheetText(bsMode)
                }
            }

            is FilledBottomSheetMode -> renderBottomSheetText(bsMode)
        }
    }

    private fun CancellationReasonView.showEmptyBottomSheet() {
        showAddMessageBottomSheet(EmptyBottomSheetMode())
    }

    private fun renderBottomSheetText(bsMode: BottomSheetMode) {
        // A null comment renders nothing, so an Edit mode without text opens no sheet.
        bsMode.comment?.let { commentText ->
            applyOnView {
                showFilledBottomSheet(commentText, bsMode)
            }
        }
    }

    private fun CancellationReasonView.showFilledBottomSheet(
        commentText: String,
        bsMode: BottomSheetMode
    ) {
        showComment(commentText)
        showAddMessageBottomSheet(bsMode)
    }

    override fun saveComment(comment: String?) {
        // A null or empty comment leaves the view unchanged, so the message box keeps its current
        // state.
        if (!comment.isNullOrEmpty()) {
            applyOnView { showCommentBox(comment) }
        }
    }

    override fun loadCardBrand(cardBrand: String) {
        // The validator is built here, which makes this the call that must come first.
        initFormValidator()
        applyOnView {
            showCardBrandTitle(cardBrand)
        }
    }

    private fun CancellationReasonView.showCardBrandTitle(brand: String) {
        // The brand string fills the placeholder in the title resource.
        val brandTitle = resources.getString(ResourceIds.CARD_BRAND_TITLE, brand)
        showTitle(brandTitle)
    }

    private fun CancellationReasonView.showCommentBox(comment: String) {
        showComment(comment)
        showMessageBox()
    }

    private fun CancellationReasonView.resetView() {
        showLoading()
    }

    override fun cancelCard(
        cardId: String,
        cancellationReasons: List<PrepaidCardCancellationReasonUiModel>,
        comment: String?
    ) {
        // Loading is shown before the request is sent, so it happens even if cancelling fails.
        applyOnView { resetView() }

        // Each checked reason is matched to the FeedbackReason constant with the same enum name;
        // valueOf throws IllegalArgumentException if no constant has that name.
        val mappedFeedbackReasons = cancellationReasons
            .filter { it.isChecked }
            .map { value -> FeedbackReason.valueOf(value.id.name) }

        val request = PrepaidCardCancelCardRequest(
            PrepaidCardUserComment(
                mappedFeedbackReasons,
                comment
            )
        )
        // showCancelSuccess runs only when cancelCard returns without throwing.
        launchCoroutine {
            prepaidCardRepository.cancelCard(cardId, request)
            applyOnView { showCancelSuccess() }
        }
    }

    private fun CancellationReasonView.showCancelSuccess() {
        hideLoading()
        openDashboard()
    }

    override fun addCustomReason(
        config: BottomSheetDismissConfiguration,
        checkBoxes: List<PrepaidCardCancellationReasonUiModel>
    ) {
        // A sheet confirmed with text keeps the reasons as they are and skips the validity
        // update.
        if (config.action?.hasText == true) {
            return
        }
        // Add mode always unchecks OTHER, while Edit mode does so only when the sheet was closed
        // through an action without text; an Edit sheet dismissed with no action keeps the boxes
        // as they are.
        when (config.mode) {
            is EmptyBottomSheetMode -> {
                refreshCheckBoxes(checkBoxes)
            }

            is FilledBottomSheetMode -> {
                if (config.action != null) {
                    refreshCheckBoxes(checkBoxes)
                }
            }
        }
        // This runs after the refresh because updateOtherReasonChecked changes the items in place.
        // Example: if only OTHER was checked in Add mode, it is now false, so validity becomes
        // false.
        formValidator.setValue(ViewIds.CHECK_BOXES, checkBoxes.any { it.isChecked })
    }

    private fun refreshCheckBoxes(cancellationReasons: List<PrepaidCardCancellationReasonUiModel>) {
        applyOnView {
            hideMessageBox()
            // The index of OTHER comes from the same list, so it points at the row that was just
            // unchecked.
            updateCancellationReasons(
                cancellationReasons
                    .updateOtherReasonChecked(isChecked = false).toMutableList(),
                cancellationReasons.indexOfOtherReason()
            )
        }
    }

    // Updates the "other" reason in place and returns the same items in a new list.
    private fun List<PrepaidCardCancellationReasonUiModel>.updateOtherReasonChecked(isChecked: Boolean): List<PrepaidCardCancellationReasonUiModel> {
        // The caller's list shares these items, so it sees the change as well.
        return map {
            if (it.id == PrepaidCardCancellationReason.OTHER) {
                it.isChecked = isChecked
            }
            it
        }
    }

    override fun onCommentBoxChanged(commentBoxData: CommentBoxData) {
        // Each change re-runs the comment rule, so hiding or filling the box can enable submit.
        formValidator.setValue(ViewIds.COMMENT_BOX, commentBoxData)
    }

    override fun onCommentConfirmed(currentComment: String?) {
        applyOnView { showCurrentComment(currentComment) }
    }

    private fun CancellationReasonView.showCurrentComment(comment: String?) {
        // The view's stored mode is set to an Edit with the same confirmed comment, so a later
        // render of OTHER shows that text.
        showAddMessageBottomSheet(FilledBottomSheetMode(comment))
        setBottomSheetMode(FilledBottomSheetMode(comment))
    }
}
