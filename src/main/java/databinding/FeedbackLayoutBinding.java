/*
 * Binds feedback_layout: a plain View named feedbackChip and a platform Button under a
 * LinearLayout root. bind finds them after inflate, or on a tree the caller supplies, and the
 * first absent view stops binding with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for feedback_layout.xml: the views the callers use, looked up by id.
 */
public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers must cast it before using any subtype methods.
   */
  @NonNull
  public final View feedbackChip;

  /**
   * This is android.widget.Button, unlike the component Button used by other bindings in this
   * package.
   */
  @NonNull
  public final Button feedbackButton;

  private FeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull View feedbackChip, @NonNull Button feedbackButton) {
    this.rootView = rootView;
    this.feedbackChip = feedbackChip;
    this.feedbackButton = feedbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // feedbackChip is searched first, so if both views are absent the message names
      // feedbackChip.
      id = R.id.feedbackChip;
      View feedbackChip = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChip == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((LinearLayout) rootView, feedbackChip, feedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
