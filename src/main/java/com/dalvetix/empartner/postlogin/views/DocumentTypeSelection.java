/*
 * Shows a searchable list of document types fetched from the post-login API and returns the one
 * the user taps to the calling activity. onCreate wires the toolbar, list and retry button, then
 * starts doCallGetDocumentType if the device is online. The asynchronous callback fills
 * DocumentTypeAdapter and switches between loading, list and error layouts through toggleUI. The
 * options menu adds a SearchView whose text changes are passed to the adapter's filter. Tapping a
 * row calls proceedOnClick, which sets the result extras and finishes.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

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
import com.dalvetix.empartner.webapi.adapters.DocumentTypeAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.request.GetDocumentTypeListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.request.InfoGetDocumentTypeListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response.GetDocumentTypeListResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response.RejectedDocsItemDocumentType;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the adapter's click listener and the SearchView's query listener, so both kinds of
 * callback land in this activity.
 */
public class DocumentTypeSelection extends AppCompatActivity implements DocumentTypeAdapter.DocumentTypeAdapterListener, SearchView.OnQueryTextListener {

    /*UI states*/
    private static final int UI_WIP = 1;
    private static final int UI_DONE = 2;
    /**
     * toggleUI treats any state other than UI_WIP and UI_DONE as the error layout, so this value
     * is matched only by its else branch.
     */
    private static final int UI_EMPTY = 3;

    /*Views*/
    private ContentLoadingProgressBar pbPdDTS;
    private AppCompatTextView tvPdDtsErrorMsg;
    private Button btnPdDtsRetry;
    private RecyclerView rvPdDocumentTypes;
    private DocumentTypeAdapter documentTypeAdapter;

    /*Variables*/
    private String documentType = "";

