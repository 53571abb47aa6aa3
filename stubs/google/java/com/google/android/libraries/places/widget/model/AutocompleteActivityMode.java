// Stand-in for Google's com.google.android.libraries.places.widget.model.AutocompleteActivityMode
// (Places SDK), doing only what this app needs: the two modes.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
