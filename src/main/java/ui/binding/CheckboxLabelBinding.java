/*
 * Wraps a layout whose root is a CheckboxLabelView. inflate builds the tree and passes it to bind.
 * bind rejects a null root, casts it, and stores that one object both as the root and as the
 * public view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;

public final class CheckboxLabelBinding implements ViewBinding {
  @NonNull
  private final CheckboxLabelView rootView;

  @NonNull
  public final CheckboxLabelView view;

  private CheckboxLabelBinding(@NonNull CheckboxLabelView rootView,
      @NonNull CheckboxLabelView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public CheckboxLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the checkbox view and not parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.checkbox_label, parent, false);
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

    CheckboxLabelView view = (CheckboxLabelView) rootView;

    return new CheckboxLabelBinding((CheckboxLabelView) rootView, view);
  }
}
