/*
 * Abstract class declaring no members that gathers seven interfaces, from ScreenInjector to
 * ToolbarInjector, into one supertype. Any concrete subclass must implement all of their abstract
 * methods.
 */
package app.di3;

import app.dependencies.ActivationDependencies;

import app.activation.inject.CredentialsExpiredInjector;

import app.hilt.flags.FragmentGetContextFix;

import cardoptions.CardOptionsProvider;

import cardoptions.CardOptionsStore;

import toolbar.ToolbarInjector;

public abstract class BaseFlowScreen implements ScreenInjector, ActivationDependencies,
    CredentialsExpiredInjector, FragmentGetContextFix.BooleanSetProvider,
    CardOptionsProvider.CardOptionItem, CardOptionsStore.CardOptionsListener,
    ToolbarInjector {
}
