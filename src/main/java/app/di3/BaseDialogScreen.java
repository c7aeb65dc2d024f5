/*
 * Abstract, memberless type that joins three interfaces, including
 * ViewModelScopeProvider.ScopeHolder, under one supertype.
 */
package app.di3;

import flow.FlowNavigatorInjector;

import viewmodel.ViewModelScopeProvider;

import toolbar.ToolbarInjector;

public abstract class BaseDialogScreen implements
    FlowNavigatorInjector,
    ViewModelScopeProvider.ScopeHolder,
    ToolbarInjector {
}
