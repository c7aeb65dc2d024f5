/*
 * Wraps a layout made of one TextView, exposing it as both root and text; inflate builds it from
 * LayoutIds.label, and bind only checks and casts the root.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.analytics.LayoutIds;

public final class LabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LabelBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LabelBinding.bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a null root would yield a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; text and the root field
    // end up as one object.
    TextView text = (TextView) rootView;

    return new LabelBinding((TextView) rootView, text);
  }
}
