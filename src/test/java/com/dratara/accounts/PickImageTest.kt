/*
 * Follows the customer sign-up's profile photo. With permissions granted, the photo button starts
 * a chooser for result with request code 123, and a camera shot or gallery pick is then sent to
 * the crop action. The cropped file's path comes back with result code 2, which sign-up keeps as
 * the session's image path. The tests play each outside app by writing files and delivering
 * results by hand, and a refused permission must show a toast and start nothing.
 */
package com.dratara.accounts

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dratara.R
import com.dratara.TestSupport
import com.dratara.accounts.Accounts.app
import com.dratara.accounts.Accounts.click
import com.dratara.accounts.Accounts.png
import com.dratara.activities.CameraActivity
import com.dratara.activities.CustomerSignupActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickImageTest {
    /** The customer sign-up's photo button, with the permissions granted: the chooser it opens. */
    private fun chooser(): Triple<CustomerSignupActivity, ShadowActivity.IntentForResult, CameraActivity> {
        // Granting before launch lets the photo button skip the permission request and start the
        // chooser at once.
        shadowOf(app).grantPermissions(*SignupTest.CameraPermissions)
        val signup = TestSupport.launch(CustomerSignupActivity::class.java).get()
        click(signup, R.id.profile_image)
        val pick = shadowOf(signup).nextStartedActivityForResult
        assertEquals(123, pick.requestCode)
        // Robolectric only records started activities, so CameraActivity is launched by hand with
        // the intent sign-up gave it.
        return Triple(signup, pick, TestSupport.launch(CameraActivity::class.java, pick.intent).get())
    }

    /** Plays the crop app: writes the cropped image where asked; returns the path CameraActivity gives back. */
    private fun crop(camera: CameraActivity, source: Uri): String {
        val crop = shadowOf(camera).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        assertEquals(source, crop.intent.data)
        // The file is written at the path of the output URI that the crop request carries, as a
        // crop app would.
        val cropped = png(File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!))
        shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        assertTrue(camera.isFinishing)
        // CameraActivity finishes with the custom result code 2, not RESULT_OK, and puts the file
        // path in its image extra.
        assertEquals(2, shadowOf(camera).resultCode)
        assertEquals(cropped.path, shadowOf(camera).resultIntent.getStringExtra("image"))
        assertTrue(cropped.length() > 0)
        return cropped.path
    }

    @Test
    fun cameraShotIsCroppedAndGivenToTheCaller() {
        val (signup, pick, camera) = chooser()
        // Registering a handler for the capture intent lets the camera option find an app to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Shoot" } })
        // storage laid out as on a device: mounted, public folders (DCIM) under the external storage root
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs()
        click(camera, R.id.tv_camera)
        val shot = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera app saves its photo behind the FileProvider URI (root "external" = external storage)
        png(File(Environment.getExternalStorageDirectory(), output.path!!.removePrefix("/external/")))
        // The camera result carries no data; the photo is reached through the output URI
        // CameraActivity chose, so that URI is also what the crop must be asked to crop.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val path = crop(camera, output)

        // Handing sign-up the same code 2 and intent must store the path in the session and set
        // its image flag.
        shadowOf(signup).receiveResult(pick.intent, 2, shadowOf(camera).resultIntent)
        assertEquals(path, Accounts.session().imagePath)
        assertTrue(signup.image_check)
    }

    @Test
    fun galleryPickIsCropped() {
        val (_, _, camera) = chooser()
        click(camera, R.id.tv_gallery)
        val gallery = shadowOf(camera).nextStartedActivityForResult
        // The gallery option starts a chooser whose wrapped EXTRA_INTENT is the pick action.
        assertEquals(Intent.ACTION_PICK, gallery.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val picked = Uri.fromFile(png(File(app.filesDir, "picked.png")))
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        crop(camera, picked)
    }

    @Test
    fun cropAppThatSavesNothingLeavesThePickedPhotoAsItWas() {
        val (_, _, camera) = chooser()
        click(camera, R.id.tv_gallery)
        val gallery = shadowOf(camera).nextStartedActivityForResult
        val picked = png(File(app.filesDir, "holiday.png"))
        val original = picked.readBytes()
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // the crop app answers OK but writes no file
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Even when the crop app writes nothing, CameraActivity still answers with code 2 and a
        // non-empty file other than the picked one, and the picked photo's bytes stay unchanged.
        assertEquals(2, shadowOf(camera).resultCode)
        val given = File(shadowOf(camera).resultIntent.getStringExtra("image")!!)
        assertNotEquals(picked, given)
        assertTrue(given.length() > 0)
        assertArrayEquals(original, picked.readBytes())
    }

    @Test
    fun refusedPermissionShowsToastAndOpensNoCamera() {
        val signup = TestSupport.launch(CustomerSignupActivity::class.java).get()
        click(signup, R.id.profile_image)
        val asked = shadowOf(signup).lastRequestedPermission
        assertEquals(SignupTest.CameraPermissions.toList(), asked.requestedPermissions.toList())
        // One grant among two denials is enough for the request to count as refused.
        signup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(signup.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        // nextScreen passes over the permission request itself, so null means no chooser was
        // started.
        assertNull(Accounts.nextScreen(signup))
    }
}
