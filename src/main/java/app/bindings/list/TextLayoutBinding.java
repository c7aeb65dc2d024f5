/*
 * Binds a constraint-layout root from LayoutIds.textLayout that must contain one TextView with
 * ViewIds.text.
 */
package app.bindings.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import listres.LayoutIds;
import listres.ViewIds;

/**
 * A binding class for a layout with a single text view.
 */
public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView text;

  private TextLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout root, then attaches with addView only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.textLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View view) {
    // With only one required child no labelled block is needed: a failed lookup throws immediately
    // with that ID's resource name.
    int id = ViewIds.text;
    TextView text = ViewBindings.findChildViewById(view, id);
    if (text == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout, so the layout's root must be that type.
    return new TextLayoutBinding((ConstraintLayout) view, text);
  }
}
