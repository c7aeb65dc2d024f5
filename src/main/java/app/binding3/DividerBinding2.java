/*
 * Binds a layout whose root view is the divider itself. No child lookup is needed, and both
 * getRoot and the divider field return the same DividerView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutIds;

import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class DividerBinding2 implements ViewBinding {
  @NonNull
  private final DividerView rootView;

  @NonNull
  public final DividerView divider;

  private DividerBinding2(@NonNull DividerView rootView, @NonNull DividerView divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public DividerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding2 bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null root, so it is checked here before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is some other view type.
    DividerView rootView_ = (DividerView) rootView;

    return new DividerBinding2(rootView_, rootView_);
  }
}
