/*
 * Wraps a layout whose single view is a DisclaimerView root, and exposes it both as the binding
 * root and as the disclaimer field. inflate builds the layout unattached, adds it to the parent if
 * asked, and hands it to bind, which needs no child lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;

public final class DisclaimerBinding3 implements ViewBinding {
  @NonNull
  private final DisclaimerView rootView;

  @NonNull
  public final DisclaimerView disclaimer;

  private DisclaimerBinding3(@NonNull DisclaimerView rootView,
      @NonNull DisclaimerView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public DisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBinding3 bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    DisclaimerView disclaimer = (DisclaimerView) rootView;
    return new DisclaimerBinding3((DisclaimerView) rootView, disclaimer);
  }
}
