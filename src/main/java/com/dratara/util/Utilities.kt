/*
 * Holds one shared instance of helpers for network checks, device details, input checks, sound,
 * files, images, dialogs, server messages and date conversion, plus a companion object that keeps
 * lists and strings passed between screens. getInstance stores the Context in the companion's
 * context field, and the instance members that use a context, along with hideKeyboard, read it
 * from there, so getInstance must run before them. Each setXxx companion method stores its
 * argument in a lateinit field and returns the same single instance, creating it on first use. The
 * date helpers parse with one pattern, format with another, and give "" when parsing fails.
 */
package com.dratara.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioManager
import android.media.ExifInterface
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

import com.dratara.dto.GeoGraphDTO
import com.dratara.dto.HistoryDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.dto.SelectServiceDTO
import com.dratara.dto.ServiceProviderDTO

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only instance is the one the companion creates and keeps in
 * singleton.
 */
class Utilities private constructor() : AppConstants {

    /**
     * Looked up again on every network check and kept here; nothing else reads it.
     */
    private var cm: ConnectivityManager? = null
    /**
     * Assigned at the start of setSound's try block; playSound reads it right after calling
     * setSound, so a failure before that assignment makes the read throw, and playSound's catch
     * handles it.
     */
    internal lateinit var am: AudioManager
    /**
     * Created once by setSound and then reused, so the sound loaded first stays in it for all
     * later calls.
     */
    internal var mMediaPlayer: MediaPlayer? = null

