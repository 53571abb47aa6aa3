// Stand-in for Google's com.google.android.libraries.places.api.Places (Places SDK), doing only what
// this app needs: initialize has nothing to set up here.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
