/*
 * Bundles the fragment-injector, activity-component, view-component and injector provider
 * interfaces into one abstract supertype that adds no members.
 */
package app.di3;

import injectors.FragmentInjectorProvider;

import components.ActivityComponentManager;

public abstract class CommonViewContract implements FragmentInjectorProvider,
        ActivityComponentManager.ActivityComponentProvider,
        components.ViewComponentManager.ViewComponentProvider,
        injection.InjectorProvider {}
