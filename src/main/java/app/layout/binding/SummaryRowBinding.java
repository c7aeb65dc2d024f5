/*
 * Binds the summary-row layout to its icon, label and value views, found by ID under the root in
 * that order; the first missing one raises a NullPointerException naming its resource.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.R;

public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView valueText;

  private SummaryRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull TextView labelText,
      @NonNull TextView valueText
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the failed ID to the message below.
    missingId: {
      id = R.id.row_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.summary_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      // The icon's row_icon ID and the value's secondary_text ID are also searched by other
      // bindings in this package.
      id = R.id.secondary_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException for a root of any other type.
      return new SummaryRowBinding((ConstraintLayout) rootView, icon, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
