/*
 * Each Helper starts with an empty, nullable, mutable list of strings.
 */
package com.dratara.util

import android.content.Context

class Helper {

    constructor(context: Context) {
    }

    var selectserviceList: MutableList<String>? = ArrayList<String>()

}
