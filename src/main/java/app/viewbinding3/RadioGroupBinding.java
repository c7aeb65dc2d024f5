/*
 * Inflates a layout whose root is a RadioGroupView and returns a binding that exposes it as both
 * root and radioGroup, which are the same object. bind does no lookups by id, so it fails only on
 * a null view or a root of another class.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroupView root;

  @NonNull
  public final RadioGroupView radioGroup;

  private RadioGroupBinding(@NonNull RadioGroupView root, @NonNull RadioGroupView radioGroup) {
    this.root = root;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroupView getRoot() {
    return root;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself rather than the parent, which bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass the casts unchanged and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroupView radioGroup = (RadioGroupView) rootView;

    return new RadioGroupBinding((RadioGroupView) rootView, radioGroup);
  }
}
