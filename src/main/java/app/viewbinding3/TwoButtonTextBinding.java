/*
 * Binds the two_button_text layout: a ConstraintLayout root with a title, two images, a primary
 * button, body text and a secondary button, all required. inflate creates the tree, attaches it
 * only when asked, and hands it to bind. bind looks up each child by AppResources id in a fixed
 * order and builds the binding only when all six are found. Otherwise it throws, naming the first
 * missing id.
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

public final class TwoButtonTextBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind fills it with the cast root once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so instances exist only when all six views are present.
   */
  private TwoButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull Button primaryButton, @NonNull TextView bodyText, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.primaryButton = primaryButton;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the view but keeps parent's layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.two_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: id is set before each search, so with title_text and
    // both images found but two_button_primary_button missing, the exception names
    // two_button_primary_button even if later views are missing too.
    missingId: {
      id = AppResources.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.two_button_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.two_button_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.two_button_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.two_button_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast last, so missing children are reported before a root of the wrong class
      // would raise a ClassCastException.
      return new TwoButtonTextBinding((ConstraintLayout) rootView, titleText, firstImage,
          secondImage, primaryButton, bodyText, secondaryButton);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
