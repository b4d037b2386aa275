/*
 * Inflates or binds the fragment_add_credits_history layout and holds its LinearLayoutCompat root
 * with seven required children: a retry button, a date row, a progress bar, a RecyclerView and
 * three text views. Both inflate overloads route into bind, which checks each id in field order.
 * bind either returns a fully populated holder or throws a NullPointerException naming the first
 * id it could not find. The fields are public and final, so callers reach the views directly and
 * the set of views is fixed once bind returns.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentAddCreditsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAcsRetry;

  /**
   * This is a LinearLayoutCompat child distinct from the root; bind finds it by id rather than by
   * casting the root.
   */
  @NonNull
  public final LinearLayoutCompat llAcsModifyDate;

  @NonNull
  public final ContentLoadingProgressBar pbAddCreditsSummary;

  @NonNull
  public final RecyclerView rvAddCreditsSummary;

  @NonNull
  public final AppCompatTextView tvAcsErrorMsg;

  @NonNull
  public final AppCompatTextView tvAcsFromDate;

  @NonNull
  public final AppCompatTextView tvAcsToDate;

  private FragmentAddCreditsHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAcsRetry, @NonNull LinearLayoutCompat llAcsModifyDate,
      @NonNull ContentLoadingProgressBar pbAddCreditsSummary,
      @NonNull RecyclerView rvAddCreditsSummary, @NonNull AppCompatTextView tvAcsErrorMsg,
      @NonNull AppCompatTextView tvAcsFromDate, @NonNull AppCompatTextView tvAcsToDate) {
    this.rootView = rootView;
    this.btnAcsRetry = btnAcsRetry;
    this.llAcsModifyDate = llAcsModifyDate;
    this.pbAddCreditsSummary = pbAddCreditsSummary;
    this.rvAddCreditsSummary = rvAddCreditsSummary;
    this.tvAcsErrorMsg = tvAcsErrorMsg;
    this.tvAcsFromDate = tvAcsFromDate;
    this.tvAcsToDate = tvAcsToDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with no parent, the root gets no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent still provides
    // layout parameters and the add happens below.
    View root = inflater.inflate(R.layout.fragment_add_credits_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id under test, so a break carries it out of the block. Lookups go in the same
    // order as the constructor's parameters.
    missingId: {
      id = R.id.btn_acs_retry;
      Button btnAcsRetry = rootView.findViewById(id);
      if (btnAcsRetry == null) {
        break missingId;
      }

      id = R.id.ll_acs_modify_date;
      // findViewById returns the view typed by this assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the break.
      LinearLayoutCompat llAcsModifyDate = rootView.findViewById(id);
      if (llAcsModifyDate == null) {
        break missingId;
      }

      id = R.id.pb_add_credits_summary;
      ContentLoadingProgressBar pbAddCreditsSummary = rootView.findViewById(id);
      if (pbAddCreditsSummary == null) {
        break missingId;
      }

      id = R.id.rv_add_credits_summary;
      RecyclerView rvAddCreditsSummary = rootView.findViewById(id);
      if (rvAddCreditsSummary == null) {
        break missingId;
      }

      id = R.id.tv_acs_error_msg;
      AppCompatTextView tvAcsErrorMsg = rootView.findViewById(id);
      if (tvAcsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_acs_from_date;
      AppCompatTextView tvAcsFromDate = rootView.findViewById(id);
      if (tvAcsFromDate == null) {
        break missingId;
      }

      id = R.id.tv_acs_to_date;
      AppCompatTextView tvAcsToDate = rootView.findViewById(id);
      if (tvAcsToDate == null) {
        break missingId;
      }

      return new FragmentAddCreditsHistoryBinding((LinearLayoutCompat) rootView, btnAcsRetry,
          llAcsModifyDate, pbAddCreditsSummary, rvAddCreditsSummary, tvAcsErrorMsg, tvAcsFromDate,
          tvAcsToDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
