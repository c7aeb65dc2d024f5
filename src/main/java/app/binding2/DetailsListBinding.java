/*
 * Maps a ConstraintLayout-rooted layout that holds a button, three dividers, five detail items, a
 * toolbar, a scroll view, headers and a progress bar onto typed, final fields. inflate builds the
 * tree and passes it to bind. bind resolves the children one at a time in declaration order and
 * throws on the first id it cannot find. Because the constructor is private, a binding can only be
 * obtained from a tree whose required children are all present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * Not a separate child view: bind assigns the root itself here, so contentLayout and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DividerView firstDivider;

  @NonNull
  public final DividerView secondDivider;

  @NonNull
  public final DividerView thirdDivider;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final DetailsListItemView fourthDetailsItem;

  @NonNull
  public final DetailsListItemView fifthDetailsItem;

  /**
   * Filled from the id ViewIds.divider, not from an id named separator. Its type is plain View, so
   * any view class is accepted under that id.
   */
  @NonNull
  public final View separator;

  /**
   * A nested binding for the included toolbar, found under ViewIds.detailsToolbar rather than the
   * ViewIds.toolbar id used by other bindings here.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView listContainer;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TitledProgressBarView progressBar;

  private DetailsListBinding(@NonNull ConstraintLayout root,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull DividerView firstDivider, @NonNull DividerView secondDivider,
      @NonNull DividerView thirdDivider, @NonNull DetailsListItemView firstDetailsItem,
      @NonNull DetailsListItemView secondDetailsItem, @NonNull DetailsListItemView thirdDetailsItem,
      @NonNull DetailsListItemView fourthDetailsItem,
      @NonNull DetailsListItemView fifthDetailsItem, @NonNull View separator,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ImageView icon,
      @NonNull ListItemContainerView listContainer, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scrollView, @NonNull TitleHeaderView titleHeader,
      @NonNull TitledProgressBarView progressBar) {
    this.root = root;
    this.acknowledgeButton = acknowledgeButton;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.firstDetailsItem = firstDetailsItem;
    this.secondDetailsItem = secondDetailsItem;
    this.thirdDetailsItem = thirdDetailsItem;
    this.fourthDetailsItem = fourthDetailsItem;
    this.fifthDetailsItem = fifthDetailsItem;
    this.separator = separator;
    this.toolbar = toolbar;
    this.icon = icon;
    this.listContainer = listContainer;
    this.sectionHeader = sectionHeader;
    this.scrollView = scrollView;
    this.titleHeader = titleHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation creates a detached root that has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false here returns the inflated root itself rather than the parent,
    // which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(LayoutIds2.detailsList, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block acts as a single exit for failure: each lookup sets id first, and a break
    // skips the return so that id reports the missing view.
    missingId: {
      id = ViewIds.detailsAcknowledgeButton;
      // Generic lookup: if the view found under this id is not an AcknowledgeButton, assignment
      // throws ClassCastException instead of breaking out.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a missing acknowledge button is reported before
      // a wrong root type. A root that is not a ConstraintLayout throws here, before any divider
      // is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.firstDivider;
      DividerView firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.secondDivider;
      DividerView secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.thirdDivider;
      DividerView thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The five detail items are checked in order from first to fifth. With all five missing,
      // only firstDetailsItem's id appears in the error.
      id = ViewIds.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.thirdDetailsItem;
      DetailsListItemView thirdDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.fourthDetailsItem;
      DetailsListItemView fourthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.fifthDetailsItem;
      DetailsListItemView fifthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.detailsToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view's presence is checked above; this nested bind then checks its inner
      // children.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.detailsIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once as contentLayout.
      return new DetailsListBinding((ConstraintLayout) rootView, acknowledgeButton, contentLayout,
          firstDivider, secondDivider, thirdDivider, firstDetailsItem, secondDetailsItem,
          thirdDetailsItem, fourthDetailsItem, fifthDetailsItem, separator, binding_toolbar, icon,
          listContainer, sectionHeader, scrollView, titleHeader, progressBar);
    }
    // This runs only after a break. id is always assigned before a break can happen, so it is
    // never read uninitialized.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
