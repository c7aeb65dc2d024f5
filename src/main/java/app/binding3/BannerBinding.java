/*
 * Wraps a layout whose root view is itself the banner, so `root` and `banner` hold the same
 * object. `inflate` builds the tree and passes it to `bind`, which only checks for null and casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.BannerView;

import app.resources6.LayoutIds;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final BannerView root;

  @NonNull
  public final BannerView banner;

  private BannerBinding(@NonNull BannerView root, @NonNull BannerView banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return root;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching. The view is then added only on request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BannerView fails here with ClassCastException.
    return new BannerBinding((BannerView) rootView, (BannerView) rootView);
  }
}
