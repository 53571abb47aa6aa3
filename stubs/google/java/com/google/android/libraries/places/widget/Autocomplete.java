// Stand-in for Google's com.google.android.libraries.places.widget.Autocomplete (Places SDK), doing only
// what this app needs. IntentBuilder.build gives an Intent with action ACTION carrying the requested
// Place.Field names (EXTRA_FIELDS, a String list) for a place picker that the host provides; the picker
// answers RESULT_OK with a result Intent holding the chosen Place under EXTRA_PLACE, which
// getPlaceFromIntent reads back. ACTION and the EXTRA_ names are not Google's.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.AUTOCOMPLETE";
    public static final String EXTRA_FIELDS = "com.google.android.libraries.places.FIELDS";
    public static final String EXTRA_PLACE = "com.google.android.libraries.places.PLACE";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(ACTION).putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }
}
