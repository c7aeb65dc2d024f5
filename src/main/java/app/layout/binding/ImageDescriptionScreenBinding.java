/*
 * Gives typed access to an image-with-description screen: a button group, two detail rows, a
 * divider, the image view, a section header, a scroll view and a nested toolbar binding. Either
 * inflate overload creates the layout and passes its root to bind. bind checks the eight children
 * in a fixed order and throws a NullPointerException naming the first absent id. The toolbar is
 * bound through ToolbarLayoutBinding.bind, and the root is cast to ConstraintLayout only once
 * every lookup has succeeded.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ImageDescriptionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final DetailsListItemView detailRow1;

  @NonNull
  public final DetailsListItemView detailRow2;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the toolbar's own binding, created from the view found under imageDescriptionToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ImageDescriptionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupView buttonGroup, @NonNull DetailsListItemView detailRow1,
      @NonNull DetailsListItemView detailRow2, @NonNull View divider,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.detailRow1 = detailRow1;
    this.detailRow2 = detailRow2;
    this.divider = divider;
    this.imageDescription = imageDescription;
    this.sectionHeader = sectionHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // For a screen with no parent yet: with a null parent no layout params are derived and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below, so the view joins
    // parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.imageDescriptionScreen, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException; the
    // one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageDescriptionButtonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionRow1;
      DetailsListItemView detailRow1 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow1 == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionRow2;
      DetailsListItemView detailRow2 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow2 == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionImage;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.imageDescriptionToolbar;
      // Looked up as a plain View because it is handed to ToolbarLayoutBinding.bind, which binds
      // the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from here, so a missing toolbar child is
      // reported instead of an id from this layout.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Cast only at this point, so a root of another type gets ClassCastException after all
      // lookups pass, not before.
      return new ImageDescriptionScreenBinding((ConstraintLayout) rootView, buttonGroup, detailRow1,
          detailRow2, divider, imageDescription, sectionHeader, scrollView, binding_toolbar);
    }
    // id is left on the failed lookup; for example, a missing scroll view yields the resource name
    // of imageDescriptionScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
