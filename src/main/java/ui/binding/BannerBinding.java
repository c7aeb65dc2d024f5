/*
 * Gives typed access to a banner layout whose root is itself a BannerView. inflate builds the tree
 * and passes it to bind, which casts the root and stores that one object as both the root and the
 * public view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.BannerView;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView view;

  private BannerBinding(@NonNull BannerView rootView, @NonNull BannerView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new view rather than the parent, while parent still
    // supplies layout params. Attaching is done by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.banner, parent, false);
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

    BannerView view = (BannerView) rootView;

    return new BannerBinding((BannerView) rootView, view);
  }
}
