/*
 * Keeps login state and profile details for job seekers, job providers, vendors and employees in
 * one SharedPreferences file, with a getter and a setter for each value. Every setter writes
 * through the single Editor built in the constructor and commits at once, so the value is saved
 * before the setter returns. Getters never fail on a missing key; each returns a fixed default
 * instead. For most String keys that default is a word such as "id" or "email", so callers detect
 * "not set" by comparing against that word. Employee getters default to null or 0. logoutUser
 * erases every key of every role in one step.
 */
package com.raldazo.sprootz.comman;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Caches no values itself. Every getter reads pref directly, so a value committed through any
 * instance on the same file is seen by the next get.
 */
public class SessionManagment {

    // Shared preferences file name
    private static final String PREF_NAME = "Saprootz";

    // Preferences are stored under the constant names as keys; the constant values are the defaults
    private static final String KEY_ID = "id";
    /**
     * The literal key strings in the accessors do not always match these constant names. The
     * provider location keys, for example, are spelled "KEY_PROVIDWER_LOCATION_NAME" and
     * "KEY_PROVIDWER_LOCATION_ID". A new accessor must reuse the exact literal its partner uses,
     * or the two will read and write different entries.
     */
    private static final String KEY_APITOKEN = "api_token";
    private static final String SELECT_LANGUAGE = "language";
    private static final String JOBSEEKER_LOGINSTATUS = "seeker_login";
    private static final String JOBSEEKER_PROFILE = "seeker_profile";
    private static final String KEY_FCM = "fcm";
    private static final String KEY_SOCIAL = "social";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_DESIGNATION = "designation";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_EDUCATION = "education";
    private static final String KEY_DESIGNATION_ID = "designation_id";
    private static final String KEY_LOCATION_ID = "location_id";
    private static final String KEY_EDUCATION_ID = "education_id";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_AGE = "age";
    private static final String KEY_CURRENTLY_WORKING = "currently_working";

    private static final String KEY_JOBPROVIDER_ID = "provider_id";
    private static final String KEY_PROVIDER_NAME = "provider_name";
    private static final String KEY_PROVIDER_EMAIL = "provider_email";
    private static final String KEY_PROVIDER_MOBILE = "provider_mobile";
    private static final String KEY_PROVIDER_LOCATION_NAME = "provider_location";
    private static final String KEY_PROVIDWER_LOCATION_ID = "provider_location_id";
    private static final String KEY_COMPANY = "provider_company";
    private static final String KEY_VENDOR_ID = "vendor_id";
    private static final String KEY_VENDOR_NAME = "vendor_name";
    private static final String KEY_VENDOR_EMAIL = "vendor_email";
    private static final String KEY_VENDOR_MOBILE = "vendorr_mobile";
    private static final String KEY_VENDOR_LOCATION_NAME = "vendor_location";
    private static final String KEY_VENDOR_LOCATION_ID = "vendor_location_id";
    private static final String JOBPROVIDER_PROFILE = "provider_profile";
    private static final String KEY_JOBPROVIDER_LOGINSTATUS = "provider_login_status";
    private static final String KEY_VENDOR_LOGINSTATUS = "vendor_login_status";
    private static final String KEY_VENDOR_COMPANY = "vendor_company";
    private static final String VENDOR_PROFILE = "vendor_profile";
    private static final String KEY_VENDOR_MSPID = "vendor_mspid";
    /**
     * Remember-me flags are Strings, so an unset flag reads as the text "false", and callers
     * compare strings rather than booleans.
     */
    private static final String KEY_JP_REMEMBER = "false";
    /**
     * This default "email" is the same word as the KEY_EMAIL and KEY_VENDOR_EMAIL_ defaults. Only
     * the stored key literals keep these values apart, not their defaults.
     */
    private static final String KEY_JP_EMAIL_ = "email";
    private static final String KEY_JP_PASSWORD_ = "password";
    private static final String KEY_VENDOR_REMEMBER = "false";
    private static final String KEY_VENDOR_EMAIL_ = "email";
    private static final String KEY_VENDOR_PASSWORD_ = "password";


