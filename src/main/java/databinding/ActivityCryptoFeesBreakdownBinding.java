/*
 * Binds activity_crypto_fees_breakdown, holding each view in a final field: two list item
 * containers, a frame container, a divider, three images, four detail items and a title. bind
 * looks up the twelve views one by one in a labelled block and builds the binding only when none
 * is missing. Otherwise it leaves the block and throws with the resource name of the first missing
 * id. Both inflate overloads go through bind, and the root has to be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_fees_breakdown.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoFeesBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemContainerView containerFirst;

  @NonNull
  public final ListItemContainerView containerSecond;

  /**
   * Unlike the first two containers this one is a plain FrameLayout, so the element with this id
   * must be a FrameLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout containerThird;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final DetailsListItemView itemFirst;

  @NonNull
  public final DetailsListItemView itemFourth;

  @NonNull
  public final DetailsListItemView itemSecond;

  @NonNull
  public final DetailsListItemView itemThird;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical field order, with itemFourth before itemSecond, and bind
   * passes its locals in the same order. The four items share one type, so swapping two of them
   * would still compile but put the wrong views in the fields.
   */
  private ActivityCryptoFeesBreakdownBinding(@NonNull LinearLayout rootView, @NonNull ListItemContainerView containerFirst, @NonNull ListItemContainerView containerSecond, @NonNull FrameLayout containerThird, @NonNull DividerView divider, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull DetailsListItemView itemFirst, @NonNull DetailsListItemView itemFourth, @NonNull DetailsListItemView itemSecond, @NonNull DetailsListItemView itemThird, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.containerThird = containerThird;
    this.divider = divider;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoFeesBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoFeesBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand afterwards so bind gets
    // the layout root, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crypto_fees_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoFeesBreakdownBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the block reports exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.containerFirst;
      ListItemContainerView containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      ListItemContainerView containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.containerThird;
      FrameLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      // divider must be the library DividerView. A plain View under this id would fail the
      // implicit cast at this assignment.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      DetailsListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      // Lookups follow the same alphabetical order as the fields. If itemFourth and itemSecond are
      // both missing, the exception names itemFourth.
      id = R.id.itemFourth;
      DetailsListItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      DetailsListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      DetailsListItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCryptoFeesBreakdownBinding((LinearLayout) rootView, containerFirst, containerSecond, containerThird, divider, imageFirst, imageSecond, imageThird, itemFirst, itemFourth, itemSecond, itemThird, titleText);
    }
    // Converts the integer id into its package:type/name form, so the thrown message identifies
    // the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
