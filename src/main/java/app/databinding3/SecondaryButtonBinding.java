/*
 * Holds the secondary button layout's FrameLayout root and its single AppCompatButton; inflate
 * builds the layout from LayoutIds.secondaryButton and bind resolves the button.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class SecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatButton button;

  private SecondaryButtonBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecondaryButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; addView is called
    // only when attachToParent is true, and then parent must be set.
    final View root = inflater.inflate(LayoutIds.secondaryButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryButtonBinding bind(@NonNull final View rootView) {
    // Same child id as the other button bindings; a missing button throws with that id's resource
    // name instead of returning a partly filled binding.
    final int id = ViewIds.button;
    final AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast assumes a FrameLayout root.
    return new SecondaryButtonBinding((FrameLayout) rootView, button);
  }
}