    //////// EMPLOYEE
    private static final String EMPLOYEE_TOKEN = null;
    /**
     * The one employee String with a non-null default: an unset login status reads as "false".
     */
    private static final String EMPLOYEE_LOGIN_STATUS = "false";
    private static final int EMPLOYEE_ID = 0;
    private static final String EMPLOYEE_NAME = null;
    private static final String EMPLOYEE_EMAIL = null;
    private static final String EMPLOYEE_MOBILE = null;
    private static final String EMPLOYEE_ACCOUNT_TOKEN = null;
    private static final String EMPLOYEE_AGE= null;
    private static final String EMPLOYEE_LOCATION= null;
    private static final String EMPLOYEE_PROFILE_IMAGE= null;
    private static final String EMPLOYEE_DOCUMENT= null;
    private static final int EMPLOYEE_EMPLOYER_ID= 0;
    private static final String EMPLOYEE_AADHAAR_NUMBER= null;
    private static final String EMPLOYEE_SEARCH_MADE= null;
    private static final String EMPLOYEE_STATUS= null;


    // LogCat tag
    private static String TAG = SessionManagment.class.getSimpleName();

    // Shared Preferences
    SharedPreferences pref;

    /**
     * Created once and shared by every setter. Because each setter commits right after its put, no
     * edits stay pending between calls.
     */
    SharedPreferences.Editor editor;
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Constructor
    public SessionManagment(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The preferences object must exist before edit() is called, which is why pref is assigned
        // first.
        editor = pref.edit();
    }

    //// ID set and get
    public void setUSER_ID(String user_id) {
        // Saved under the literal "KEY_ID", which is not the "id" key that setSOCIAL_LOGIN writes.
        editor.putString("KEY_ID", user_id);
        editor.commit();
    }

    public String getUSER_ID() {
        // Returns "id" when nothing has been stored yet.
        return pref.getString("KEY_ID", KEY_ID);

    }

    /// SET AND GET LANGUEAGE
    public void set_LANGUAGE(String lang) {
        editor.putString("SELECT_LANGUAGE", lang);
        editor.commit();
    }

    public String get_LANGUAGE() {
        // Before any language is set, this yields the placeholder "language", not a real language
        // code.
        return pref.getString("SELECT_LANGUAGE", SELECT_LANGUAGE);
    }

    public void setKEY_APITOKEN(String apitoken) {
        // The key is the mixed-case literal "KEY_api_token". The getter must match it exactly.
        editor.putString("KEY_api_token", apitoken);
        editor.commit();
    }

    public String getKEY_APITOKEN() {
        return pref.getString("KEY_api_token", KEY_APITOKEN);
    }

    public void setJOBSEEKER_LOGINSTATUS(String status) {
        editor.putString("JOBSEEKER_LOGINSTATUS", status);
        editor.commit();
    }

    /**
     * An unset status reads as "seeker_login", not "false". A check for a logged-in seeker must
     * therefore test for the exact value its setter stored.
     */
    public String getJOBSEEKER_LOGINSTATUS() {
        return pref.getString("JOBSEEKER_LOGINSTATUS", JOBSEEKER_LOGINSTATUS);
    }

    public void setJOBSEEKER_PROFILE(String status) {
        editor.putString("JOBSEEKER_PROFILE", status);
        editor.commit();
    }

    public String getJOBSEEKER_PROFILE() {
        // Defaults to "seeker_profile" until setJOBSEEKER_PROFILE stores a status.
        return pref.getString("JOBSEEKER_PROFILE", JOBSEEKER_PROFILE);
    }

    public String getFCM() {
        // Returns "fcm" until setFCM has stored a token.
        return pref.getString("KEY_FCM", KEY_FCM);
    }

    public void setFCM(String token) {
        editor.putString("KEY_FCM", token);
        editor.commit();
    }

    public String getSOCIAL_LOGIN() {
        // The key here is the value of KEY_ID, "id", so this entry is separate from the "KEY_ID"
        // entry behind getUSER_ID. It falls back to "social" when unset.
        return pref.getString(KEY_ID, KEY_SOCIAL);
    }

    public void setSOCIAL_LOGIN(String id) {
        // Writes the same "id" key that getSOCIAL_LOGIN reads, and nothing else.
        editor.putString(KEY_ID, id);
        editor.commit();
    }

    public String getNAME() {
        return pref.getString("KEY_NAME", KEY_NAME);
    }

    public void setSETNAME(String id) {
        // Stored under "KEY_NAME"; getNAME returns "name" until this has been called.
        editor.putString("KEY_NAME", id);
        editor.commit();
    }

    public String getEMAIL() {
        return pref.getString("KEY_EMAIL", KEY_EMAIL);
    }

    public void setSETEMAIL(String email) {
        editor.putString("KEY_EMAIL", email);
        editor.commit();
    }

