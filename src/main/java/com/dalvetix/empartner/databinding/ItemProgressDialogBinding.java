/*
 * Binds the item_progress_dialog layout: a LinearLayoutCompat root, a required progress view held
 * as a plain View, and a message text view that may be null. Inflation delegates to bind, which
 * fails only when the progress view is absent. Callers must null-check tvProgressMsg before
 * setting text.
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

public final class ItemProgressDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as View, so bind accepts whatever widget carries pb_default_common; callers that need
     * progress-specific methods must cast it.
     */
    @NonNull
    public final View pbDefaultCommon;

    /**
     * bind stores whatever the lookup returned here, so callers must test this field for null
     * before use.
     */
    @Nullable
    public final AppCompatTextView tvProgressMsg;

    private ItemProgressDialogBinding(@NonNull LinearLayoutCompat rootView,
                                      @NonNull View pbDefaultCommon, @Nullable AppCompatTextView tvProgressMsg) {
        this.rootView = rootView;
        this.pbDefaultCommon = pbDefaultCommon;
        this.tvProgressMsg = tvProgressMsg;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and addView attaches the root just when asked.
        View root = inflater.inflate(R.layout.item_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // Only pb_default_common can trigger the break, so id always holds that ID when the
        // exception below is built.
        missingId: {
            id = R.id.pb_default_common;
            View pbDefaultCommon = rootView.findViewById(id);
            if (pbDefaultCommon == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            AppCompatTextView tvProgressMsg = rootView.findViewById(R.id.tv_progress_msg);

            return new ItemProgressDialogBinding((LinearLayoutCompat) rootView, pbDefaultCommon,
                    tvProgressMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
