/*
 * Declares what a presenter bound to a StepView must handle: startup, button clicks carrying the
 * step and a name-to-value map, registration events, navigation, and showing or enabling a step.
 */
package obrovia.steps

import app.action.model.ActionItem
import app.action.model.RegistrationEvent
import app.action.model.ScreenState
import app.mvp.MvpPresenter

interface StepPresenterContract : MvpPresenter<StepView> {
    fun init()
    fun onButtonClicked(button: ActionItem?, step: ScreenState, variableNameToValueMap: Map<String, String>)
    fun handleEvent(event: RegistrationEvent)
    fun handleNavigation(event: RegistrationEvent)
    fun showStep(step: ScreenState)
    fun setStepEnabled(step: ScreenState, isEnabled: Boolean)
}
