// Stand-in for play-services-tasks (not on Maven Central): the listener a Task calls when done.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
