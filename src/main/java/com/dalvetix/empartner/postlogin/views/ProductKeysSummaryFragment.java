/*
 * Shows a product key summary list fetched from a post-login web API. Each time the fragment
 * resumes, and when the retry button is tapped, it checks connectivity and switches to the loading
 * state. It then builds a request from a decrypted stored value plus shared request metadata and
 * posts it asynchronously. The callback either turns each returned record into labelled display
 * strings for a list adapter, or shows an error message with or without retry; an "Unauthorized
 * access" error logs the user out instead. toggleUI is the one place that decides which of the
 * progress bar, error text, retry button and list is visible.
 */
package com.dalvetix.empartner.postlogin.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysSummaryAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.request.InfoShowProductKeySummaryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.request.ShowProductKeySummaryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response.InfoProductKeySummaryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response.ShowProductKeySummaryResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductKeysSummaryFragment extends Fragment {
    /**
     * Set in onAttach and used for connectivity checks, the package name passed to Helper.decrypt,
     * the request metadata and logout.
     */
    private Context contextProductKeysSummary;
    private ContentLoadingProgressBar pbPksSummary;
    private AppCompatTextView tvPksErrorMsg;
    private Button btnPksRetry;
    private ListView lvProductKeysSummary;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is never called and the edit-profile and info items
        // would stay visible on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextProductKeysSummary = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootViewPks = inflater.inflate(R.layout.fragment_product_keys_summary, container, false);
        try {
            pbPksSummary = rootViewPks.findViewById(R.id.pb_product_key_summary);
            tvPksErrorMsg = rootViewPks.findViewById(R.id.tv_pks_error_msg);
            btnPksRetry = rootViewPks.findViewById(R.id.btn_pks_retry);
            lvProductKeysSummary = rootViewPks.findViewById(R.id.lv_product_key_summary);
            // Asks every touch's parent not to intercept the gesture so the list can scroll inside
            // a scrolling parent; returning false leaves the list's own touch handling in place.
            lvProductKeysSummary.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });

            btnPksRetry.setOnClickListener(view -> {
                // Guards getResources() and the request, which need the fragment to still be
                // attached when the tap arrives.
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextProductKeysSummary)) {
                        toggleUI(1, false, "");
                        doCallProductKeySummaryAPI();
                    } else
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });
        } catch (Exception e) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return rootViewPks;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, not only on first creation, so returning to
        // this screen reloads it.
        if (isAdded()) {
            if (getActivity() != null) {
                ((DrawerLocker) getActivity()).setNavigationVisibility(false);
                ((Home) getActivity()).toolbarInitialize("Product Keys Summary");
            }
            if (NetworkUtil.isOnline(contextProductKeysSummary)) {
                toggleUI(1, false, "");
                doCallProductKeySummaryAPI();
            } else
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The menu must contain both items; findItem returns null for a missing id and setVisible
        // would then throw.
        MenuItem editProfile = menu.findItem(R.id.action_edit_profile);
        MenuItem setInfo = menu.findItem(R.id.action_info);
        editProfile.setVisible(false);
        setInfo.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar's Up button, handled as a back press.
        if (id == android.R.id.home) {
            if (getActivity() != null) getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doCallProductKeySummaryAPI() {
        try {
            // The request body carries the value stored under "__DPID__", passed through
            // Helper.decrypt with the package name as its first argument.
            InfoShowProductKeySummaryRequest infoShowProductKeySummaryRequest = new InfoShowProductKeySummaryRequest(
                    Helper.decrypt(
                            contextProductKeysSummary.getPackageName(),
                            PrefUtils.getDataFromPrefs(getContext(), "__DPID__")
                    )
            );
            ShowProductKeySummaryRequest request = new ShowProductKeySummaryRequest(
                    Helper.getMetaPostLoginRequest(contextProductKeysSummary),
                    infoShowProductKeySummaryRequest
            );
            // Generate Request Data
            String strRequestData = Helper.generateJsonString(request);
            // CALL API
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(strRequestData, PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            // The same JSON string goes to ApiClient when the client is built and, URL-encoded, as
            // the request body. A null client makes requireNonNull throw, which the outer catch
            // turns into the generic exception message.
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class)
                    .doGetProductKeySummary(RequestBody.create(URLEncoder.encode(strRequestData), MediaType.parse("application/json")))
                    .enqueue(new Callback<ShowProductKeySummaryResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ShowProductKeySummaryResponse> call, @NonNull Response<ShowProductKeySummaryResponse> response) {
                            // The response can arrive after the user has left the screen; once the
                            // fragment is detached, getResources() and requireActivity() would
                            // throw, so the result is dropped.
                            if (isAdded()) {
                                try {
                                    if (response.body() != null) {
                                        // Only a meta status of "1" counts as success; any other
                                        // status takes the error branch below.
                                        if (response.body().getMeta().getStatus().equals("1")) {
                                            List<InfoProductKeySummaryResponse> listKeySummary = response.body().getInfo();
                                            // An empty successful result is not an error, so the
                                            // no-records message is shown without a retry button.
                                            if (listKeySummary.size() == 0)
                                                toggleUI(3, false, getResources().getString(R.string.title_no_records));
                                            else {
                                                // Prepare List For Product Key Summary
                                                List<InfoProductKeySummaryResponse> listKeySummaryFinal = new ArrayList<>();
                                                for (int i = 0; i < listKeySummary.size(); i++) {
                                                    InfoProductKeySummaryResponse item = listKeySummary.get(i);
                                                    // Each record is copied with labelled text, so a
                                                    // record with utilized 5 and quantity 20 shows
                                                    // "Utilized Qty: 5" and "Total Qty: 20". The
                                                    // available value is passed through unchanged.
                                                    listKeySummaryFinal.add(new InfoProductKeySummaryResponse(
                                                            "Utilized Qty: " + item.getUtilized(),
                                                            "Total Qty: " + item.getQuantity(),
                                                            "Shared Qty: " + item.getSharedKeys(),
                                                            item.getAvailable(),
                                                            "Product: " + item.getProductDescription()
                                                    ));
                                                }
                                                // Prepare and Set Adapter
                                                ProductKeysSummaryAdapter adapter = new ProductKeysSummaryAdapter(requireActivity(), listKeySummaryFinal);
                                                lvProductKeysSummary.setAdapter(adapter);
                                                // The list is made visible only after its adapter is
                                                // set, so the loading state never shows an empty
                                                // list.
                                                toggleUI(2, false, "");
                                            }
                                        } else {
                                            // Only this exact error text triggers logout; any
                                            // other server message is shown as-is with a retry
                                            // button.
                                            if (response.body().getMeta().getErrorMessage().equals("Unauthorized access"))
                                                Helper.logoutUser(getActivity(), contextProductKeysSummary, true);
                                            else
                                                toggleUI(3, true, response.body().getMeta().getErrorMessage());
                                        }
                                    } else
                                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                                } catch (Exception e) {
                                    // Catches failures while reading the body, such as a missing
                                    // meta or info part, so they show the generic message instead
                                    // of crashing the callback.
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ShowProductKeySummaryResponse> call, @NonNull Throwable t) {
                            if (isAdded()) {
                                // NoConnectivityException is told apart so that going offline
                                // mid-request shows the same no-internet text as the pre-check.
                                if (t instanceof NoConnectivityException)
                                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                                else
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches synchronous failures while building or sending the request, for example a
            // missing preference or a null client.
            if (isAdded()) toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * State 1 is loading, state 2 shows the list, and any other value shows msgText as an error.
     * isRetryVisible and msgText are used only in that error state.
     */
    private void toggleUI(int view, boolean isRetryVisible, String msgText) {
        if (view == 1) {
            Helper.toggleVisibility(true, pbPksSummary);
            Helper.toggleVisibility(false, tvPksErrorMsg);
            Helper.toggleVisibility(false, btnPksRetry);
            Helper.toggleVisibility(false, lvProductKeysSummary);
        } else if (view == 2) {
            Helper.toggleVisibility(false, pbPksSummary);
            Helper.toggleVisibility(false, tvPksErrorMsg);
            Helper.toggleVisibility(false, btnPksRetry);
            Helper.toggleVisibility(true, lvProductKeysSummary);
        } else {
            Helper.toggleVisibility(false, pbPksSummary);
            Helper.toggleVisibility(false, lvProductKeysSummary);
            Helper.toggleVisibility(true, tvPksErrorMsg);
            tvPksErrorMsg.setText(msgText);
            Helper.toggleVisibility(isRetryVisible, btnPksRetry);
        }
    }
}
