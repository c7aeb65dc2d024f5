/*
 * Declares what a step screen's view renders for its presenter: a header with image, title,
 * description and action buttons, field lists, messages, results, bottom sheets, help, URLs, a
 * countdown, errors and loading, plus enabling each of three buttons.
 */
package obrovia.steps

import androidx.annotation.StringRes
import app.account.BottomSheetStepperUiModel
import app.action.model.ActionButtons
import app.action.model.ScreenState
import app.attestation.AssetImage
import app.attestation.FormElement
import app.errors2.InvalidFieldUiModel
import com.fenretia.wallet.obrovia.ui.base.BaseView
import resource.ids.HelpDestination
import signup.ObroViaResult

interface StepView : BaseView {
    fun showHeader(assetImage: AssetImage, title: String, description: String, actionButtons: ActionButtons)
    fun showFields(fields: List<InvalidFieldUiModel>)
    fun showDynamicFields(dynamicFields: List<FormElement>)
    fun showMessage(title: String, message: String?)
    /**
     * Both arguments are string resource ids, unlike showMessage, which takes text and allows a
     * null message.
     */
    fun showStringMessage(@StringRes title: Int, @StringRes message: Int)
    fun showResult(result: ObroViaResult)
    fun showBottomSheet(step: ScreenState, bottomSheetStepperUiModel: BottomSheetStepperUiModel)
    fun showFaq(faqOption: HelpDestination)
    fun openUrl(url: String)
    fun showCountdown(totalSeconds: Long)
    fun showError(message: String)
    fun showLoading3()
    fun hideProgress()
    fun setPrimaryEnabled(isEnabled: Boolean)
    fun setSecondaryEnabled(isEnabled: Boolean)
    fun setTertiaryEnabled(isEnabled: Boolean)
}
