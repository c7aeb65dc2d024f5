/*
 * Binds a ConstraintLayout screen with a button, an image-with-description view, a scroll view, a
 * text label and an included transparent toolbar. inflate builds the root and delegates to bind.
 * bind checks five ids in a set order, wraps the toolbar view in a ToolbarTransparentLayoutBinding
 * and returns one holder whose fields are all non-null.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class ScrollableFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final TextView label;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  /**
   * The label comes last here though it is declared third among the fields; bind passes arguments
   * in this parameter order.
   */
  private ScrollableFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull ScrollView scrollView,
      @NonNull ToolbarTransparentLayoutBinding toolbar, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.imageWithDescription = imageWithDescription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollableForm, parent, false);
    // Only valid with a non-null parent; the inflate call above leaves the root detached, so this
    // is the single add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableFormBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    // Lookup order is button, image with description, scroll view, toolbar, label; a layout
    // missing only the label still resolves the other four before failing on it.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The image view and label use form-specific ids and the toolbar uses transparentToolbar, so
      // a layout using the plain ids would fail these lookups.
      id = ViewIds.formImageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transparentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the label lookup, so a failure in the nested bind takes precedence over a
      // missing label.
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      id = ViewIds.formLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ScrollableFormBinding((ConstraintLayout) rootView, button, imageWithDescription,
          scrollView, binding_toolbar, label);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
