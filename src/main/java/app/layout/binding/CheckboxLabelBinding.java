/*
 * Binds a layout whose root view is itself the CheckboxLabelView, so no child lookup is needed and
 * the checkbox field and the root are the same object.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvibex.skrillpayments.R;

import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;

public final class CheckboxLabelBinding implements ViewBinding {
  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  private final CheckboxLabelView rootView;

  private CheckboxLabelBinding(@NonNull CheckboxLabelView rootView,
      @NonNull CheckboxLabelView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CheckboxLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added to it by hand
    // after inflating detached.
    View root = inflater.inflate(R.layout.layout_checkbox_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException if the root is any other view type.
    CheckboxLabelView checkbox = (CheckboxLabelView) rootView;

    return new CheckboxLabelBinding((CheckboxLabelView) rootView, checkbox);
  }
}
