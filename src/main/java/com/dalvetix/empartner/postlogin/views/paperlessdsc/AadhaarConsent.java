/*
 * Shows an e-Sign Aadhaar consent screen. It downloads an XML list of consent texts, lets the user
 * pick a language, streams that language's audio, and returns the chosen text Base64-encoded.
 * onCreate starts NetworkAsyncTask, which parses each Consent element into mHashMapConsentList and
 * a sorted label array that backs the spinner. Choosing a label sets the shown text, key and
 * audioLanguageKey, which the play/stop button uses to stream audio while a MediaObserver thread
 * moves the seek bar. The flags isConsentStarted and isConsentStopped decide whether the shared
 * mediaPlayer must be rebuilt. Accepting returns RESULT_OK with the label and text; back
 * navigation returns RESULT_CANCELED.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.BuildConfig;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AadhaarConsent extends AppCompatActivity {

    private ProgressBar pbConsentAadhaarConsent;
    private NestedScrollView nsvAadhaarConsent;
    private Spinner spinnerCacConsentLang;
    /**
     * Maps each spinner label, either "English" or "Language (LocalLanguage)", to its consent
     * text; a later Consent element with the same label overwrites the earlier text.
     */
    private final Map<String, String> mHashMapConsentList = new HashMap<>();
    /**
     * Sorted labels from mHashMapConsentList; an index here equals the spinner position passed to
     * onItemSelected.
     */
    private String[] mConsentListArray = new String[]{};
    private String localLanguageKey;
    /**
     * Written by the background parse and then overwritten by spinner selection; the selected
     * label is what the accept button returns under "key".
     */
    private String key;
    /**
     * Language part of the selected label, used as the audio file name, e.g. "Tamil" for the label
     * "Tamil (…)" gives CONSENT_AUDIO_URL + "Tamil.mp3".
     */
    private String audioLanguageKey;
    private String textContent;
    private SeekBar consentSeekBar;
    private AppCompatTextView tvCacConsentText;
    /**
     * isConsentStarted is true from prepareAsync until stop or completion; isConsentStopped marks
     * that the previous player was released, so the next play must build a new one.
     */
    private boolean isConsentStarted = false, isConsentStopped = false;
    private MediaPlayer mediaPlayer;
    private MediaObserver observer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar_consent);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_aadhaar_consent);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView tvToolbar = findViewById(R.id.tv_toolbar_title);
                tvToolbar.setText("Aadhaar Consent");
            }
            pbConsentAadhaarConsent = findViewById(R.id.pb_aadhaar_consent);
            nsvAadhaarConsent = findViewById(R.id.nsv_aadhaar_consent);
            spinnerCacConsentLang = findViewById(R.id.spinner_cac_consent_language);
            final AppCompatImageView ivCacConsentPlayStop = findViewById(R.id.iv_cac_consent_play_stop);
            consentSeekBar = findViewById(R.id.consent_seek_bar);
            tvCacConsentText = findViewById(R.id.tv_cac_consent_text);
            final Button btnCacAcceptConsent = findViewById(R.id.btn_cac_accept_consent);
            // Runs the XML download off the UI thread; the spinner gets its adapter only in
            // onPostExecute, so no selection callback fires before the label array is filled.
            new NetworkAsyncTask().execute();
            // First player, used by the first play press; later presses build a fresh one because
            // stopping releases it and sets isConsentStopped.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            spinnerCacConsentLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ivCacConsentPlayStop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_consent, null));
                    if (observer != null) {
                        observer.stop();
                    }
                    // Switching language stops and releases any running audio, so the old
                    // language's recording cannot keep playing under the new text.
                    if (mediaPlayer != null && isConsentStarted) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        isConsentStarted = false;
                        isConsentStopped = true;
                        ivCacConsentPlayStop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_consent, null));

                    }
                    if (mConsentListArray[position].equalsIgnoreCase("") || mConsentListArray[position].equalsIgnoreCase("Not available")) {
                        tvCacConsentText.setText("");
                        textContent = "";
                        key = "";

                    } else {
                        tvCacConsentText.setText(mHashMapConsentList.get(mConsentListArray[position]));
                        textContent = mHashMapConsentList.get(mConsentListArray[position]);
                        key = mConsentListArray[position];
                        // Localized labels look like "Tamil (…)"; cutting at the first space
                        // leaves "Tamil", while "English" has no bracket and is used whole.
                        if(key.contains("(")){
                            audioLanguageKey = key.substring(0,key.indexOf(" "));
                        }else{
                            audioLanguageKey = key;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            ivCacConsentPlayStop.setOnClickListener(consent -> {
                // Second press acts as stop: the observer is halted before the player is released.
                if (isConsentStarted) {
                    ivCacConsentPlayStop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_consent, null));
                    if (observer != null) {
                        observer.stop();
                    }
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    isConsentStarted = false;
                    isConsentStopped = true;

                } else {
                    try {
                        if (NetworkUtil.isOnline(AadhaarConsent.this)) {
                            ivCacConsentPlayStop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause_consent, null));
                            // A released player cannot be reused, so after any stop a new
                            // MediaPlayer is created before setting the data source.
                            if (isConsentStopped) {
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            }
                            mediaPlayer.setDataSource(BuildConfig.CONSENT_AUDIO_URL + audioLanguageKey + ".mp3");
                            observer = new MediaObserver();
                            // Preparation is asynchronous; playback and the seek-bar thread start
                            // only in the prepared listener attached below.
                            mediaPlayer.prepareAsync();
                            isConsentStarted = true;
                        } else {
                            Helper.showDarkToastMsg(AadhaarConsent.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                    } catch (IOException e) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        isConsentStopped = true;
                        Helper.showDarkToastMsg(AadhaarConsent.this, getResources().getString(R.string.msg_exception));
                    }
                }

                // Listeners are attached to whichever player is current after the branch above;
                // the stop path has nulled it, so only a play press (or the offline case with an
                // existing player) reaches here.
                if (mediaPlayer != null) {
                    // Buffering percentage goes to the secondary progress, so the bar shows
                    // downloaded audio separately from playback position.
                    mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> consentSeekBar.setSecondaryProgress(percent));
                    mediaPlayer.setOnPreparedListener(mp -> {
                        mediaPlayer.start();
                        Thread thread = new Thread(observer);
                        thread.start();
                    });
                    // On natural end the same cleanup as a manual stop runs, resetting the icon
                    // and flags so the next press plays from the start.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        ivCacConsentPlayStop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_consent, null));
                        if (observer != null) {
                            observer.stop();
                        }
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isConsentStarted = false;
                        isConsentStopped = true;
                    });
                }
            });

            // Returns the consent text shown on screen, trimmed and UTF-8 encoded before Base64,
            // with the selected label; an empty or "Not available" choice returns an empty key.
            btnCacAcceptConsent.setOnClickListener(consent -> {
                if (observer != null) {
                    observer.stop();
                }
                // Only a playing player is released here; a prepared but paused one is left for
                // onDestroy.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                isConsentStarted = false;
                isConsentStopped = false;
                Intent intent = new Intent();
                intent.putExtra("key", key);
                byte[] data = tvCacConsentText.getText().toString().trim().getBytes(StandardCharsets.UTF_8);
                String base64 = Helper.base64Encode(data);
                intent.putExtra("consentBase64",base64);

                setResult(RESULT_OK, intent);
                finish();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Any running audio is halted before the screen is finished with RESULT_CANCELED and an empty
     * intent.
     */
    @Override
    public void onBackPressed() {
        if (observer != null) {
            observer.stop();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isConsentStarted = false;
        isConsentStopped = false;
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player whether or not it is playing, covering paths that left a player
        // allocated.
        if (observer != null) {
            observer.stop();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isConsentStarted = false;
        isConsentStopped = false;
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed so it gets the same cleanup and
            // cancelled result.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class NetworkAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pbConsentAadhaarConsent.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            URL urlWeb;
            try {
                String xmlDateString = BuildConfig.CONSENT_XML_URL;

                urlWeb = new URL(xmlDateString);
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                // Block external entities where the platform parser supports it
                try {
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                dbFactory.setExpandEntityReferences(false);
                DocumentBuilder db = dbFactory.newDocumentBuilder();
                Document doc = db.parse(urlWeb.openStream());
                // Each Consent element must carry LocalLanguage and Language attributes; if either
                // is missing, the NullPointerException is caught below and the whole load reports
                // "Error".
                NodeList nodeList = doc.getDocumentElement().getElementsByTagName("Consent");
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node node = nodeList.item(i);
                    localLanguageKey = node.getAttributes().getNamedItem("LocalLanguage").getNodeValue();
                    key = node.getAttributes().getNamedItem("Language").getNodeValue();
                    textContent = node.getTextContent();
                    // replaceAll takes a regex, but '#' has no special meaning there, so the
                    // placeholder is replaced literally.
                    textContent = textContent.replaceAll("#PURPOSE#", "e-Sign");

                    if (key.equalsIgnoreCase("English")) {
                        mHashMapConsentList.put(key, textContent);
                    } else {
                        mHashMapConsentList.put(key + " (" + localLanguageKey + ")", textContent);
                    }

                    // TreeMap sorts the labels in natural String order; the array is rebuilt after
                    // every element, so after the loop it holds every label, e.g. "English",
                    // "Hindi (…)", "Tamil (…)".
                    Set<String> set = new TreeMap<>(mHashMapConsentList).keySet();
                    List<String> list = new ArrayList<>(set);
                    mConsentListArray = list.toArray(new String[0]);
                }
                return "Success";
            } catch (Exception e) {
                // Any network or parse failure ends in "Error"; labels parsed before the failure
                // stay in the map but are never bound to the spinner.
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            pbConsentAadhaarConsent.setVisibility(View.GONE);
            // Runs on the UI thread; the scroll view holding the controls becomes visible only on
            // success, so a failed load leaves just the toast.
            if (result.equalsIgnoreCase("Success")) {
                ArrayAdapter<String> adapterLanguages = new ArrayAdapter<>(AadhaarConsent.this, android.R.layout.simple_spinner_item, mConsentListArray);
                adapterLanguages.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCacConsentLang.setAdapter(adapterLanguages);
                Helper.getIndex(spinnerCacConsentLang, "English");
                nsvAadhaarConsent.setVisibility(View.VISIBLE);
            } else {
                Helper.showDarkToastMsg(AadhaarConsent.this, getResources().getString(R.string.em_msg_server_unavailable));
            }
        }
    }

    /**
     * Polls playback position on its own thread until stop() sets the flag; the AtomicBoolean
     * makes that flag visible across threads.
     */
    private class MediaObserver implements Runnable {
        private AtomicBoolean stop = new AtomicBoolean(false);

        public void stop() {
            stop.set(true);
        }

        @Override
        public void run() {
            try {
                while (!stop.get()) {
                    // Progress is position over duration as a percentage, e.g. 30000 ms of 120000
                    // ms gives 0.25 × 100 = 25.
                    consentSeekBar.setProgress((int) ((double) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100));
                    try {
                        // A 10 ms pause keeps the loop from spinning while still updating the bar
                        // smoothly.
                        Thread.sleep(10);
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(AadhaarConsent.this, getResources().getString(R.string.msg_exception));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
