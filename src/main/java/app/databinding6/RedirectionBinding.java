/*
 * Binds a ConstraintLayout-rooted layout with a submit Button, three RedirectionSelectViews and an
 * AppCompatTextView title. Only the three-argument inflate exists here, so callers always pass a
 * parent argument and the attach flag. inflate produces the root and calls bind, which finds the
 * five children by ID in ascending order and throws a NullPointerException naming the first one
 * that is absent.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class RedirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * The three redirect IDs match the ones FormBinding looks up for its redirect fields, so both
   * layouts share those view IDs.
   */
  @NonNull
  public final RedirectionSelectView redirectFirst;

  @NonNull
  public final RedirectionSelectView redirectSecond;

  @NonNull
  public final RedirectionSelectView redirectThird;

  @NonNull
  public final AppCompatTextView titleText;

  private RedirectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull RedirectionSelectView redirectFirst, @NonNull RedirectionSelectView redirectSecond,
      @NonNull RedirectionSelectView redirectThird, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.redirectFirst = redirectFirst;
    this.redirectSecond = redirectSecond;
    this.redirectThird = redirectThird;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned for bind;
    // attaching, when requested, goes through addView and then needs a non-null parent.
    View root = inflater.inflate(2131624394, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedirectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported by name if that view is missing.
    int id;
    // The first null result breaks out with id still set to that view's ID; later lookups are
    // skipped.
    missingId: {
      id = 2131427595;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131429678;
      RedirectionSelectView redirectFirst = ViewBindings.findChildViewById(rootView, id);
      if (redirectFirst == null) {
        break missingId;
      }

      id = 2131429679;
      RedirectionSelectView redirectSecond = ViewBindings.findChildViewById(rootView, id);
      if (redirectSecond == null) {
        break missingId;
      }

      id = 2131429691;
      RedirectionSelectView redirectThird = ViewBindings.findChildViewById(rootView, id);
      if (redirectThird == null) {
        break missingId;
      }

      id = 2131430244;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RedirectionBinding((ConstraintLayout) rootView, submitButton, redirectFirst,
          redirectSecond, redirectThird, titleText);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
