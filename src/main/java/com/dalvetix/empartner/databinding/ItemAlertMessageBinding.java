/*
 * Wraps the item_alert_message layout, exposing its single text view, tvAlertMsg, alongside the
 * LinearLayoutCompat root. inflate builds the view tree and passes it to bind, which throws
 * NullPointerException naming tv_alert_msg if that view is absent.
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

public final class ItemAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAlertMsg;

  /**
   * Private, so instances exist only after bind has found the message view.
   */
  private ItemAlertMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAlertMsg) {
    this.rootView = rootView;
    this.tvAlertMsg = tvAlertMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches through the inflater; when attachToParent is true the root is added with
   * addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the id left for the error message is always tv_alert_msg.
   */
  @NonNull
  public static ItemAlertMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_alert_msg;
      AppCompatTextView tvAlertMsg = rootView.findViewById(id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      return new ItemAlertMessageBinding((LinearLayoutCompat) rootView, tvAlertMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
