/*
 * Binds a layout that consists of a single NotificationBannerView root. The binding holds that
 * view twice, as getRoot() and as banner, and does no id lookup.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources4.LayoutIds;

import com.fenretia.wallet.moneytransfer.ui.common.views.NotificationBannerView;

public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  private final NotificationBannerView rootView;

  @NonNull
  public final NotificationBannerView banner;

  private NotificationBannerBinding(@NonNull NotificationBannerView rootView,
      @NonNull NotificationBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public NotificationBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null. Inflating detached and then calling
    // addView still keeps the layout params taken from the parent.
    View root = inflater.inflate(LayoutIds.notificationBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NotificationBannerView fails here with ClassCastException rather than
    // with the missing-id message the other bindings use.
    NotificationBannerView banner = (NotificationBannerView) rootView;

    return new NotificationBannerBinding((NotificationBannerView) rootView, banner);
  }
}
