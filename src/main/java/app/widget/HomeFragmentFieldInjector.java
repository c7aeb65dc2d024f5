/*
 * Static setters for member injection into HomeFragment; each one assigns a single dependency
 * directly to a field of the given instance. Some field names do not match the type they receive;
 * for example, the MessageNavigator goes into messageCenterFlow. Go by the assignment, not the
 * name. The fields must be visible to this package's class.
 */
package app.widget;

import com.fenretia.wallet.dashboard.ui.home.HomeFragment;

import app.analytics.shared.FragmentLauncher;
import app.dashboard.widgets2.WidgetFragmentFactory;
import app.messages3.MessageNavigator;
import navigation.UserProfileFlow;

public final class HomeFragmentFieldInjector {
  public static void setFragmentLauncher(HomeFragment instance, FragmentLauncher fragmentLauncher) {
    instance.belvoLioFlow = fragmentLauncher;
  }

  public static void setWidgetFragmentFactory(HomeFragment instance, WidgetFragmentFactory widgetFragmentFactory) {
    instance.homeWidgetFactory = widgetFragmentFactory;
  }

  public static void setMessageNavigator(HomeFragment instance, MessageNavigator messageNavigator) {
    instance.messageCenterFlow = messageNavigator;
  }

  public static void setUserProfileFlow(HomeFragment instance, UserProfileFlow userProfileFlow) {
    instance.userProfileFlow = userProfileFlow;
  }
}
