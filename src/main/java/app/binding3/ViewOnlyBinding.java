/*
 * Wraps a layout of any view type, exposing the inflated root as both `root` and `content`, with
 * no lookups and no casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutIds;

public final class ViewOnlyBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View content;

  private ViewOnlyBinding(@NonNull View root, @NonNull View content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. `addView` attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.viewOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlyBinding bind(@NonNull View rootView) {
    // The explicit null check is the only failure `bind` can raise, since no child lookup or cast
    // follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOnlyBinding(rootView, rootView);
  }
}
