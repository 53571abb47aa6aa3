/*
 * Collects certificate images and work photos for a freelancer sign-up, then passes every profile
 * field it received on to YourBackgorundActivity. Tapping the certificate or performed button sets
 * a mode flag and runs checkForPermission. That either calls onTaskCompleted at once or asks for
 * permissions and calls it from onRequestPermissionsResult. onTaskCompleted opens CameraActivity,
 * and onActivityResult adds the returned path to the list chosen by the flags, republishes that
 * list through the static Utilities setters and rebuilds its adapter. initView must run before any
 * click or result, because it creates the lists those handlers dereference with !!.
 */
package com.dratara.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.dratara.R
import com.dratara.adapter.AddCertificateAdapter
import com.dratara.adapter.AddPictureAdapter
import com.dratara.databinding.ActivityFreelancerAddCertificateBinding
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Constants
import com.dratara.util.OnTaskCompleted
import com.dratara.util.PermissionUtil
import com.dratara.util.Utilities

class FreelancerAddCertificateActivity : AppCompatActivity() {

    /**
     * One map per captured certificate image, holding PN_NAME mapped to IMAGE and PN_VALUE mapped
     * to the image path; it grows in step with certificate_list and is published through
     * Utilities.setCertificateImageList.
     */
    private var certificateImageList: ArrayList<kotlin.collections.HashMap<String, String>>? = null
    /**
     * Same structure as certificateImageList, but for performed-work photos; it grows in step with
     * photos_list and is published through Utilities.setWorkPhotoImageList.
     */
    private var workPhotoImageList: ArrayList<kotlin.collections.HashMap<String, String>>? = null

    private var addcertificateAdapter : AddCertificateAdapter? = null
    private var addphotosAdapter : AddPictureAdapter? = null

    /**
     * Plain image paths shown by AddCertificateAdapter; each capture in certificate mode adds
     * exactly one entry here and one map to certificateImageList.
     */
    val certificate_list = ArrayList<String>()
    val photos_list = ArrayList<String>()
    /**
     * Both codes are replaced in onCreate by the COUNTRY_CODE and PHONE_CODE extras before any
     * use.
     */
    var countryCode = "91"
    var phoneCode = "IN"
    /**
     * The IMAGEPATH extra (the profile photo of step 1), forwarded unchanged on Next.
     */
    var imagePath = ""
    var firstname = ""
    var lastname = ""
    var dob_date = ""
    var mobile = ""
    var email = ""
    var gender = ""
    var about = ""
    var password = ""
    var availability = ""
    var cancel_policy = ""
    var acceptance = ""

    var customer_address = ""
    var customer_latitude = ""
    var customer_longitude = ""
    var provider_address = ""
    var provider_latitude = ""
    var provider_longitude = ""
    /**
     * Exactly one of these two flags is true after either add button is tapped; onActivityResult
     * reads them to decide which list receives the returned image.
     */
    var certificate = false
    var photos = false
    private var linearLayoutManager: LinearLayoutManager? = null
    private var linearLayoutManager_two: LinearLayoutManager? = null

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    var bindingAddCertificate: ActivityFreelancerAddCertificateBinding? = null
    private var constants: Constants? = null

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    private var PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 1234

