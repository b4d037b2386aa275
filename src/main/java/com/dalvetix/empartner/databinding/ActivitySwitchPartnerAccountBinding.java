/*
 * Wraps the inflated switch-partner-account screen layout and holds a typed reference to each of
 * its required views: a retry button, a loading bar, a list, a toolbar and an error text. Callers
 * either call inflate, which inflates the layout and hands its root to bind, or call bind on a
 * view they already have. bind looks up each view by ID in a fixed order and builds the holder
 * only if every lookup succeeds. Otherwise it throws, naming the first ID it could not find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivitySwitchPartnerAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSpaRetry;

  @NonNull
  public final ContentLoadingProgressBar pbSwitchPartnerAccount;

  @NonNull
  public final RecyclerView rvSwitchPartnerAccount;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarSwitchPartnerAccount;

  @NonNull
  public final AppCompatTextView tvSpaErrorMsg;

  private ActivitySwitchPartnerAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSpaRetry, @NonNull ContentLoadingProgressBar pbSwitchPartnerAccount,
      @NonNull RecyclerView rvSwitchPartnerAccount,
      @NonNull ToolbarMainBinding toolbarSwitchPartnerAccount,
      @NonNull AppCompatTextView tvSpaErrorMsg) {
    this.rootView = rootView;
    this.btnSpaRetry = btnSpaRetry;
    this.pbSwitchPartnerAccount = pbSwitchPartnerAccount;
    this.rvSwitchPartnerAccount = rvSwitchPartnerAccount;
    this.toolbarSwitchPartnerAccount = toolbarSwitchPartnerAccount;
    this.tvSpaErrorMsg = tvSpaErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchPartnerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to the
    // screen, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchPartnerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout parameters, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_switch_partner_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchPartnerAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw. Because id was set just before the lookup that failed, it names the first missing
    // view.
    missingId: {
      id = R.id.btn_spa_retry;
      Button btnSpaRetry = (Button) rootView.findViewById(id);
      if (btnSpaRetry == null) {
        break missingId;
      }

      id = R.id.pb_switch_partner_account;
      ContentLoadingProgressBar pbSwitchPartnerAccount = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (pbSwitchPartnerAccount == null) {
        break missingId;
      }

      id = R.id.rv_switch_partner_account;
      RecyclerView rvSwitchPartnerAccount = (RecyclerView) rootView.findViewById(id);
      if (rvSwitchPartnerAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_switch_partner_account;
      View toolbarSwitchPartnerAccount = rootView.findViewById(id);
      if (toolbarSwitchPartnerAccount == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind always receives a non-null
      // view.
      ToolbarMainBinding binding_toolbarSwitchPartnerAccount = ToolbarMainBinding.bind(toolbarSwitchPartnerAccount);

      id = R.id.tv_spa_error_msg;
      AppCompatTextView tvSpaErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (tvSpaErrorMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivitySwitchPartnerAccountBinding((RelativeLayout) rootView, btnSpaRetry,
          pbSwitchPartnerAccount, rvSwitchPartnerAccount, binding_toolbarSwitchPartnerAccount,
          tvSpaErrorMsg);
    }
    // For example, if pb_switch_partner_account is absent, id still holds that ID, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
