/*
 * Gives typed access to a details screen made of a button group, two detail list items, a spacer,
 * an image with description, a section header, a scroll container and an included toolbar. Both
 * inflate overloads expand the layout and defer to bind. bind looks up the children in a fixed
 * sequence and stops at the first missing one, reporting its resource name in a
 * NullPointerException. The toolbar is found through its own ID and wrapped in the toolbar
 * layout's binding, so callers reach its views through that nested object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * detailsFirst and detailsSecond share a type and differ only by the ID bind uses for each.
   * Swapping those two IDs would silently swap the fields.
   */
  @NonNull
  public final DetailsListItemView detailsFirst;

  @NonNull
  public final DetailsListItemView detailsSecond;

  /**
   * Held as a plain View. bind checks that it exists, but nothing here depends on its type.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ImageWithDescriptionView descriptionImage;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private DetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupView buttonGroup, @NonNull DetailsListItemView detailsFirst,
      @NonNull DetailsListItemView detailsSecond, @NonNull View spacerView,
      @NonNull ImageWithDescriptionView descriptionImage, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scrollContainer, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.detailsFirst = detailsFirst;
    this.detailsSecond = detailsSecond;
    this.spacerView = spacerView;
    this.descriptionImage = descriptionImage;
    this.sectionHeader = sectionHeader;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, which leaves the caller to add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. When the caller asks
    // to attach, the root is added to the parent explicitly, which requires a non-null parent.
    View root = inflater.inflate(Resources.LayoutIds.detailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several children are missing the error names the earliest
    // one. For example, a layout lacking both the spacer and the section header reports the
    // spacer.
    missingId: {
      id = Resources.Ids.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = Resources.Ids.detailsFirst;
      DetailsListItemView detailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (detailsFirst == null) {
        break missingId;
      }

      id = Resources.Ids.detailsSecond;
      DetailsListItemView detailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (detailsSecond == null) {
        break missingId;
      }

      id = Resources.Ids.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = Resources.Ids.descriptionImage;
      ImageWithDescriptionView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = Resources.Ids.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = Resources.Ids.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The toolbar is found by a details-specific ID, unlike the toolbar ID that
      // AmountInputBinding and FragmentContainerBinding look up. Its view is still wrapped by the
      // same ToolbarLayoutBinding.
      id = Resources.Ids.detailsToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind runs its own lookups inside the toolbar view, so a problem there
      // surfaces from that call rather than from this method's message.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new DetailsScreenBinding((ConstraintLayout) rootView, buttonGroup, detailsFirst,
          detailsSecond, spacerView, descriptionImage, sectionHeader, scrollContainer,
          binding_toolbar);
    }
    // Reached only through a break, with id still holding the value assigned just before the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
