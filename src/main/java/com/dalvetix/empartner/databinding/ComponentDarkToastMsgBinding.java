/*
 * Binds the component_dark_toast_msg layout, a LinearLayoutCompat root holding one message text
 * view. inflate creates the tree and calls bind. bind casts the root, finds tv_toast_msg by ID and
 * throws a NullPointerException with that ID's name if it is absent.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentDarkToastMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; both references point at the layout's root.
   */
  @NonNull
  public final LinearLayoutCompat llToastMsg;

  @NonNull
  public final AppCompatTextView tvToastMsg;

  private ComponentDarkToastMsgBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llToastMsg, @NonNull AppCompatTextView tvToastMsg) {
    this.rootView = rootView;
    this.llToastMsg = llToastMsg;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDarkToastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDarkToastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, which bind casts;
    // attaching, when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.component_dark_toast_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDarkToastMsgBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before the text
    // view is looked up.
    LinearLayoutCompat llToastMsg = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.tv_toast_msg;
      AppCompatTextView tvToastMsg = rootView.findViewById(id);
      if (tvToastMsg == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as llToastMsg, so getRoot() and llToastMsg return
      // the same view.
      return new ComponentDarkToastMsgBinding((LinearLayoutCompat) rootView, llToastMsg, tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
