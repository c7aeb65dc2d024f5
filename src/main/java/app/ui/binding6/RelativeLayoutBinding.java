/*
 * Wraps an existing RelativeLayout as a binding with no child fields and no inflate method, so
 * callers create the view themselves and pass it to bind.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root is a RelativeLayout.
 */
public final class RelativeLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  private RelativeLayoutBinding(
      @NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RelativeLayoutBinding((RelativeLayout) rootView);
  }
}