    public String getPHOTO() {
        return pref.getString("KEY_PHOTO", KEY_PHOTO);
    }

    public void setPHOTO(String photo) {
        editor.putString("KEY_PHOTO", photo);
        editor.commit();
    }

    public String getMobile() {
        return pref.getString("KEY_MOBILE", KEY_MOBILE);
    }

    public void setMobile(String mobile) {
        editor.putString("KEY_MOBILE", mobile);
        editor.commit();
    }

    public String getDesignation() {
        return pref.getString("KEY_DESIGNATION", KEY_DESIGNATION);
    }

    public void setDesignation(String des) {
        editor.putString("KEY_DESIGNATION", des);
        editor.commit();
    }

    public String getLocation() {
        return pref.getString("KEY_LOCATION", KEY_LOCATION);
    }

    public void setLocation(String loc) {
        editor.putString("KEY_LOCATION", loc);
        editor.commit();
    }

    public String getEducation() {
        return pref.getString("KEY_EDUCATION", KEY_EDUCATION);
    }

    public void setEducation(String Education) {
        editor.putString("KEY_EDUCATION", Education);
        editor.commit();
    }

    public String get_Designation_id() {
        // Ids such as this one are kept as Strings, so numeric ids arrive and leave as text with
        // no parsing.
        return pref.getString("KEY_DESIGNATION_ID", KEY_DESIGNATION_ID);
    }

    public void set_Designation_id(String did) {
        editor.putString("KEY_DESIGNATION_ID", did);
        editor.commit();
    }

    public String get_Location_id() {
        return pref.getString("KEY_LOCATION_ID", KEY_LOCATION_ID);
    }

    public void set_Location_id(String lid) {
        editor.putString("KEY_LOCATION_ID", lid);
        editor.commit();
    }

    public String get_education_id() {
        return pref.getString("KEY_EDUCATION_ID", KEY_EDUCATION_ID);
    }

    public void set_education_id(String Education_id) {
        editor.putString("KEY_EDUCATION_ID", Education_id);
        editor.commit();
    }

    public String get_gender() {
        return pref.getString("KEY_GENDER", KEY_GENDER);
    }

    public void set_gender(String gender) {
        editor.putString("KEY_GENDER", gender);
        editor.commit();
    }

    public String get_age() {
        // Age is kept as text; an unset age reads as "age", not a number.
        return pref.getString("KEY_AGE", KEY_AGE);
    }

    public void set_age(String age) {
        editor.putString("KEY_AGE", age);
        editor.commit();
    }

    public String getCurrently_Working() {
        // Unset reads as "currently_working". Any other value is whatever String the caller last
        // stored.
        return pref.getString("KEY_CURRENTLY_WORKING", KEY_CURRENTLY_WORKING);
    }

    public void setCurrently_Working(String currentworking) {
        editor.putString("KEY_CURRENTLY_WORKING", currentworking);
        editor.commit();
    }

    /////////// Job Provider  Details

    public String getJobPRoviderID() {
        // Provider values use their own keys, so they never overwrite the seeker fields above even
        // when both roles are saved.
        return pref.getString("KEY_JOBPROVIDER_ID", KEY_JOBPROVIDER_ID);
    }

    public void setJobPRoviderID(String id) {
        editor.putString("KEY_JOBPROVIDER_ID", id);
        editor.commit();
    }

    public String getJobPRoviderNAme() {
        return pref.getString("KEY_PROVIDER_NAME", KEY_PROVIDER_NAME);
    }

    public void setJobPRoviderNAme(String name) {
        editor.putString("KEY_PROVIDER_NAME", name);
        editor.commit();
    }

    public String getJobPRoviderEMail() {
        return pref.getString("KEY_PROVIDER_EMAIL", KEY_PROVIDER_EMAIL);
    }

    public void setJobPRoviderEMail(String email) {
        editor.putString("KEY_PROVIDER_EMAIL", email);
        editor.commit();
    }

    public String getJobPRoviderMobile() {
        return pref.getString("KEY_PROVIDER_MOBILE", KEY_PROVIDER_MOBILE);
    }

    public void setJobPRoviderMobile(String mobile) {
        editor.putString("KEY_PROVIDER_MOBILE", mobile);
        editor.commit();
    }

    public String getJobPRoviderLocationname() {
        // The getter and setter share the key "KEY_PROVIDWER_LOCATION_NAME". The default comes
        // from KEY_PROVIDER_LOCATION_NAME, which is "provider_location".
        return pref.getString("KEY_PROVIDWER_LOCATION_NAME", KEY_PROVIDER_LOCATION_NAME);
    }

