/*
 * Binds a layout whose root is itself the checkbox label view, so the root and the checkboxLabel
 * field are the same object. inflate creates the view from the layout resource, adds it to the
 * parent only when asked, and passes it to bind, which checks only for null and then casts.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;

import res.R;

/**
 * A view binding representing the structure of layout_checkbox_label (its root is the checkbox).
 */
public final class CheckboxLabelBinding implements ViewBinding {

  @NonNull
  private final CheckboxLabelView root;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  private CheckboxLabelBinding(
      @NonNull CheckboxLabelView root,
      @NonNull CheckboxLabelView checkboxLabel) {
    this.root = root;
    this.checkboxLabel = checkboxLabel;
  }

  @Override
  @NonNull
  public CheckboxLabelView getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null view fails here with the message rootView before the cast; a non-null view of
      // another type throws ClassCastException on the cast.
      throw new NullPointerException("rootView");
    }
    CheckboxLabelView view = (CheckboxLabelView) rootView;
    return new CheckboxLabelBinding(view, view);
  }

  @NonNull
  public static CheckboxLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkbox_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
