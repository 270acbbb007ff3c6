// Stand-in for Google Play services' tasks, written for this app with only the members it calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
