/*
 * Abstract class with no members of its own, combining three injector interfaces into one
 * supertype.
 */
package app.di3;

import app.messaging2.WalletMessagingServiceInjector;

import flow.FlowStateInjector;

import toolbar.ToolbarInjector;

public abstract class BaseCoordinator implements WalletMessagingServiceInjector, FlowStateInjector, ToolbarInjector {
}