    /**
     * Stays null until onCreateOptionsMenu runs, and setupSearchView depends on it being set
     * first.
     */
    private SearchView svDocumentTypes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_type_selection);

        try {
            // May be null if the caller passed no "documentType" extra, and it is sent to the
            // request unchanged, including on retry.
            documentType = getIntent().getStringExtra("documentType");

            final Toolbar toolbarPdDTS = findViewById(R.id.toolbar_pd_doc_type_selection);
            setSupportActionBar(toolbarPdDTS);
            // setSupportActionBar can leave getSupportActionBar null, so the title and up arrow
            // are set only when a bar exists; the visible title comes from a separate text view.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                final AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
                tvToolbarTitle.setText(getResources().getString(R.string.title_select_document_type));
            }

            pbPdDTS = findViewById(R.id.pb_pd_doc_type_selection);
            tvPdDtsErrorMsg = findViewById(R.id.tv_pd_dts_error_msg);
            btnPdDtsRetry = findViewById(R.id.btn_pd_dts_retry);

            rvPdDocumentTypes = findViewById(R.id.rv_pd_document_types);
            rvPdDocumentTypes.setHasFixedSize(true);

            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // The divider's orientation is read from the layout manager, so dividers follow the
            // vertical list.
            rvPdDocumentTypes.addItemDecoration(new DividerItemDecoration(rvPdDocumentTypes.getContext(),
                    mLayoutManager.getOrientation()));
            rvPdDocumentTypes.setLayoutManager(mLayoutManager);
            rvPdDocumentTypes.setItemAnimator(new DefaultItemAnimator());

            // The activity is passed as the adapter's listener, so row taps come back through
            // proceedOnClick.
            documentTypeAdapter = new DocumentTypeAdapter(this, this);
            rvPdDocumentTypes.setAdapter(documentTypeAdapter);

            // The request starts only when NetworkUtil reports a connection; otherwise the error
            // layout with a retry button is shown straight away.
            if (NetworkUtil.isOnline(this)) {
                toggleUI(UI_WIP, false, "");
                doCallGetDocumentType(documentType);
            } else {
                toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_no_internet));
            }

            // Retry repeats the same online check and request, so it can be pressed again as often
            // as the error layout comes back.
            btnPdDtsRetry.setOnClickListener(v -> {
                if (NetworkUtil.isOnline(DocumentTypeSelection.this)) {
                    toggleUI(UI_WIP, false, "");
                    doCallGetDocumentType(documentType);
                } else {
                    toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_no_internet));
                }
            });
        } catch (Exception e) {
            // Any exception during setup, for example a missing view, ends in the generic error
            // layout with retry shown.
            toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_exception));
        }
    }

    private void doCallGetDocumentType(String docType) {
        try {
            // Both IDs are stored encrypted under the "__DSCID__" and "__DPID__" preference keys
            // and are decrypted with the package name before they go into the request.
            final String docSignerId = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__DSCID__"));
            final String docProfileId = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
            InfoGetDocumentTypeListRequest mInfo = new InfoGetDocumentTypeListRequest(docSignerId, docType, docProfileId);
            GetDocumentTypeListRequest mRequest = new GetDocumentTypeListRequest(Helper.getMetaPostLoginRequest(this), mInfo);

            // A client is built for each call from the request's JSON string and the API URL
            // stored under "__APIURL__".
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(mRequest),
                    PrefUtils.getDataFromPrefs(this, "__APIURL__"));

            ApiPostLogin service = retrofit.create(ApiPostLogin.class);
            Call<GetDocumentTypeListResponse> mResponse = service.doGetDocumentTypeList(mRequest);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can update the views directly.
            mResponse.enqueue(new Callback<GetDocumentTypeListResponse>() {
                @Override
                public void onResponse(Call<GetDocumentTypeListResponse> call, Response<GetDocumentTypeListResponse> response) {
                    try {
                        if (response.body() != null) {
                            // A meta status of "1" is the only success case; a null status throws
                            // inside the try and falls through to the generic error message.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // The rows from getRejectedDocs are handed to the adapter, and
                                // notifyDataSetChanged redraws the list before the loading view is
                                // hidden.
                                documentTypeAdapter.addAll(response.body().getRejectedDocs());
                                documentTypeAdapter.notifyDataSetChanged();
                                toggleUI(UI_DONE, false, "");
                            } else {
                                // Any other status shows the server's own error message with retry
                                // enabled.
                                toggleUI(UI_EMPTY, true, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // Retrofit returns a null body for non-2xx responses, so those are
                            // reported as server unavailable.
                            toggleUI(UI_EMPTY, true, getResources().getString(R.string.em_msg_server_unavailable));
                        }
                    } catch (Exception e) {
                        toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetDocumentTypeListResponse> call, Throwable t) {
                    try {
                        // A NoConnectivityException gets an ask-to-connect message; every other
                        // failure is reported as server unavailable.
                        if (t instanceof NoConnectivityException) {
                            toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            toggleUI(UI_EMPTY, true, getResources().getString(R.string.em_msg_server_unavailable));
                        }
                    } catch (Exception e) {
                        toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            toggleUI(UI_EMPTY, true, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed, which finishes without setting a
            // result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult hands the caller RESULT_CANCELED, which sets it apart from a
        // real selection in proceedOnClick.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_manage_application_list, menu);

        MenuItem menuItem = menu.findItem(R.id.action_file_search);
        menuItem.setVisible(true);

        // The SearchView is the search item's action view, so the menu has to be inflated before
        // it can be configured.
        svDocumentTypes = (SearchView) menuItem.getActionView();
        svDocumentTypes.setInputType(InputType.TYPE_CLASS_TEXT);
        svDocumentTypes.setQueryHint("Search by Country Name.");

        setupSearchView(menuItem);

        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearchView(MenuItem searchMenuItem) {
        // isAlwaysExpanded returns false here, so the search box collapses into the toolbar icon;
        // a subclass that returns true keeps it open instead.
        if (isAlwaysExpanded()) {
            svDocumentTypes.setIconifiedByDefault(false);
        } else {
            searchMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            List<SearchableInfo> searchables = searchManager.getSearchablesInGlobalSearch();
            // The activity's own searchable info is the default, and the loop below replaces it
            // with a globally searchable entry whose suggest authority starts with "isdcodes"; if
            // several match, the last one wins.
            SearchableInfo info = searchManager.getSearchableInfo(getComponentName());

            for (SearchableInfo inf : searchables) {
                if (inf.getSuggestAuthority() != null && inf.getSuggestAuthority().startsWith("isdcodes")) {
                    info = inf;
                }
            }
            // Skipped when the search service is unavailable, but the query listener below is
            // attached either way.
            svDocumentTypes.setSearchableInfo(info);
        }

        svDocumentTypes.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action; filtering
        // happens only as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.documentTypeAdapter != null) {
            // Non-empty text is lowercased before filtering, so "PAN" and "pan" give the same
            // result; empty text is passed as it is.
            if (!newText.equals("")) {
                newText = newText.toLowerCase();
                this.documentTypeAdapter.filterSearchResult(newText);
            } else {
                this.documentTypeAdapter.filterSearchResult(newText);
            }
        }
        // Returning false leaves the SearchView's default handling of the change in place.
        return false;
    }

    protected boolean isAlwaysExpanded() {
        return false;
    }

    /**
     * Only the error state reads showRetry and errorMsg; for UI_WIP and UI_DONE they are ignored,
     * and the list is hidden in every state except UI_DONE.
     */
    private void toggleUI(int state, boolean showRetry, String errorMsg) {
        if (state == UI_WIP) {
            Helper.toggleVisibility(true, pbPdDTS);
            Helper.toggleVisibility(false, tvPdDtsErrorMsg);
            Helper.toggleVisibility(false, btnPdDtsRetry);
            Helper.toggleVisibility(false, rvPdDocumentTypes);
        } else if (state == UI_DONE) {
            Helper.toggleVisibility(false, pbPdDTS);
            Helper.toggleVisibility(false, tvPdDtsErrorMsg);
            Helper.toggleVisibility(false, btnPdDtsRetry);
            Helper.toggleVisibility(true, rvPdDocumentTypes);
        } else {
            Helper.toggleVisibility(false, pbPdDTS);
            Helper.toggleVisibility(false, rvPdDocumentTypes);

            Helper.toggleVisibility(true, tvPdDtsErrorMsg);
            tvPdDtsErrorMsg.setText(errorMsg);

            // The retry button is shown only when showRetry is true; every current caller passes
            // true.
            Helper.toggleVisibility(showRetry, btnPdDtsRetry);
        }
    }

    @Override
    public void proceedOnClick(View view, int position) {
        // position is the row index the adapter reports, and getItem turns it into the chosen
        // document type.
        RejectedDocsItemDocumentType rejectedDocsItemDocumentType = documentTypeAdapter.getItem(position);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("docTypeName", rejectedDocsItemDocumentType.getName());
        resultIntent.putExtra("docTypeID", rejectedDocsItemDocumentType.getID());

        // The caller receives result code 3 with the type's name and ID under "docTypeName" and
        // "docTypeID".
        setResult(3, resultIntent);
        finish();
    }
}