    public void setJobPRoviderLocationname(String lnmae) {
        editor.putString("KEY_PROVIDWER_LOCATION_NAME", lnmae);
        editor.commit();
    }

    public String getJobPRoviderLocationid() {
        // Reads the same "KEY_PROVIDWER_LOCATION_ID" key that setJobPRoviderLocationid writes,
        // defaulting to "provider_location_id".
        return pref.getString("KEY_PROVIDWER_LOCATION_ID", KEY_PROVIDWER_LOCATION_ID);
    }

    public void setJobPRoviderLocationid(String lid) {
        editor.putString("KEY_PROVIDWER_LOCATION_ID", lid);
        editor.commit();
    }

    public String getJobPRoviderCompany() {
        return pref.getString("KEY_COMPANY", KEY_COMPANY);
    }

    public void setJobPRoviderCompany(String comapny) {
        editor.putString("KEY_COMPANY", comapny);
        editor.commit();
    }

    public String getJobPRoviderProfile() {
        return pref.getString("JOBPROVIDER_PROFILE", JOBPROVIDER_PROFILE);
    }

    public void setJobPRoviderProfile(String profile_status) {
        editor.putString("JOBPROVIDER_PROFILE", profile_status);
        editor.commit();
    }


    public String getJobPRoviderLoginstatus() {
        // An unset provider login status reads as "provider_login_status", so a plain "false" test
        // treats it as logged in only if the caller's check allows that text.
        return pref.getString("KEY_JOBPROVIDER_LOGINSTATUS", KEY_JOBPROVIDER_LOGINSTATUS);
    }

    public void setJobPRoviderLoginstatus(String profile_status) {
        editor.putString("KEY_JOBPROVIDER_LOGINSTATUS", profile_status);
        editor.commit();
    }

    ////////////  Vendor Login Details

    public String getVendorLoginstatus() {
        // As with providers, an unset vendor status returns the placeholder "vendor_login_status".
        return pref.getString("KEY_VENDOR_LOGINSTATUS", KEY_VENDOR_LOGINSTATUS);
    }

    public void setVendorLoginstatus(String status) {
        editor.putString("KEY_VENDOR_LOGINSTATUS", status);
        editor.commit();
    }

    public String getVendorId() {
        return pref.getString("KEY_VENDOR_ID", KEY_VENDOR_ID);

    }

    public void setVendorId(String vid) {
        editor.putString("KEY_VENDOR_ID", vid);
        editor.commit();
    }

    public String getVendorName() {
        return pref.getString("KEY_VENDOR_NAME", KEY_VENDOR_NAME);
    }

    public void setVendorName(String name) {
        editor.putString("KEY_VENDOR_NAME", name);
        editor.commit();
    }

    public String getVendorEmail() {
        return pref.getString("KEY_VENDOR_EMAIL", KEY_VENDOR_EMAIL);
    }

    public void setVendorEmail(String email) {
        editor.putString("KEY_VENDOR_EMAIL", email);
        editor.commit();
    }

    public String getVendorMobile() {
        // The key is "KEY_VENDOR_MOBILE"; the default is the constant's text "vendorr_mobile".
        return pref.getString("KEY_VENDOR_MOBILE", KEY_VENDOR_MOBILE);
    }

    public void setVendorMobile(String mobile) {
        editor.putString("KEY_VENDOR_MOBILE", mobile);
        editor.commit();
    }

    public String getVendorLocationNAme() {
        return pref.getString("KEY_VENDOR_LOCATION_NAME", KEY_VENDOR_LOCATION_NAME);
    }

    public void setVendorLocationNAme(String lname) {
        editor.putString("KEY_VENDOR_LOCATION_NAME", lname);
        editor.commit();
    }

    public String getVendorLocationId() {
        return pref.getString("KEY_VENDOR_LOCATION_ID", KEY_VENDOR_LOCATION_ID);
    }

    public void setVendorLocationId(String prof_status) {
        // Stores whatever String is passed under "KEY_VENDOR_LOCATION_ID", which
        // getVendorLocationId then returns.
        editor.putString("KEY_VENDOR_LOCATION_ID", prof_status);
        editor.commit();
    }

    public String getVendorProfile() {
        return pref.getString("VENDOR_PROFILE", VENDOR_PROFILE);
    }

