/*
 * Collects typed references to the children of the trade details layout, whose root is a
 * LinearLayout. inflate hands the layout root to bind. bind looks up each child in a fixed order
 * and turns two included sections into nested bindings, one through ChipGroupBinding.bind and one
 * through ToolbarLayoutBinding.bind. A failure anywhere, including inside a nested bind, stops
 * construction, so an instance exists only when every lookup succeeded.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class TradeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AmountInputView firstAmountInput;

  @NonNull
  public final AmountInputView secondAmountInput;

  @NonNull
  public final AmountInputView thirdAmountInput;

  @NonNull
  public final Button button;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final DividerView divider;

  /**
   * This is a nested ChipGroupBinding built from the chip_group child. Its chips are reached
   * through this binding's fields rather than as fields of this class.
   */
  @NonNull
  public final ChipGroupBinding includedSection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView listContainer;

  @NonNull
  public final MessageView message;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final SectionHeaderView firstHeader;

  @NonNull
  public final SectionHeaderView secondHeader;

  @NonNull
  public final SectionHeaderView thirdHeader;

  /**
   * This is the nested binding for the toolbar_layout child. It is built after the chip section
   * and before titleText is searched.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView titleText;

  private TradeDetailsBinding(@NonNull LinearLayout root, @NonNull AmountInputView firstAmountInput,
      @NonNull AmountInputView secondAmountInput,
      @NonNull AmountInputView thirdAmountInput, @NonNull Button button,
      @NonNull DetailsListItemView firstDetailsItem,
      @NonNull DetailsListItemView secondDetailsItem,
      @NonNull DetailsListItemView thirdDetailsItem,
      @NonNull DisclaimerView disclaimer, @NonNull DividerView divider,
      @NonNull ChipGroupBinding includedSection, @NonNull ImageView icon,
      @NonNull ListItemContainerView listContainer, @NonNull MessageView message,
      @NonNull NestedScrollView scrollView, @NonNull Group group,
      @NonNull SectionHeaderView firstHeader, @NonNull SectionHeaderView secondHeader,
      @NonNull SectionHeaderView thirdHeader, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull TextView titleText) {
    this.root = root;
    this.firstAmountInput = firstAmountInput;
    this.secondAmountInput = secondAmountInput;
    this.thirdAmountInput = thirdAmountInput;
    this.button = button;
    this.firstDetailsItem = firstDetailsItem;
    this.secondDetailsItem = secondDetailsItem;
    this.thirdDetailsItem = thirdDetailsItem;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.includedSection = includedSection;
    this.icon = icon;
    this.listContainer = listContainer;
    this.message = message;
    this.scrollView = scrollView;
    this.group = group;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.thirdHeader = thirdHeader;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TradeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the layout with no parent, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so bind receives the
    // LinearLayout root rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds2.trade_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Nested bindings are built right after their container view is found. For example, if
    // first_amount_input is present and second_amount_input is missing, the exception names
    // second_amount_input and no later view is searched.
    missingId: {
      id = ViewIds.first_amount_input;
      AmountInputView firstAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountInput == null) {
        break missingId;
      }

      id = ViewIds.second_amount_input;
      AmountInputView secondAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountInput == null) {
        break missingId;
      }

      id = ViewIds.third_amount_input;
      AmountInputView thirdAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmountInput == null) {
        break missingId;
      }

      id = ViewIds.details_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.first_details_item;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.second_details_item;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.third_details_item;
      DetailsListItemView thirdDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.chip_group;
      // The chip section is found as a plain View, because ChipGroupBinding.bind takes the
      // included root and does its own lookups.
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // ChipGroupBinding.bind throws its own NullPointerException naming the missing chip, or a
      // ClassCastException if chip_group is not a ConstraintLayout. Either exception escapes this
      // method directly instead of going through the label block below.
      ChipGroupBinding binding_includedSection = ChipGroupBinding.bind(includedSection);

      id = ViewIds.details_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.list_container;
      ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.content_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.first_header;
      SectionHeaderView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = ViewIds.second_header;
      SectionHeaderView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = ViewIds.third_header;
      SectionHeaderView thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with the chip section, a failure inside ToolbarLayoutBinding.bind propagates from here,
      // before titleText is searched.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last. A root of another type fails only after all children,
      // including both nested sections, were bound.
      return new TradeDetailsBinding((LinearLayout) rootView, firstAmountInput, secondAmountInput,
          thirdAmountInput, button, firstDetailsItem, secondDetailsItem, thirdDetailsItem, disclaimer,
          divider, binding_includedSection, icon, listContainer, message, scrollView, group,
          firstHeader, secondHeader, thirdHeader, binding_toolbarLayout, titleText);
    }
    // This is reached only through a break, with id naming the lookup that returned null.
    // getResourceName throws Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
