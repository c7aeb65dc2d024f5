/*
 * Binds the image-with-links layout, exposing eight children of its ConstraintLayout root: a
 * button group, a button, a Barrier, a plain divider view, an image-with-description view, a links
 * label, a ScrollView and a nested toolbar binding. The inflate overloads produce the view tree
 * and hand it to bind. bind walks the ids in declaration order, stops at the first one with no
 * matching descendant and throws with that resource name. Otherwise it builds the toolbar's own
 * binding and returns the whole set.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * All view fields are non-null views found under the root; the toolbar field is the nested
 * binding, not the toolbar view itself.
 */
public final class ImageLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final Button button;

  /**
   * A Barrier is a layout helper with no drawing of its own; it is bound like any other child, so
   * a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ImageLinksBinding(@NonNull ConstraintLayout root, @NonNull ButtonGroupView buttonGroup,
      @NonNull Button button, @NonNull Barrier barrier, @NonNull View divider,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull LinksLabelView linksLabel,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.button = button;
    this.barrier = barrier;
    this.divider = divider;
    this.imageDescription = imageDescription;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(LayoutIds.imageLinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLinksBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids here carry a links prefix, so this layout does not share the button group or image ids
      // used by the other layouts.
      int linksButtonGroupId = ViewIds.linksButtonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, linksButtonGroupId);
      if (buttonGroup == null) {
        id = linksButtonGroupId;
        break missingId;
      }

      int linksButtonId = ViewIds.linksButton;
      Button button = ViewBindings.findChildViewById(rootView, linksButtonId);
      if (button == null) {
        id = linksButtonId;
        break missingId;
      }

      int barrierId = ViewIds.barrier;
      // Eight lookups run in sequence, and only the first miss is reported: with both the barrier
      // and the scroll view absent, the message names the barrier alone.
      Barrier barrier = ViewBindings.findChildViewById(rootView, barrierId);
      if (barrier == null) {
        id = barrierId;
        break missingId;
      }

      int dividerId = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, dividerId);
      if (divider == null) {
        id = dividerId;
        break missingId;
      }

      int linksImageDescriptionId = ViewIds.linksImageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, linksImageDescriptionId);
      if (imageDescription == null) {
        id = linksImageDescriptionId;
        break missingId;
      }

      int linksLabelId = ViewIds.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, linksLabelId);
      if (linksLabel == null) {
        id = linksLabelId;
        break missingId;
      }

      int scrollViewId = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, scrollViewId);
      if (scrollView == null) {
        id = scrollViewId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      // The nested binding is created only after the toolbar view has been found, so
      // ToolbarLayoutBinding.bind always receives a non-null view.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // The root cast runs after every child is present; a non-ConstraintLayout root then fails
      // with a ClassCastException.
      return new ImageLinksBinding((ConstraintLayout) rootView, buttonGroup, button, barrier,
          divider, imageDescription, linksLabel, scrollView, toolbar);
    }
    // The full resource name of the missing id is appended to the fixed prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
