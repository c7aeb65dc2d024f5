/*
 * Binds the tertiary button layout, loaded from LayoutIds.tertiaryButton, to a FrameLayout root
 * and one AppCompatButton via inflate or bind.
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

public final class TertiaryButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatButton button;

  private TertiaryButtonBinding(@NonNull final FrameLayout root,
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
  public static TertiaryButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached, so only the parent's layout params apply; an attach request
    // then calls addView, which fails if parent is null.
    final View root = inflater.inflate(LayoutIds.tertiaryButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TertiaryButtonBinding bind(@NonNull final View rootView) {
    // The button is the single required child; when findChildViewById returns null the method
    // throws with the resource name of ViewIds.button.
    final int id = ViewIds.button;
    final AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Succeeds only for a FrameLayout root; any other type throws ClassCastException.
    return new TertiaryButtonBinding((FrameLayout) rootView, button);
  }
}