    /**
     * True only when there is a connected active network and isConnectionFast accepts its type and
     * subtype: connected Wi-Fi gives true, a mobile GPRS link gives false. Any exception,
     * including reading context before getInstance has set it, leaves the result false.
     */
    val isNetworkAvailable: Boolean
        get() {
            var netStatus = false
            try {
                cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm!!.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val type = activeNetworkInfo.type
                    val subType = activeNetworkInfo.subtype
                    netStatus = isConnectionFast(type, subType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return netStatus
        }

    /**
     * The property's value, for the callers that write isNetworkAvailable(). The JVM name differs
     * from the property's getter, which is also called isNetworkAvailable.
     */
    @JvmName("isNetworkAvailableNow")
    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    /**
     * Unlike the property, any connected active network counts, whatever its type, so a GPRS link
     * gives true here; an exception still gives false.
     */
    fun isNetworkAvailable(value: String): Boolean {
        var netStatus = false
        try {
            cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = cm!!.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                netStatus = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return netStatus
    }

    /**
     * Emulators, as judged by the companion's isEmulator, get a fixed marker string; other devices
     * get the ANDROID_ID secure setting, or "" if the lookup throws.
     */
    val imeIorDeviceId: String
        get() {
            if (isEmulator) {
                return "ANDROID_EMULATOR"
            }
            var deviceID = ""
            try {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                deviceID = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return deviceID
        }

    /**
     * versionName of this app's own package, or "" when the package lookup throws
     * NameNotFoundException.
     */
    val appVersion: String
        get() {
            var appVersion = ""
            try {
                val pm = context.packageManager
                val info = pm.getPackageInfo(context.packageName, 0)
                appVersion = info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return appVersion
        }

    /**
     * Looks only at Build.PRODUCT, so it is narrower than the companion's isEmulator: a product of
     * "sdk_gphone_x86" contains "sdk_" and counts, but a matching fingerprint alone does not.
     */
    val isAndroidEmulator: Boolean
        get() {
            val product = Build.PRODUCT
            var isEmulator = false
            if (product != null) {
                isEmulator = product == "sdk" || product.contains("_sdk") || product.contains("sdk_")
            }
            return isEmulator
        }

    /**
     * Only the MEDIA_MOUNTED state counts, so storage mounted read-only, which reports a different
     * state string, gives false.
     */
    val isSDCARDMounted: Boolean
        get() {
            val status = Environment.getExternalStorageState()

            return status == Environment.MEDIA_MOUNTED
        }

    /**
     * The same text is written to the error log and returned, one field per line.
     */
    val deviceInfo: String
        get() {
            val my_manuf = Build.MANUFACTURER
            val my_model = Build.MODEL
            val my_ver = Build.VERSION.SDK_INT
            val my_ver_res = Build.VERSION.RELEASE
            Log.e(
                "MyActivity",
                "manufacturer - " + my_manuf + " \n model - " + my_model + " \n "
                        + "version - " + my_ver + " \n versionRelease - " + my_ver_res
            )
            return "manufacturer - " + my_manuf + " \n model - " + my_model + " \n version - " + my_ver + " \n versionRelease - " + my_ver_res

        }


    /**
     * Wi-Fi always gives true; every other non-mobile type gives false. For a mobile type, each
     * listed subtype returns true except GPRS and IDEN, which have no return and drop out of the
     * when to the final false, as does any subtype not listed.
     */
    fun isConnectionFast(type: Int, subType: Int): Boolean {
        if (type == ConnectivityManager.TYPE_WIFI) {
            Log.i(javaClass.name, "Wifi State")
            return true
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            when (subType) {
                // No return here: a GPRS link logs and then reaches the false at the end.
                TelephonyManager.NETWORK_TYPE_GPRS -> {
                    Log.i(javaClass.name, " 100 kbps")
                }
                TelephonyManager.NETWORK_TYPE_EDGE -> {
                    Log.i(javaClass.name, "50 - 100 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_UMTS -> {
                    Log.i(javaClass.name, "400 - 7000 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_CDMA -> {
                    Log.i(javaClass.name, "14 - 64 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                    Log.i(javaClass.name, "400 - 1000 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_EVDO_A -> {
                    Log.i(javaClass.name, "600 - 1400 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_1xRTT -> {
                    Log.i(javaClass.name, "50 - 100 kbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSDPA -> {
                    Log.i(javaClass.name, "2 - 14 Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSUPA -> {
                    Log.i(javaClass.name, "1 - 23 Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSPA -> {
                    Log.i(javaClass.name, "700 - 1700 kbps")
                    return true
                }
                // Like GPRS, IDEN only logs and ends with false.
                TelephonyManager.NETWORK_TYPE_IDEN -> {
                    Log.i(javaClass.name, "25 kbps")
                }
                TelephonyManager.NETWORK_TYPE_EVDO_B -> {
                    Log.i(javaClass.name, "5 Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_LTE -> {
                    Log.i(javaClass.name, "10+ Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_EHRPD -> {
                    Log.i(javaClass.name, "1 - 2 Mbps")
                    return true
                }
                TelephonyManager.NETWORK_TYPE_HSPAP -> {
                    Log.i(javaClass.name, "10 - 20 Mbps")
                    return true
                }
            }
        } else {
            return false
        }
        // Reached by mobile subtypes that did not return true inside the when.
        return false
    }

    /** Sends the user to the home screen and finishes the current activity. */
    fun exit() {
        try {
            val i = Intent(Intent.ACTION_MAIN)
            i.addCategory(Intent.CATEGORY_HOME)
            // The new-task flag lets the home screen start even when the stored context is not an
            // activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The cast to Activity on the next step throws for a non-activity context; the home
            // screen has then been started already, nothing is finished, and the catch only prints
            // the exception.
            context.startActivity(i)
            (context as Activity).finish()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * function to check valid email id
     */
    fun checkEmail(email: String): Boolean {
        return try {
            EMAIL_ADDRESS_PATTERN.matcher(email).matches()
        } catch (e: NullPointerException) {
            false
        }

    }

    /**
     * matches() needs the whole password to fit PASSWORD_PATTERN, not just part of it.
     */
    fun checkPassword(password: String): Boolean {
        return try {
            PASSWORD_PATTERN.matcher(password).matches()
        } catch (e: NullPointerException) {
            false
        }

    }

    /**
     * function to check valid mobile number
     */
    fun checkMobile(mobile: String): Boolean {
        return try {
            // Every non-digit is removed before matching, so "+1 (555) 123" is checked as
            // "1555123" and the pattern must match the entire digit string.
            val mob = mobile.replace("[^0-9]".toRegex(), "")
            MOBILE_NUMBER_PATTERN.matcher(mob).matches()

        } catch (e: Exception) {
            false
        }

    }

    fun checkUsername(username: String): Boolean {
        return try {
            // The whole username must match USER_NAME_PATTERN; any exception gives false.
            USER_NAME_PATTERN.matcher(username).matches()

        } catch (e: Exception) {
            false
        }

    }

    /**
     * A player is created only while mMediaPlayer is null. Later calls keep the existing player,
     * so the id passed on the first successful call stays in use. The volume is written back
     * unchanged at its current level. The sound is loaded into the player that got the stream type
     * and volume, so both apply to it.
     */
    fun setSound(id: Int) {
        try {
            am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            var num = am.getStreamVolume(AudioManager.STREAM_MUSIC)

            am.setStreamVolume(AudioManager.STREAM_MUSIC, num, 0)

            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer()
                mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mMediaPlayer!!.setVolume(num.toFloat(), num.toFloat())
                // use closes the resource descriptor once setDataSource has it; the start offset
                // and length pick the resource's slice out of the file that holds it.
                context.resources.openRawResourceFd(id).use { mMediaPlayer!!.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                // prepare is synchronous, so the player is ready before playSound calls start.
                mMediaPlayer!!.prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Plays only when the ringer mode is normal; in silent or vibrate mode the player is still set
     * up but not started. The id on later calls does not change the sound, since setSound keeps
     * the existing player.
     */
    fun playSound(id: Int) {

        try {
            setSound(id)
            if (mMediaPlayer != null) {
                if (am.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    mMediaPlayer!!.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /*
     * Returns a file in the given external storage directory, or in the app's
     * files directory when no SD card is mounted.
     */
    fun getNewFile(DIR_IMAGE: String, path: String): File {

        val f: File
        // Built by plain string joining, so DIR_IMAGE needs its own leading separator: "/pics"
        // gives the storage root followed by "/pics".
        val dir = Environment.getExternalStorageDirectory().toString() + DIR_IMAGE

        if (isSDCARDMounted) {
            val dir_1 = File(dir)
            // An existing directory is fine here; the result of mkdirs is not checked, so a
            // failure only shows later when the file is written.
            dir_1.mkdirs()
            f = File(dir, path)
        } else {
            // In this branch DIR_IMAGE plays no part: the file sits directly in the app's files
            // directory.
            val dir_1 = context.filesDir
            f = File(dir_1, path)
        }

        return f

    }


    /**
     * Uses the companion context and returns the DATA column of the first row. With no rows,
     * moveToFirst returns false and getString then throws to the caller; a null cursor gives null.
     */
    fun getAbsolutePath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } else
            return null
    }

    /**
     * Deletes the plain files directly inside the crop directory and then the directory itself.
     * mkdirs runs first, so the directory exists and listFiles returns an array; a subdirectory
     * inside is skipped, which leaves the directory non-empty, so its own delete then fails.
     */
    fun deletePicture() {
        try {

            val rootdirect = Environment.getExternalStorageDirectory().toString()
            val cropdir = File(rootdirect + AppConstants.IMAGE_DIRECTORY_CROP)
            cropdir.mkdirs()
            val file = File(rootdirect + AppConstants.IMAGE_DIRECTORY_CROP)
            val add = file.listFiles()
            for (i in add.indices) {
                if (add[i].isFile) {
                    add[i].delete()
                }
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same query as the one-argument form, but with the caller's context, and the cursor is closed
     * before the value is returned.
     */
    fun getAbsolutePath(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            val result = cursor.getString(column_index)
            cursor.close()
            return result
        } else {
            return null
        }
    }


    /**
     * Dismisses first, then finishes the context when isFinish is set; with isFinish set and a
     * context that is not an Activity, the cast throws inside the click handler.
     */
    private inner class DialogOkListener constructor(private val isFinish: Boolean, private val mContext: Context) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (isFinish) {
                (mContext as Activity).finish()
            }
        }
    }


    /**
     * The listener is called before the dialog is dismissed; a null listener makes !! throw in the
     * click handler.
     */
    private inner class DialogOkreListener(private val listener: OnDialogConfirmListener?) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            listener!!.onYes()
            dialog.dismiss()
        }

    }

    /**
     * Same behaviour as DialogOkListener; dialogOK2 uses this one.
     */
    private inner class DialogOk2Listener(private val isFinish: Boolean, private val mContext: Context) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (isFinish) {
                (mContext as Activity).finish()
            }
        }
    }


    /*
     * Shows a non-cancelable dialog with one button; the message is rendered as HTML.
     * The title argument is not shown.
     */
    fun dialogOK(mContext: Context, title: String, message: String, btntxt: String,
                 isFinish: Boolean) {
        val alertDialog = AlertDialog.Builder(mContext)

        alertDialog.setTitle("")
        // The message is parsed as HTML, so tags such as <b> style the text instead of showing,
        // and line breaks must be written as tags.
        alertDialog.setMessage(Html.fromHtml(message))
        // With cancel turned off, back presses and touches outside do not close the dialog; only
        // the button does, so its listener always runs.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(btntxt, DialogOkListener(isFinish, mContext))
        val dialog = alertDialog.create()
        dialog.show()
    }

    /*
     * Shows a non-cancelable dialog with one button that notifies the listener.
     * The title argument is not shown.
     */
    fun dialogOKre(mContext: Context, title: String, message: String, btntxt: String,
                   listener: OnDialogConfirmListener) {
        val alertDialog = AlertDialog.Builder(mContext)

        alertDialog.setTitle("")
        alertDialog.setMessage(message)
        alertDialog.setCancelable(false)
        // The button calls the listener's onYes and only then dismisses.
        alertDialog.setPositiveButton(btntxt, DialogOkreListener(listener))

        val dialog = alertDialog.create()
        dialog.show()
    }

    /*
     * Shows a non-cancelable dialog with one button and a plain-text message.
     * The title argument is not shown.
     */
    fun dialogOK2(mContext: Context, title: String, message: String, btntxt: String,
                  isFinish: Boolean) {
        val alertDialog = AlertDialog.Builder(mContext)

        alertDialog.setTitle("")
        alertDialog.setMessage(message)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(btntxt, DialogOk2Listener(isFinish, mContext))

        val dialog = alertDialog.create()
        dialog.show()
    }

    /*
    * Formats an amount with at least two fraction digits.
    */
    fun getFormatedAmountString(amt: Float?): String {
        // The "#" pattern allows zero integer digits, and raising the minimum fraction digits to 2
        // also lifts the maximum to 2, so 12.5 becomes "12.50" and 0.5 becomes ".50". A null
        // amount makes format throw.
        val formatter = DecimalFormat("#")
        formatter.minimumFractionDigits = 2
        var formatddAmt = formatter.format(amt)

        // prefix a zero when the formatted value starts with the decimal point
        if ("" + formatddAmt[0] == ".") {
            // 0.5 gives ".50" and then "0.50". A negative value starts with "-", so -0.5 stays
            // "-.50".
            formatddAmt = "0$formatddAmt"
        }

        return formatddAmt

    }

    /**
     * function to check valid email id
     */
    fun isEmailValid(email: String): Boolean {
        val expression = emailPattern
        val inputStr: CharSequence = email

        // Regex.matches needs emailPattern to cover the entire input, not just a part of it.
        return Regex(expression).matches(inputStr)
    }


    /**
     * Only the length is checked: "abc" passes and "ab" fails, whatever the characters are.
     */
    fun isPasswordValid(password: String): Boolean {
        var isValid = false
        if (password.length >= 3) {
            isValid = true
        }
        return isValid
    }

    /**
     * Exactly ten characters of any kind pass; digits are not checked.
     */
    fun isMobileNoValid(mobileNo: String): Boolean {
        var isValid = false
        if (mobileNo.length == 10) {
            isValid = true
        }
        return isValid
    }

    /**
     * Exactly two characters pass; the content is not checked.
     */
    fun isCountrycodeValid(countrycode: String): Boolean {
        var isValid = false
        if (countrycode.length == 2) {
            isValid = true
        }
        return isValid
    }

    /**
     * Expects {"result": {key: [strings]}} and joins every string of every array with newlines,
     * taking keys in the order keys() gives them. For {"result":{"a":["x"],"b":["y","z"]}} the
     * result is "x\ny\nz". A missing "result", or a value that is not an array, throws
     * JSONException; the text collected so far is kept and returned.
     */
    fun getMessage(serverResponse: JSONObject): String {
        var errorMsg = ""
        try {
            val error = serverResponse.getJSONObject("result")

            val iterator = error.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()// loop to get the dynamic key
                val keyValue = "" + key
                // get the value of the dynamic key
                val messageArray = error.getJSONArray("" + keyValue)

                for (i in 0 until messageArray.length()) {
                    errorMsg = errorMsg + messageArray.getString(i) + "\n"

                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Trims every character at or below a space from both ends, which drops the newline added
        // after the last message.
        return errorMsg.trim { it <= ' ' }
    }

    /**
     * Exactly six characters of any kind pass.
     */
    fun isPincodeValid(pincode: String): Boolean {
        var isValid = false
        if (pincode.length == 6) {
            isValid = true
        }
        return isValid
    }

    /**
     * Each word gets an upper-case first letter and a trailing space, so "ab cd" becomes "Ab Cd ".
     * Two spaces in a row give an empty word, which stays empty, so the spaces are kept.
     */
    fun getUpperCaseFirstChar(inputString: String): String {
        // dropLastWhile removes only trailing empty pieces, so "ab " gives one word and "Ab ",
        // while " ab" keeps a leading empty word and gives " Ab ".
        val words: List<String> = inputString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }

        val stringBuilder = StringBuilder()
        for (word in words) {
            // take(1) on an empty word gives "", so empty words do not throw.
            val firstLetter = word.take(1).uppercase()
            val remainingLetters = word.drop(1)

            stringBuilder.append("$firstLetter$remainingLetters ")
        }
        return stringBuilder.toString()
    }

    /**
     * Decodes the file to a bitmap and re-encodes it as JPEG at quality 100, so the bytes are a
     * new JPEG, not the file's own bytes. If decoding gives null, the !! throws inside the try and
     * the result is null.
     */
    fun getImageByte(imagePath: String): ByteArray? {

        var bmp: Bitmap? = null
        var buffer: ByteArray? = null

        try {

            bmp = BitmapFactory.decodeFile(imagePath)

            val iStream = ByteArrayOutputStream()
            bmp!!.compress(Bitmap.CompressFormat.JPEG, 100, iStream)
            buffer = iStream.toByteArray()
        } catch (e: Exception) {

            e.printStackTrace()

        }
        return buffer
    }

    /**
     * Returns the index of the first map whose PN_VALUE entry equals getType, ignoring case and
     * treating underscores as spaces, so "HOME_CARE" matches "home care". No match, or a null or
     * empty getType, gives 0, the same as a match at index 0. A map without PN_VALUE makes !!
     * throw.
     */
    fun getSpinnerValue(mTypeArrayList: ArrayList<HashMap<String, String>>, getType: String?): Int {
        var position = 0
        if (getType != null && getType != "") {
            var i = 0
            val size = mTypeArrayList.size
            while (i < size) {
                val id = getType.replace("_".toRegex(), " ")
                val value = mTypeArrayList[i][PN_VALUE]!!.replace("_".toRegex(), " ")
                if (id.equals(value, ignoreCase = true)) {
                    position = i
                    break
                }

                i++

            }
        }
        return position

    }


    /**
     * Fields here are shared across the whole process. The lateinit ones throw
     * UninitializedPropertyAccessException if read before they are assigned.
     */
    companion object {

        /**
         * Shared by getInstance and every setter, so all of them return the same object.
         */
        private var singleton: Utilities? = null
        /**
         * Each list field holds the reference its setter was given, so later changes the caller
         * makes to that list show up here.
         */
        internal lateinit var offered_service_list: ArrayList<String>

        internal lateinit var certificateList: ArrayList<String>

        internal lateinit var photosList: ArrayList<String>

        internal lateinit var serviceId: JSONArray

        internal lateinit var certificateImageList: ArrayList<HashMap<String, String>>

        internal lateinit var workPhotoImageList: ArrayList<HashMap<String, String>>

        internal lateinit var selectService: ArrayList<SelectServiceDTO>

        internal lateinit var serviceList: ArrayList<SelectServiceDTO>

        internal lateinit var service: ArrayList<SelectServiceDTO>

        internal lateinit var addotherList: ArrayList<SelectServiceDTO>

        internal lateinit var location_list: ArrayList<GeoGraphDTO>

        internal lateinit var providerServiceList :List<ServiceProviderDTO.ServiceData>

        /**
         * The plain string fields here have no setter method in this class; code reads and assigns
         * them directly through the companion.
         */
        internal lateinit var address: String
        internal lateinit var freelancerServiceList :List<HistoryDTO.Data>

        internal lateinit var profile_service_list :List<UpdateProfileDTO.Data.Service>

        internal lateinit var profile_certificate_list :List<UpdateProfileDTO.Data.Certificate>

        internal lateinit var profile_photos_list :List<UpdateProfileDTO.Data.Performed>

        internal lateinit var check_text: String

        internal lateinit var check_service: String

        internal lateinit var service_created: String

        internal lateinit var other_service_created: String

        internal lateinit var switch_user_type: String

        internal lateinit var freelancer_flage: String

        internal lateinit var staff_flage: String

        internal lateinit var user_type: String

        internal lateinit var company_id: String

        internal lateinit var show_date: String

        internal lateinit var date: String

        internal lateinit var time: String

        internal lateinit var latitude: String

        internal lateinit var longitude: String

        internal lateinit var add_acceptance: String

        /**
         * Overwritten on every getInstance call, so it holds the most recent Context passed in;
         * instance members and hideKeyboard read it.
         */
        internal lateinit var context: Context

        internal lateinit var address_acceptance: String

        /**
         * Patterns are mutable vars, so changing one changes every helper that reads it. In
         * outPut, "hh" is a 12-hour clock, followed by an am/pm marker.
         */
        var input = "yyyy-MM-dd HH:mm:ss"
        var input1 = "yyyy-MM-dd"
        var input2 = "EEE MMM dd HH:mm:ss zzz yyyy"
        var outPut = "dd MMM yyyy @ hh:mm a"
        var outPut1 = "MMM dd, yyyy"
        var outPut2 = "yyyy:MM:dd:HH:mm"
        var outPut3 = "dd MMM yyyy"

        var inputForAcc = "dd MM yyyy hh:mm"
        var outPutForAcc = "MMM dd, yyyy"
        var outPutForedit = "dd-MM-yyyy"

        val KEY_request_id = "request_id"

        /**
         * Parses dd-MM-yyyy and reuses the same formatter for dd MMM yyyy, both in the default
         * locale. The formatter is lenient by default, so an out-of-range day rolls into the next
         * month instead of failing; an unparseable input gives "".
         */
        fun formatDateShow(inDate: String): String {

            val sdf = SimpleDateFormat(outPutForedit)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(outPut3)
                outputText = sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }



        /**
         * yyyy-MM-dd in, dd MMM yyyy out, with month names in the device's default locale.
         */
        fun formateDateShow5(inDate: String): String {

            val sdf = SimpleDateFormat(input1)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(outPut3)
                outputText = sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }

        /**
         * Same conversion as formateDateShow5, but the month name in the result is always English,
         * whatever the device locale.
         */
        fun formateDateShowNew(inDate: String): String {

            val sdf = SimpleDateFormat(input1)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                outputText = SimpleDateFormat(outPut3, Locale.ENGLISH).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }


        /**
         * Reads dd MMM yyyy with default-locale month names and writes the same pattern in
         * English, so it turns a localized month name into an English one.
         */
        fun formateDateShowNew1(inDate: String): String {

            val sdf = SimpleDateFormat(outPut3)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                outputText = SimpleDateFormat(outPut3, Locale.ENGLISH).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }

        /**
         * Reads dd MMM yyyy with English month names and writes the same pattern with French month
         * names.
         */
        fun formateDateShowNew2(inDate: String): String {

            val sdf = SimpleDateFormat(outPut3, Locale.ENGLISH)
            var outputText = ""

            try {
                val date = sdf.parse(inDate)
                outputText = SimpleDateFormat(outPut3, Locale.FRENCH).format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }


        /**
         * The reverse of formateDateShow5: dd MMM yyyy with default-locale month names in,
         * yyyy-MM-dd out.
         */
        fun formateDateShow6(inDate: String): String {

            val sdf = SimpleDateFormat(outPut3)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(input1)
                outputText = sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }

        /**
         * Stores the Context even when the instance already exists, so each call points later
         * helper calls at the newest context.
         */
        fun getInstance(mContext: Context): Utilities {
            context = mContext
            if (singleton == null) {
                singleton = Utilities()
            }
            return singleton!!

        }

        /**
         * Every setter follows the same steps: store the argument in its companion field, create
         * the instance if there is none, and return it, so a setter can be called before
         * getInstance.
         */
        fun setList(test_service_list: ArrayList<String>): Utilities {

            offered_service_list = test_service_list

            if (singleton == null) {
                singleton = Utilities()
            }

            return singleton!!
        }

        fun setSelectList(selected_service_list: ArrayList<SelectServiceDTO>): Utilities {

            selectService = selected_service_list

            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!


        }

        fun setServiceList(set_service_list: ArrayList<SelectServiceDTO>): Utilities {


            serviceList = set_service_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setService(set_service: ArrayList<SelectServiceDTO>): Utilities {


            service = set_service


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setOtherService(set_other_service: ArrayList<SelectServiceDTO>): Utilities {


            addotherList = set_other_service


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setLocationList(set_location_list: ArrayList<GeoGraphDTO>): Utilities {


            location_list = set_location_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setProviderList(set_provider_list: List<ServiceProviderDTO.ServiceData> ): Utilities {


            providerServiceList = set_provider_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setFreelancerList(set_freelancer_list: List<HistoryDTO.Data> ): Utilities {


            freelancerServiceList = set_freelancer_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setProfileServiceList(set_service_list: List<UpdateProfileDTO.Data.Service> ): Utilities {


            profile_service_list = set_service_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setFreelanceCertificateList(set_free_certi_list: List<UpdateProfileDTO.Data.Certificate> ): Utilities {


            profile_certificate_list = set_free_certi_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setFreelancePhotosList(set_free_photos_list: List<UpdateProfileDTO.Data.Performed>): Utilities {


            profile_photos_list = set_free_photos_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }


        fun setCertificateList(set_certificate_list: ArrayList<String>): Utilities {


            certificateList = set_certificate_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }


        fun setPhotosList(set_photos_list: ArrayList<String>): Utilities {


            photosList = set_photos_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }


        /**
         * The same steps as the list setters, but the stored value is a JSONArray, kept as the
         * same object that was passed in.
         */
        fun setServiceIdList(set_service_id_list:JSONArray): Utilities {


            serviceId = set_service_id_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }



        fun setCertificateImageList(set_one_list: ArrayList<HashMap<String, String>>): Utilities {


            certificateImageList = set_one_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        fun setWorkPhotoImageList(set_two_list: ArrayList<HashMap<String, String>>): Utilities {


            workPhotoImageList = set_two_list


            if (singleton == null) {

                singleton = Utilities()

            }

            return singleton!!
        }

        /**
         * && binds tighter than ||, so a generic brand counts only together with a generic device,
         * while each other test is enough on its own. imeIorDeviceId uses this to return its fixed
         * marker.
         */
        val isEmulator: Boolean
            get() {
                return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL
                    .contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL
                    .contains("Android SDK built for x86") || Build.MANUFACTURER
                    .contains("Genymotion") || Build.BRAND.startsWith("generic")
                && Build.DEVICE.startsWith("generic") || "google_sdk" == Build.PRODUCT || Build.PRODUCT == "sdk" || Build.PRODUCT
                    .contains("_sdk") || Build.PRODUCT.contains("sdk_")
            }

        /**
         * The input method service comes from the stored companion context, not from the view's
         * own context; the view supplies only its window token.
         */
        fun hideKeyboard(v: View) {
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }


        /**
         * input to outPut in the default locale; a parse failure is swallowed without logging and
         * gives "".
         */
        fun formateDateShow(inDate: String): String {

            val sdf = SimpleDateFormat(input)
            var outputText = ""

            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(outPut)
                outputText = sdf.format(date)
            } catch (e: Exception) {

            }

            return outputText
        }

        var timeOutPut = "hh:mm a"
        var timeInput = "HH:mm:ss"

        /**
         * 24-hour "14:05:00" becomes "02:05 PM" in an English locale; input that does not parse
         * gives "".
         */
        fun formatTimeShow(inDate: String): String {

            val sdf = SimpleDateFormat(timeInput)
            var outputText = ""


            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(timeOutPut)
                outputText = sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputText
        }


        /**
         * input to outPut1, which drops the time; a failure gives "" without logging.
         */
        fun formateDateShow1(inDate: String): String {

            val sdf = SimpleDateFormat(input)
            var outputText = ""

            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(outPut1)
                outputText = sdf.format(date)
            } catch (e: Exception) {

            }

            return outputText
        }

        /**
         * Reads inputForAcc, whose hh is a 12-hour field with no am/pm marker, so the parse
         * assumes AM and "12:15" comes out as 00:15:00 in the input pattern. A parse failure
         * returns "" at once; the second try only wraps the log call.
         */
        fun formateDateShowAcc(inDate: String): String {

            Log.d("Input Date --", inDate)

            val sdf = SimpleDateFormat(inputForAcc)
            var outputText = ""

            try {
                val date = sdf.parse(inDate)
                sdf.applyPattern(input)
                outputText = sdf.format(date)
            } catch (e: Exception) {
                return ""
            }

            try {
                Log.d("OutPut Date --", outputText)
            } catch (e: Exception) {
            }

            return outputText
        }


        /**
         * Returns the image scaled down by a power of two and turned upright by its EXIF
         * orientation, or null when anything fails, including running out of memory. Orientations
         * other than the three rotations, such as flips, leave the angle at 0.
         */
        fun decodeFile(f: File, WIDTH: Int, HIGHT: Int): Bitmap? {
            try {

                val exif = ExifInterface(f.path)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )

                var angle = 0

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270
                }

                val mat = Matrix()
                mat.postRotate(angle.toFloat())

                val o2 = BitmapFactory.Options()
                o2.inJustDecodeBounds = true
                // With inJustDecodeBounds only the size is read, which fills outWidth and
                // outHeight without allocating pixels.
                BitmapFactory.decodeStream(FileInputStream(f), null, o2)
                var width_tmp = o2.outWidth
                var height_tmp = o2.outHeight
                var scale = 1
                var WIDTH = WIDTH
                var HIGHT = HIGHT

                // For a landscape image the target width and height swap, so the target's long
                // side is checked against the image's long side.
                if (width_tmp > height_tmp) {
                    val tmp = WIDTH
                    WIDTH = HIGHT
                    HIGHT = tmp
                }

                // Halves until one more halving would drop both sides below the target. For
                // 4000x3000 and a target of 800x600, the swap gives 600x800; the loop halves to
                // 2000x1500 and then 1000x750, and stops at scale 4 because 500 and 375 would both
                // fall short.
                while (true) {
                    if (width_tmp / 2 < WIDTH && height_tmp / 2 < HIGHT) {
                        break
                    }
                    width_tmp /= 2
                    height_tmp /= 2
                    scale *= 2
                }

                val o3 = BitmapFactory.Options()
                o3.inSampleSize = scale
                o3.inPurgeable = true

                var bitmap : Bitmap? = null

                // A null decode makes !! throw, which the generic catch turns into a null result.
                bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, o3)!!
                // The matrix applies the EXIF rotation while copying; with angle 0 the copy keeps
                // its orientation.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mat, true)


            } catch (e: FileNotFoundException) {


                e.printStackTrace()
            } catch (e: OutOfMemoryError) {

                e.printStackTrace()
            } catch (e: Exception) {

                e.printStackTrace()
            }

            return null

        }

        /**
         * Writes the bitmap as a JPEG at quality 100 to the given path, replacing any file there,
         * and returns the absolute path. A null bitmap, a missing parent directory or any other
         * exception or Error gives "".
         */
        fun getFilePath(bitmap: Bitmap?, context: Context, path: String): String {
            try {
                if (bitmap != null) {
                    var OUTPUT_FILE: File? = null
                    val IMAGE_DIRECTORY_CROP = "dnd_" + Date().time + ".jpg"

                    val `is`: ByteArray
                    val byte_arr = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byte_arr)
                    `is` = byte_arr.toByteArray()
                    OUTPUT_FILE = File(path)
                    val fos = FileOutputStream(OUTPUT_FILE)
                    fos.write(`is`)
                    fos.close()
                    return OUTPUT_FILE.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.v("", "getMessage " + e.message)
            } catch (e: Error) {
                e.printStackTrace()
                Log.v("", "getMessage " + e.message)
            }

            return ""
        }


    }

}
