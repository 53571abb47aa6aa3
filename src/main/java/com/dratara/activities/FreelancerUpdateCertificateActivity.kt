/*
 * Runs one step of a freelancer profile-update flow. It takes the profile values handed over as
 * Intent extras, loads the user's existing certificates and work photos from the server, and lets
 * the user add images through a camera screen. Each picked image is added to one of two lists and
 * uploaded as a multipart request, and a successful upload reloads the profile. Two flags set by
 * the add buttons decide which list a returned image joins; the upload lists are emptied once
 * their images are uploaded. Next passes all the values, plus the current certificate text, on to
 * FreelancerUpdatePlaceActivity.
 */
package com.dratara.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import com.dratara.adapter.UpdateCertificateAdapter
import com.dratara.adapter.UpdatePictureAdapter
import com.dratara.api.APIClient
import com.dratara.databinding.ActivityFreelancerAddCertificateBinding
import com.dratara.dto.LoginDTO
import com.dratara.dto.UpdateProfileDTO
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.HashMap

/**
 * Keeps the values carried between steps as plain string fields so that Next can pass them on
 * unchanged; only the certificate text is read back from the screen, on Next and on each upload.
 */
class FreelancerUpdateCertificateActivity : AppCompatActivity() {
    var bindingAddCertificate : ActivityFreelancerAddCertificateBinding?=null
    /**
     * Each list grows by one path for every image returned from the camera, in the branch picked
     * by the certificate and photos flags.
     */
    val certificate_list = ArrayList<String>()
    val photos_list = ArrayList<String>()
    /**
     * These defaults are replaced in onCreate; each extra is read with !!, so a missing extra
     * throws instead of leaving the default.
     */
    var countryCode:String = "91"
    var phoneCode:String = "IN"
    /**
     * The certificate and photos flags are set by the last add button tapped, one true and the
     * other false; onActivityResult reads them to route the returned image.
     */
    var certificate:Boolean = false
    var photos:Boolean = false
    /**
     * imagePath is only forwarded on Next; imagePathPicture holds the path from the most recent
     * camera result.
     */
    var imagePath:String = ""
    var imagePathPicture:String = ""
    var firstname:String = ""
    var lastname:String = ""
    var dob_date:String = ""
    var mobile:String = ""
    var email:String = ""
    var gender:String = ""
    var about:String = ""
    var password:String = ""
    var availability:String = ""
    var cancel_policy:String = ""
    var acceptance:String = ""
    var customer_address:String = ""
    var customer_latitude:String = ""
    var customer_longitude:String = ""
    var provider_address:String = ""
    var provider_latitude:String = ""
    var provider_longitude:String = ""
    var currWorkplace:String = ""
    var prevWorkplace:String = ""
    var experience:String = ""
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var constants: Constants? = null
    /**
     * Each entry maps PN_NAME to IMAGE and PN_VALUE to a local file path. certificateImageList holds
     * certificate images and workPhotoImageList holds work photos. Both are created in initView
     * and emptied after a successful upload, so each upload sends only the images not yet sent.
     */
    private var certificateImageList: ArrayList<HashMap<String, String>>? = null
    private var workPhotoImageList: ArrayList<HashMap<String, String>>? = null
    /**
     * Both layout managers are set horizontal in initView, one for each RecyclerView.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var linearLayoutManager_two: LinearLayoutManager? = null
    var certificate_about:String = ""
    /**
     * Replaced as a whole on each successful profile fetch; the adapters below wrap these same
     * list instances.
     */
    var certificateList:ArrayList<UpdateProfileDTO.Data.Certificate>?=null
    var photosList:ArrayList<UpdateProfileDTO.Data.Performed>?=null
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234
    /**
     * All three permissions are checked and requested together, and the camera opens only when
     * every one is granted.
     */
    internal var PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * A new adapter is built on each successful fetch that returns a non-empty list.
     */
    private var addcertificateAdapter: UpdateCertificateAdapter? = null
    private var addphotosAdapter: UpdatePictureAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads the binding through ?. calls, so setContentView must run first or the
        // layout managers would silently not be attached.
        bindingAddCertificate = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_add_certificate)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()
        // initView also starts the profile request. Its callback arrives after onCreate returns,
        // so the server's certificate text can replace the value set from the extras below.
        initView()
        if (intent != null) {
            // The launching screen must supply every one of these extras; any missing one makes !!
            // throw here and onCreate fails.
            imagePath = intent.getStringExtra(constants!!.IMAGEPATH)!!
            firstname = intent.getStringExtra(constants!!.FIRSTNANME)!!
            lastname = intent.getStringExtra(constants!!.LASTNAME)!!
            dob_date = intent.getStringExtra(constants!!.BIRTHDAY)!!
            mobile = intent.getStringExtra(constants!!.MOBILE)!!
            email = intent.getStringExtra(constants!!.EMAIL)!!
            gender = intent.getStringExtra(constants!!.GENDER)!!
            about = intent.getStringExtra(constants!!.ABOUT)!!
            password = intent.getStringExtra(constants!!.PASSWORD)!!
            customer_address = intent.getStringExtra(constants!!.CUSTOMER_ADDRESS)!!
            customer_latitude = intent.getStringExtra(constants!!.CUSTOMER_LATITUDE)!!
            customer_longitude = intent.getStringExtra(constants!!.CUSTOMER_LONGITUDE)!!
            provider_address = intent.getStringExtra(constants!!.PROVIDER_ADDRESS)!!
            provider_latitude = intent.getStringExtra(constants!!.PROVIDER_LATITUDE)!!
            provider_longitude = intent.getStringExtra(constants!!.PROVIDER_LONGITUDE)!!
            countryCode = intent.getStringExtra(constants!!.COUNTRY_CODE)!!
            phoneCode = intent.getStringExtra(constants!!.PHONE_CODE)!!
            cancel_policy = intent.getStringExtra(constants!!.CANCEL_POLICY)!!
            acceptance = intent.getStringExtra(constants!!.ACCEPTANCE)!!
            currWorkplace = intent.getStringExtra(constants!!.CURR_WORK)!!
            prevWorkplace = intent.getStringExtra(constants!!.PRE_WORK)!!
            experience = intent.getStringExtra(constants!!.EXPERIENCE)!!
            // This field keeps the value received here. updateCertificateApi and Next send
            // whatever the text box holds at that moment.
            certificate_about = intent.getStringExtra(constants!!.CER_ABOUT)!!
            bindingAddCertificate!!.edtAbout.setText(certificate_about)
            Log.e("check_intent_2", "acce " + acceptance  + " can " + cancel_policy + " avail " + availability)
        }
        // Builds the Intent for the next step from the stored fields. The certificate text goes
        // under ABOUT_CERTIFICATE, which is a different key from CER_ABOUT read above.
        bindingAddCertificate!!.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // These logs use !!, which relies on initView having created both lists before any
                // click.
                Log.e("photos_size_0", "vbgfr " + certificateImageList!!.size)
                Log.e("photos_size_1", "oklpi " + workPhotoImageList!!.size)
                val intent = Intent(this@FreelancerUpdateCertificateActivity, FreelancerUpdatePlaceActivity::class.java)
                intent.putExtra(constants!!.IMAGEPATH, imagePath)
                intent.putExtra(constants!!.FIRSTNANME, firstname)
                intent.putExtra(constants!!.LASTNAME, lastname)
                intent.putExtra(constants!!.BIRTHDAY, dob_date)
                intent.putExtra(constants!!.MOBILE, mobile)
                intent.putExtra(constants!!.EMAIL, email)
                intent.putExtra(constants!!.GENDER, gender)
                intent.putExtra(constants!!.ABOUT, about)
                intent.putExtra(constants!!.PASSWORD, password)
                intent.putExtra(constants!!.CUSTOMER_ADDRESS, customer_address)
                intent.putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude)
                intent.putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude)
                intent.putExtra(constants!!.PROVIDER_ADDRESS, provider_address)
                intent.putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude)
                intent.putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude)
                intent.putExtra(constants!!.COUNTRY_CODE, countryCode)
                intent.putExtra(constants!!.PHONE_CODE, phoneCode)
                intent.putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                intent.putExtra(constants!!.ACCEPTANCE, acceptance)
                intent.putExtra(constants!!.ABOUT_CERTIFICATE, bindingAddCertificate!!.edtAbout.text.toString())
                intent.putExtra(constants!!.CURR_WORK, currWorkplace)
                intent.putExtra(constants!!.PRE_WORK, prevWorkplace)
                intent.putExtra(constants!!.EXPERIENCE, experience)
                startActivity(intent)
            }
        })
        bindingAddCertificate!!.backLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The flags are set after the permission check, yet in time. startActivityForResult
        // returns at once and the camera result arrives later, when certificate is already true.
        bindingAddCertificate!!.certificateBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkForPermission(onTaskCompleted, PERMISSIONS)
                certificate = true
                photos = false
            }
        })
        // Mirrors the certificate button, but routes the returned image to the work-photo list.
        bindingAddCertificate!!.performedBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkForPermission(onTaskCompleted, PERMISSIONS)
                photos = true
                certificate = false
            }
        })
    }
    /**
     * Sets up the two horizontal lists and then triggers the first profile fetch; adapters are
     * attached later, in the fetch callback.
     */
    fun initView() {
        certificateImageList = ArrayList()
        workPhotoImageList = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager?.setOrientation(LinearLayoutManager.HORIZONTAL)
        bindingAddCertificate?.certificateRecyclerview?.setLayoutManager(linearLayoutManager)
        linearLayoutManager_two = LinearLayoutManager(this)
        linearLayoutManager_two?.setOrientation(LinearLayoutManager.HORIZONTAL)
        bindingAddCertificate?.photosRecyclerview?.setLayoutManager(linearLayoutManager_two)
        callFreelancerProfileApi()
    }
    /**
     * Fetches the user's profile and fills the certificate and work-photo lists. Without a network
     * connection it only shows a dialog. Otherwise it shows a blocking loader and posts the user
     * id. On success code 1 it binds the lists or hides them when empty. Any other code shows the
     * server message.
     */
    fun callFreelancerProfileApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                    this,
                    "",
                    resources.getString(R.string.network_error),
                    getString(R.string.ok),
                    false
            )
        } else {
            // The loader cannot be cancelled by the user, so both onResponse and onFailure dismiss
            // it before doing anything else.
            var mProgressDialog = ProgressDialog.show(this, null, null)
            mProgressDialog.setContentView(R.layout.progress_loader)
            mProgressDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            mProgressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap<String, String>()
            // The session must hold a logged-in user; the !! chain throws here otherwise, before
            // any request is sent.
            map["user_id"] = appSession!!.user!!.data!!.userId!!
            val call = APIClient.getClient()
                    .callUpdateFreelancerProfileApi(map)
            call.enqueue(object : Callback<UpdateProfileDTO> {
                override fun onResponse(call: Call<UpdateProfileDTO>, response: Response<UpdateProfileDTO>) {
                    Log.e("pro_result_check_0","${response.body()}")
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    // A non-2xx response only dismisses the loader; no message is shown.
                    if (response.isSuccessful()) {
                        try {
                            // Only success == 1 counts as success; a null or other value shows the
                            // server's message instead.
                            if (response.body()!!.success!=null && response.body()!!.success == 1) {
                                certificateList = response.body()!!.data!!.certificate!!
                                photosList = response.body()!!.data!!.userPerformed!!
                                // With a non-empty list the text box ends up holding the first
                                // certificate's about text, for example "X" when the list has
                                // three entries whose first about is "X". An empty list leaves the
                                // text as it was.
                                for (i in 0 until certificateList!!.size){
                                    bindingAddCertificate!!.edtAbout.setText("${certificateList!![0].about}")
                                }
                                // When the list has items, the placeholder image is hidden and the
                                // list is shown (again) through the adapter. When it is empty, the
                                // RecyclerView is hidden instead.
                                if (certificateList!!.size > 0) {
                                    bindingAddCertificate!!.certificateRecyclerview.visibility = View.VISIBLE
                                    addcertificateAdapter =
                                            UpdateCertificateAdapter(this@FreelancerUpdateCertificateActivity, certificateList!!)
                                    if (bindingAddCertificate != null) {
                                        bindingAddCertificate!!.certificateRecyclerview?.adapter = addcertificateAdapter
                                    }
                                    bindingAddCertificate!!.certificateImage.visibility = View.GONE
                                } else {
                                    bindingAddCertificate!!.certificateRecyclerview.visibility = View.GONE
                                }
                                // Same rule as for certificates, using the work-photo list and its
                                // placeholder.
                                if (photosList!!.size > 0) {
                                    bindingAddCertificate!!.photosRecyclerview.visibility = View.VISIBLE
                                    addphotosAdapter =
                                            UpdatePictureAdapter(this@FreelancerUpdateCertificateActivity, photosList!!)
                                    if (bindingAddCertificate != null) {
                                        bindingAddCertificate!!.photosRecyclerview?.adapter = addphotosAdapter
                                    }
                                    bindingAddCertificate!!.pictureImage.visibility = View.GONE
                                }
                                else {
                                    bindingAddCertificate!!.photosRecyclerview.visibility = View.GONE
                                }
                            } else {
                                Log.e("pro_res_check_1", "vbghy ${response.body()!!.message}")
                                utilities!!.dialogOK(
                                        this@FreelancerUpdateCertificateActivity,
                                        "",
                                        "${response.body()!!.message}",
                                        resources.getString(R.string.ok),
                                        false
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the body, such as a null data or list,
                            // is only printed; the screen keeps its previous content.
                            e.printStackTrace()
                        }
                    }
                }

                // Network or conversion failures land here; the loader is dismissed and a generic
                // server error dialog is shown.
                override fun onFailure(call: Call<UpdateProfileDTO>, t: Throwable) {
                    Log.e("pro_failure_0", t.toString())
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                            this@FreelancerUpdateCertificateActivity,
                            "",
                            resources.getString(R.string.server_error),
                            resources.getString(R.string.ok),
                            false
                    )
                }
            })
        }
    }
    /**
     * Uploads the certificate and work-photo images not yet uploaded, together with the user id
     * and the certificate text on screen, then empties the upload lists and reloads the profile on
     * success. For example, picking certificate A uploads [A]; picking certificate B then uploads
     * [B]; a failed upload of C is sent again with the next pick D as [C, D].
     */
    fun updateCertificateApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                    this,
                    "",
                    resources.getString(R.string.network_error),
                    Utilities.context!!.getString(R.string.ok),
                    false
            )
        } else {
            var mProgressDialog = ProgressDialog.show(this, null, null)
            mProgressDialog.setContentView(R.layout.progress_loader)
            mProgressDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            mProgressDialog.setCancelable(false)
            //RequestBody
            val requestBodyMap = HashMap<String, RequestBody>()
            Log.e("arr_image_file_0", "dfsds " + certificateImageList!!.size)
            Log.e("arr_image_file_1", "dfsds " + certificateImageList)
            // The array is sized to the list, one slot per entry; if building a part throws, that
            // slot stays null.
            val imageArr = arrayOfNulls<MultipartBody.Part>(certificateImageList!!.size)
            if (certificateImageList!!.size > 0) {
                for (i in 0 until certificateImageList!!.size) {
                    try {
                        // The path stored under PN_VALUE by onActivityResult; File only wraps the
                        // path and does not check that it exists.
                        val file = File(certificateImageList!!.get(i).get(AppConstants.PN_VALUE))
                        Log.e("profile_image_file_0", "vbghy " + file)
                        // OkHttp reads a file-backed body when the request is written, so a file
                        // that cannot be read fails during sending rather than here.
                        val propertyImage = RequestBody.create(MediaType.parse("image/*"), file!!)
                        // Every certificate part uses the same form field name, so the server
                        // receives them as repeated fields, each with its own file name.
                        imageArr[i] = MultipartBody.Part.createFormData(AppConstants.PN_CERTIFICATE_IMAGE, file.name, propertyImage)
                        Log.e("profile_image_file_1", "vbghy " + file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Log.e("arr_image_file_2", "dfsds " + workPhotoImageList!!.size)
            Log.e("arr_image_file_3", "dfsds " + workPhotoImageList)
            // Same construction as above for work photos, sent under PN_WORK_IMAGE.
            val imageArr_two = arrayOfNulls<MultipartBody.Part>(workPhotoImageList!!.size)
            if (workPhotoImageList!!.size > 0) {
                for (i in 0 until workPhotoImageList!!.size) {
                    try {
                        val file = File(workPhotoImageList!!.get(i).get(AppConstants.PN_VALUE))
                        Log.e("profile_image_file_2", "vbghy " + file)
                        val propertyImage = RequestBody.create(MediaType.parse("image/*"), file!!)
                        imageArr_two[i] = MultipartBody.Part.createFormData(AppConstants.PN_WORK_IMAGE, file.name, propertyImage)
                        Log.e("profile_image_file_3", "vbghy " + file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            Log.e("arr_image_file_4", "dfsds " + imageArr)
            Log.e("arr_image_file_5", "dfsds " + imageArr_two)
            // Text fields go in the part map; the user id comes from the session with the same !!
            // chain as the fetch.
            requestBodyMap.put(AppConstants.PN_USER_ID, RequestBody.create(MediaType.parse(AppConstants.PN_USER_ID), appSession!!.user!!.data!!.userId!!))
            requestBodyMap.put(AppConstants.PN_ABOUT_CERTIFICATE, RequestBody.create(MediaType.parse(AppConstants.PN_ABOUT_CERTIFICATE), bindingAddCertificate!!.edtAbout.text.toString()))
            val call = APIClient.getClient()
                    .callAddCertificateApi(requestBodyMap, imageArr, imageArr_two)
            call.enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    Log.e("update_img_0","${response.body()?.success}")
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    if (response.isSuccessful()) {
                        try {
                            // On success the profile is fetched again, so the lists show the
                            // server's updated certificates and photos.
                            if (response.body()!!.success!=null && response.body()!!.success == 1) {
                                Log.e("update_img_1", "vbghy ${response.body()!!}")
                                certificateImageList!!.clear()
                                workPhotoImageList!!.clear()
                                callFreelancerProfileApi()
                            } else {
                                Log.e("update_img_2", "vbghy ${response.body()!!.message}")
                                utilities!!.dialogOK(
                                        this@FreelancerUpdateCertificateActivity,
                                        "",
                                        "${response.body()!!.message}",
                                        resources.getString(R.string.ok),
                                        false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        utilities!!.dialogOK(this@FreelancerUpdateCertificateActivity, "", resources.getString(R.string.server_error), resources.getString(R.string.ok), false)
                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    Log.e("update_img_3", t.toString())
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss()
                    }
                    utilities!!.dialogOK(
                            this@FreelancerUpdateCertificateActivity,
                            "",
                            resources.getString(R.string.server_error),
                            resources.getString(R.string.ok),
                            false
                    )
                }
            })
        }
    }
    /**
     * Default callback that opens CameraActivity with request code 123, the code onActivityResult
     * checks. checkForPermission stores whatever callback it is given here.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            var intent = Intent(this@FreelancerUpdateCertificateActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)
        }
    }
    /**
     * Stores the callback, then runs it at once if the permissions are already held. Otherwise it
     * asks for them and leaves onRequestPermissionsResult to run it. Below API 23 permissions are
     * granted at install, so it runs straight away.
     */
    fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
        this.onTaskCompleted = onTaskCompleted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasPermissions(this, PERMISSIONS)) {
                this.onTaskCompleted.onTaskCompleted("")
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST_CAMERA_AND_STORAGE)
            }
        } else {
            this.onTaskCompleted.onTaskCompleted("")
        }
    }
    /**
     * Returns false on the first permission not granted. It returns true below API 23 or when
     * context is null, because the loop is skipped.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }
    /**
     * Only answers for this screen's request code. If any permission is refused, a toast is shown
     * and the camera is not opened; the user must tap the button again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            // Check that all requested permissions have been granted
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted.onTaskCompleted("")
            } else {
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Acts only on request code 123 with result code 2. For that pair, data must be non-null
     * because of !!, and an absent or empty "image" extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 123) {
            if (data!!.hasExtra("image") && data.getStringExtra("image") != "") {
                imagePathPicture = data.getStringExtra("image")!!
                val options = RequestOptions()
                options.centerCrop()
                options.override(150, 150)
                options.placeholder(R.drawable.user_default)
                options.error(R.drawable.user_default)
                // Only one branch runs per result, because the buttons always set one flag true
                // and the other false. Each branch appends the path to its lists and uploads right
                // away, so every pick causes its own request.
                if (certificate) {
                    Log.e("check_img_list_1", "bghnu " + certificate)
                    certificate_list.add(imagePathPicture)
                    Log.e("hash_map_0", "bghnj " + data.getStringExtra("image"))
                    val map = HashMap<String, String>()
                    map[AppConstants.PN_NAME] = AppConstants.IMAGE
                    map[AppConstants.PN_VALUE] = data.getStringExtra("image")!!
                    Log.e("hash_map_1", "bghnj " + map)
                    certificateImageList!!.add(map)
                    Log.e("hash_map_2", "bghnj " + certificateImageList)
                    updateCertificateApi()
                }
                // The photo branch builds the same name/value map as the certificate branch, but
                // adds it to workPhotoImageList, which is sent under PN_WORK_IMAGE.
                if (photos) {
                    Log.e("check_img_list_2", "asdfc " + photos)
                    photos_list.add(imagePathPicture)
                    Log.e("certificate_list_2", "bghnu " + photos_list)
                    Log.e("hash_map_3", "bghnj " + data.getStringExtra("image"))
                    val map = HashMap<String, String>()
                    map[AppConstants.PN_NAME] = AppConstants.IMAGE
                    map[AppConstants.PN_VALUE] = data.getStringExtra("image")!!
                    Log.e("hash_map_4", "bghnj " + map)
                    workPhotoImageList!!.add(map)
                    Log.e("hash_map_5", "bghnj " + workPhotoImageList)
                    updateCertificateApi()
                }
            }
        }
    }
}
