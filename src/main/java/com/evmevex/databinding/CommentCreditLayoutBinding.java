/*
 * Binds the four children of the comment_credit_layout layout to typed fields under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds each child by id and fails with
 * a NullPointerException naming the first missing one. None of the public fields is the root
 * itself, so the root is reachable only through getRoot.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class CommentCreditLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from commentsCountLayout, which is found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentsCountLayout;

  @NonNull
  public final TextView mainCommentCount;

  @NonNull
  public final ImageView mainCommentIcon;

  @NonNull
  public final TextView mainCredit;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private CommentCreditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentsCountLayout, @NonNull TextView mainCommentCount,
      @NonNull ImageView mainCommentIcon, @NonNull TextView mainCredit) {
    this.rootView = rootView;
    this.commentsCountLayout = commentsCountLayout;
    this.mainCommentCount = mainCommentCount;
    this.mainCommentIcon = mainCommentIcon;
    this.mainCredit = mainCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the inflated root is
    // returned.
    View root = inflater.inflate(R.layout.comment_credit_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentCreditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. id holds the value set just before it, which
    // names the missing view.
    missingId: {
      id = R.id.comments_count_layout;
      LinearLayout commentsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountLayout == null) {
        break missingId;
      }

      id = R.id.main_comment_count;
      TextView mainCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentCount == null) {
        break missingId;
      }

      id = R.id.main_comment_icon;
      ImageView mainCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentIcon == null) {
        break missingId;
      }

      id = R.id.main_credit;
      TextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups, so a wrong root type is found
      // last. It throws ClassCastException rather than the missing-id error.
      return new CommentCreditLayoutBinding((LinearLayout) rootView, commentsCountLayout,
          mainCommentCount, mainCommentIcon, mainCredit);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
