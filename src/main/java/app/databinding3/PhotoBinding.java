/*
 * Binds the photo layout's divider, PhotoView and progress bar to typed fields. inflate creates
 * the layout and forwards the root to bind, which resolves the three children in order and returns
 * a binding only if all exist.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  private PhotoBinding(@NonNull final FrameLayout root, @NonNull final View divider,
      @NonNull final PhotoView photoView, @NonNull final ProgressBar progressBar) {
    this.root = root;
    this.divider = divider;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only; addView performs any attachment and needs parent
    // to be non-null.
    final View root = inflater.inflate(LayoutIds.photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBinding bind(@NonNull final View rootView) {
    int id;
    // A break from this block means a child was missing; id keeps that child's id for the message
    // after the block.
    missingId: {
      id = ViewIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.photoView;
      final PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // For example, a layout with a divider and photo view but no progress bar exits here with id
      // equal to ViewIds.progressBar.
      id = ViewIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Unchecked cast: a root other than a FrameLayout throws ClassCastException.
      return new PhotoBinding((FrameLayout) rootView, divider, photoView, progressBar);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
