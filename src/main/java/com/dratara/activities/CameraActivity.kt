/*
 * Runs a small image-chooser screen where the user takes a photo or picks one from the gallery.
 * The chosen image goes to a system crop activity, and the cropped file is then shrunk, rotated
 * upright and saved again, with its path returned to the caller. Control flows from onCreate to
 * the click listeners in dailogImageChooser, which start CAMERA or GALLERY. onActivityResult
 * resolves a path and a MediaStore URI and calls performCrop, and the CROP result runs decodeFile
 * and getFilePath. Paths and URIs are kept both in fields and in AppSession, so the result handler
 * can fall back on the session copy when a field is empty.
 */
package com.dratara.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.dratara.R
import com.dratara.util.AppConstants
import com.dratara.util.AppSession
import com.dratara.util.Utilities

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CameraActivity : Activity(),AppConstants{
    /**
     * Last decoded crop result; it is recycled before the next decode replaces it.
     */
    private var bitmap: Bitmap? = null
    private var utilities: Utilities? = null
    private var context: Context? = null
    /**
     * Path of the source image, from the gallery or the camera; it is one of the fallbacks when
     * the crop output file cannot be found.
     */
    private var picturePath: String? = ""
    private var appSession: AppSession? = null
    /**
     * Path the cropper is asked to write to; it is set as a side effect of reading tempFile.
     */
    private var cropPicturePath: String? = ""
    /**
     * Camera output file, used only on API 24 and above; its absolutePath is read back when the
     * CAMERA result arrives.
     */
    private var photoFile: File? = null
    /**
     * URI handed to the camera as EXTRA_OUTPUT and later replaced by a MediaStore content URI
     * before cropping.
     */
    private var cameraUri: Uri? = null
    /**
     * Path sent back in the "image" extra; it is assigned only after a crop has been decoded and
     * saved.
     */
    private var image = ""

    private val tempUri: Uri
        get() = Uri.fromFile(tempFile)

    /**
     * Every read builds a new timestamped "CROP_" file name, so two reads give two different
     * files. The path is stored in cropPicturePath and in AppSession.cropImagePath, which
     * onActivityResult reads back when the field is empty.
     */
    private val tempFile: File
        get() {
            val fileName = "CROP_" + System.currentTimeMillis() + ".jpg"
            val tempmageDirectory = IMAGE_DIRECTORY_CROP
            val mediaFile = getNewFile(tempmageDirectory, fileName)
            cropPicturePath = mediaFile.path
            appSession = AppSession(context!!)
            appSession!!.cropImagePath = mediaFile.path
            Log.i("crop_image", "bnhgu " + appSession!!.cropImagePath)
            return mediaFile
        }

    /**
     * True only for MEDIA_MOUNTED, so read-only or removed storage counts as not mounted and
     * getNewFile falls back to internal storage.
     */
    fun isSDCARDMounted(): Boolean {
        val status = Environment.getExternalStorageState()
        return status == Environment.MEDIA_MOUNTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image_chooser)
        // Tapping outside the dialog-styled layout closes the activity without a choice.
        setFinishOnTouchOutside(true)
        context = this@CameraActivity
        utilities = Utilities.getInstance(context!!)
        appSession = AppSession(context!!)
        // The context argument is this activity, so the views looked up inside are the ones from
        // dialog_image_chooser.
        dailogImageChooser(context!!, "Choose Image")
    }

    fun dailogImageChooser(
        context: Context,
        header: String
    ) {
        val tv_header1 = findViewById<View>(R.id.tv_header) as TextView
        val tv_gallery = findViewById<View>(R.id.tv_gallery) as TextView
        val tv_camera = findViewById<View>(R.id.tv_camera) as TextView

        appSession = AppSession(context)
        tv_header1.text = header

        tv_camera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Log.e("check_good_0", "asde" + "great")

                // From API 24 (N) the camera is given a FileProvider content URI, while older
                // versions get a plain file URI built by getNewFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    Log.e("check_good_1", "vbgh" + "great")
                    // The capture intent is fired only if some app can handle it; otherwise the
                    // click does nothing.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        Log.e("check_good_2", "kjlo" + "great")
                        photoFile = null
                        try {
                            // If the file cannot be created, the click returns quietly and no
                            // camera is launched.
                            photoFile = createImageFile()
                        } catch (ex: IOException) {
                            return
                        }

                        if (photoFile != null) {
                            // The authority packageName + ".provider" must match a FileProvider
                            // declared for the app, or getUriForFile throws.
                            cameraUri = FileProvider
                                .getUriForFile(
                                    context, applicationContext.packageName + ".provider", photoFile!!
                                )
                            // The URI is also saved in the session; the pre-N result branch reads
                            // it back when cameraUri is null.
                            appSession!!.imageUri = cameraUri
                            Log.i("camera_image_0", "fhnhj " + cameraUri.toString())
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                            startActivityForResult(intent, CAMERA)
                        }
                    }
                } else {
                    Log.e("check_good_3", "wert" + "great")
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The name gets the current millisecond time appended, so repeated captures do
                    // not overwrite each other.
                    val imageName = "IMAGE_001" + System.currentTimeMillis() + ".jpg"
                    cameraUri = Uri.fromFile(getNewFile(IMAGE_DIRECTORY, imageName))
                    appSession!!.imageUri = cameraUri
                    Log.i("camera_image_1", "fhnhj " + cameraUri.toString())
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    intent.putExtra("return-data", true)
                    startActivityForResult(intent, CAMERA)
                }
            }
        })

        tv_gallery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //Create an Intent with action as ACTION_PICK
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // The ACTION_PICK intent is wrapped in a chooser; its result comes back under
                // GALLERY with the picked image URI in data.data.
                startActivityForResult(
                    Intent.createChooser(intent, ""),
                    GALLERY
                )
            }
        })
    }

    /**
     * Creates an empty file under DCIM/Camera for the camera to fill. createTempFile adds random
     * characters between the "JPEG_<timestamp>_" prefix and ".jpg", so the names stay unique
     * within the same second. An IOException is thrown when the file cannot be made, for example
     * when the directory does not exist.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        return File.createTempFile(
            imageFileName, // prefix
            ".jpg", // suffix
            storageDir      // directory
        )
    }

    /**
     * Starts the generic "com.android.camera.action.CROP" intent on picUri and asks for JPEG
     * output at tempUri. Reading tempUri creates the target path and records it in cropPicturePath
     * and the session before the cropper runs. The result comes back to onActivityResult under
     * CROP. If no app handles the action, or anything else fails, a toast is shown and the
     * activity stays open.
     */
    private fun performCrop(picUri: Uri?) {
        try {

            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(picUri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            // The cropper may be another app, so it is given read access to the source URI and
            // write access to the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, CROP)
        } catch (anfe: ActivityNotFoundException) {

            anfe.printStackTrace()
            val toast = Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
            val toast = Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT)
            toast.show()
        }

    }

    /**
     * Handles three stages in turn: GALLERY and CAMERA results, which lead to performCrop, and the
     * CROP result, which produces the final file. Success ends with result code 2 and the saved
     * path in the "image" extra. Every failure path shows a toast and ends with RESULT_CANCELED
     * and the current image value.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        appSession = AppSession(context!!)
        // finish() does not stop this method, so the branches below are still evaluated for the
        // same result.
        if (requestCode != ACTIVITY_RESULT && resultCode != Activity.RESULT_OK) {
            val intent = Intent()
            Log.i("check_image_0", "vbghy " + image)

            intent.putExtra("image", image)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        if (requestCode == CROP && resultCode == Activity.RESULT_OK) {

            try {
                // Picks the first usable crop output in this order: the field, then the session's
                // cropImagePath, then the source picturePath, then the session's imagePath. Each
                // candidate must be a non-empty path to an existing regular file.
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = appSession!!.cropImagePath
                }

                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = picturePath
                }

                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = appSession!!.imagePath
                }

                if (cropPicturePath != null && cropPicturePath != "" && File(cropPicturePath!!).isFile) {

                    if (bitmap != null) {
                        bitmap!!.recycle()
                    }

                    Log.i("check_image_1", "hdhmj $cropPicturePath")
                    // Decodes within a 640 by 640 box and applies the EXIF rotation; decodeFile
                    // returns null on failure.
                    bitmap = decodeFile(File(cropPicturePath!!), 640, 640)
                    // Overwrites the crop output with the processed bitmap; when the source photo
                    // stands in for a missing crop output, the copy goes to a new crop file and the
                    // source stays as it was. getFilePath returns an empty string if the bitmap is
                    // null or the write fails.
                    cropPicturePath = getFilePath(bitmap, this, if (cropPicturePath == picturePath || cropPicturePath == appSession!!.imagePath) tempFile.path else cropPicturePath.toString())

                    image = cropPicturePath!!
                    val intent = Intent()
                    Log.i("check_image_2", "dgbnh $image")
                    intent.putExtra("image", image)
                    // Result code 2, not RESULT_OK, marks success for the caller; an empty path
                    // means the image could not be saved, which is reported as cancelled.
                    if (image == "") Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    setResult(if (image == "") Activity.RESULT_CANCELED else 2, intent)
                    finish()
                } else {
                    val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                    toast.show()

                    val intent = Intent()
                    Log.i("check_image_3", "hfnhj $image")
                    intent.putExtra("image", image)
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                toast.show()
                Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()

                val intent = Intent()
                Log.i("check_image_4", "gdrgm $image")
                intent.putExtra("image", image)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }

        } else if (resultCode != Activity.RESULT_CANCELED) {

            if (requestCode == GALLERY) {

                try {
                    // data!! throws if the picker returned no Intent; the catch below turns that
                    // into a cancelled result.
                    var picUri: Uri? = data!!.data
                    if (picUri!= null) {
                        // Prefers the file path from the MediaStore DATA column and falls back to
                        // the URI's own path when the lookup gives nothing.
                        picturePath = getAbsolutePath(picUri)

                        if (picturePath == null || picturePath == "") {
                            picturePath = picUri.path
                        }

                        appSession!!.imagePath = picturePath
                        val projection = arrayOf(MediaStore.Images.Media._ID)
                        var cursor: Cursor? =context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=? ", arrayOf("$picturePath"), null)

                        if (cursor != null) {
                            if (cursor!!.moveToFirst()) {
                                var colIndex = cursor!!.getColumnIndex(MediaStore.Images.Media._ID)
                                picUri = Uri.parse("content://media/external/images/media/" + cursor!!.getInt(colIndex))
                            }
                        }

                        performCrop(picUri)
                    } else {
                        val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG)
                        toast.show()

                        Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()

                        val intent = Intent()
                        Log.i("check_image_5", "ghhmk $image")
                        intent.putExtra("image", image)
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    }
                } catch (anfe: Exception) {
                    anfe.printStackTrace()
                    val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG)
                    toast.show()

                    Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()

                    val intent = Intent()
                    Log.i("check_image_6", "ftftk $image")
                    intent.putExtra("image", image)
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }

            } else if (requestCode == CAMERA) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and above the path comes straight from the file made by
                        // createImageFile, since the FileProvider URI cannot be queried for DATA.
                        picturePath = photoFile!!.absolutePath
                        appSession!!.imagePath = picturePath
                        cropPicturePath = picturePath
                        Log.i(javaClass.name, "Nougat Path >>>>>>>" + cropPicturePath!!)

                        val projectionn = arrayOf(MediaStore.Images.Media._ID)
                        // If picturePath is null, the Elvis return leaves onActivityResult without
                        // setting a result or cropping.
                        var cursorr: Cursor? = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionn, "_data=? ", arrayOf(picturePath ?: return), null)

                        if (cursorr != null) {
                            if (cursorr.moveToFirst()) {
                                var colIndex = cursorr.getColumnIndex(MediaStore.Images.Media._ID)
                                cameraUri = Uri.parse("content://media/external/images/media/" + cursorr.getInt(colIndex))
                            }
                        }

                        // If the MediaStore lookup found no row, cameraUri is still the
                        // FileProvider URI from the capture step.
                        performCrop(cameraUri)

                    } else {

                        if (cameraUri == null) {
                            // Falls back to the URI saved in the session when the field is empty.
                            cameraUri = appSession!!.imageUri
                        }
                        if (cameraUri != null && cameraUri != null) {
                            picturePath = getAbsolutePath(cameraUri!!)

                            if (picturePath == null || picturePath == "") {
                                picturePath = cameraUri!!.path
                            }
                            appSession!!.imagePath = picturePath
                            Log.i(javaClass.name, "Simple Path >>>>>>>" + picturePath!!)

                            val projectionn = arrayOf(MediaStore.Images.Media._ID)
                            var cursorr: Cursor? = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionn, "_data=? ", arrayOf(picturePath ?: return), null)

                            if (cursorr != null) {
                                if (cursorr!!.moveToFirst()) {
                                    var colIndex = cursorr!!.getColumnIndex(MediaStore.Images.Media._ID)
                                    cameraUri = Uri.parse("content://media/external/images/media/" + cursorr!!.getInt(colIndex))
                                }
                            }


                            performCrop(cameraUri)

                        } else {
                            val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG)
                            toast.show()

                            Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()


                            val intent = Intent()
                            Log.i("check_image_7", "ftytk $image")
                            intent.putExtra("image", image)
                            setResult(Activity.RESULT_CANCELED, intent)
                            finish()
                        }
                    }
                } catch (anfe: Exception) {
                    anfe.printStackTrace()

                    val toast = Toast.makeText(this@CameraActivity.context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG)
                    toast.show()

                    Toast.makeText(this@CameraActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()


                    val intent = Intent()
                    Log.i("check_image_8", "ftdrj $image")
                    intent.putExtra("image", image)
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val intent = Intent()
        Log.i("check_image_9", "ftftm $image")
        intent.putExtra("image", image)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    public fun getNewFile(
        directoryName: String,
        imageName: String
    ): File {

        val imageFile: File
        // directoryName is added straight onto the storage root string, so it needs a leading
        // separator to form a subfolder. Only the external branch creates directories; the
        // internal fallback puts the file directly in filesDir and ignores directoryName.
        val fullImageDirectoryPath = Environment.getExternalStorageDirectory().toString() + directoryName
        if (isSDCARDMounted()) {

            val imageDir = File(fullImageDirectoryPath)
            imageDir.mkdirs()
            imageFile = File(fullImageDirectoryPath, imageName)
        } else {
            imageFile = File(context!!.filesDir, imageName)
        }
        return imageFile
    }


    /**
     * Queries the URI for the MediaStore DATA column and returns the first row's value. It returns
     * null when the resolver gives no cursor.
     */
    fun getAbsolutePath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } else
            return null
    }


    /**
     * Reads the EXIF orientation and samples the image down by a power of two, then rotates it
     * upright. Example with a 3000 by 4000 portrait photo and 640 by 640 bounds: no swap happens,
     * and the loop halves to 1500 by 2000 (scale 2) and then to 750 by 1000 (scale 4). It stops
     * there because 375 and 500 are both below 640, so the image decodes at about 750 by 1000. Any
     * exception or OutOfMemoryError gives null.
     */
    fun decodeFile(f: File, WIDTH: Int, HIGHT: Int): Bitmap? {
        try {
            var orientation = 0
            var exif = ExifInterface(f.path)
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            var rotation = 0
            // Only the plain 90, 180 and 270 rotation tags are mapped; any other orientation value
            // leaves the rotation at 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270
            }

            var matrix = Matrix()

            matrix.postRotate(rotation.toFloat())
            var bitmap: Bitmap? = null

            var o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and does
            // not allocate pixels.
            BitmapFactory.decodeStream(FileInputStream(f), null, o)
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            //Find the correct scale value. It should be the power of 2.
            var scale = 1
            var reqWidth = WIDTH
            var reqHeight = HIGHT
            // For a landscape source the requested width and height trade places, so the box is
            // matched to the image's orientation; with equal bounds such as 640 by 640 nothing
            // changes.
            if (width_tmp > height_tmp) {
                // Landscape source: swap the requested bounds
                var newHIGHT = reqWidth
                reqWidth = reqHeight
                reqHeight = newHIGHT
            }
            while (true) {
                // Halving continues while at least one halved dimension would still reach its
                // requested bound, so the sampled image stays at least as large as the box in one
                // dimension.
                if (width_tmp / 2 < reqWidth && height_tmp / 2 < reqHeight)
                    break
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            //Decode with inSampleSize
            var o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            o2.inPurgeable = true

            bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, o2)

            // The rotation matrix is applied here with filtering on, so for 90 and 270 the
            // returned bitmap has width and height swapped.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap!!.width, bitmap.height, matrix, true)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (errror: OutOfMemoryError) {
            errror.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Compresses the bitmap to JPEG at quality 70 and writes it over the file at path, returning
     * that file's absolute path. It returns an empty string when the bitmap is null or any
     * Exception or Error occurs.
     */
    fun getFilePath (bitmap: Bitmap?, context: Context, path: String): String {
        Log.i("path_check_0", "bghnu " + path)
        try {
            if (bitmap != null) {
                val dest = File(path)
                val bos = ByteArrayOutputStream()
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                val fos = FileOutputStream(dest)
                fos.write(bos.toByteArray())
                fos.close()

                return dest.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

        return ""
    }
}
