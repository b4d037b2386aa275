/*
 * Gives typed access to the component_environments layout, whose LinearLayoutCompat root holds
 * three text views for production, staging and uat. inflate creates the tree and passes it to
 * bind. bind also accepts a tree that is already inflated, checks the three text views in a fixed
 * order, and throws on the first one missing.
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

public final class ComponentEnvironmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The root container itself, exposed a second time under this name, so appSettingMainView ==
   * getRoot() on every instance.
   */
  @NonNull
  public final LinearLayoutCompat appSettingMainView;

  @NonNull
  public final AppCompatTextView tvCeEnvProduction;

  @NonNull
  public final AppCompatTextView tvCeEnvStaging;

  @NonNull
  public final AppCompatTextView tvCeEnvUat;

  private ComponentEnvironmentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appSettingMainView,
      @NonNull AppCompatTextView tvCeEnvProduction, @NonNull AppCompatTextView tvCeEnvStaging,
      @NonNull AppCompatTextView tvCeEnvUat) {
    this.rootView = rootView;
    this.appSettingMainView = appSettingMainView;
    this.tvCeEnvProduction = tvCeEnvProduction;
    this.tvCeEnvStaging = tvCeEnvStaging;
    this.tvCeEnvUat = tvCeEnvUat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEnvironmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding; the caller still has to place getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEnvironmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent, if given, only supplies layout parameters. Attaching
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.component_environments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEnvironmentsBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    LinearLayoutCompat appSettingMainView = (LinearLayoutCompat) rootView;

    int id;
    // Checks production, then staging, then uat. With staging and uat both absent, only
    // tv_ce_env_staging appears in the exception.
    missingId: {
      id = R.id.tv_ce_env_production;
      AppCompatTextView tvCeEnvProduction = rootView.findViewById(id);
      if (tvCeEnvProduction == null) {
        break missingId;
      }

      id = R.id.tv_ce_env_staging;
      AppCompatTextView tvCeEnvStaging = rootView.findViewById(id);
      if (tvCeEnvStaging == null) {
        break missingId;
      }

      id = R.id.tv_ce_env_uat;
      AppCompatTextView tvCeEnvUat = rootView.findViewById(id);
      if (tvCeEnvUat == null) {
        break missingId;
      }

      // The root is cast twice, as the container field and as rootView, so both fields refer to
      // one object.
      return new ComponentEnvironmentsBinding((LinearLayoutCompat) rootView, appSettingMainView,
          tvCeEnvProduction, tvCeEnvStaging, tvCeEnvUat);
    }
    // Converts the last id set before the early exit into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
