/*
 * Combines two help-center injector interfaces and injection.InjectorProvider into one abstract
 * supertype that adds no members.
 */
package app.di3;

import helpcenter.CallUsAppointmentConfirmationInjector;
import helpcenter.HelpCenterHomeInjector;

public abstract class CommonContract implements CallUsAppointmentConfirmationInjector,
        HelpCenterHomeInjector,
        injection.InjectorProvider {}
