/*
 * Shows the products bought under one purchase request, fetched from the post-login web API and
 * bound to a ListView. onCreate reads the request id from the fragment arguments, onCreateView
 * finds the views, prints the id in a header and starts the fetch when the device is online, and
 * doCallGetProductQuantityAPI builds and enqueues the Retrofit call. Its callbacks, the offline
 * check and the exception handlers all switch the same five views between three states: list
 * shown, "no records" message, or error message with a retry button. Each view change after the
 * call is guarded by isAdded() because the response can arrive after the fragment has left its
 * activity.
 */
package com.dalvetix.empartner.postlogin.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ProductKeysHistoryQuantityAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request.InfoPurchaseQuantityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.request.PurchaseQuantityRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.ProductPurchasedQuantityListItem;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.PurchaseQuantityResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductKeysHistoryProductListFragment extends Fragment {

    private ProgressBar pbPkhQuantity;
    private AppCompatTextView tvPkhqErrorMsg, tvPkhqInvoiceId;
    private Button btnPkhqRetry;
    /**
     * Set only from the "purchaseReqId" argument; Bundle.getString returns null when the key is
     * absent, and that value is then used both in the header and in the request.
     */
    private String purchaseReqId;
    private ListView lvPkhqList;

    public ProductKeysHistoryProductListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onPrepareOptionsMenu is never called, so the two host menu
        // items would stay visible on this screen.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            purchaseReqId = getArguments().getString("purchaseReqId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_keys_product_list, container, false);
        try {

            /*---------------------------------- INITIALIZING UI COMPONENTS----------------------------*/
            pbPkhQuantity = view.findViewById(R.id.pb_pkr_quantity);
            tvPkhqErrorMsg = view.findViewById(R.id.tv_pkr_quantity_error_msg);
            btnPkhqRetry = view.findViewById(R.id.btn_pkr_quantity_retry);
            tvPkhqInvoiceId = view.findViewById(R.id.tv_pkr_quantity_invoice_req_id);
            lvPkhqList = view.findViewById(R.id.lv_pkr_quantity);

            // title_payment_req_id is used as a format string with the request id as its only
            // argument.
            tvPkhqInvoiceId.setText(String.format(getResources().getString(R.string.title_payment_req_id), purchaseReqId));

            if (lvPkhqList != null) {
                // Asks every ancestor not to intercept this gesture so the list itself gets the
                // scroll moves; returning false leaves the event to the ListView's normal
                // handling.
                lvPkhqList.setOnTouchListener((v, event) -> {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });
            }

            // Retry repeats the same online check as the first load; while still offline it only
            // re-shows the no-internet state and makes no request.
            btnPkhqRetry.setOnClickListener(view12 -> {
                if (isAdded()) {
                    if (getContext() != null && NetworkUtil.isOnline(getContext())) {
                        doCallGetProductQuantityAPI(purchaseReqId);
                    } else {
                        tvPkhqInvoiceId.setVisibility(View.GONE);
                        pbPkhQuantity.setVisibility(View.GONE);
                        tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                        tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                        btnPkhqRetry.setVisibility(View.VISIBLE);
                    }
                }
            });

            // First load: online starts the request, offline hides the header and progress bar and
            // shows the no-internet message with retry instead.
            if (isAdded()) {
                if (getContext() != null && NetworkUtil.isOnline(getContext())) {
                    doCallGetProductQuantityAPI(purchaseReqId);
                } else {
                    tvPkhqInvoiceId.setVisibility(View.GONE);
                    pbPkhQuantity.setVisibility(View.GONE);
                    tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                    tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                    btnPkhqRetry.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

            tvPkhqInvoiceId.setVisibility(View.GONE);
            pbPkhQuantity.setVisibility(View.GONE);
            tvPkhqErrorMsg.setVisibility(View.VISIBLE);
            tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
            btnPkhqRetry.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement DrawerLocker and be a Home, or these casts throw
        // ClassCastException; running on every resume restores the hidden navigation and the title
        // when the fragment comes back from the back stack.
        if (getActivity() != null) {
            ((DrawerLocker) getActivity()).setNavigationVisibility(false);
            ((Home) getActivity()).toolbarInitialize("Product List");
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu.findItem returns null for an id the menu lacks, so the host menu must contain both
        // items or setVisible throws.
        MenuItem itemEdit = menu.findItem(R.id.action_edit_profile);
        MenuItem itemInfo = menu.findItem(R.id.action_info);

        itemEdit.setVisible(false);
        itemInfo.setVisible(false);
    }

    private void doCallGetProductQuantityAPI(String reqId) {

        try {
            // The device id is kept encrypted in preferences and decrypted with the package name
            // as the first argument; the base URL also comes from preferences. requireContext
            // throws IllegalStateException when the fragment is not attached, which the outer
            // catch turns into msg_exception.
            String deviceId = Helper.decrypt(requireContext().getPackageName(),
                    PrefUtils.getDataFromPrefs(requireContext(), "__DPID__"));
            String baseUrl = PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__");

            // The request nests an info part carrying the request id and device id under the
            // shared post-login meta block built by Helper.
            InfoPurchaseQuantityRequest info = new InfoPurchaseQuantityRequest(reqId, deviceId);
            PurchaseQuantityRequest request = new PurchaseQuantityRequest(Helper.getMetaPostLoginRequest(requireContext()), info);

            // The client gets the request already serialized to JSON as well as the base URL;
            // enqueue returns at once and the result arrives later in onResponse or onFailure.
            ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), baseUrl).create(ApiPostLogin.class)
                    .doGetPurchasedQuantityList(request).enqueue(new Callback<PurchaseQuantityResponse>() {
                @Override
                public void onResponse(Call<PurchaseQuantityResponse> call, Response<PurchaseQuantityResponse> response) {

                    try {
                        // Retrofit leaves the body null for non-2xx HTTP statuses, so those
                        // responses fall to the generic error branch below.
                        if (response.body() != null) {

                            // Status "1" is the only success value, and even then the list may be
                            // empty.
                            if (response.body().getMeta().getStatus().equals("1")) {

                                List<ProductPurchasedQuantityListItem> listItems = response.body()
                                        .getInfo().getProductPurchasedQuantityList();

                                if (isAdded()) {
                                    // An empty list shows title_no_records with retry hidden; a
                                    // non-empty list gets an adapter and is shown together with
                                    // its header.
                                    if (listItems.size() == 0) {
                                        pbPkhQuantity.setVisibility(View.GONE);
                                        tvPkhqInvoiceId.setVisibility(View.GONE);
                                        lvPkhqList.setVisibility(View.GONE);
                                        tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                                        tvPkhqErrorMsg.setText(getResources().getString(R.string.title_no_records));
                                        btnPkhqRetry.setVisibility(View.GONE);
                                    } else {
                                        if (getActivity() != null) {

                                            ProductKeysHistoryQuantityAdapter adapter = new ProductKeysHistoryQuantityAdapter(getActivity(),
                                                    listItems);
                                            lvPkhqList.setAdapter(adapter);
                                        }
                                        // Called after setAdapter so it works on the rows just
                                        // bound; it still runs when getActivity() was null and no
                                        // adapter was set.
                                        Helper.fitListViewHeightToRows(lvPkhqList);
                                        pbPkhQuantity.setVisibility(View.GONE);
                                        tvPkhqInvoiceId.setVisibility(View.VISIBLE);
                                        lvPkhqList.setVisibility(View.VISIBLE);
                                        tvPkhqErrorMsg.setVisibility(View.GONE);
                                        btnPkhqRetry.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (isAdded()) {
                                    pbPkhQuantity.setVisibility(View.GONE);
                                    tvPkhqInvoiceId.setVisibility(View.GONE);
                                    lvPkhqList.setVisibility(View.GONE);

                                    // Only status "0" with the exact message "Unauthorized access"
                                    // logs the user out; any other failure, for example status "0"
                                    // with a different message, shows the server's own message
                                    // text with retry.
                                    if (response.body().getMeta().getStatus().equals("0")
                                            && response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {

                                        Helper.logoutUser(getActivity(), getContext(), true);
                                    } else {
                                        tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                                        btnPkhqRetry.setVisibility(View.VISIBLE);
                                        tvPkhqErrorMsg.setText(response.body().getMeta().getErrorMessage());
                                    }
                                }
                            }
                        } else {
                            if (isAdded()) {
                                pbPkhQuantity.setVisibility(View.GONE);
                                lvPkhqList.setVisibility(View.GONE);
                                tvPkhqInvoiceId.setVisibility(View.GONE);
                                tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                                btnPkhqRetry.setVisibility(View.VISIBLE);
                                tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    } catch (Exception e) {
                        if (isAdded()) {
                            pbPkhQuantity.setVisibility(View.GONE);
                            lvPkhqList.setVisibility(View.GONE);
                            tvPkhqInvoiceId.setVisibility(View.GONE);
                            tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                            btnPkhqRetry.setVisibility(View.VISIBLE);
                            tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<PurchaseQuantityResponse> call, Throwable t) {
                    if (isAdded()) {
                        pbPkhQuantity.setVisibility(View.GONE);
                        tvPkhqInvoiceId.setVisibility(View.GONE);
                        lvPkhqList.setVisibility(View.GONE);

                        // A NoConnectivityException gets the no-internet message, every other
                        // failure gets the generic error; both leave retry visible.
                        if (t instanceof NoConnectivityException) {
                            tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                            btnPkhqRetry.setVisibility(View.VISIBLE);
                            tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                        } else {
                            tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                            btnPkhqRetry.setVisibility(View.VISIBLE);
                            tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                pbPkhQuantity.setVisibility(View.GONE);
                lvPkhqList.setVisibility(View.GONE);
                tvPkhqInvoiceId.setVisibility(View.GONE);
                tvPkhqErrorMsg.setVisibility(View.VISIBLE);
                btnPkhqRetry.setVisibility(View.VISIBLE);
                tvPkhqErrorMsg.setText(getResources().getString(R.string.msg_exception));
            }
        }
    }
}
