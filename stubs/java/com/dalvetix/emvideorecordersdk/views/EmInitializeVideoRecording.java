// Stand-in for the maker's video-recording SDK activity (com.dalvetix.emvideorecordersdk, not
// available). The SDK records the applicant's video with the device camera, uploads it to
// videoApiURL under transactionId, then opens the app's activity named by packageName +
// "." + responseActivity with the extras "status" ("1" when a video was saved), "videoId" and
// "timestampData". There is no camera or recorder here, so no video is recorded: it opens the
// response activity at once with status "0", no videoId and the current time. Only a test may set
// recordForTests to have it report a saved video (status "1", videoId: the transaction ID).
package com.dalvetix.emvideorecordersdk.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmInitializeVideoRecording extends Activity {

    /** Test-only switch: true makes the stand-in report a recorded video. Default: nothing recorded. */
    public static boolean recordForTests = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String packageName = request.getStringExtra("packageName");
        String responseActivity = request.getStringExtra("responseActivity");
        if (packageName == null || packageName.isEmpty()) {
            packageName = getPackageName();
        }
        if (responseActivity != null && !responseActivity.isEmpty()) {
            Intent response = new Intent();
            response.setClassName(packageName, packageName + "." + responseActivity);
            response.putExtra("status", recordForTests ? "1" : "0");
            response.putExtra("videoId", recordForTests ? request.getStringExtra("transactionId") : "");
            response.putExtra("timestampData", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            startActivity(response);
        }
        finish();
    }
}
