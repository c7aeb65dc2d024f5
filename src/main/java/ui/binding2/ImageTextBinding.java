/*
 * Binds a layout holding an action button, a leading and a trailing image, and two text views. The
 * inflate overloads build the tree and pass its root to bind. bind looks up the five children in
 * declaration order and returns one immutable holder for them plus the root. A missing child
 * produces a NullPointerException that names its resource, and the remaining lookups are skipped.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so placing the returned root in a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The manual addView below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the missing view. For
    // example, if leading_image is found but trailing_image is not, id equals
    // ResourceIdsPrimary.trailing_image and neither text view is searched for.
    missingId: {
      id = ResourceIdsPrimary.action_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.leading_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.trailing_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all five children exist.
      return new ImageTextBinding((ConstraintLayout) rootView, button, firstImage, secondImage,
          firstText, secondText);
    }
    // Reached only through a break. It resolves the stored id to a resource name so the message
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
