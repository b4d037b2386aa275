/*
 * Binds the address-entry layout's views to typed fields. These are two buttons named next and
 * previous, and a state and a city selector, each made of a LinearLayoutCompat, a RelativeLayout
 * and an AppCompatSpinner. There are also address, locality and pincode inputs, each held as a
 * TextInputLayout plus its TextInputEditText. inflate builds the tree from
 * R.layout.fragment_address_info and passes its root to bind. bind looks up the fourteen child
 * views in a fixed order and either constructs the binding or throws, naming the first id that is
 * missing.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * getRoot returns the LinearLayoutCompat at the top of the layout, so callers can add it to a
 * container or hand it back without casting. The private constructor means bind is the only way to
 * obtain an instance.
 */
public final class FragmentAddressInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnPrAiNext;

    @NonNull
    public final Button btnPrAiPrevious;

    @NonNull
    public final LinearLayoutCompat llPrAiCity;

    @NonNull
    public final LinearLayoutCompat llPrAiState;

    @NonNull
    public final RelativeLayout rlPrAiCity;

    @NonNull
    public final RelativeLayout rlPrAiState;

    @NonNull
    public final AppCompatSpinner spinnerPrAiCity;

    @NonNull
    public final AppCompatSpinner spinnerPrAiState;

    /**
     * The tie fields hold the edit texts that contain the typed input. The matching til fields
     * hold the Material TextInputLayout around each one, which is where hints and error text are
     * shown.
     */
    @NonNull
    public final TextInputEditText tiePrAiAddress;

    @NonNull
    public final TextInputEditText tiePrAiLocality;

    @NonNull
    public final TextInputEditText tiePrAiPincode;

    @NonNull
    public final TextInputLayout tilPrAiAddress;

    @NonNull
    public final TextInputLayout tilPrAiLocality;

    @NonNull
    public final TextInputLayout tilPrAiPincode;

    /**
     * Stores the references only. bind has already confirmed that each one is non-null before
     * calling this.
     */
    private FragmentAddressInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnPrAiNext,
            @NonNull Button btnPrAiPrevious, @NonNull LinearLayoutCompat llPrAiCity,
            @NonNull LinearLayoutCompat llPrAiState, @NonNull RelativeLayout rlPrAiCity,
            @NonNull RelativeLayout rlPrAiState, @NonNull AppCompatSpinner spinnerPrAiCity,
            @NonNull AppCompatSpinner spinnerPrAiState, @NonNull TextInputEditText tiePrAiAddress,
            @NonNull TextInputEditText tiePrAiLocality, @NonNull TextInputEditText tiePrAiPincode,
            @NonNull TextInputLayout tilPrAiAddress, @NonNull TextInputLayout tilPrAiLocality,
            @NonNull TextInputLayout tilPrAiPincode) {
        this.rootView = rootView;
        this.btnPrAiNext = btnPrAiNext;
        this.btnPrAiPrevious = btnPrAiPrevious;
        this.llPrAiCity = llPrAiCity;
        this.llPrAiState = llPrAiState;
        this.rlPrAiCity = rlPrAiCity;
        this.rlPrAiState = rlPrAiState;
        this.spinnerPrAiCity = spinnerPrAiCity;
        this.spinnerPrAiState = spinnerPrAiState;
        this.tiePrAiAddress = tiePrAiAddress;
        this.tiePrAiLocality = tiePrAiLocality;
        this.tiePrAiPincode = tiePrAiPincode;
        this.tilPrAiAddress = tilPrAiAddress;
        this.tilPrAiLocality = tilPrAiLocality;
        this.tilPrAiPincode = tilPrAiPincode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams derived from its XML layout_
        // attributes and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only so that it can generate LayoutParams for the root.
        // Attaching is done separately below, so bind always works on the new root.
        View root = inflater.inflate(R.layout.fragment_address_info, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error code that follows it. The only
        // return of a binding is at the end of the block, after all fourteen checks pass.
        missingId: {
            // Lookups run in declaration order, and id is updated before each one. When several
            // views are missing, the one reported is whichever comes first here, so reordering
            // these steps changes the message.
            id = R.id.btn_pr_ai_next;
            Button btnPrAiNext = (Button) rootView.findViewById(id);
            if (btnPrAiNext == null) {
                break missingId;
            }

            id = R.id.btn_pr_ai_previous;
            Button btnPrAiPrevious = (Button) rootView.findViewById(id);
            if (btnPrAiPrevious == null) {
                break missingId;
            }

            id = R.id.ll_pr_ai_city;
            LinearLayoutCompat llPrAiCity = (LinearLayoutCompat) rootView.findViewById(id);
            if (llPrAiCity == null) {
                break missingId;
            }

            id = R.id.ll_pr_ai_state;
            LinearLayoutCompat llPrAiState = (LinearLayoutCompat) rootView.findViewById(id);
            if (llPrAiState == null) {
                break missingId;
            }

            id = R.id.rl_pr_ai_city;
            RelativeLayout rlPrAiCity = (RelativeLayout) rootView.findViewById(id);
            if (rlPrAiCity == null) {
                break missingId;
            }

            id = R.id.rl_pr_ai_state;
            RelativeLayout rlPrAiState = (RelativeLayout) rootView.findViewById(id);
            if (rlPrAiState == null) {
                break missingId;
            }

            id = R.id.spinner_pr_ai_city;
            AppCompatSpinner spinnerPrAiCity = (AppCompatSpinner) rootView.findViewById(id);
            if (spinnerPrAiCity == null) {
                break missingId;
            }

            id = R.id.spinner_pr_ai_state;
            AppCompatSpinner spinnerPrAiState = (AppCompatSpinner) rootView.findViewById(id);
            if (spinnerPrAiState == null) {
                break missingId;
            }

            id = R.id.tie_pr_ai_address;
            TextInputEditText tiePrAiAddress = (TextInputEditText) rootView.findViewById(id);
            if (tiePrAiAddress == null) {
                break missingId;
            }

            id = R.id.tie_pr_ai_locality;
            TextInputEditText tiePrAiLocality = (TextInputEditText) rootView.findViewById(id);
            if (tiePrAiLocality == null) {
                break missingId;
            }

            id = R.id.tie_pr_ai_pincode;
            TextInputEditText tiePrAiPincode = (TextInputEditText) rootView.findViewById(id);
            if (tiePrAiPincode == null) {
                break missingId;
            }

            id = R.id.til_pr_ai_address;
            TextInputLayout tilPrAiAddress = (TextInputLayout) rootView.findViewById(id);
            if (tilPrAiAddress == null) {
                break missingId;
            }

            id = R.id.til_pr_ai_locality;
            TextInputLayout tilPrAiLocality = (TextInputLayout) rootView.findViewById(id);
            if (tilPrAiLocality == null) {
                break missingId;
            }

            id = R.id.til_pr_ai_pincode;
            TextInputLayout tilPrAiPincode = (TextInputLayout) rootView.findViewById(id);
            if (tilPrAiPincode == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat. Any other top-level type throws
            // ClassCastException at this point, after every child lookup has succeeded.
            return new FragmentAddressInfoBinding((LinearLayoutCompat) rootView, btnPrAiNext, btnPrAiPrevious,
                    llPrAiCity, llPrAiState, rlPrAiCity, rlPrAiState, spinnerPrAiCity, spinnerPrAiState,
                    tiePrAiAddress, tiePrAiLocality, tiePrAiPincode, tilPrAiAddress, tilPrAiLocality, tilPrAiPincode);
        }
        // For example, a layout without the pincode field yields "Missing required view with ID:
        // com.dalvetix.empartner:id/tie_pr_ai_pincode".
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, the exception propagates through both inflate overloads, and no
        // half-built binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
