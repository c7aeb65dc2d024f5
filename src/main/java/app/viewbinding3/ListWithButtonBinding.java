/*
 * Binds the list_with_button layout: a recycler view, a button, a links label, an
 * image-with-description view and a toolbar inside a ConstraintLayout root. Most ids carry a list
 * prefix that the fields lack. The contentLayout field is the root view itself, not a separate
 * child. inflate creates the tree and passes its root to bind. bind finds the four views, wraps
 * the toolbar through ToolbarLayoutBinding.bind, and only then casts the root, so a root of the
 * wrong class shows up only once every id is present.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ListWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * This is the same object as rootView; no id lookup produces it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final LinksLabelView linksLabel;

  /**
   * This field is found under listRecyclerView; the field name drops the list prefix.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ListWithButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull LinksLabelView linksLabel, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.imageWithDescription = imageWithDescription;
    this.linksLabel = linksLabel;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false are passed, so the layout is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.list_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // The lookups run recycler view, button, image-with-description, links label, toolbar, and
      // the first one that is null is reported.
      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.listImageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.listLinksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // Unlike the other ids here, this one has no list prefix; it is the same R.id.toolbar that
      // FormScreenBinding looks up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // rootView and contentLayout are the same reference, cast twice.
      return new ListWithButtonBinding((ConstraintLayout) rootView, button, contentLayout,
          imageWithDescription, linksLabel, recyclerView, binding_toolbar);
    }
    // id names the first of the five ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
