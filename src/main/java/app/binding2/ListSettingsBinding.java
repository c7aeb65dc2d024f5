/*
 * Wraps a settings layout with a ConstraintLayout root that contains a button, two dividers, five
 * generic list items, an image-with-description view, a list item container, a RecyclerView, a
 * section header, a switch, a title header and an included toolbar. inflate builds the tree and
 * forwards the root to bind, which resolves all fifteen children in a fixed order and stops at the
 * first missing one with a NullPointerException naming its ID. The private constructor is reached
 * only after every lookup has succeeded, so each public field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ListSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final DividerView secondaryDivider;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final GenericListItemView thirdItem;

  @NonNull
  public final GenericListItemView fourthItem;

  @NonNull
  public final GenericListItemView fifthItem;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ListItemContainerView listItemContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Five parameters share GenericListItemView and two share DividerView, so the compiler cannot
   * catch a swapped argument; keep the order identical to the call in bind.
   */
  private ListSettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final DividerView divider,
      @NonNull final DividerView secondaryDivider, @NonNull final GenericListItemView firstItem,
      @NonNull final GenericListItemView secondItem, @NonNull final GenericListItemView thirdItem,
      @NonNull final GenericListItemView fourthItem, @NonNull final GenericListItemView fifthItem,
      @NonNull final ImageWithDescriptionView imageWithDescription,
      @NonNull final ListItemContainerView listItemContainer,
      @NonNull final RecyclerView recyclerView, @NonNull final SectionHeaderView sectionHeader,
      @NonNull final SwitchView switchView, @NonNull final TitleHeaderView titleHeader,
      @NonNull final ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.secondaryDivider = secondaryDivider;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.imageWithDescription = imageWithDescription;
    this.listItemContainer = listItemContainer;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.switchView = switchView;
    this.titleHeader = titleHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettingsBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, after any break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // The button, image-with-description, RecyclerView and switch use settings-specific IDs that
      // differ from their field names, so the field names alone do not tell which ID each view
      // comes from.
      id = ViewIds.settingsButton;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.divider;
      final DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.secondaryDivider;
      final DividerView secondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDivider == null) {
        break missingId;
      }

      // The five items are looked up one by one in first-to-fifth order; if, say, the third is
      // absent, id stays at ViewIds.thirdItem and the fourth and fifth are never searched for.
      id = ViewIds.firstItem;
      final GenericListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondItem;
      final GenericListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdItem;
      final GenericListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthItem;
      final GenericListItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.fifthItem;
      final GenericListItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIds.settingsImageWithDescription;
      final ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.listItemContainer;
      final ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.settingsRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.sectionHeader;
      final SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.settingsSwitch;
      final SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      final TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is the last lookup and is fetched as a plain View because it is an included
      // layout, which gets its own binding once it is known to exist.
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      final ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      // The cast to ConstraintLayout happens only after all fifteen children were found, so a root
      // of another type surfaces as a ClassCastException rather than as the missing-ID message.
      return new ListSettingsBinding((ConstraintLayout) rootView, button, divider,
          secondaryDivider, firstItem, secondItem, thirdItem, fourthItem, fifthItem,
          imageWithDescription, listItemContainer, recyclerView, sectionHeader, switchView,
          titleHeader, binding);
    }
    // Resolving the resource name turns the integer ID into a readable name for the exception; it
    // runs only on the failure path.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root gets no layout params from a parent
    // and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind always receives the layout
    // root; when it is true, parent must not be null.
    final View root = inflater.inflate(LayoutIds2.listSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
