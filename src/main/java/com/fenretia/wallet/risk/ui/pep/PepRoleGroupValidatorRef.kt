package com.fenretia.wallet.risk.ui.pep

/**
 * Bound reference to [PepDeclarationPresenter.validatePepRoleGroupTextField], used as a
 * suspending validator.
 */
class PepRoleGroupValidatorRef(private val receiver: PepDeclarationPresenter) {
    /**
     * Every call delegates to the presenter captured at construction and returns its result as is.
     */
    suspend operator fun invoke(value: String): Boolean = receiver.validatePepRoleGroupTextField(value)

    /**
     * The receiver is private, so only this function exposes the bound presenter.
     */
    companion object {
        /** Returns the presenter bound to [ref]. */
        fun receiverOf(ref: PepRoleGroupValidatorRef): PepDeclarationPresenter = ref.receiver
    }
}
