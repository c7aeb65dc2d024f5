/*
 * Binds the empty-state image layout. inflate builds it from its layout resource and passes the
 * root to bind, which resolves the one EmptyStateImageView child and keeps the root as a
 * ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.imageview.EmptyStateImageView;

public final class EmptyStateImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateImageView emptyStateImage;

  private EmptyStateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateImageView emptyStateImage) {
    this.rootView = rootView;
    this.emptyStateImage = emptyStateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.emptyStateImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by the emptyState ID, not emptyStateImage; if it returns null, the message below
      // names emptyState.
      id = ViewResourceIds.emptyState;
      EmptyStateImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      return new EmptyStateImageBinding((ConstraintLayout) rootView, emptyStateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
