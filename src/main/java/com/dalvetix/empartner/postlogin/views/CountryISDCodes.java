/*
 * Shows a searchable list of countries with ISD codes fetched from a pre-login API, and returns
 * the chosen code to the calling activity. onCreate wires the list and starts the request if the
 * device is online. The callback fills CountryISDCodeAdapter, and toggleUI switches between
 * progress, list and error-with-retry states. The toolbar SearchView forwards typed text to the
 * adapter's filter. A row tap sends the code back with result code 2 and closes the screen.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.CountryISDCodeAdapter;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request.GetCountryListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.CountryListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.GetCountryListResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as both the adapter's row-click listener and the search view's text listener.
 */
public class CountryISDCodes extends AppCompatActivity implements CountryISDCodeAdapter.CountryISDCodeAdapterListener, SearchView.OnQueryTextListener {

    private AppCompatTextView tvPdiFiCicErrorMsg;
    private ContentLoadingProgressBar pbPdiFiCountryISDCodes;
    private Button btnPdiFiCicRetry;
    private RecyclerView rvPdiFiCountryISDCodes;
    private CountryISDCodeAdapter countryISDCodeAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs after onCreate. Only the menu setup methods use
     * it.
     */
    private SearchView svCountryISDCodes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_isdcodes);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar_pdi_fi_country_isd_codes));
            if (getSupportActionBar() != null) {

                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_select_isd_code));
            }
            pbPdiFiCountryISDCodes = findViewById(R.id.pb_pdi_fi_country_isd_code);
            tvPdiFiCicErrorMsg = findViewById(R.id.tv_pdi_fi_cic_error_msg);
            btnPdiFiCicRetry = findViewById(R.id.btn_pdi_fi_cic_retry);

            rvPdiFiCountryISDCodes = findViewById(R.id.rv_pdi_fi_country_isd_codes);
            // A fixed size lets RecyclerView skip re-measuring the list view itself when items
            // change.
            rvPdiFiCountryISDCodes.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvPdiFiCountryISDCodes.getContext(), linearLayoutManager.getOrientation());
            rvPdiFiCountryISDCodes.addItemDecoration(dividerItemDecoration);
            rvPdiFiCountryISDCodes.setLayoutManager(linearLayoutManager);
            rvPdiFiCountryISDCodes.setItemAnimator(new DefaultItemAnimator());
            countryISDCodeAdapter = new CountryISDCodeAdapter(this, this);
            rvPdiFiCountryISDCodes.setAdapter(countryISDCodeAdapter);

            // Connectivity is checked before calling. When offline, the error state with retry is
            // shown instead of sending a request that would fail.
            if (NetworkUtil.isOnline(CountryISDCodes.this)) {
                toggleUI(1, false, "");
                doCallGetCountryListWithISDAPI();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }

            // Retry repeats the same connectivity check and request, so repeated taps while
            // offline just reshow the message.
            btnPdiFiCicRetry.setOnClickListener(view -> {
                if (NetworkUtil.isOnline(CountryISDCodes.this)) {
                    toggleUI(1, false, "");
                    doCallGetCountryListWithISDAPI();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                }
            });

        } catch (Exception ex) {
            // A setup failure shows the generic error text along with a retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void proceedOnClick(View itemView, int pos) {
        CountryListItem countryListItem = countryISDCodeAdapter.getItem(pos);
        Intent intent = new Intent();
        intent.putExtra("isdCode", countryListItem.getISDCode());
        setResult(2, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item comes from a shared menu resource and is made visible explicitly here.
        getMenuInflater().inflate(R.menu.menu_manage_application_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_file_search);
        searchItem.setVisible(true);
        // Get the SearchView
        svCountryISDCodes = (SearchView) searchItem.getActionView();
        svCountryISDCodes.setInputType(InputType.TYPE_CLASS_TEXT);
        svCountryISDCodes.setQueryHint("Search by Country Name.");
        setupSearchView(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearchView(MenuItem searchItem) {
        // isAlwaysExpanded is fixed to false, so only the else branch runs: the search item shows
        // as a toolbar icon and expands into the search field when tapped.
        if (isAlwaysExpanded()) {
            svCountryISDCodes.setIconifiedByDefault(false);
        } else {
            searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            List<SearchableInfo> searchables = searchManager.getSearchablesInGlobalSearch();
            // Prefer a global search provider whose authority starts with "isdcodes"
            SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
            // When several global providers match, the last one wins. With no match, the
            // activity's own searchable info is kept, which may be null.
            for (SearchableInfo inf : searchables) {
                if (inf.getSuggestAuthority() != null && inf.getSuggestAuthority().startsWith("isdcodes")) {
                    info = inf;
                }
            }
            svCountryISDCodes.setSearchableInfo(info);
        }

        // Text changes go to onQueryTextChange, which filters the adapter.
        svCountryISDCodes.setOnQueryTextListener(this);
    }

    private boolean isAlwaysExpanded() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow triggers back, but the event still falls through to super, as every other
        // item does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView perform its default submit action. Filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (countryISDCodeAdapter != null) {
            // Non-empty text is lowercased before filtering; for example, "IND" becomes "ind".
            // Empty text, as after the user clears the query, goes to the filter unchanged.
            if (!newText.equals("")) {
                String userInput = newText.toLowerCase();
                countryISDCodeAdapter.filterSearchResult(userInput);
            } else {
                countryISDCodeAdapter.filterSearchResult(newText);
            }
        }
        return false;
    }

    /**
     * Builds a pre-login country list request and sends it asynchronously. Every outcome ends in
     * toggleUI, showing either the list or the error state with retry.
     */
    public void doCallGetCountryListWithISDAPI() {
        try {
            GetCountryListRequest getCountryListRequest = new GetCountryListRequest(Helper.getMetaPreLoginRequest(this));
            // The client is built from the request JSON and the API URL stored in preferences. A
            // null client throws into this method's catch.
            Retrofit clientObj = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getCountryListRequest), PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            Objects.requireNonNull(clientObj).create(ApiPreLogin.class).doGetCountryList(getCountryListRequest).enqueue(new Callback<GetCountryListResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetCountryListResponse> call, @NonNull Response<GetCountryListResponse> response) {
                    try {
                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // Only a non-empty list switches to the list view. With status "1"
                                // and a null or empty list, the error state is shown with retry.
                                if (response.body().getCountryList() != null && !response.body().getCountryList().isEmpty()) {
                                    // addAll followed by notifyDataSetChanged redraws the whole
                                    // list in one pass.
                                    countryISDCodeAdapter.addAll(response.body().getCountryList());
                                    countryISDCodeAdapter.notifyDataSetChanged();
                                    toggleUI(2, false, "");
                                } else {
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } else {
                                // For any status other than "1", the server's error message
                                // becomes the error text.
                                toggleUI(3, true, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // Retrofit gives a null body for non-success HTTP responses, which are
                            // shown with the generic error message.
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception ex) {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetCountryListResponse> call, @NonNull Throwable t) {
                    // Connectivity failures get the connect-to-internet message, and any other
                    // failure gets the generic one.
                    if (t instanceof NoConnectivityException) {
                        toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception ex) {
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * whichToShow 1 is loading, 2 is the list, and any other value is the error state. Each branch
     * sets all four views, so nothing from the previous state stays visible. Every caller shown
     * passes true for the retry flag in the error state.
     */
    private void toggleUI(int whichToShow, boolean isErrorShowRetry, String errorMsg) {
        if (whichToShow == 1) { // Progressbar
            Helper.toggleVisibility(true, pbPdiFiCountryISDCodes);
            Helper.toggleVisibility(false, tvPdiFiCicErrorMsg);
            Helper.toggleVisibility(false, btnPdiFiCicRetry);
            Helper.toggleVisibility(false, rvPdiFiCountryISDCodes);
        } else if (whichToShow == 2) { // RecyclerView
            Helper.toggleVisibility(false, pbPdiFiCountryISDCodes);
            Helper.toggleVisibility(false, tvPdiFiCicErrorMsg);
            Helper.toggleVisibility(false, btnPdiFiCicRetry);
            Helper.toggleVisibility(true, rvPdiFiCountryISDCodes);
        } else { // Error Msg
            Helper.toggleVisibility(false, pbPdiFiCountryISDCodes);
            Helper.toggleVisibility(false, rvPdiFiCountryISDCodes);
            Helper.toggleVisibility(true, tvPdiFiCicErrorMsg);
            // The text is set even when errorMsg is empty, which clears any earlier message.
            tvPdiFiCicErrorMsg.setText(errorMsg);
            Helper.toggleVisibility(isErrorShowRetry, btnPdiFiCicRetry);
        }
    }
}
