/*
 * Binds a ScrollView-rooted layout carrying two image-and-text pairs and two buttons, exposing all
 * six as final fields. bind checks the six ids one after another in a fixed order and hands the
 * found views to a private constructor. inflate only creates the root and then delegates to bind.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ImageButtonsScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Button secondaryButton;

  /**
   * Parameter order differs from field order and each value is assigned by name, so callers must
   * pass buttons first, then images, then texts, as bind does.
   */
  private ImageButtonsScrollBinding(@NonNull ScrollView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.primaryButton = primaryButton;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageButtonsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageButtonsScroll, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case; the
      // inflater was told not to attach, which keeps the root from being added twice.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonsScrollBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    // Buttons are checked first, then images, then texts. With several views absent, the exception
    // names whichever comes first in this sequence; for example, a layout lacking both secondImage
    // and firstText reports secondImage.
    missingId: {
      // The primaryButton field is resolved from the firstButton id, and secondaryButton below
      // from secondButton.
      id = ViewIds.firstButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ScrollView.
      return new ImageButtonsScrollBinding((ScrollView) rootView, primaryButton, secondaryButton, firstImage, secondImage, firstText, secondText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
