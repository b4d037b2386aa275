/*
 * Binds dialog_alert_message: bind treats the inflated LinearLayoutCompat root as
 * llAlertDialogMain and looks up the one text view tv_alert_msg. Both inflate overloads end in
 * bind, and a missing text view makes bind throw rather than return.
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

public final class DialogAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, not a separate child, because bind casts the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayoutCompat llAlertDialogMain;

  @NonNull
  public final AppCompatTextView tvAlertMsg;

  private DialogAlertMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAlertDialogMain, @NonNull AppCompatTextView tvAlertMsg) {
    this.rootView = rootView;
    this.llAlertDialogMain = llAlertDialogMain;
    this.tvAlertMsg = tvAlertMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching goes through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMessageBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout root is not a LinearLayoutCompat.
    LinearLayoutCompat llAlertDialogMain = (LinearLayoutCompat) rootView;

    // The only lookup, so its failure is handled inline without a labelled block.
    int id = R.id.tv_alert_msg;
    AppCompatTextView tvAlertMsg = rootView.findViewById(id);
    if (tvAlertMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and llAlertDialogMain refer to the same object.
    return new DialogAlertMessageBinding((LinearLayoutCompat) rootView, llAlertDialogMain,
        tvAlertMsg);
  }
}