    public void setVendorProfile(String prof_status) {
        editor.putString("VENDOR_PROFILE", prof_status);
        editor.commit();
    }

    public String getVendorCompany() {
        return pref.getString("KEY_VENDOR_COMPANY", KEY_VENDOR_COMPANY);
    }

    public void setVendorCompany(String prof_status) {
        editor.putString("KEY_VENDOR_COMPANY", prof_status);
        editor.commit();
    }

    public String getKeyVendorMspid() {
        // Returns "vendor_mspid" until setKeyVendorMspid stores a value.
        return pref.getString("KEY_VENDOR_MSPID", KEY_VENDOR_MSPID);
    }

    public void setKeyVendorMspid(String st) {
        editor.putString("KEY_VENDOR_MSPID", st);
        editor.commit();
    }

    public void logoutUser() {
        // Clearing all user data from Shared Preferences
        editor.clear();
        // Commits the clear at once, so the very next read already sees empty preferences.
        editor.commit();
    }


    /////////********  JP Remeber me and password

    public String getJPRemeber() {
        // Read by callers as a String flag, "false" when nothing is remembered.
        return pref.getString("KEY_JP_REMEMBER", KEY_JP_REMEMBER);
    }

    public void setJPRemeber(String id) {
        editor.putString("KEY_JP_REMEMBER", id);
        editor.commit();
    }

    public String getRemeberJPEmail() {
        // Uses key "KEY_JP_EMAIL_", kept apart from "KEY_EMAIL" and "KEY_PROVIDER_EMAIL". Unset
        // reads as "email".
        return pref.getString("KEY_JP_EMAIL_", KEY_JP_EMAIL_);

    }

    public void setRemeberJPEmail(String id) {
        editor.putString("KEY_JP_EMAIL_", id);
        editor.commit();
    }

    public String getRemeberJPpassword() {
        // Falls back to "password" when no password has been remembered.
        return pref.getString("KEY_JP_PASSWORD_", KEY_JP_PASSWORD_);

    }

    public void setRemeberJPpassword(String id) {
        editor.putString("KEY_JP_PASSWORD_", id);
        editor.commit();
    }

    ////////////  VENDOR REMA,EBER AND PASSORD


    public String getRemeberVENDOREmail() {
        // Uses key "KEY_VENDOR_EMAIL_", separate from the vendor profile email under
        // "KEY_VENDOR_EMAIL". The two can hold different values.
        return pref.getString("KEY_VENDOR_EMAIL_", KEY_VENDOR_EMAIL_);

    }

    public void setRemeberVENDOREmail(String id) {
        editor.putString("KEY_VENDOR_EMAIL_", id);
        editor.commit();
    }

    public String getRemeberVENDORPassword() {
        return pref.getString("KEY_VENDOR_PASSWORD_", KEY_VENDOR_PASSWORD_);

    }

    public void setRemeberVENDORPassword(String id) {
        editor.putString("KEY_VENDOR_PASSWORD_", id);
        editor.commit();
    }

    public String getVendorRemeber() {
        // Its default "false" is shared with the provider flag, but the two are stored under
        // different keys.
        return pref.getString("KEY_VENDOR_REMEMBER", KEY_VENDOR_REMEMBER);
    }

    public void setVendorRemeber(String id) {
        editor.putString("KEY_VENDOR_REMEMBER", id);
        editor.commit();
    }

    // EMPLOYEE
    public String getEmployeeToken() {
        // Returns null when no token is stored, so callers must null-check before using it.
        return pref.getString("EMPLOYEE_TOKEN", EMPLOYEE_TOKEN);
    }

    public void setEmployeeToken(String id) {
        editor.putString("EMPLOYEE_TOKEN", id);
        editor.commit();
    }

    public String getEmployeeLoginStatus() {
        // Unset reads as "false". A stored value is whatever text setEmployeeLoginStatus last
        // received.
        return pref.getString("EMPLOYEE_LOGIN_STATUS", EMPLOYEE_LOGIN_STATUS);
    }

    public void setEmployeeLoginStatus(String id) {
        editor.putString("EMPLOYEE_LOGIN_STATUS", id);
        editor.commit();
    }

    public int getEmployeeId() {
        // Stored with putInt, so it must be read with getInt. SharedPreferences throws
        // ClassCastException when a key holds a different type. Returns 0 when unset.
        return pref.getInt("EMPLOYEE_ID", EMPLOYEE_ID);
    }

