/*
 * Gives typed access to the content screen's views: two buttons, a scroll container, a nested
 * toolbar binding, four text views and twenty numbered value labels. inflate creates the layout
 * and passes the root to bind. bind resolves every required child by ID in a fixed order, wraps
 * the toolbar view in its own binding, and only then builds the holder, whose fields never change
 * afterwards. The first child that cannot be found aborts binding with an exception naming its ID,
 * so bind never returns a partly filled binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ContentScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it
   * receives rather than by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wraps the toolbar child found under the toolbar ID; the toolbar's own views are reached
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footnoteText;

  /**
   * valueLabel1 through valueLabel20 map one to one, in order, to the IDs value_label_1 through
   * value_label_20; each must exist or bind fails.
   */
  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView valueLabel2;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  @NonNull
  public final TextView valueLabel5;

  @NonNull
  public final TextView valueLabel6;

  @NonNull
  public final TextView valueLabel7;

  @NonNull
  public final TextView valueLabel8;

  @NonNull
  public final TextView valueLabel9;

  @NonNull
  public final TextView valueLabel10;

  @NonNull
  public final TextView valueLabel11;

  @NonNull
  public final TextView valueLabel12;

  @NonNull
  public final TextView valueLabel13;

  @NonNull
  public final TextView valueLabel14;

  @NonNull
  public final TextView valueLabel15;

  @NonNull
  public final TextView valueLabel16;

  @NonNull
  public final TextView valueLabel17;

  @NonNull
  public final TextView valueLabel18;

  @NonNull
  public final TextView valueLabel19;

  @NonNull
  public final TextView valueLabel20;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's return statement: most arguments
   * share the TextView type, so a swap would still compile.
   */
  private ContentScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull TextView footnoteText,
      @NonNull TextView valueLabel1, @NonNull TextView valueLabel2, @NonNull TextView valueLabel3,
      @NonNull TextView valueLabel4, @NonNull TextView valueLabel5, @NonNull TextView valueLabel6,
      @NonNull TextView valueLabel7, @NonNull TextView valueLabel8, @NonNull TextView valueLabel9,
      @NonNull TextView valueLabel10, @NonNull TextView valueLabel11,
      @NonNull TextView valueLabel12, @NonNull TextView valueLabel13,
      @NonNull TextView valueLabel14, @NonNull TextView valueLabel15,
      @NonNull TextView valueLabel16, @NonNull TextView valueLabel17,
      @NonNull TextView valueLabel18, @NonNull TextView valueLabel19,
      @NonNull TextView valueLabel20) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footnoteText = footnoteText;
    this.valueLabel1 = valueLabel1;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.valueLabel5 = valueLabel5;
    this.valueLabel6 = valueLabel6;
    this.valueLabel7 = valueLabel7;
    this.valueLabel8 = valueLabel8;
    this.valueLabel9 = valueLabel9;
    this.valueLabel10 = valueLabel10;
    this.valueLabel11 = valueLabel11;
    this.valueLabel12 = valueLabel12;
    this.valueLabel13 = valueLabel13;
    this.valueLabel14 = valueLabel14;
    this.valueLabel15 = valueLabel15;
    this.valueLabel16 = valueLabel16;
    this.valueLabel17 = valueLabel17;
    this.valueLabel18 = valueLabel18;
    this.valueLabel19 = valueLabel19;
    this.valueLabel20 = valueLabel20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(res.Layouts.content_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails after addView has
    // already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static ContentScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, and if several views are missing the exception names
      // only the first one reached. For example, with both scroll_view and title_text absent, id
      // still holds scroll_view at the break.
      id = res.Ids.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.Ids.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = res.Ids.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = res.Ids.toolbar;
      // Kept as a plain View and handed to ToolbarLayoutBinding.bind. The null check comes first
      // so a missing toolbar is reported with this ID rather than passed on as null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception raised inside the nested bind is not caught here and propagates out of this
      // method unchanged.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = res.Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = res.Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = res.Ids.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = res.Ids.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The twenty label lookups below follow the same pattern. Adding or removing one means
      // changing the field list, the constructor and the return statement together.
      id = res.Ids.value_label_1;
      TextView valueLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel1 == null) {
        break missingId;
      }

      id = res.Ids.value_label_2;
      TextView valueLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel2 == null) {
        break missingId;
      }

      id = res.Ids.value_label_3;
      TextView valueLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel3 == null) {
        break missingId;
      }

      id = res.Ids.value_label_4;
      TextView valueLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel4 == null) {
        break missingId;
      }

      id = res.Ids.value_label_5;
      TextView valueLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel5 == null) {
        break missingId;
      }

      id = res.Ids.value_label_6;
      TextView valueLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel6 == null) {
        break missingId;
      }

      id = res.Ids.value_label_7;
      TextView valueLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel7 == null) {
        break missingId;
      }

      id = res.Ids.value_label_8;
      TextView valueLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel8 == null) {
        break missingId;
      }

      id = res.Ids.value_label_9;
      TextView valueLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel9 == null) {
        break missingId;
      }

      id = res.Ids.value_label_10;
      TextView valueLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel10 == null) {
        break missingId;
      }

      id = res.Ids.value_label_11;
      TextView valueLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel11 == null) {
        break missingId;
      }

      id = res.Ids.value_label_12;
      TextView valueLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel12 == null) {
        break missingId;
      }

      id = res.Ids.value_label_13;
      TextView valueLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel13 == null) {
        break missingId;
      }

      id = res.Ids.value_label_14;
      TextView valueLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel14 == null) {
        break missingId;
      }

      id = res.Ids.value_label_15;
      TextView valueLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel15 == null) {
        break missingId;
      }

      id = res.Ids.value_label_16;
      TextView valueLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel16 == null) {
        break missingId;
      }

      id = res.Ids.value_label_17;
      TextView valueLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel17 == null) {
        break missingId;
      }

      id = res.Ids.value_label_18;
      TextView valueLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel18 == null) {
        break missingId;
      }

      id = res.Ids.value_label_19;
      TextView valueLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel19 == null) {
        break missingId;
      }

      id = res.Ids.value_label_20;
      TextView valueLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel20 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of any other type passes every
      // lookup and then fails with ClassCastException instead of the missing-view exception.
      return new ContentScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          scrollView, binding_toolbar, titleText, subtitleText, bodyText, footnoteText,
          valueLabel1, valueLabel2, valueLabel3, valueLabel4, valueLabel5, valueLabel6, valueLabel7,
          valueLabel8, valueLabel9, valueLabel10, valueLabel11, valueLabel12, valueLabel13,
          valueLabel14, valueLabel15, valueLabel16, valueLabel17, valueLabel18, valueLabel19,
          valueLabel20);
    }
    // Only reachable through a break, so id names the failed lookup. getResourceName yields a
    // string such as package:id/value_label_7, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