    /**
     * All three permissions must be granted before the camera screen is opened.
     */
    internal var PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Ignores its argument and starts CameraActivity with request code 123, the code
     * onActivityResult accepts.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {

            val intent = Intent(this@FreelancerAddCertificateActivity, CameraActivity::class.java)
            startActivityForResult(intent, 123)

        }
    }

    /**
     * initView runs before the click listeners are attached, so the lists and layout managers
     * exist before any handler can touch them.
     */
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        bindingAddCertificate = DataBindingUtil.setContentView(this, R.layout.activity_freelancer_add_certificate)
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        constants = Constants()
        initView()



        // Every extra is required: getStringExtra returns null for a missing key and the !! then
        // throws, so the calling screen must supply all of these.
        if (intent != null) {
            imagePath = intent.getStringExtra(constants!!.IMAGEPATH)!!
            firstname=intent.getStringExtra(constants!!.FIRSTNANME)!!
            lastname=intent.getStringExtra(constants!!.LASTNAME)!!
            dob_date=intent.getStringExtra(constants!!.BIRTHDAY)!!
            mobile=intent.getStringExtra(constants!!.MOBILE)!!
            email=intent.getStringExtra(constants!!.EMAIL)!!
            gender=intent.getStringExtra(constants!!.GENDER)!!
            about=intent.getStringExtra(constants!!.ABOUT)!!
            password=intent.getStringExtra(constants!!.PASSWORD)!!
            customer_address=intent.getStringExtra(constants!!.CUSTOMER_ADDRESS)!!
            customer_latitude=intent.getStringExtra(constants!!.CUSTOMER_LATITUDE)!!
            customer_longitude=intent.getStringExtra(constants!!.CUSTOMER_LONGITUDE)!!
            provider_address=intent.getStringExtra(constants!!.PROVIDER_ADDRESS)!!
            provider_latitude=intent.getStringExtra(constants!!.PROVIDER_LATITUDE)!!
            provider_longitude=intent.getStringExtra(constants!!.PROVIDER_LONGITUDE)!!
            countryCode = intent.getStringExtra(constants!!.COUNTRY_CODE)!!
            phoneCode = intent.getStringExtra(constants!!.PHONE_CODE)!!
            cancel_policy = intent.getStringExtra(constants!!.CANCEL_POLICY)!!
            acceptance = intent.getStringExtra(constants!!.ACCEPTANCE)!!

            Log.e("check_intent_2","acce " +  acceptance + " can " + cancel_policy + " avail " + availability)

        }

        // Both branches start the same screen with the same extras. When either image list is
        // empty, both lists are first pushed to Utilities again; for example, with two
        // certificates and no photos, setWorkPhotoImageList receives the empty list. Otherwise
        // onActivityResult has already published both lists after each addition.
        bindingAddCertificate!!.btnNext.setOnClickListener(View.OnClickListener {

            Log.e("photos_size_0","vbgfr " + certificateImageList!!.size)
            Log.e("photos_size_1","oklpi " + workPhotoImageList!!.size)

            if (certificateImageList!!.size == 0 || workPhotoImageList!!.size == 0){
                utilities = Utilities.setCertificateImageList(certificateImageList!!)
                utilities = Utilities.setWorkPhotoImageList(workPhotoImageList!!)
                startActivity(Intent(this@FreelancerAddCertificateActivity, YourBackgorundActivity::class.java)
                        .putExtra(constants!!.IMAGEPATH, imagePath)
                        .putExtra(constants!!.FIRSTNANME, firstname)
                        .putExtra(constants!!.LASTNAME, lastname)
                        .putExtra(constants!!.BIRTHDAY, dob_date)
                        .putExtra(constants!!.MOBILE, mobile)
                        .putExtra(constants!!.EMAIL, email)
                        .putExtra(constants!!.GENDER, gender)
                        .putExtra(constants!!.ABOUT, about)
                        .putExtra(constants!!.PASSWORD, password)
                        .putExtra(constants!!.CUSTOMER_ADDRESS, customer_address)
                        .putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude)
                        .putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude)
                        .putExtra(constants!!.PROVIDER_ADDRESS, provider_address)
                        .putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude)
                        .putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude)
                        .putExtra(constants!!.COUNTRY_CODE, countryCode)
                        .putExtra(constants!!.PHONE_CODE, phoneCode)
                        .putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                        .putExtra(constants!!.ACCEPTANCE, acceptance)
                        .putExtra(constants!!.ABOUT_CERTIFICATE, bindingAddCertificate!!.edtAbout.text.toString()))

            }else{
                startActivity(Intent(this@FreelancerAddCertificateActivity, YourBackgorundActivity::class.java)
                        .putExtra(constants!!.IMAGEPATH, imagePath)
                        .putExtra(constants!!.FIRSTNANME, firstname)
                        .putExtra(constants!!.LASTNAME, lastname)
                        .putExtra(constants!!.BIRTHDAY, dob_date)
                        .putExtra(constants!!.MOBILE, mobile)
                        .putExtra(constants!!.EMAIL, email)
                        .putExtra(constants!!.GENDER, gender)
                        .putExtra(constants!!.ABOUT, about)
                        .putExtra(constants!!.PASSWORD, password)
                        .putExtra(constants!!.CUSTOMER_ADDRESS, customer_address)
                        .putExtra(constants!!.CUSTOMER_LATITUDE, customer_latitude)
                        .putExtra(constants!!.CUSTOMER_LONGITUDE, customer_longitude)
                        .putExtra(constants!!.PROVIDER_ADDRESS, provider_address)
                        .putExtra(constants!!.PROVIDER_LATITUDE, provider_latitude)
                        .putExtra(constants!!.PROVIDER_LONGITUDE, provider_longitude)
                        .putExtra(constants!!.COUNTRY_CODE, countryCode)
                        .putExtra(constants!!.PHONE_CODE, phoneCode)
                        .putExtra(constants!!.CANCEL_POLICY, cancel_policy)
                        .putExtra(constants!!.ACCEPTANCE, acceptance)
                        .putExtra(constants!!.ABOUT_CERTIFICATE, bindingAddCertificate!!.edtAbout.text.toString()))

            }

        })

        // Finishing drops the images captured here; only the lists already pushed to Utilities
        // remain.
        bindingAddCertificate!!.backLayout.setOnClickListener(View.OnClickListener {


            finish()


        })



        // The flag is set after checkForPermission returns. Even when the camera screen is
        // launched synchronously, its result only arrives later, so certificate mode is already in
        // place when onActivityResult runs.
        bindingAddCertificate!!.certificateBtn.setOnClickListener(View.OnClickListener {


            checkForPermission(onTaskCompleted, PERMISSIONS)


            certificate = true
            photos = false


        })
        // Mirror of the certificate button: later captures go to photos_list and
        // workPhotoImageList until the other button is tapped.
        bindingAddCertificate!!.performedBtn.setOnClickListener(View.OnClickListener {


            checkForPermission(onTaskCompleted, PERMISSIONS)

            photos = true
            certificate = false
        })

    }

    /**
     * Creates both empty map lists and gives each RecyclerView its own horizontal
     * LinearLayoutManager; a layout manager cannot be shared between two RecyclerViews.
     */
    fun initView() {


        certificateImageList = ArrayList<kotlin.collections.HashMap<String, String>>()
        workPhotoImageList = ArrayList<kotlin.collections.HashMap<String, String>>()
        linearLayoutManager = LinearLayoutManager(this)
        if (linearLayoutManager != null) {
            linearLayoutManager!!.setOrientation(RecyclerView.HORIZONTAL)
        }

        bindingAddCertificate?.certificateRecyclerview?.setLayoutManager(linearLayoutManager)

        linearLayoutManager_two = LinearLayoutManager(this)
        if (linearLayoutManager_two != null) {
            linearLayoutManager_two!!.setOrientation(RecyclerView.HORIZONTAL)
        }

        bindingAddCertificate?.photosRecyclerview?.setLayoutManager(linearLayoutManager_two)

    }

    /**
     * Stores the callback so onRequestPermissionsResult can call it later. If every permission is
     * already granted the callback runs immediately; otherwise the system dialog is shown and the
     * outcome arrives asynchronously.
     */
    fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
        this.onTaskCompleted = onTaskCompleted

        if (hasPermissions(this, PERMISSIONS))
            this.onTaskCompleted?.onTaskCompleted("")
        else
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST_CAMERA_AND_STORAGE)
    }

    /**
     * Returns true without checking on API levels below 23 or when the context is null. Otherwise
     * it stops at the first permission not granted: with CAMERA granted and READ_EXTERNAL_STORAGE
     * denied, it returns false without looking at WRITE_EXTERNAL_STORAGE.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                if (!hasPermission)
                    break
            }
        }

        return hasPermission
    }

    /**
     * Only this activity's own request code is handled. PermissionUtil.verifyPermissions judges
     * the grant results; on success the stored callback opens the camera, and on denial the user
     * sees a toast and nothing else happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        if (requestCode == PERMISSIONS_REQUEST_CAMERA_AND_STORAGE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted.onTaskCompleted("")
            } else {
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Accepts only results with result code 2 for request 123, as produced by CameraActivity;
     * every other result is ignored.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // CameraActivity hands back the captured image path under "image" with result code 2
        if (resultCode == 2 && requestCode == 123 ) {

            // The result must carry a non-empty "image" extra; otherwise no list, session value or
            // view changes.
            if (data!!.hasExtra("image") && !(data.getStringExtra("image") == "")) {
                // The session image path is cleared and then set, so afterwards it always holds
                // the newest capture, whichever mode produced it.
                appSession!!.setImagePath("")
                val imagePath = data.getStringExtra("image")!!
                appSession!!.setImagePath(imagePath)

                var options = RequestOptions().centerCrop().override(150, 150)
                        .placeholder(R.drawable.user_default)
                        .error(R.drawable.user_default)



                // In certificate mode, the path is added to certificate_list and a name/value map
                // to certificateImageList, and each list is handed to Utilities right after it changes.
                // After two captures, both lists hold two entries in capture order.
                if (certificate) {

                    Log.e("check_img_list_1","bghnu "+certificate)
                    certificate_list.add(imagePath)

                    utilities = Utilities.setCertificateList(certificate_list)

                    Log.e("certificate_list_1","ploki "+certificate_list)

                    Log.e("hash_map_0","bghnj "+data!!.getStringExtra("image"))
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap.put(AppConstants.PN_NAME, AppConstants.IMAGE)
                    hashMap.put(AppConstants.PN_VALUE, data!!.getStringExtra("image")!!)
                    Log.e("hash_map_1","bghnj "+hashMap)

                    certificateImageList!!.add(hashMap)
                    Log.e("hash_map_2","bghnj "+certificateImageList)

                    utilities = Utilities.setCertificateImageList(certificateImageList!!)

                    // After the add above the list is never empty, so the placeholder
                    // certificateImage is hidden as soon as one certificate exists.
                    if (certificate_list.size != 0) {

                        bindingAddCertificate!!.certificateImage.visibility = View.GONE
                    } else {

                        bindingAddCertificate!!.certificateImage.visibility = View.VISIBLE
                    }

                     // A new adapter is built from the whole list on every capture rather than
                     // notifying the old one; it is given Utilities.context instead of this
                     // activity.
                     addcertificateAdapter = AddCertificateAdapter(Utilities.context, certificate_list)
                    bindingAddCertificate?.certificateRecyclerview?.setAdapter(addcertificateAdapter)


                }
                // Photo mode repeats the certificate steps on photos_list, workPhotoImageList,
                // pictureImage and photosRecyclerview. Because the two flags are never both true,
                // one capture reaches only one list.
                if (photos) {

                    Log.e("check_img_list_2","asdfc "+photos)
                    photos_list.add(imagePath)

                    utilities = Utilities.setPhotosList(photos_list)

                    Log.e("certificate_list_2","bghnu "+photos_list)

                    Log.e("hash_map_3","bghnj "+data!!.getStringExtra("image"))
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap.put(AppConstants.PN_NAME, AppConstants.IMAGE)
                    hashMap.put(AppConstants.PN_VALUE, data!!.getStringExtra("image")!!)
                    Log.e("hash_map_4","bghnj "+hashMap)

                    workPhotoImageList!!.add(hashMap)
                    Log.e("hash_map_5","bghnj "+workPhotoImageList)

                    utilities = Utilities.setWorkPhotoImageList(workPhotoImageList!!)


                    // The pictureImage placeholder is hidden once photos_list holds at least one
                    // path, which is always true right after the add.
                    if (photos_list.size != 0) {

                        bindingAddCertificate!!.pictureImage.visibility = View.GONE
                    } else {

                        bindingAddCertificate!!.pictureImage.visibility = View.VISIBLE
                    }

                     // Rebuilt from the full photos_list each time, so the row shows every photo
                     // taken so far, newest last.
                     addphotosAdapter = AddPictureAdapter(Utilities.context, photos_list)
                    bindingAddCertificate?.photosRecyclerview?.setAdapter(addphotosAdapter)

                }
            }
        }
    }
}
