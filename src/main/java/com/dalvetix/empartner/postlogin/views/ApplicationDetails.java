package com.dalvetix.empartner.postlogin.views;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A activity that displays application details.
 * This class handles the display and interaction with application details.
 */
public class ApplicationDetails extends AppCompatActivity {

    /**
     * Set in onCreate and used by onBackPressed to find the fragment currently shown in the
     * container.
     */
    private FragmentManager manager;
    /**
     * When true, back uses the default behaviour instead of opening ManageApplications.
     */
    boolean fromAppliedUsingMobile  =   false;

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_details);
        try {
            // Start empty so the fragment gets "" when there are no extras; with extras but a
            // missing key, getStringExtra gives null.
            String selectedApplicationID = "", displayApplicationID = "";
            if(getIntent().getExtras() != null){
                Intent intent = getIntent();
                selectedApplicationID = intent.getStringExtra("applicationId");
                displayApplicationID = intent.getStringExtra("displayApplicationID");
                fromAppliedUsingMobile  =   intent.getBooleanExtra("fromAppliedUsingMobile",  false);
            }
            toolbarInitialize(getResources().getString(R.string.title_manage_application));
            manager = getSupportFragmentManager();
            Bundle bundle = new Bundle();
            // The fragment receives both IDs under the same keys as the intent extras.
            bundle.putString("applicationId", selectedApplicationID);
            bundle.putString("displayApplicationID", displayApplicationID);
            ApplicationDetailsFragment applicationDetailsFragment = new ApplicationDetailsFragment();
            applicationDetailsFragment.setArguments(bundle);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_application_details, applicationDetailsFragment)
                        .commit();
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicationDetails.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Called when an item in the options menu is selected.
     *
     * @param item The selected menu item.
     * @return True if the item selection was handled, false otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Override the default back button behavior. Allows for custom handling of navigation.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = manager.findFragmentById(R.id.fragment_application_details);
        // This flag is checked first, so it wins over the fragment check below.
        if(fromAppliedUsingMobile)
            super.onBackPressed();

        else if (currentFragment instanceof ApplicationDetailsFragment) {
            Intent intent = new Intent(ApplicationDetails.this, ManageApplications.class);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
    }

    /**
     * Handle touch events to hide the keyboard when touching outside an EditText.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof TextInputEditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // A touch inside the focused field keeps focus and keyboard; a touch outside it
                // hides the keyboard and clears focus.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Helper method to initialize the toolbar with the given title.
     *
     * @param title The title to be displayed in the toolbar.
     */
    public void toolbarInitialize(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar_application_details);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is blanked because tv_toolbar_title shows the text; with no
            // action bar the title is never set.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppCompatTextView toolText = findViewById(R.id.tv_toolbar_title);
            toolText.setText(title);
        }
    }
}
