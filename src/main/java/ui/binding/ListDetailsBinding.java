/*
 * Binds the views of an inflated details-list layout to typed fields: a button, five dividers, six
 * detail rows, a fragment container, an image, a list item container, two recycler views, two
 * section headers, a title header, tabs and one nested layout. inflate creates the hierarchy and
 * passes its root to bind. bind looks up twenty-two required children in a fixed order and stops
 * at the first missing one. The last child is not stored as a plain view but wrapped in its own
 * InputWithHeaderBinding, so its children are reached through innerBinding. A complete instance
 * exists only after every lookup succeeds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import res.Layouts;
import app.res3.ViewIds;

public final class ListDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The five dividers and six detail rows below are separate views with their own ids; the numbers
   * in their names follow the ids they were looked up by, in bind's lookup order.
   */
  @NonNull
  public final DividerView divider1;

  @NonNull
  public final DividerView divider2;

  @NonNull
  public final DividerView divider3;

  @NonNull
  public final DividerView divider4;

  @NonNull
  public final DividerView divider5;

  @NonNull
  public final DetailsListItemView detailsItem1;

  @NonNull
  public final DetailsListItemView detailsItem2;

  @NonNull
  public final DetailsListItemView detailsItem3;

  @NonNull
  public final DetailsListItemView detailsItem4;

  @NonNull
  public final DetailsListItemView detailsItem5;

  @NonNull
  public final DetailsListItemView detailsItem6;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListItemContainerView listItemContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final SectionHeaderView secondSectionHeader;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Built by bind from the view found under ViewIds.listDetailsInput, so innerBinding.getRoot() is
   * that included view and not this layout's root.
   */
  @NonNull
  public final InputWithHeaderBinding innerBinding;

  /**
   * Private so that instances come only from bind, after each argument has been checked as
   * non-null.
   */
  private ListDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull DividerView divider1, @NonNull DividerView divider2, @NonNull DividerView divider3,
      @NonNull DividerView divider4, @NonNull DividerView divider5,
      @NonNull DetailsListItemView detailsItem1, @NonNull DetailsListItemView detailsItem2,
      @NonNull DetailsListItemView detailsItem3, @NonNull DetailsListItemView detailsItem4,
      @NonNull DetailsListItemView detailsItem5, @NonNull DetailsListItemView detailsItem6,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView imageView,
      @NonNull ListItemContainerView listItemContainer, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull SectionHeaderView secondSectionHeader, @NonNull TitleHeaderView titleHeader,
      @NonNull TabLayout tabLayout, @NonNull InputWithHeaderBinding innerBinding) {
    this.rootView = rootView;
    this.button = button;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.detailsItem1 = detailsItem1;
    this.detailsItem2 = detailsItem2;
    this.detailsItem3 = detailsItem3;
    this.detailsItem4 = detailsItem4;
    this.detailsItem5 = detailsItem5;
    this.detailsItem6 = detailsItem6;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.listItemContainer = listItemContainer;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sectionHeader = sectionHeader;
    this.secondSectionHeader = secondSectionHeader;
    this.titleHeader = titleHeader;
    this.tabLayout = tabLayout;
    this.innerBinding = innerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout params; the root is attached below, and only when
    // the caller asks for it.
    View root = inflater.inflate(Layouts.listDetails, parent, false);
    // A true attachToParent with a null parent throws when addView is called, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return ListDetailsBinding.bind(root);
  }

  @NonNull
  public static ListDetailsBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id of the lookup that returned null, so the message
    // below names the first missing child in lookup order.
    int id;
    // Every null check breaks to the throw after this block; reaching the return means all
    // twenty-two lookups succeeded.
    missingId: {
      id = ViewIds.listDetailsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.listDetailsDivider1;
      DividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsDivider2;
      DividerView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsDivider3;
      DividerView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsDivider4;
      DividerView divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsDivider5;
      DividerView divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // If dividers 1 to 5 are all present but this row is missing, id is ViewIds.listDetailsItem1
      // when the break happens, and rows 2 to 6 and everything after are never looked up.
      id = ViewIds.listDetailsItem1;
      DetailsListItemView detailsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem1 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItem2;
      DetailsListItemView detailsItem2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem2 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItem3;
      DetailsListItemView detailsItem3 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem3 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItem4;
      DetailsListItemView detailsItem4 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem4 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItem5;
      DetailsListItemView detailsItem5 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem5 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItem6;
      DetailsListItemView detailsItem6 = ViewBindings.findChildViewById(rootView, id);
      if (detailsItem6 == null) {
        break missingId;
      }

      id = ViewIds.listDetailsFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.listDetailsImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.listDetailsItemContainer;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.listDetailsRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listDetailsSecondRecycler;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.listDetailsSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.listDetailsSecondSectionHeader;
      SectionHeaderView secondSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionHeader == null) {
        break missingId;
      }

      id = ViewIds.listDetailsTitleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.listDetailsTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The included layout is found as a plain View because only its presence is checked here;
      // its own children are resolved by the nested binding.
      id = ViewIds.listDetailsInput;
      View innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, since nothing here
      // catches it, and its message comes from that binding rather than from the missingId path
      // below.
      InputWithHeaderBinding binding_innerBinding = InputWithHeaderBinding.bind(innerView);

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // lookup has succeeded.
      return new ListDetailsBinding((ConstraintLayout) rootView, button, divider1, divider2,
          divider3, divider4, divider5, detailsItem1, detailsItem2, detailsItem3, detailsItem4,
          detailsItem5, detailsItem6, fragmentContainer, imageView, listItemContainer, recyclerView,
          secondRecyclerView, sectionHeader, secondSectionHeader, titleHeader, tabLayout,
          binding_innerBinding);
    }
    // Converts the failing numeric id into its resource name for the message; this throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
