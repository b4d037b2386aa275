/*
 * Binds the activity_select_partner_account layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up a recycler view, an included toolbar and an error text
 * by ID and gives them to the private constructor. A missing view stops bind with an exception
 * naming the first ID not found.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivitySelectPartnerAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPlSelectPartnerAccount;

  /**
   * Held as a nested binding built by ToolbarMainBinding.bind, not as the raw included view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarSelectPartnerAccount;

  @NonNull
  public final AppCompatTextView tvPlSpaErrorMsg;

  private ActivitySelectPartnerAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPlSelectPartnerAccount,
      @NonNull ToolbarMainBinding toolbarSelectPartnerAccount,
      @NonNull AppCompatTextView tvPlSpaErrorMsg) {
    this.rootView = rootView;
    this.rvPlSelectPartnerAccount = rvPlSelectPartnerAccount;
    this.toolbarSelectPartnerAccount = toolbarSelectPartnerAccount;
    this.tvPlSpaErrorMsg = tvPlSpaErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPartnerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPartnerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root. If attachToParent is true, parent
    // must then be non-null for addView.
    View root = inflater.inflate(R.layout.activity_select_partner_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPartnerAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order. If the recycler view is missing, id stays
      // R.id.rv_pl_select_partner_account, and neither the toolbar nor the error text is searched.
      id = R.id.rv_pl_select_partner_account;
      RecyclerView rvPlSelectPartnerAccount = rootView.findViewById(id);
      if (rvPlSelectPartnerAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_select_partner_account;
      View toolbarSelectPartnerAccount = rootView.findViewById(id);
      if (toolbarSelectPartnerAccount == null) {
        break missingId;
      }
      // Reached only when the toolbar view was found, so the nested bind never gets null.
      ToolbarMainBinding binding_toolbarSelectPartnerAccount = ToolbarMainBinding.bind(toolbarSelectPartnerAccount);

      id = R.id.tv_pl_spa_error_msg;
      AppCompatTextView tvPlSpaErrorMsg = rootView.findViewById(id);
      if (tvPlSpaErrorMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySelectPartnerAccountBinding((RelativeLayout) rootView,
          rvPlSelectPartnerAccount, binding_toolbarSelectPartnerAccount, tvPlSpaErrorMsg);
    }
    // id still holds the ID of the failed lookup, resolved here to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
