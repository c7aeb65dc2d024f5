/*
 * Binds a small layout made of a ConstraintLayout root with a button, an image-with-description
 * view and a ScrollView, and no toolbar. The inflate overloads create the view tree and delegate
 * to bind. bind resolves the three children in a fixed order and throws on the first one missing,
 * so a binding is returned only when all are present.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import res.LayoutIds;
import res.ViewIds;

/**
 * Fields are public and final; callers read views directly and never look them up again.
 */
public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ScrollView scrollView;

  private ImageDescriptionBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull ScrollView scrollView) {
    this.root = root;
    this.button = button;
    this.imageDescription = imageDescription;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens in the next step,
    // and attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.imageDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int imageDescriptionButtonId = ViewIds.imageDescriptionButton;
      // The button is looked up under imageDescriptionButton, not a plain button id.
      Button button = ViewBindings.findChildViewById(rootView, imageDescriptionButtonId);
      if (button == null) {
        id = imageDescriptionButtonId;
        break missingId;
      }

      int imageDescriptionId = ViewIds.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, imageDescriptionId);
      if (imageDescription == null) {
        id = imageDescriptionId;
        break missingId;
      }

      int scrollViewId = ViewIds.scrollView;
      // Lookups search only descendants of rootView, so a ScrollView that is itself the root would
      // not be found here.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, scrollViewId);
      if (scrollView == null) {
        id = scrollViewId;
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ImageDescriptionBinding((ConstraintLayout) rootView, button, imageDescription,
          scrollView);
    }
    // id is assigned on every break path before this point, so it always names the child that
    // stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
