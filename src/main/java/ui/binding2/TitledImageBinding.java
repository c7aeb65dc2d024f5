/*
 * Binds a FrameLayout root containing one TitledImageView, exposed as titledImageView. inflate()
 * inflates without attaching, adds the root to parent only on request, then calls bind(), so both
 * paths apply the same lookup and casts.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.imageview.TitledImageView;

public final class TitledImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitledImageView titledImageView;

  private TitledImageBinding(@NonNull FrameLayout rootView,
      @NonNull TitledImageView titledImageView) {
    this.rootView = rootView;
    this.titledImageView = titledImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(LayoutIds.titledImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to the searched ID, which the code after the
    // block turns into a resource name for the exception.
    missingId: {
      id = ResourceIdsPrimary.titledImage;
      TitledImageView titledImageView = ViewBindings.findChildViewById(rootView, id);
      if (titledImageView == null) {
        break missingId;
      }

      return new TitledImageBinding((FrameLayout) rootView, titledImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
