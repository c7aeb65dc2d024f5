/*
 * Gives typed access to the detail screen layout: a button, eighteen numbered item rows, two
 * special rows, two skeleton views, a title header, a nested toolbar, title and subtitle texts and
 * two containers, all under a LinearLayout root. Either inflate overload inflates the layout and
 * calls bind, which looks up twenty-nine ids in a fixed order. The item rows, special rows and
 * toolbar are found as plain views and passed to the bind method of their field type, and that
 * result is stored; the rest are stored as found. The first absent id ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class DetailScreenLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is distinct from linearContainer, which is a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Fields are declared in text order of their names, so itemRow10 to itemRow18 sit between
   * itemRow1 and itemRow2. The constructor and bind use numeric order, and only assignment by name
   * links the two.
   */
  @NonNull
  public final DepositSuccessView itemRow1;

  @NonNull
  public final DepositSuccessView itemRow10;

  @NonNull
  public final DepositSuccessView itemRow11;

  @NonNull
  public final DepositSuccessView itemRow12;

  @NonNull
  public final DepositSuccessView itemRow13;

  @NonNull
  public final DepositSuccessView itemRow14;

  @NonNull
  public final DepositSuccessView itemRow15;

  @NonNull
  public final DepositSuccessView itemRow16;

  @NonNull
  public final DepositSuccessView itemRow17;

  @NonNull
  public final DepositSuccessView itemRow18;

  @NonNull
  public final DepositSuccessView itemRow2;

  @NonNull
  public final DepositSuccessView itemRow3;

  @NonNull
  public final DepositSuccessView itemRow4;

  @NonNull
  public final DepositSuccessView itemRow5;

  @NonNull
  public final DepositSuccessView itemRow6;

  @NonNull
  public final DepositSuccessView itemRow7;

  @NonNull
  public final DepositSuccessView itemRow8;

  @NonNull
  public final DepositSuccessView itemRow9;

  /**
   * specialRow1 and specialRow2 hold the results of DeliveryDetails.bind and PresenterFacade.bind
   * on the views with ids special_row_1 and special_row_2, each with its own type, unlike the
   * uniform item rows.
   */
  @NonNull
  public final DeliveryDetails specialRow1;

  @NonNull
  public final PresenterFacade specialRow2;

  /**
   * Unlike the rows, the skeleton views are the found views themselves, with no extra bind step.
   */
  @NonNull
  public final TwoWaySkeletonView skeletonView1;

  @NonNull
  public final TwoWaySkeletonView skeletonView2;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Both containers are children found by id; neither is the root, even though linearContainer
   * shares the root's class.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Thirty parameters: the root, then the twenty-nine found views or bind results in the same
   * order bind looks them up. Adding a view means adding it at the matching position here, as a
   * field, and in the call at the end of bind.
   */
  private DetailScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull DepositSuccessView itemRow1, @NonNull DepositSuccessView itemRow2,
      @NonNull DepositSuccessView itemRow3, @NonNull DepositSuccessView itemRow4,
      @NonNull DepositSuccessView itemRow5, @NonNull DepositSuccessView itemRow6,
      @NonNull DepositSuccessView itemRow7, @NonNull DepositSuccessView itemRow8,
      @NonNull DepositSuccessView itemRow9, @NonNull DepositSuccessView itemRow10,
      @NonNull DepositSuccessView itemRow11, @NonNull DepositSuccessView itemRow12,
      @NonNull DepositSuccessView itemRow13, @NonNull DepositSuccessView itemRow14,
      @NonNull DepositSuccessView itemRow15, @NonNull DepositSuccessView itemRow16,
      @NonNull DepositSuccessView itemRow17, @NonNull DepositSuccessView itemRow18,
      @NonNull DeliveryDetails specialRow1, @NonNull PresenterFacade specialRow2,
      @NonNull TwoWaySkeletonView skeletonView1, @NonNull TwoWaySkeletonView skeletonView2,
      @NonNull TitleHeaderView titleHeader, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout constraintContainer) {
    this.rootView = rootView;
    this.button = button;
    this.itemRow1 = itemRow1;
    this.itemRow2 = itemRow2;
    this.itemRow3 = itemRow3;
    this.itemRow4 = itemRow4;
    this.itemRow5 = itemRow5;
    this.itemRow6 = itemRow6;
    this.itemRow7 = itemRow7;
    this.itemRow8 = itemRow8;
    this.itemRow9 = itemRow9;
    this.itemRow10 = itemRow10;
    this.itemRow11 = itemRow11;
    this.itemRow12 = itemRow12;
    this.itemRow13 = itemRow13;
    this.itemRow14 = itemRow14;
    this.itemRow15 = itemRow15;
    this.itemRow16 = itemRow16;
    this.itemRow17 = itemRow17;
    this.itemRow18 = itemRow18;
    this.specialRow1 = specialRow1;
    this.specialRow2 = specialRow2;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.titleHeader = titleHeader;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.linearContainer = linearContainer;
    this.constraintContainer = constraintContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params; the flag below decides
    // attaching, and true needs a non-null parent.
    View root = inflater.inflate(Layouts.detail_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = Ids.button;
      // findChildViewById searches only below rootView and returns null when no view has the id.
      // Its result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException rather than breaking to the missing path.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.item_row_1;
      // Each item row is first taken as a plain View so the null check can run before it is handed
      // to DepositSuccessView.bind.
      View itemRow1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow1 == null) {
        break missingId;
      }
      // The stored value is what DepositSuccessView.bind returns, not itemRow1 itself; the raw
      // view variable is not used again.
      DepositSuccessView binding_itemRow1 = DepositSuccessView.bind(itemRow1);

      id = Ids.item_row_2;
      View itemRow2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow2 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow2 = DepositSuccessView.bind(itemRow2);

      id = Ids.item_row_3;
      View itemRow3 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow3 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow3 = DepositSuccessView.bind(itemRow3);

      id = Ids.item_row_4;
      View itemRow4 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow4 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow4 = DepositSuccessView.bind(itemRow4);

      id = Ids.item_row_5;
      View itemRow5 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow5 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow5 = DepositSuccessView.bind(itemRow5);

      id = Ids.item_row_6;
      View itemRow6 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow6 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow6 = DepositSuccessView.bind(itemRow6);

      id = Ids.item_row_7;
      View itemRow7 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow7 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow7 = DepositSuccessView.bind(itemRow7);

      id = Ids.item_row_8;
      View itemRow8 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow8 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow8 = DepositSuccessView.bind(itemRow8);

      id = Ids.item_row_9;
      View itemRow9 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow9 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow9 = DepositSuccessView.bind(itemRow9);

      // From row 10 on, the checks continue in numeric order even though the fields are declared
      // in text order, and the id reported on failure follows this numeric order.
      id = Ids.item_row_10;
      View itemRow10 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow10 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow10 = DepositSuccessView.bind(itemRow10);

      id = Ids.item_row_11;
      View itemRow11 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow11 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow11 = DepositSuccessView.bind(itemRow11);

      id = Ids.item_row_12;
      View itemRow12 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow12 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow12 = DepositSuccessView.bind(itemRow12);

      id = Ids.item_row_13;
      View itemRow13 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow13 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow13 = DepositSuccessView.bind(itemRow13);

      id = Ids.item_row_14;
      View itemRow14 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow14 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow14 = DepositSuccessView.bind(itemRow14);

      id = Ids.item_row_15;
      View itemRow15 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow15 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow15 = DepositSuccessView.bind(itemRow15);

      id = Ids.item_row_16;
      View itemRow16 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow16 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow16 = DepositSuccessView.bind(itemRow16);

      id = Ids.item_row_17;
      View itemRow17 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow17 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow17 = DepositSuccessView.bind(itemRow17);

      id = Ids.item_row_18;
      View itemRow18 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow18 == null) {
        break missingId;
      }
      DepositSuccessView binding_itemRow18 = DepositSuccessView.bind(itemRow18);

      // The two special rows use different bind methods, so each is checked and converted
      // separately; swapping their ids would pass each view to the other type's bind.
      id = Ids.special_row_1;
      View specialRow1 = ViewBindings.findChildViewById(rootView, id);
      if (specialRow1 == null) {
        break missingId;
      }
      DeliveryDetails binding_specialRow1 = DeliveryDetails.bind(specialRow1);

      id = Ids.special_row_2;
      View specialRow2 = ViewBindings.findChildViewById(rootView, id);
      if (specialRow2 == null) {
        break missingId;
      }
      PresenterFacade binding_specialRow2 = PresenterFacade.bind(specialRow2);

      id = Ids.skeleton_view_1;
      TwoWaySkeletonView skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = Ids.skeleton_view_2;
      TwoWaySkeletonView skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = Ids.title_header;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // As in the other layouts here, the toolbar view is passed to ToolbarLayoutBinding.bind, and
      // that result, not the view, fills the toolbar field.
      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // Last of the twenty-nine checks; reaching the return below means every required view was
      // present.
      id = Ids.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's numeric order. Since most share one type, a swap
      // such as binding_itemRow2 with binding_itemRow3 compiles and puts rows in the wrong fields.
      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DetailScreenLayoutBinding((LinearLayout) rootView, button, binding_itemRow1,
          binding_itemRow2, binding_itemRow3, binding_itemRow4, binding_itemRow5, binding_itemRow6,
          binding_itemRow7, binding_itemRow8, binding_itemRow9, binding_itemRow10,
          binding_itemRow11, binding_itemRow12, binding_itemRow13, binding_itemRow14,
          binding_itemRow15, binding_itemRow16, binding_itemRow17, binding_itemRow18,
          binding_specialRow1, binding_specialRow2, skeletonView1, skeletonView2, titleHeader,
          binding_toolbar, titleText, subtitleText, linearContainer, constraintContainer);
    }
    // Reached only through a break, with id set to the first absent view in check order. For
    // example, if item_row_12 and title_text are both missing, rows 1 to 11 pass, the check for
    // item_row_12 breaks, and the message names item_row_12. getResourceName returns the
    // package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
