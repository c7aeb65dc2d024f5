/*
 * Holds the views of the activity_faq_article layout under a LinearLayout root: plain widgets,
 * custom components, and two included layouts that are exposed as their own bindings. Callers
 * obtain an instance through inflate or bind. bind checks fourteen ids in a fixed order and stops
 * at the first one that is absent, so only a complete set reaches the private constructor. Nothing
 * is cached, so each bind call builds a new object over the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_faq_article.xml: the views the callers use, looked up by id.
 */
public final class ActivityFaqArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a view but the binding of the included toolbar, built from the view found under
   * R.id.toolbarLayout; reach the toolbar's views through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView contactHint;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Binding of the included feedback layout, created in bind from its include view in the same way
   * as toolbarLayout.
   */
  @NonNull
  public final FeedbackLayoutBinding feedbackLayout;

  @NonNull
  public final TextView feedbackSentMessage;

  @NonNull
  public final GenericListItemView headerIcon;

  @NonNull
  public final InputView ivReason;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View reasonForm;

  @NonNull
  public final FrameLayout relatedArticlesContainer;

  @NonNull
  public final TextView relatedArticlesHeader;

  @NonNull
  public final RecyclerView relatedArticlesList;

  @NonNull
  public final Button contactButton;

  /**
   * Fully qualified because android.widget.Button is imported for contactButton; the two buttons
   * are different classes.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button submitButton;

  private ActivityFaqArticleBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull EditText commentInput, @NonNull TextView contactHint, @NonNull FrameLayout contentContainer, @NonNull FeedbackLayoutBinding feedbackLayout, @NonNull TextView feedbackSentMessage, @NonNull GenericListItemView headerIcon, @NonNull InputView ivReason, @NonNull View reasonForm, @NonNull FrameLayout relatedArticlesContainer, @NonNull TextView relatedArticlesHeader, @NonNull RecyclerView relatedArticlesList, @NonNull Button contactButton, @NonNull com.fenretia.wallet.corecomponents.button.Button submitButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.commentInput = commentInput;
    this.contactHint = contactHint;
    this.contentContainer = contentContainer;
    this.feedbackLayout = feedbackLayout;
    this.feedbackSentMessage = feedbackSentMessage;
    this.headerIcon = headerIcon;
    this.ivReason = ivReason;
    this.reasonForm = reasonForm;
    this.relatedArticlesContainer = relatedArticlesContainer;
    this.relatedArticlesHeader = relatedArticlesHeader;
    this.relatedArticlesList = relatedArticlesList;
    this.contactButton = contactButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens below. Passing attachToParent
    // true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_faq_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each first stores its id, so a break leaves id
    // pointing at the missing view. If both contactHint and submitButton are absent, the error
    // names contactHint, since it is checked earlier.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include's view is found, before any later id is
      // checked.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.contactHint;
      TextView contactHint = ViewBindings.findChildViewById(rootView, id);
      if (contactHint == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }
      FeedbackLayoutBinding binding_feedbackLayout = FeedbackLayoutBinding.bind(feedbackLayout);

      id = R.id.feedbackSentMessage;
      TextView feedbackSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSentMessage == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      GenericListItemView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.ivReason;
      InputView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.reasonForm;
      View reasonForm = ViewBindings.findChildViewById(rootView, id);
      if (reasonForm == null) {
        break missingId;
      }

      id = R.id.relatedArticlesContainer;
      FrameLayout relatedArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesContainer == null) {
        break missingId;
      }

      id = R.id.relatedArticlesHeader;
      TextView relatedArticlesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesHeader == null) {
        break missingId;
      }

      id = R.id.relatedArticlesList;
      RecyclerView relatedArticlesList = ViewBindings.findChildViewById(rootView, id);
      if (relatedArticlesList == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      com.fenretia.wallet.corecomponents.button.Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityFaqArticleBinding((LinearLayout) rootView, binding_toolbarLayout, commentInput, contactHint, contentContainer, binding_feedbackLayout, feedbackSentMessage, headerIcon, ivReason, reasonForm, relatedArticlesContainer, relatedArticlesHeader, relatedArticlesList, contactButton, submitButton);
    }
    // getResourceName turns the int id into its package:id/name form, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
