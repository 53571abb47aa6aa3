/*
 * Lets the user add certificate images and photos of performed work, each taken with
 * CameraActivity, and send them with an about text in one multipart upload. Clicking either add
 * button picks the target list through the certificate/photos flags, checks camera and storage
 * permissions, and then opens CameraActivity. onActivityResult adds the returned path to a display
 * list and to an upload list of name/value maps. On submit, updateCertificateApi turns each upload
 * list into multipart parts under its own field name, adds the user id and the about text, and
 * enqueues the call. A success code of 1 opens FreelancerSignupActivity and closes this screen.
 */
package com.dratara.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.adapter.AddCertificateAdapter
import com.dratara.adapter.AddPictureAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityUpdateCertificateBinding
import com.dratara.dto.LoginDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCertificateActivity : AppCompatActivity()
{

    /**
     * Set in onCreate and then used with !!, so any use before onCreate throws.
     */
    var updateCertificateBinding: ActivityUpdateCertificateBinding? = null
    private var certificateAdapter: AddCertificateAdapter? = null
    private var photosAdapter: AddPictureAdapter? = null

    private var linearLayoutManager_one: LinearLayoutManager? = null
    private var linearLayoutManager_two: LinearLayoutManager? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var constants: Constants? = null
    /**
     * Together with photos, this picks which list the next camera result joins. Each add button
     * sets one flag true and the other false.
     */
    var certificate = false
    var photos = false
    /**
     * Holds the most recent path. It is overwritten by setCertificates for every existing entry
     * and by each camera result.
     */
    var imagePath = ""
    /**
     * setCertificates leaves the about of the last existing entry here, taken from the photos list
     * if it has any and otherwise from the certificates. The submit button then replaces it with
     * the edit text before the upload.
     */
    var about = ""

    /**
     * Holds only certificate images taken on this screen, each as a map of PN_NAME to IMAGE and
     * PN_VALUE to the file path. Images already on the profile go only into certificate_list, so
     * they are not sent again.
     */
    private var certificateImageList: ArrayList<HashMap<String, String>>? = null
    /**
     * The same structure as certificateImageList, but for performed-work photos, which are sent under
     * PN_WORK_IMAGE.
     */
    private var workPhotoImageList: ArrayList<HashMap<String, String>>? = null

    /**
     * Request code for the permission dialog. onRequestPermissionsResult matches it before running
     * the camera callback.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    /**
     * Existing profile image addresses plus new camera paths, shown by the two lists. They also
     * decide whether the certificate and picture placeholders are shown.
     */
    val certificate_list = ArrayList<String>()
    val photos_list = ArrayList<String>()

    internal var PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Inflates the layout and sets it as the content view. This must come before initView,
        // which uses the binding with !!.
        updateCertificateBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_certificate)

        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()

        initView()
    }

    private fun initView() {

        // Created here because updateCertificateApi and onActivityResult use both lists with !!.
        certificateImageList = ArrayList()
        workPhotoImageList = ArrayList()

        // Each RecyclerView needs its own LayoutManager instance, so two horizontal managers are
        // made.
        linearLayoutManager_one = LinearLayoutManager(this)
        linearLayoutManager_one?.orientation = LinearLayoutManager.HORIZONTAL
        updateCertificateBinding?.certificateRecyclerview?.layoutManager = linearLayoutManager_one

        linearLayoutManager_two = LinearLayoutManager(this)
        linearLayoutManager_two?.orientation = LinearLayoutManager.HORIZONTAL
        updateCertificateBinding?.photosRecyclerview?.layoutManager = linearLayoutManager_two

        setCertificates()
        certificateAdapter = AddCertificateAdapter(this, certificate_list)
        updateCertificateBinding!!.certificateRecyclerview.adapter = certificateAdapter
        photosAdapter = AddPictureAdapter(this, photos_list)
        updateCertificateBinding!!.photosRecyclerview.adapter = photosAdapter

        // checkForPermission may start CameraActivity at once. The flags set after it still take
        // effect, because the activity result only arrives after this listener returns.
        updateCertificateBinding!!.certificateBtn.setOnClickListener {
            checkForPermission(onTaskCompleted, PERMISSIONS)
            certificate = true
            photos = false
        }

        updateCertificateBinding!!.performedBtn.setOnClickListener {
            checkForPermission(onTaskCompleted, PERMISSIONS)
            photos = true
            certificate = false
        }

        // Reads the about text at submit time, so an edit made after the photos were taken is
        // still sent.
        updateCertificateBinding!!.btnSubmit.setOnClickListener {
            about = updateCertificateBinding!!.edtAbout.text.toString()
            updateCertificateApi()
        }

    }

    /**
     * Copies the existing profile entries into the display lists, as image addresses on the
     * server. Every element must have a non-null image and about, otherwise the !! throws.
     */
    private fun setCertificates() {
        if (Utilities.profile_certificate_list.size > 0) {
            for (i in 0 until Utilities.profile_certificate_list.size) {
                imagePath = Utilities.profile_certificate_list[i].image!!
                about = Utilities.profile_certificate_list[i].about!!
                certificate_list.add(AppConstants.BASE_URL + "certificateimage/" + imagePath)
            }
            // At least one existing certificate means the empty-state placeholder is hidden.
            updateCertificateBinding!!.certificateImage.visibility = View.GONE
        }

        if (Utilities.profile_photos_list.size > 0) {
            for (j in 0 until Utilities.profile_photos_list.size) {
                imagePath = Utilities.profile_photos_list[j].image!!
                about = Utilities.profile_photos_list[j].about!!
                photos_list.add(AppConstants.BASE_URL + "workimage/" + imagePath)
            }
            updateCertificateBinding!!.pictureImage.visibility = View.GONE
        }

    }

    /**
     * Builds one multipart request from both upload lists and the about text, and handles the
     * reply on the Retrofit callback.
     */
    fun updateCertificateApi() {

        // Without a network it shows a dialog and returns before any progress dialog appears.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(this@UpdateCertificateActivity, "", resources.getString(R.string.network_error),
                Utilities.context!!.getString(R.string.ok), false)
            return
        }

        // This non-cancelable loader blocks the screen until one of the two callbacks dismisses
        // it.
        val progressDialog = ProgressDialog.show(this, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)


        val paramsMap = HashMap<String, RequestBody>()


        Log.e("arr_image_file_0", "dfsds " + certificateImageList!!.size)
        Log.e("arr_image_file_1", "dfsds " + certificateImageList)
        // The array length equals the list size. If building a part throws, the exception is
        // printed and that slot stays null.
        val imagesListParts = arrayOfNulls<MultipartBody.Part>(certificateImageList!!.size)

        if (certificateImageList!!.size > 0) {

            for (nCtr in imagesListParts.indices) {

                try {
                    // PN_VALUE holds the file path stored by onActivityResult.
                    val filePath = certificateImageList!![nCtr][AppConstants.PN_VALUE]
                    val file_new = File(filePath)

                    Log.e("profile_image_file_0", "vbghy $file_new")
                    val fileReqBody_four = RequestBody.create(MediaType.parse("image/*"), file_new)
                    // Each certificate file is sent under the same PN_CERTIFICATE_IMAGE field with
                    // its own file name. For example, two photos give two parts with that one
                    // field name.
                    imagesListParts[nCtr] = MultipartBody.Part.createFormData(AppConstants.PN_CERTIFICATE_IMAGE, file_new.name, fileReqBody_four)
                    Log.e("profile_image_file_1", "vbghy $file_new")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Log.e("arr_image_file_2", "dfsds " + workPhotoImageList!!.size)
        Log.e("arr_image_file_3", "dfsds " + workPhotoImageList)
        // The same construction as the certificate parts, but under PN_WORK_IMAGE.
        val imagesListParts_two = arrayOfNulls<MultipartBody.Part>(workPhotoImageList!!.size)

        if (workPhotoImageList!!.size > 0) {

            for (nCtr in imagesListParts_two.indices) {
                try {
                    val filePath = workPhotoImageList!![nCtr][AppConstants.PN_VALUE]
                    val file_new = File(filePath)

                    Log.e("profile_image_file_2", "vbghy $file_new")
                    val fileReqBody_four = RequestBody.create(MediaType.parse("image/*"), file_new)
                    imagesListParts_two[nCtr] = MultipartBody.Part.createFormData(AppConstants.PN_WORK_IMAGE, file_new.name, fileReqBody_four)
                    Log.e("profile_image_file_3", "vbghy $file_new")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Log.e("arr_image_file_4", "dfsds " + imagesListParts)
        Log.e("arr_image_file_5", "dfsds " + imagesListParts_two)

        // Needs a logged-in user in AppSession; a null anywhere in user.data.userId throws here.
        val userId_two = RequestBody.create(MediaType.parse(AppConstants.PN_USER_ID), appSession!!.user!!.data!!.userId!!)
        paramsMap[AppConstants.PN_USER_ID] = userId_two

        val about_two = RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT_CERTIFICATE), about)
        paramsMap[AppConstants.PN_ABOUT_CERTIFICATE] = about_two

        // Sends the text fields as a map and the two part arrays as separate arguments.
        val call = APIClient.getClient().callAddCertificateApi(paramsMap, imagesListParts, imagesListParts_two)
        call.enqueue(object : Callback<LoginDTO> {
            override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {

                Log.e("update_img_0", response.body()?.success.toString())
                // Dismissed before the body is read, so the loader closes whatever the outcome.
                if (progressDialog != null && progressDialog!!.isShowing)
                    progressDialog!!.dismiss()


                // A non-2xx reply shows the generic server error.
                if (response.isSuccessful) {
                    try {
                        // Only success equal to 1 moves on. Any other value shows the server's
                        // message in a dialog.
                        if (response.body()!!.success == 1) {
                            Log.e("update_img_1", "vbghy " + response.body()!!.success)
                            val intent_one = Intent(this@UpdateCertificateActivity, FreelancerSignupActivity::class.java)
                            startActivity(intent_one)
                            finish()
                        } else {
                            Log.e("update_img_2", "vbghy " + response.body()!!.message.toString())
                            utilities!!.dialogOK(this@UpdateCertificateActivity, "", response.body()!!.message.toString(),
                                resources.getString(R.string.ok), false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    utilities!!.dialogOK(this@UpdateCertificateActivity, "", resources.getString(R.string.server_error),
                        resources.getString(R.string.ok), false)
                }

            }

            // A network or parsing failure dismisses the loader and shows the generic server
            // error.
            override fun onFailure(call: Call<LoginDTO>, t: Throwable) {

                Log.e("update_img_3", t.toString())
                if (progressDialog != null && progressDialog!!.isShowing)
                    progressDialog!!.dismiss()

                utilities!!.dialogOK(this@UpdateCertificateActivity, "", resources.getString(R.string.server_error),
                    resources.getString(R.string.ok), false)
            }
        })

    }

    /**
     * Stores the callback, then either runs it at once when every permission is already granted or
     * asks for them. The answer comes back in onRequestPermissionsResult.
     */
    fun checkForPermission(callback: OnTaskCompleted, permissions: Array<String>) {
        onTaskCompleted = callback
        if (hasPermissions(this, permissions))
            onTaskCompleted.onTaskCompleted("")
        else
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CAMERA_AND_STORAGE)
    }

    /**
     * Opens CameraActivity with request code 123, which onActivityResult matches.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {

        override fun onTaskCompleted(response: String) {
            val captureImage_intent = Intent(this@UpdateCertificateActivity, CameraActivity::class.java)
            startActivityForResult(captureImage_intent, 123)
        }
    }

    /**
     * Returns true below API 23 or for a null context. Otherwise it returns false at the first
     * permission not granted; for example, CAMERA granted and READ_EXTERNAL_STORAGE denied gives
     * false.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false
            }
        }
        return true
    }

    /**
     * Opens the camera only when PermissionUtil accepts every grant result; otherwise it shows a
     * toast and does nothing more.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            if (PermissionUtil.verifyPermissions(grantResults))
                onTaskCompleted.onTaskCompleted("")
            else
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles only request 123 with result code 2, the code CameraActivity returns with a path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Image path returned by CameraActivity
        if (resultCode == 2 && requestCode == 123) {
            // Requires a non-empty image extra; a null data intent throws at the !!.
            if (data!!.hasExtra("image") && data!!.getStringExtra("image") != "") {
                // The session path is cleared and then set, so it always holds the latest capture.
                appSession!!.imagePath = ""
                imagePath = data!!.getStringExtra("image")!!
                appSession!!.imagePath = imagePath

                val options = RequestOptions()
                options.centerCrop()
                options.override(150, 150)

                options.placeholder(R.drawable.user_default)
                options.error(R.drawable.user_default)


                // Adds the capture to the certificate display list (shown at once) and to
                // certificateImageList, the list that gets uploaded.
                if (certificate == true) {
                    Log.e("check_img_list_1", "bghnu " + certificate!!)
                    certificate_list.add(imagePath)
                    certificateAdapter!!.notifyDataSetChanged()
                    Log.e("certificate_list_1", "ploki " + certificate_list)
                    Log.e("hash_map_0", "bghnj " + data!!.getStringExtra("image"))

                    val mapValue = java.util.HashMap<String, String>()
                    mapValue[AppConstants.PN_NAME] = AppConstants.IMAGE
                    mapValue[AppConstants.PN_VALUE] = data!!.getStringExtra("image")!!
                    Log.e("hash_map_1", "bghnj " + mapValue)
                    certificateImageList!!.add(mapValue)
                    Log.e("hash_map_2", "rfgty " + certificateImageList)

                    // The list is never empty right after the add, so in practice this always
                    // hides the placeholder.
                    if (certificate_list.size != 0) {
                        updateCertificateBinding!!.certificateImage.visibility = View.GONE
                    } else {
                        updateCertificateBinding!!.certificateImage.visibility = View.VISIBLE
                    }

                    Log.e("hash_map_6", "kmlio " + certificateImageList)
                    Log.e("hash_map_7", "ujkio " + certificateImageList)
                }

                // The same path as the certificate branch, but it fills photos_list and
                // workPhotoImageList for work images.
                if (photos == true) {
                    Log.e("check_img_list_2", "asdfc " + photos!!)
                    photos_list.add(imagePath)
                    photosAdapter!!.notifyDataSetChanged()
                    Log.e("certificate_list_2", "bghnu " + photos_list)

                    Log.e("hash_map_3", "bghnj " + data!!.getStringExtra("image"))

                    val mapValue = java.util.HashMap<String, String>()
                    mapValue[AppConstants.PN_NAME] = AppConstants.IMAGE
                    mapValue[AppConstants.PN_VALUE] = data!!.getStringExtra("image")!!
                    Log.e("hash_map_4", "bghnj " + mapValue)
                    workPhotoImageList!!.add(mapValue)
                    Log.e("hash_map_5", "bghnj " + workPhotoImageList)

                    // As with certificates, the list is non-empty after the add, so the picture
                    // placeholder is hidden.
                    if (photos_list.size != 0) {
                        updateCertificateBinding!!.pictureImage.visibility = View.GONE
                    } else {
                        updateCertificateBinding!!.pictureImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
