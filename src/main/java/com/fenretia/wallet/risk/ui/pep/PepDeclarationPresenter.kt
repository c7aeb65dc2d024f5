/*
 * Runs a declaration form on the view, shaped by the compliance action held in session storage.
 * init reads that action, builds a FlowFormValidator with the fields that action needs, and shows
 * or hides view sections to match. It then loads the form options from the repository and hands
 * them to the view. User input comes back through the text, radio and search callbacks, which
 * either store values in the validator or post view updates. On submit the stored values are
 * packed into a CalreVanBody and sent with a form type chosen from the same session action.
 */
package com.fenretia.wallet.risk.ui.pep

import app.auth3.ModelProvider
import resources.R
import activityresult.ResultProvider
import app.risk.repository.PepRepository
import app.risk.repository.PepRepository.CalreVanType
import compliance.ComplianceAction
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.data.network.model.pep.request.CalreVanBody
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.flow.onEach
import pep.PepValuesUiModel
import calrevan.CalreVanMapper
import session.SessionStorage

/**
 * Every view update goes through post. The single formValidator instance is shared by input
 * handling, the conditional field rules and body building.
 */
class PepDeclarationPresenter(
    presenterFacade: ModelProvider,
    private val dispatchersProvider: ResultProvider,
    private val pepRepository: PepRepository,
    private val pepMapper: CalreVanMapper,
    private val sessionStorage: SessionStorage
) : BasePresenter<PepDeclarationView>(presenterFacade), ItemPaymentMethodBinding {

    private companion object {
        /**
         * Passed with the response dispatcher to every validator builder, so all four form
         * variants use the same debounce value.
         */
        const val VALIDATION_DEBOUNCE = 750L
    }
    /**
     * Assigned only inside applyRestriction, so any callback that touches it before a successful
     * init, or after init found no action, throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * With no compliance action in session the screen closes at once. Otherwise the validator and
     * field visibility are set up before the form data is fetched.
     */
    override fun init() {
        // This value decides which fields exist and which validator is built. onSubmitClicked
        // reads it again later to pick the submit type.
        val restriction: ComplianceAction? = sessionStorage.walletSummary
        if (restriction != null) {
            post { it.showLoading() }
            applyRestriction(restriction)

            // Customer name and address shown on the form
            val fullName = sessionStorage.customer?.profile?.let { "${it.firstName} ${it.lastName}" } ?: ""
            val address = sessionStorage.customer?.primaryAddress?.let { "${it.addressLine1}, ${it.city}" } ?: ""
            post { it.showCustomerInfo(fullName, address) }

            // The early return skips the closeScreen below only when launchSuspend gives back a
            // non-null value. If it returns null, the loading state is posted and the screen is
            // then closed.
            if (launchSuspend {
                // Raw form data from the repository is mapped into the model the view shows.
                // Loading is hidden only after this finishes.
                val model = pepMapper.toFormModel(pepRepository.getPepForms())
                post { view ->
                    view.setPepUiModel(model)
                    view.showCustomerInfo(fullName, address)
                    view.hideLoading()
                }
            } != null) return
        }
        // Reached when the session holds no action, or when launchSuspend returned null.
        post { it.closeScreen() }
    }

    /**
     * Forwards raw text unchanged, including null, to the validator under the view's id.
     * Validation then runs through the validator's validationState flow.
     */
    override fun onTextChanged(viewId: Int, value: String?) {
        formValidator.setValue(viewId, value)
    }

    /**
     * Any answer other than the yes button, including a cleared group with no checked id, is
     * stored as false. The group text validators read these stored booleans.
     */
    override fun onOptionChecked(questionFieldId: Int, checkedRadioButtonId: Int, radioYesId: Int) {
        if (checkedRadioButtonId == radioYesId) {
            formValidator.setValue(questionFieldId, true)
            // Only these three questions also post a view update. For every other question id the
            // answer is only stored.
            when (questionFieldId) {
                R.id.radio_section_role_state_administrative_board -> post { it.markSanctionAllYes() }
                R.id.radio_section_spouse_information -> post { it.markSanctionOccupationYes() }
                R.id.radio_section_children_information -> post { it.markDeclarationYes() }
            }
        } else {
            formValidator.setValue(questionFieldId, false)
            when (questionFieldId) {
                R.id.radio_section_role_state_administrative_board -> post { it.markSanctionAllNo() }
                R.id.radio_section_spouse_information -> post { it.markSanctionOccupationNo() }
                R.id.radio_section_children_information -> post { it.markDeclarationNo() }
            }
        }
    }

    /**
     * A null model posts an error and reports it instead of updating the list.
     */
    override fun onUiModelUpdated(model: PepValuesUiModel?) {
        if (model != null) {
            post { it.setEmploymentStatuses(model.employmentStatusList) }
        } else {
            post { it.showGenericError() }
            errorTracker().report(
                IllegalStateException("Pep UI model is null")
            )
        }
    }

    /**
     * Same null handling as onUiModelUpdated, but it fills business sectors instead of employment
     * statuses.
     */
    override fun onUiModelLoaded(model: PepValuesUiModel?) {
        if (model != null) {
            post { it.setBusinessSectors(model.businessSectorList) }
        } else {
            post { it.showGenericError() }
            errorTracker().report(
                IllegalStateException("Pep UI model is null")
            )
        }
    }

    /**
     * Only a success changes the view. Failure and Cancelled are deliberately ignored.
     */
    override fun onSearchResult(result: SearchResult) {
        when (result) {
            is SearchResult.Success -> post {
                it.hideSearchResults()
                it.showSearchResultSelected(result.item.name)
            }
            SearchResult.Failure,
            SearchResult.Cancelled -> Unit
        }
    }

    /**
     * Same as onSearchResult, except the chosen item's name goes to showSearchResultChosen.
     */
    override fun onSearchResultSelected(result: SearchResult) {
        when (result) {
            is SearchResult.Success -> post {
                it.hideSearchResults()
                it.showSearchResultChosen(result.item.name)
            }
            SearchResult.Failure,
            SearchResult.Cancelled -> Unit
        }
    }

    /**
     * Loading is posted before the type check so that both outcomes, the error path and the
     * finished submit, hide it again.
     */
    override fun onSubmitClicked() {
        post { it.showLoading() }

        // The session action is read again rather than cached from init. Each of the four
        // supported actions maps to one CalreVanType.
        val formType = when (sessionStorage.walletSummary) {
            ComplianceAction.PEP_DECLARATION -> CalreVanType.PEP_DECLARATION
            ComplianceAction.PEP_DECLARATION_OCCUPATION_SPOUSE -> CalreVanType.PEP_DECLARATION_EXTENDED
            ComplianceAction.PEP_SANCTIONS_ALL_QUESTIONS -> CalreVanType.PEP_SANCTIONS_EXTENDED
            ComplianceAction.PEP_SANCTIONS_OCCUPATION_SPOUSE -> CalreVanType.PEP_SANCTIONS
            else -> {
                // Any other action, including null, ends the submit here: loading is hidden, an
                // error is shown and reported, and no body is built.
                post {
                    it.hideLoading()
                    it.showGenericError()
                }

                errorTracker().report(
                    IllegalStateException("Invalid Pep Type")
                )
                return
            }
        }

        // Built before the coroutine starts, so it holds the validator values as they are at the
        // moment of the click.
        val body = buildCalreVanBody()

        // hideLoading and closeScreen run only after submitCalreVan returns. If the call throws,
        // neither of these lines runs.
        launchSuspend {
            pepRepository.submitCalreVan(formType, body)

            post {
                it.hideLoading()
                it.closeScreen()
            }
        }
    }

    private fun applyRestriction(restrictionAction: ComplianceAction) {
        // Each branch builds its validator and posts which sections to show or hide. Any other
        // action throws IllegalStateException through error, so init must pass only one of these
        // four.
        when (restrictionAction) {
            ComplianceAction.PEP_DECLARATION -> {
                initFormValidatorForPepDeclaration()
                post {
                    it.showDeclarationFields()
                    it.hideSpouseFields()
                    it.hideParentsFields()
                    it.hideChildrenFields()
                }
            }
            ComplianceAction.PEP_DECLARATION_OCCUPATION_SPOUSE -> {
                initFormValidatorForPepDeclarationSpouse()
                post {
                    it.showDeclarationFields()
                    it.hideParentsFields()
                    it.hideChildrenFields()
                }
            }
            ComplianceAction.PEP_SANCTIONS_ALL_QUESTIONS -> {
                initFormValidatorForPepSanctionAll()
                post { it.showSanctionFields() }
            }
            ComplianceAction.PEP_SANCTIONS_OCCUPATION_SPOUSE -> {
                initFormValidatorForPepSanctionOccupation()
                post {
                    it.showSanctionFields()
                    it.hideParentsFields()
                    it.hideChildrenFields()
                }
            }
            else -> error("Unknown PEP restriction name: ${restrictionAction.name}")
        }
    }

    /**
     * The smallest variant has four required fields: three text fields plus the declaration radio,
     * which counts as valid once it holds any Boolean.
     */
    private fun initFormValidatorForPepDeclaration() {
        formValidator = FlowFormValidator
            .Builder(dispatchersProvider.response, VALIDATION_DEBOUNCE)
            .addNonEmptyTextField(R.id.et_business_sectors, null)
            .addNonEmptyTextField(R.id.et_employment_statuses, null)
            .addNonEmptyTextField(R.id.et_employer_name, null)
            .addField(R.id.radio_section_declaration, null, { value: Boolean? -> value != null }, null)
            .build()
        // Collects validationState in the presenter's scope and sends each emitted validity to
        // handleFormValidity. The other three builders repeat this step.
        launch(formValidator.validationState.onEach { handleFormValidity(it) })
    }

    /**
     * Has seven fields. It adds the spouse question, and the spouse name and occupation are
     * checked against that question's answer.
     */
    private fun initFormValidatorForPepDeclarationSpouse() {
        formValidator = FlowFormValidator
            .Builder(dispatchersProvider.response, VALIDATION_DEBOUNCE)
            .addNonEmptyTextField(R.id.et_business_sectors, null)
            .addNonEmptyTextField(R.id.et_employment_statuses, null)
            .addNonEmptyTextField(R.id.et_employer_name, null)
            .addField(R.id.radio_section_declaration, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.radio_section_spouse_information, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_spouse_full_name, "", ::validateSpouseGroupTextField, null)
            .addField(R.id.et_spouse_occupation, "", ::validateSpouseGroupTextField, null)
            .build()
        launch(formValidator.validationState.onEach { handleFormValidity(it) })
    }

    /**
     * The largest variant has seventeen fields. Role, spouse and child text fields depend on their
     * radio answers, while the parent name and occupation fields must always be non-empty.
     */
    private fun initFormValidatorForPepSanctionAll() {
        formValidator = FlowFormValidator
            .Builder(dispatchersProvider.response, VALIDATION_DEBOUNCE)
            .addNonEmptyTextField(R.id.et_business_sectors, null)
            .addNonEmptyTextField(R.id.et_employment_statuses, null)
            .addNonEmptyTextField(R.id.et_employer_name, null)
            .addField(R.id.radio_section_role_state_administrative_board, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_role_state_administrative_board, "", ::validatePepRoleGroupTextField, null)
            .addField(R.id.radio_section_diplomatic_organization_course, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.radio_section_ie_or_union_nation, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.radio_section_spouse_information, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_spouse_full_name, "", ::validateSpouseGroupTextField, null)
            .addField(R.id.et_spouse_occupation, "", ::validateSpouseGroupTextField, null)
            .addNonEmptyTextField(R.id.et_mother_full_name, null)
            .addNonEmptyTextField(R.id.et_mother_occupation, null)
            .addNonEmptyTextField(R.id.et_father_full_name, null)
            .addNonEmptyTextField(R.id.et_father_occupation, null)
            .addField(R.id.radio_section_children_information, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_child_full_name, "", ::validateChildrenGroupTextField, null)
            .addField(R.id.et_child_occupation, null, ::validateChildrenGroupTextField, null)
            .build()
        launch(formValidator.validationState.onEach { handleFormValidity(it) })
    }

    /**
     * Has eight fields: the three base fields plus the conditional role and spouse groups, with no
     * parent or child fields.
     */
    private fun initFormValidatorForPepSanctionOccupation() {
        formValidator = FlowFormValidator
            .Builder(dispatchersProvider.response, VALIDATION_DEBOUNCE)
            .addNonEmptyTextField(R.id.et_business_sectors, null)
            .addNonEmptyTextField(R.id.et_employment_statuses, null)
            .addNonEmptyTextField(R.id.et_employer_name, null)
            .addField(R.id.radio_section_role_state_administrative_board, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_role_state_administrative_board, "", ::validatePepRoleGroupTextField, null)
            .addField(R.id.radio_section_spouse_information, null, { value: Boolean? -> value != null }, null)
            .addField(R.id.et_spouse_full_name, "", ::validateSpouseGroupTextField, null)
            .addField(R.id.et_spouse_occupation, "", ::validateSpouseGroupTextField, null)
            .build()
        launch(formValidator.validationState.onEach { handleFormValidity(it) })
    }

    /**
     * Written as an expression body so that when covers both Boolean values. Each emission posts
     * exactly one view call.
     */
    private fun handleFormValidity(isValid: Boolean) = when (isValid) {
        true -> post { it.markFormValid() }
        false -> post { it.hideSearchResults() }
    }

    // A group's text field is only required when its question is answered with "yes"
    private fun validateSpouseGroupTextField(value: String?): Boolean {
        // With no answer stored yet this is null, and the method returns false. Examples: answer
        // true with "  " trims to empty and gives false; answer false with null gives true.
        val hasSpouse = formValidator.getValue<Boolean>(R.id.radio_section_spouse_information)
        return hasSpouse == false || (hasSpouse == true && !value?.trim().isNullOrEmpty())
    }

    /**
     * Same rule as the spouse group, keyed on the administrative board answer. An unanswered
     * question gives false.
     */
    private fun validatePepRoleGroupTextField(value: String?): Boolean {
        val isMember = formValidator
            .getValue<Boolean>(R.id.radio_section_role_state_administrative_board)
        return isMember == false || (isMember == true && !value?.trim().isNullOrEmpty())
    }

    /**
     * Same rule, keyed on the children answer. It is used by both child fields.
     */
    private fun validateChildrenGroupTextField(value: String?): Boolean {
        val hasChildren = formValidator.getValue<Boolean>(R.id.radio_section_children_information)
        return hasChildren == false || (hasChildren == true && !value?.trim().isNullOrEmpty())
    }

    private fun buildCalreVanBody(): CalreVanBody {
        // Turns an empty string into null, but only an exactly empty one. For example "" becomes
        // null, while "  " is sent as it is.
        fun str(id: Int): String? =
            (formValidator.getValue<String>(id))?.ifEmpty { null }

        // Returns the stored answer without change, so an unanswered question stays null in the
        // body.
        fun bool(id: Int): Boolean? =
            formValidator.getValue<Boolean>(id)

        // Every field is read whatever the active variant is. Fields that variant never registered
        // are filled with whatever getValue returns for an unregistered id.
        return CalreVanBody(
            employmentStatus = str(R.id.et_employment_statuses),
            businessSector = str(R.id.et_business_sectors),
            employerName = str(R.id.et_employer_name),
            hasSpouseInformation = bool(R.id.radio_section_spouse_information),
            spouseFullName = str(R.id.et_spouse_full_name),
            spouseOccupation = str(R.id.et_spouse_occupation),
            isPep = bool(R.id.radio_section_declaration),
            pepRoleMember = bool(R.id.radio_section_role_state_administrative_board),
            pepRoleType = str(R.id.et_role_state_administrative_board),
            pepDiplomatic = bool(R.id.radio_section_diplomatic_organization_course),
            pepEuropeanInstitution = bool(R.id.radio_section_ie_or_union_nation),
            pepMotherFullName = str(R.id.et_mother_full_name),
            pepMotherOccupation = str(R.id.et_mother_occupation),
            pepFatherFullName = str(R.id.et_father_full_name),
            pepFatherOccupation = str(R.id.et_father_occupation),
            pepChildrenInformation = bool(R.id.radio_section_children_information),
            pepChildFullName = str(R.id.et_child_full_name),
            pepChildOccupation = str(R.id.et_child_occupation)
        )
    }
}
