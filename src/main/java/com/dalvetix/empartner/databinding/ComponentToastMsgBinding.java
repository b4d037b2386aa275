/*
 * Binds component_toast_msg: bind reuses the inflated root itself as llToastMsg and looks up the
 * one text view tv_toast_msg, throwing if it is absent.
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

public final class ComponentToastMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same instance as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llToastMsg;

  @NonNull
  public final AppCompatTextView tvToastMsg;

  private ComponentToastMsgBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ComponentToastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_toast_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToastMsgBinding bind(@NonNull View rootView) {
    // A cast rather than a lookup, so it cannot come back null; a root that is not a
    // LinearLayoutCompat throws ClassCastException here.
    LinearLayoutCompat llToastMsg = (LinearLayoutCompat) rootView;

    // With a single required child there is no labelled block; the missing id is turned into its
    // resource name inline.
    int id = R.id.tv_toast_msg;
    AppCompatTextView tvToastMsg = rootView.findViewById(id);
    if (tvToastMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the root and once as llToastMsg.
    return new ComponentToastMsgBinding((LinearLayoutCompat) rootView, llToastMsg, tvToastMsg);
  }
}
