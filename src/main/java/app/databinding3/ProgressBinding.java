/*
 * Binds a progress layout with a ConstraintLayout root and one ProgressBar; it has no inflate
 * method and is built only through bind, as ChatBinding does for its loading child.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.ViewIds;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressBinding(@NonNull final ConstraintLayout root,
      @NonNull final ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull final View rootView) {
    // If the progress bar is absent, bind throws before any binding is created, which also aborts
    // the enclosing ChatBinding.bind.
    final int id = ViewIds.progressBar;
    final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ProgressBinding((ConstraintLayout) rootView, progressBar);
  }
}
