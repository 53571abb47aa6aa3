// Stand-in for Google's retired com.google.android.gms.location.places.ui.PlacePicker, doing only what
// this app needs: the app only constructs an IntentBuilder.
package com.google.android.gms.location.places.ui;

public final class PlacePicker {
    private PlacePicker() {
    }

    public static class IntentBuilder {
        public IntentBuilder() {
        }
    }
}
