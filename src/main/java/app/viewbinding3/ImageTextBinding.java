/*
 * Binds the image_text layout: a ConstraintLayout root with one button, a title, two images and
 * body text, all required. inflate creates the tree from AppResources, attaches it only when
 * asked, and calls bind. bind finds each child by id in turn and throws on the first one that is
 * missing, so a returned binding always has every field set.
 */
package app.viewbinding3;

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

import com.fenretia.wallet.corecomponents.button.Button;

public final class ImageTextBinding implements ViewBinding {
  /**
   * Reached through getRoot; no other field refers to the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView bodyText;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull TextView titleText, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach the view, while parent still supplies layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, each writing id first; if image_text_button and title_text
    // resolve but image_text_first_image does not, the break leaves id there and the message names
    // it.
    missingId: {
      id = AppResources.ViewIds.image_text_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_text_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_text_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups have succeeded.
      return new ImageTextBinding((ConstraintLayout) rootView, primaryButton, titleText,
          firstImage, secondImage, bodyText);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