    public void setEmployeeId(int id) {
        // Saved as an int, unlike the String ids of the other roles.
        editor.putInt("EMPLOYEE_ID", id);
        editor.commit();
    }

    public String getEmployeeName() {
        // Null when unset, as are the other employee String getters below.
        return pref.getString("EMPLOYEE_NAME", EMPLOYEE_NAME);
    }

    public void setEmployeeName(String name) {
        editor.putString("EMPLOYEE_NAME", name);
        editor.commit();
    }

    public String getEmployeeEmail() {
        return pref.getString("EMPLOYEE_EMAIL", EMPLOYEE_EMAIL);
    }

    public void setEmployeeEmail(String email) {
        editor.putString("EMPLOYEE_EMAIL", email);
        editor.commit();
    }

    public String getEmployeeMobile() {
        return pref.getString("EMPLOYEE_MOBILE", EMPLOYEE_MOBILE);
    }

    public void setEmployeeMobile(String mobile) {
        editor.putString("EMPLOYEE_MOBILE", mobile);
        editor.commit();
    }

    public String getEmployeeAccountToken() {
        // The account token is kept separate from "EMPLOYEE_TOKEN"; the two keys never share a
        // value.
        return pref.getString("EMPLOYEE_ACCOUNT_TOKEN", EMPLOYEE_ACCOUNT_TOKEN);
    }

    public void setEmployeeAccountToken(String token) {
        editor.putString("EMPLOYEE_ACCOUNT_TOKEN", token);
        editor.commit();
    }

    public String getEmployeeAge() {
        return pref.getString("EMPLOYEE_AGE", EMPLOYEE_AGE);
    }

    public void setEmployeeAge(String location) {
        // Stores the given String under "EMPLOYEE_AGE", whatever the parameter is called.
        editor.putString("EMPLOYEE_AGE", location);
        editor.commit();
    }

    public String getEmployeeLocation() {
        return pref.getString("EMPLOYEE_LOCATION", EMPLOYEE_LOCATION);
    }

    public void setEmployeeLocation(String location) {
        editor.putString("EMPLOYEE_LOCATION", location);
        editor.commit();
    }

    public String getEmployeeProfileImage() {
        return pref.getString("EMPLOYEE_PROFILE_IMAGE", EMPLOYEE_PROFILE_IMAGE);
    }

    public void setEmployeeProfileImage(String profile_image) {
        editor.putString("EMPLOYEE_PROFILE_IMAGE", profile_image);
        editor.commit();
    }
    public String getEmployeeDocument() {
        // Returns null until a document String has been stored.
        return pref.getString("EMPLOYEE_DOCUMENT", EMPLOYEE_DOCUMENT);
    }

    public void setEmployeeDocument(String document) {
        editor.putString("EMPLOYEE_DOCUMENT", document);
        editor.commit();
    }
    public int getEmployeeEmployerId() {
        // The same int rule as getEmployeeId applies: read only with getInt, with 0 meaning unset.
        return pref.getInt("EMPLOYEE_EMPLOYER_ID", EMPLOYEE_EMPLOYER_ID);
    }

    public void setEmployeeEmployerId(int id) {
        editor.putInt("EMPLOYEE_EMPLOYER_ID", id);
        editor.commit();
    }

    public String getEmployeeAadhaarNumber() {
        // Held as the String passed in, so leading zeros or spacing are kept exactly.
        return pref.getString("EMPLOYEE_AADHAAR_NUMBER", EMPLOYEE_AADHAAR_NUMBER);
    }

    public void setEmployeeAadhaarNumber(String aadhaar_number) {
        editor.putString("EMPLOYEE_AADHAAR_NUMBER", aadhaar_number);
        editor.commit();
    }
    public String getEmployeeSearchMade() {
        // Null until setEmployeeSearchMade stores a value.
        return pref.getString("EMPLOYEE_SEARCH_MADE", EMPLOYEE_SEARCH_MADE);
    }

    public void setEmployeeSearchMade(String search_made) {
        editor.putString("EMPLOYEE_SEARCH_MADE", search_made);
        editor.commit();
    }

    public String getEmployeeStatus() {
        return pref.getString("EMPLOYEE_STATUS", EMPLOYEE_STATUS);
    }

    public void setEmployeeStatus(String status) {
        // Like every setter, this commits immediately, so getEmployeeStatus sees the new value on
        // its next call.
        editor.putString("EMPLOYEE_STATUS", status);
        editor.commit();
    }

}
