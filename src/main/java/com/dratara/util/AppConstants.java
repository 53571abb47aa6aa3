package com.dratara.util;

import java.util.regex.Pattern;

/**
 * Constants shared by the app: the server's address, the field names the screens send, the
 * patterns the checks in Utilities match and CameraActivity's request codes.
 */
public interface AppConstants {

    /** The REST server; the setting dratara.server points it elsewhere (it must end in "/"). */
    String BASE_URL = System.getProperty("dratara.server", "http://localhost:8089/");
    String GOOGLE_BASE_URL = "https://maps.googleapis.com/maps/api/directions/";
    String DEVICE_TYPE = "1";

    String IMAGE = "image";
    String IMAGE_DIRECTORY = "/Dratara";
    String IMAGE_DIRECTORY_CROP = "/Dratara/crop";

    int CAMERA = 101;
    int GALLERY = 102;
    int CROP = 103;
    int ACTIVITY_RESULT = 104;

    Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    Pattern PASSWORD_PATTERN = Pattern.compile("^\\S{6,20}$");
    Pattern MOBILE_NUMBER_PATTERN = Pattern.compile("^[0-9]{7,15}$");
    Pattern USER_NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9._-]{3,30}$");
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    String PN_NAME = "name";
    String PN_VALUE = "value";

    String PN_ABOUT = "about";
    String PN_ABOUT_CERTIFICATE = "about_certificate";
    String PN_ACCEPTANCE = "acceptance";
    String PN_ADDRESS = "address";
    String PN_ADDRESS_ACCEPTANCE = "address_acceptance";
    String PN_ADDRESS_ACCEPTANCE_UP = "address_acceptance";
    String PN_AREA = "area";
    String PN_AVAILABILITY = "availability";
    String PN_CANCEL_POLICY = "cancel_policy";
    String PN_CERTIFICATE_IMAGE = "certificate_image";
    String PN_COMPANY_ID = "company_id";
    String PN_COMPANY_NAME = "company_name";
    String PN_CONFPASSWORD = "confirm_password";
    String PN_COUNTRY_CODE = "country_code";
    String PN_CURR_WORKPLACE = "current_workplace";
    String PN_CUST_ADDRESS = "customer_address";
    String PN_DEVICE_TOKEN = "device_token";
    String PN_DEVICE_TYPE = "device_type";
    String PN_DOB = "dob";
    String PN_EMAIL = "email";
    String PN_EXPERIENCE = "experience";
    String PN_FIRSTNAME = "firstname";
    String PN_GENDER = "gender";
    String PN_LASTNAME = "lastname";
    String PN_LATITUDE = "latitude";
    String PN_LONGITUDE = "longitude";
    String PN_MOBILE = "mobile";
    String PN_OTHER_SERVICE_RATE = "other_service_rate";
    String PN_PASSWORD = "password";
    String PN_PHONE = "mobile";
    String PN_PHONE_CODE = "phone_code";
    String PN_PRE_WORKPLACE = "previous_workplace";
    String PN_PROVIDER_ADDRESS = "provider_address";
    String PN_PROVIDER_LATITUDE = "provider_latitude";
    String PN_PROVIDER_LONGITUDE = "provider_longitude";
    String PN_REGISTRATION_NUMBER = "reg_number";
    String PN_REG_NUMBER = "reg_number";
    String PN_SERVICE_RATE = "service_rate";
    String PN_SHOW_POSITION = "show_position";
    String PN_USER_ID = "user_id";
    String PN_USER_TYPE = "user_type";
    String PN_WORK_IMAGE = "work_image";
}
