/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation from these annotations, and each method returns an unstarted Call whose response
 * body is converted into the named model class. Most methods POST form-encoded bodies keyed by
 * their @Field strings; four send multipart bodies and three are GETs. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance. The methods share no state, and each Call
 * runs once through execute or enqueue; to repeat a request, clone the Call.
 */
package com.raldazo.sprootz.networkManager;

import com.raldazo.sprootz.model.AdvanceTestModel;
import com.raldazo.sprootz.model.EmployeeModel;
import com.raldazo.sprootz.model.EmployeeQuizResultModel;
import com.raldazo.sprootz.model.ExperienceModel;
import com.raldazo.sprootz.model.JobModel;
import com.raldazo.sprootz.model.JpModel;
import com.raldazo.sprootz.model.JsModel;
import com.raldazo.sprootz.model.JsQueAnsModels.JSAnsQueModel;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.ReviewModel;
import com.raldazo.sprootz.model.SJTMOdel;
import com.raldazo.sprootz.model.TestMOdel;
import com.raldazo.sprootz.model.TutorialModel;
import com.raldazo.sprootz.model.all_tasks_models.AllTasksModel;
import com.raldazo.sprootz.model.all_tasks_models.EmployeeTasksModel;
import com.raldazo.sprootz.model.all_tests_models.AllTestsModel;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.model.cityModel2;
import com.raldazo.sprootz.model.jobListModel;
import com.raldazo.sprootz.model.mspModel;
import com.raldazo.sprootz.model.quizTestListModel;
import com.raldazo.sprootz.model.skillTestModels.SkillCategoryModel;
import com.raldazo.sprootz.model.submitAnsModels.SubmitAnsModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Parameter names play no part in the request: Retrofit sends each argument under its annotation's
 * key, in declaration order. Several Java names differ from their keys; for example, location in
 * getProInfo goes out as location_id. Editing a key string changes what the server receives, while
 * renaming a parameter changes nothing. Some endpoints appear twice here, with different key sets
 * or reply types.
 */
public interface APIInterface {

    /**
     * Posts only mobile_no. The reply is read into cityModel, the same type used by the name
     * lookups below, so the type alone does not show which fields a given reply fills.
     */
    @FormUrlEncoded
    @POST("loginwithmobile")
    Call<cityModel> getLogin(@Field("mobile_no") String mobile_no);

    /**
     * Sends the same mobile_no key as getLogin, plus otp. Unlike getLogin, it parses the reply as
     * ProfileModel.
     */
    @FormUrlEncoded
    @POST("checkandloginwithotp")
    Call<ProfileModel> getOtpVerification(@Field("mobile_no") String mobile_no, @Field("otp") String otp);

    /**
     * Looks up by name. Retrofit form-encodes the value, escaping spaces and symbols, and a null
     * argument drops the key from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("locationlist")
    Call<cityModel> getCitylist(@Field("name") String name);

    /**
     * The leading unnamed part must be a MultipartBody.Part that already carries its own form name
     * and body, because Retrofit rejects a part name in the annotation for that type. Each other
     * argument becomes a form-data part named by its annotation, written in parameter order, and a
     * null RequestBody is left out. The image key here is profileimage, while the other profile
     * uploads use profile_image.
     */
    @Multipart
    @POST("updateprofile")
    Call<ProfileModel> getUpdateProfile(@Part MultipartBody.Part file, @Part("profileimage") RequestBody profileimage,
                                        @Part("name") RequestBody name, @Part("user_id") RequestBody user_id,
                                        @Part("desigination") RequestBody desigination,
                                        @Part("specify_desigination") RequestBody specify_desigination,
                                        @Part("current_working") RequestBody current_working,
                                        @Part("education_id") RequestBody education_id,
                                        @Part("specify_education") RequestBody specify_education,
                                        @Part("location_id") RequestBody location_id,
                                        @Part("specify_location") RequestBody specify_location,
                                        @Part("resume") RequestBody resume);

    /**
     * Name lookup with the same shape as getCitylist, posted to typeofemplyment, with a cityModel
     * reply.
     */
    @FormUrlEncoded
    @POST("typeofemplyment")
    Call<cityModel> getDesignation(@Field("name") String name);

    /**
     * Form-encoded counterpart of getUpdateProfile's text fields. It sends email and mobile_no
     * instead of user_id and resume, and sends profile_image as a string rather than a file. The
     * Java names location and spec_location fill location_id and specify_location.
     */
    @FormUrlEncoded
    @POST("updatepersonalinfo")
    Call<ProfileModel> getProInfo(@Field("name") String name,
                                  @Field("email") String email, @Field("mobile_no") String mobile_no,
                                  @Field("desigination") String desigination, @Field("specify_desigination") String specify_desigination,
                                  @Field("current_working") String current_working, @Field("education_id") String education_id,
                                  @Field("specify_education") String specify_education, @Field("location_id") String location,
                                  @Field("specify_location") String spec_location, @Field("profile_image") String profile_image);

    /**
     * Education lookup by name, with the same shape as getCitylist.
     */
    @FormUrlEncoded
    @POST("educationlist")
    Call<cityModel> getEducation(@Field("name") String name);

    /**
     * The reply is parsed as SkillCategoryModel. getAllTests is the call that takes a category_id.
     */
    @FormUrlEncoded
    @POST("skillcategory")
    Call<SkillCategoryModel> getSkillTest(@Field("") String name);

    /**
     * Posts a finished skill test: user_id, test_id, and every answer packed into one answer
     * string that the caller formats. The key set matches submitAnswers' task twin exactly; only
     * the endpoint differs.
     */
    @FormUrlEncoded
    @POST("skill-submit")
    Call<SubmitAnsModel> submitAnswers(@Field("user_id") String user_id,@Field("test_id")String test_id, @Field("answer") String answer);

    /**
     * Task variant of submitAnswers on emp-skill-submit. Both return SubmitAnsModel, so result
     * handling can be shared between them.
     */
    @FormUrlEncoded
    @POST("emp-skill-submit")
    Call<SubmitAnsModel> submitTaskAnswers(@Field("user_id") String user_id,@Field("test_id")String test_id, @Field("answer") String answer);

    /**
     * Sends the picked ids (univercity_id, course_id) and the typed names (univercity_name,
     * course_name) side by side. The years are plain strings, so nothing here checks their format
     * or that from_year is at most end_year.
     */
    @FormUrlEncoded
    @POST("user_addeducation")
    Call<ProfileModel> getAddEducation(@Field("user_id") String user_id, @Field("univercity_id") String univercity_id,
                                       @Field("course_id") String course_id,
                                       @Field("from_year") String from_year, @Field("end_year") String end_year,
                                       @Field("city_id") String city_id, @Field("pecentile") String pecentile,
                                       @Field("univercity_name") String univercity_name, @Field("course_name") String course_name);


    /**
     * Fetches the hat_test for user_id. Its submission endpoint, submithat_test, is reached
     * through getSubmitResult.
     */
    @FormUrlEncoded
    @POST("hat_test")
    Call<TestMOdel> getTest(@Field("user_id") String user_id);

    /**
     * Same keys and reply type as getJsQueAns but on emp-skilltest, so the two match only in
     * signature, not in the endpoint they hit.
     */
    @FormUrlEncoded
    @POST("emp-skilltest")
    Call<JSAnsQueModel> getTaskJsQueAns(@Field("user_id") String user_id, @Field("test_id") String test_id);

    /**
     * Loads a skill test for user_id and test_id. submitAnswers takes the same pair of ids along
     * with the answer string.
     */
    @FormUrlEncoded
    @POST("skilltest")
    Call<JSAnsQueModel> getJsQueAns(@Field("user_id") String user_id, @Field("test_id") String test_id);

    /**
     * Lists the tests in one category for user_id. The reply is AllTestsModel, unlike the
     * single-test JSAnsQueModel.
     */
    @FormUrlEncoded
    @POST("getskilltestbycategory")
    Call<AllTestsModel> getAllTests(@Field("user_id") String user_id, @Field("category_id") String category_id);


    /**
     * Here id names the education record and user_id its owner. For example, the first argument is
     * sent as id and the second as user_id.
     */
    @FormUrlEncoded
    @POST("user_updateeducation")
    Call<ProfileModel> getUPdateEducation(@Field("id") String id, @Field("user_id") String user_id,
                                          @Field("univercity_id") String univercity_id, @Field("course_id") String course_id,
                                          @Field("from_year") String from_year, @Field("end_year") String end_year,
                                          @Field("city_id") String city_id, @Field("pecentile") String pecentile,
                                          @Field("univercity_name") String univercityname, @Field("course_name") String coursename);


    /**
     * Parses the education list as ExperienceModel, the same type getExperienceList returns, so
     * one reply model serves both lists.
     */
    @FormUrlEncoded
    @POST("user_listeducation")
    Call<ExperienceModel> getEducation_list(@Field("user_id") String user_id);


    /**
     * University lookup by name, with the same shape as getCitylist and getCourse.
     */
    @FormUrlEncoded
    @POST("universitieslist")
    Call<cityModel> getUniverssity(@Field("name") String name);


    /**
     * Sends only the record id, with no user_id, so the id alone identifies the row in the
     * request.
     */
    @FormUrlEncoded
    @POST("user_deleteeducation")
    Call<ProfileModel> getDeletEducation(@Field("id") String id);

    /**
     * Course lookup by name, with a cityModel reply like the other lookups.
     */
    @FormUrlEncoded
    @POST("courselist")
    Call<cityModel> getCourse(@Field("name") String name);

    /**
     * Sends user_id and msp_id together and reads the reply as ProfileModel.
     */
    @FormUrlEncoded
    @POST("joinmsp")
    Call<ProfileModel> getJoinMsp(@Field("user_id") String user_id, @Field("msp_id") String msp_id);

    /**
     * Posts user_id alone. The reply shares jobListModel with getJobListDetail.
     */
    @FormUrlEncoded
    @POST("mspdatalist")
    Call<jobListModel> getMspData(@Field("user_id") String user_id);

    /**
     * Candidates for one job_id. type and orderby are passed through as free strings, so nothing
     * here limits which filter or sort values can be sent.
     */
    @FormUrlEncoded
    @POST("jobcandidatelisting")
    Call<cityModel> getCandidateList(@Field("user_id") String user_id, @Field("type") String type, @Field("job_id") String job_id, @Field("orderby") String orderby);

    /**
     * Same user_id-only request as getMspData, on jobpostdatalist, with the same jobListModel
     * reply.
     */
    @FormUrlEncoded
    @POST("jobpostdatalist")
    Call<jobListModel> getJobListDetail(@Field("user_id") String user_id);

    /**
     * Follows getUpdateProfile's rule for the leading unnamed file part. Here the image key is
     * profile_image and user_id comes after city_id, which affects only the order of parts in the
     * body.
     */
    @Multipart
    @POST("companyprofileupdate")
    Call<ProfileModel> getCompanyProfileUpdate(@Part MultipartBody.Part file, @Part("profile_image")RequestBody profile_image, @Part("name")RequestBody name,
                                               @Part("email")RequestBody email, @Part("mobile_no")RequestBody mobile_no, @Part("city_id")RequestBody city_id,
                                               @Part("user_id")RequestBody user_id, @Part("company_name")RequestBody company_name);

    /**
     * Posts user_id and reads the company list into the shared cityModel.
     */
    @FormUrlEncoded
    @POST("jobapplycompanylisting")
    Call<cityModel> getCompanyList(@Field("user_id") String user_id);


    /**
     * Returns ExperienceModel, like getEducation_list.
     */
    @FormUrlEncoded
    @POST("user_listexperence")
    Call<ExperienceModel> getExperienceList(@Field("user_id") String user_id);


    /**
     * The Java name testid fills the test_id key. getSjtTask is the task counterpart on
     * emp-sjt-test, with the same two keys and the same SJTMOdel reply.
     */
    @FormUrlEncoded
    @POST("sjt")
    Call<SJTMOdel> getSjtTest(@Field("user_id") String user_id, @Field("test_id") String testid);

    /**
     * getAdvanceTask is the task counterpart and sends user_id and test_id. Both parse into
     * AdvanceTestModel.
     */
    @FormUrlEncoded
    @POST("wat-advance")
    Call<AdvanceTestModel> getAdvanceTest(@Field("") String testid);

    /**
     * Sends the key aadhar_no, while getJSFindreview and getSolveIssue send aadhaar_no. The keys
     * differ by one letter, so the calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("findreview")
    Call<cityModel> getFindreview(@Field("aadhar_no") String aadharno, @Field("user_id") String user_id);

    /**
     * Review search on employee_search_review, parsed as ReviewModel, the type getReviewList also
     * returns.
     */
    @FormUrlEncoded
    @POST("employee_search_review")
    Call<ReviewModel> getJSFindreview(@Field("aadhaar_no") String aadharno, @Field("user_id") String user_id);

    /**
     * Same el_categories endpoint as getElearningCategory2ForEmployer. Only the reply type
     * differs: cityModel here, cityModel2 there.
     */
    @FormUrlEncoded
    @POST("el_categories")
    Call<cityModel> getElearningCategory(@Field("") String user_id);

    /**
     * Package list from el_package, read into the shared cityModel.
     */
    @FormUrlEncoded
    @POST("el_package")
    Call<cityModel> getElearningPackage(@Field("") String user_id);

    /**
     * Posts to el_categories just like getElearningCategory, but Retrofit converts the reply into
     * cityModel2. A change to that reply's JSON can affect both model classes.
     */
    @FormUrlEncoded
    @POST("el_categories")
    Call<cityModel2> getElearningCategory2ForEmployer(@Field("") String user_id);

    /**
     * Deletes a review by id alone, with no user key sent.
     */
    @FormUrlEncoded
    @POST("deletereview")
    Call<cityModel> getDeleteReview(@Field("id") String id);

    /**
     * Lists the jobs user_id has applied to, parsed as JobModel like the job listing calls.
     */
    @FormUrlEncoded
    @POST("myjobapplyed")
    Call<JobModel> getJobApplyList(@Field("user_id") String user_id);

    /**
     * Videos for one category. getRelatedVideoList hits the same el_video endpoint with an extra
     * video_id key.
     */
    @FormUrlEncoded
    @POST("el_video")
    Call<cityModel> getVideoList(@Field("user_id") String user_id, @Field("category_id") String category_id);

    /**
     * Adds video_id to getVideoList's two keys. Retrofit drops a null field, so a null videoId
     * makes this request identical to getVideoList's.
     */
    @FormUrlEncoded
    @POST("el_video")
    Call<cityModel> getRelatedVideoList(@Field("user_id") String user_id, @Field("category_id") String category_id, @Field("video_id") String videoId);

    /**
     * Comments on video_id. A null parent_id is omitted from the body entirely rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("add_el_video_comment")
    Call<cityModel> getAddComment(@Field("user_id") String user_id, @Field("video_id") String video_id, @Field("parent_id") String parent_id, @Field("comment") String comment);

    /**
     * Single-video detail, parsed as TutorialModel, the same type getEmployeeTaskDetail returns
     * from its GET.
     */
    @FormUrlEncoded
    @POST("get_el_video")
    Call<TutorialModel> getVideotutorial(@Field("user_id") String user_id, @Field("video_id") String video_id);

    /**
     * Update variant of getAddExperience. The first field is the record id, not user_id; the other
     * nine keys and their order are identical.
     */
    @FormUrlEncoded
    @POST("user_updateexperence")
    Call<ProfileModel> getUpdateExperience(@Field("id") String id, @Field("experince") String experince,
                                           @Field("designation") String designation, @Field("company") String company,
                                           @Field("start_join_date") String start_join_date, @Field("location") String location,
                                           @Field("location_id") String location_id, @Field("current_working") String current_working,
                                           @Field("end_join_date") String end_join_date, @Field("specify_job_title") String specify_job_title);


    /**
     * Dates and current_working are free strings, so nothing here checks that end_join_date
     * follows start_join_date.
     */
    @FormUrlEncoded
    @POST("user_addexperence")
    Call<ProfileModel> getAddExperience(@Field("user_id") String user_id, @Field("experince") String experince,
                                        @Field("designation") String designation, @Field("company") String company,
                                        @Field("start_join_date") String start_join_date, @Field("location") String location,
                                        @Field("location_id") String location_id, @Field("current_working") String current_working,
                                        @Field("end_join_date") String end_join_date, @Field("specify_job_title") String specify_job_title);


    /**
     * Deletes an experience record by id alone, like getDeletEducation.
     */
    @FormUrlEncoded
    @POST("user_deleteexperence")
    Call<ProfileModel> getDeletExperience(@Field("id") String id);


    /**
     * Submits a wat answer string with the language under the langauage key, a start_time, and
     * three start/end pairs (a, b, c), all as strings. The task variant sends the same ten keys in
     * the same order, plus test_id at the end.
     */
    @FormUrlEncoded
    @POST("wat-submit")
    Call<ProfileModel> getSubmitAdvanceWatResult(@Field("user_id") String user_id, @Field("answer") String answer,
                                                 @Field("langauage") String lang, @Field("start_time") String start_time, @Field("starta") String starta,
                                                 @Field("enda") String enda, @Field("startb") String startb,
                                                 @Field("endb") String endb, @Field("startc") String startc,
                                                 @Field("endc") String endc);

    /**
     * Sends the hat_test answers for user_id as one answer string. Like most submit calls here, it
     * reads ProfileModel.
     */
    @FormUrlEncoded
    @POST("submithat_test")
    Call<ProfileModel> getSubmitResult(@Field("user_id") String user_id, @Field("answer") String answer);

    /**
     * Argument order here is answer, start_time, then langauage. In the wat submits, langauage
     * comes before start_time, so positional callers must follow each signature separately.
     */
    @FormUrlEncoded
    @POST("sjt-submit")
    Call<ProfileModel> getSubmitWSJTResult(@Field("user_id") String user_id, @Field("answer") String answer,
                                           @Field("start_time") String time, @Field("langauage") String lang);

    /**
     * Task version of getSubmitWSJTResult with test_id inserted second, so every later argument
     * sits one place later than in that method.
     */
    @FormUrlEncoded
    @POST("emp-sjt-submit")
    Call<ProfileModel> getSubmitWSJTTaskResult(@Field("user_id") String user_id, @Field("test_id") String test_id, @Field("answer") String answer,
                                               @Field("start_time") String time, @Field("langauage") String lang);

    /**
     * Same keys as getSubmitAdvanceWatResult, plus a trailing test_id. test_id is last here but
     * second in getSubmitWSJTTaskResult, so the two task submits cannot share one argument order.
     */
    @FormUrlEncoded
    @POST("emp-wat-submit")
    Call<ProfileModel> getSubmitAdvanceWatTaskResult(@Field("user_id") String user_id, @Field("answer") String answer,
                                                     @Field("langauage") String lang, @Field("start_time") String start_time,
                                                     @Field("starta") String starta, @Field("enda") String enda,
                                                     @Field("startb") String startb, @Field("endb") String endb,
                                                     @Field("startc") String startc, @Field("endc") String endc,
                                                     @Field("test_id") String test_id);

    /**
     * The unnamed file part comes first, followed by fourteen named text parts ending with msp_id,
     * written in that order. A null RequestBody is left out of the body.
     */
    @Multipart
    @POST("updatemspprofile")
    Call<ProfileModel> getMspUpdateProfile(@Part MultipartBody.Part file, @Part("profile_image") RequestBody profile_image, @Part("msp") RequestBody msp,
                                           @Part("city_id") RequestBody city_id,
                                           @Part("msp_qualfication") RequestBody msp_qualfication,
                                           @Part("type_of_workforce") RequestBody type_of_workforce,
                                           @Part("workforce_having_experience") RequestBody workforce_having_experience,
                                           @Part("industry_type") RequestBody industry_type,
                                           @Part("type_of_origination") RequestBody type_of_origination,
                                           @Part("level_of_skillfull") RequestBody level_of_skillfull,
                                           @Part("work_force_identity") RequestBody work_force_identity,
                                           @Part("about_us") RequestBody about_us,
                                           @Part("msp_website") RequestBody msp_website,
                                           @Part("experince_logistice") RequestBody experince_logistice,
                                           @Part("msp_id") RequestBody msp_id);

    /**
     * Starts the employee/ OTP flow by posting mobile_no to send-otp. getEmployeeOtpVerification
     * posts the same key plus otp to verify-otp.
     */
    @FormUrlEncoded
    @POST("employee/send-otp")
    Call<cityModel> getEmployeeLogin(@Field("mobile_no") String mobile_no);

    /**
     * Posts email, password and the caller-supplied user_type together to employee-login, reading
     * ProfileModel.
     */
    @FormUrlEncoded
    @POST("employee-login")
    Call<ProfileModel> getJPLogin(@Field("email") String email, @Field("password") String password, @Field("user_type") String user_type);

    /**
     * Seven keys with user_type last. The phone key here is contact_no, not the mobile_no used by
     * getLogin.
     */
    @FormUrlEncoded
    @POST("employee-regiter")
    Call<ProfileModel> getJPRegister(@Field("company_name") String company_name, @Field("email") String email, @Field("contact_no") String contact_no, @Field("password") String password, @Field("city_id") String city_id, @Field("name") String name,@Field("user_type") String user_type);


    /**
     * Sends thirty form fields in one request. Several Java names differ from their keys:
     * salary_modelast goes out as salary_mode, test_required as is_assesment_test, description as
     * job_description, education as qualification_id, expereince as experence, and contact_name
     * and contact_email as contact_person_name and contact_person_email. The job_title text,
     * job_title_id and specify_job_title are all sent.
     */
    @FormUrlEncoded
    @POST("job-post")
    Call<ProfileModel> getSubmitJobPost(@Field("company_name") String company_name, @Field("sharewithmanpower") String sharewithmanpower, @Field("user_id") String user_id,
                                        @Field("job_title") String job_title,
                                        @Field("location_id") String location_id,
                                        @Field("remotely_access") String remotely_access,
                                        @Field("no_of_post") String no_of_post,
                                        @Field("type_employment") String type_employment,
                                        @Field("type_employment_name") String type_employment_name,
                                        @Field("job_shift") String job_shift,
                                        @Field("is_planned_start_date") String is_planned_start_date,
                                        @Field("date_of_start") String date_of_start,
                                        @Field("date_of_end") String date_of_end,
                                        @Field("salary_type") String salary_type,
                                        @Field("min_salary_lac") String min_salary_lac,
                                        @Field("max_salary_lac") String max_salary_lac,
                                        @Field("salary_mode") String salary_modelast,
                                        @Field("receive_application_on") String receive_application_on,
                                        @Field("resume_required") String resume_required,
                                        @Field("is_planned_end_date") String is_planned_end_date,
                                        @Field("is_assesment_test") String test_required,
                                        @Field("assesment_test") String assesment_test,
                                        @Field("job_description") String description,
                                        @Field("qualification_id") String education,
                                        @Field("experence") String expereince,
                                        @Field("contact_person_name") String contact_name,
                                        @Field("contact_person_email") String contact_email,
                                        @Field("contact_person_mobile_no") String contact_person_mobile_no,
                                        @Field("job_title_id") String job_title_id,
                                        @Field("specify_job_title") String specify_job_title
    );

    /**
     * Identical to getSubmitJobPost but with job_id prepended, so adding the job id as a new first
     * argument turns a create call into an update. All thirty later keys keep their order.
     */
    @FormUrlEncoded
    @POST("updatejob")
    Call<ProfileModel> getUpdateJobPost(@Field("job_id") String job_id, @Field("company_name") String company_name, @Field("sharewithmanpower") String sharewithmanpower, @Field("user_id") String user_id,
                                        @Field("job_title") String job_title,
                                        @Field("location_id") String location_id,
                                        @Field("remotely_access") String remotely_access,
                                        @Field("no_of_post") String no_of_post,
                                        @Field("type_employment") String type_employment,
                                        @Field("type_employment_name") String type_employment_name,
                                        @Field("job_shift") String job_shift,
                                        @Field("is_planned_start_date") String is_planned_start_date,
                                        @Field("date_of_start") String date_of_start,
                                        @Field("date_of_end") String date_of_end,
                                        @Field("salary_type") String salary_type,
                                        @Field("min_salary_lac") String min_salary_lac,
                                        @Field("max_salary_lac") String max_salary_lac,
                                        @Field("salary_mode") String salary_modelast,
                                        @Field("receive_application_on") String receive_application_on,
                                        @Field("resume_required") String resume_required,
                                        @Field("is_planned_end_date") String is_planned_end_date,
                                        @Field("is_assesment_test") String test_required,
                                        @Field("assesment_test") String assesment_test,
                                        @Field("job_description") String description,
                                        @Field("qualification_id") String education,
                                        @Field("experence") String expereince,
                                        @Field("contact_person_name") String contact_name,
                                        @Field("contact_person_email") String contact_email,
                                        @Field("contact_person_mobile_no") String contact_person_mobile_no,
                                        @Field("job_title_id") String job_title_id,
                                        @Field("specify_job_title") String specify_job_title
    );


    /**
     * One of four methods that take an Authorization header. accessToken becomes the header value
     * exactly as passed, so any scheme prefix must already be in the string. Retrofit turns the
     * int test_id into text, so 12 becomes test_id=12, and answers travels as one encoded string.
     */
    @FormUrlEncoded
    @POST("employee/elearning/save-test")
    Call<EmployeeQuizResultModel> getEmployeeSubmitQuiz(@Header("Authorization") String accessToken, @Field("test_id") int test_id, @Field("answers") String answers);


    /**
     * Posts the same mobile_no key as getEmployeeLogin, plus otp. Its EmployeeModel reply appears
     * nowhere else in this interface.
     */
    @FormUrlEncoded
    @POST("employee/verify-otp")
    Call<EmployeeModel> getEmployeeOtpVerification(@Field("mobile_no") String mobile_no, @Field("otp") String otp);


    /**
     * Dashboard for user_id, parsed into JsModel. getJPDashboard sends the same single key to
     * jobproviderdashboard and reads JpModel.
     */
    @FormUrlEncoded
    @POST("jobseekerdashboard")
    Call<JsModel> getJSDashboard(@Field("user_id") String user_id);

    /**
     * Same request shape as getJSDashboard, with a different endpoint and reply type.
     */
    @FormUrlEncoded
    @POST("jobproviderdashboard")
    Call<JpModel> getJPDashboard(@Field("user_id") String user_id);

    /**
     * Looks up one msp by id and parses it as mspModel.
     */
    @FormUrlEncoded
    @POST("findmspdetialsbyid")
    Call<mspModel> getMspDataList(@Field("id") String id);


    /**
     * Unfiltered job list. getJobListFilter posts to the same userjoblist endpoint with five more
     * keys.
     */
    @FormUrlEncoded
    @POST("userjoblist")
    Call<JobModel> getJobList(@Field("user_id") String user_id);

    /**
     * The Java name id fills user_id and designndtion fills designation. Retrofit omits a null
     * filter from the body, so null for every filter produces the same request as getJobList.
     */
    @FormUrlEncoded
    @POST("userjoblist")
    Call<JobModel> getJobListFilter(@Field("user_id") String id, @Field("education") String education, @Field("verified") String verified, @Field("location") String location, @Field("designation") String designndtion, @Field("company") String company);

    /**
     * Posts user_id to job-listing and parses the result as JobModel, like getJobList.
     */
    @FormUrlEncoded
    @POST("job-listing")
    Call<JobModel> getProviderJoblist(@Field("user_id") String user_id);

    /**
     * Issue list for user_id from get_raised_employee_issues, read into ReviewModel.
     */
    @FormUrlEncoded
    @POST("get_raised_employee_issues")
    Call<ReviewModel> getReviewList(@Field("user_id") String user_id);


    /**
     * Posts user_id to msplisting and also parses the reply as JobModel.
     */
    @FormUrlEncoded
    @POST("msplisting")
    Call<JobModel> getMspListing(@Field("user_id") String user_id);

    /**
     * The Java name jobs_id fills the job_id key, sent alongside user_id.
     */
    @FormUrlEncoded
    @POST("jobapply")
    Call<ProfileModel> getJobApply(@Field("user_id") String user_id, @Field("job_id") String jobs_id);

    /**
     * Fetches tasks with a form POST keyed by user_id. getEmployeeAssignedTasks instead uses a GET
     * that identifies the caller through the Authorization header.
     */
    @FormUrlEncoded
    @POST("mytasks")
    Call<AllTasksModel> getAllTasks(@Field("user_id") String user_id);


    @GET("employee/employee-assigned-task")
    Call<EmployeeTasksModel> getEmployeeAssignedTasks(@Header("Authorization") String accessToken);

    /**
     * Posts only email. getChnagePassword sends otp with email and the password pair.
     */
    @FormUrlEncoded
    @POST("forgot-password")
    Call<ProfileModel> getForgotPassword(@Field("email") String email);


    /**
     * Sends four keys. The aadhaar_no spelling matches getJSFindreview, not getFindreview.
     */
    @FormUrlEncoded
    @POST("request_to_resolve")
    Call<cityModel> getSolveIssue(@Field("full_name") String full_name, @Field("aadhaar_no") String aadhaar_no, @Field("contact_no") String contact_no, @Field("employee_email") String employee_email);


    /**
     * Sends sixteen keys. description fills job_description and qualification fills education. The
     * salary range goes out as salaryform and salaryto, and both jobtitle text and job_title_id
     * are sent, as are emp_city and city_id.
     */
    @FormUrlEncoded
    @POST("postjobmsp")
    Call<ProfileModel> getMspJobPost(@Field("contact_mobile") String contact_mobile, @Field("contact_name") String contact_name,
                                     @Field("salaryform") String salaryform, @Field("salaryto") String salaryto,
                                     @Field("contact_email") String contact_email, @Field("company_name") String company_name,
                                     @Field("jobtitle") String jobtitle, @Field("emp_city") String emp_city,
                                     @Field("numberofpost") String numberofpost, @Field("job_description") String description,
                                     @Field("user_id") String user_id, @Field("job_title_id") String job_title_id, @Field("city_id") String city_id, @Field("education") String qualification,
                                     @Field("experience") String experience, @Field("specify_job_title") String specify_job_title);

    /**
     * Mirrors getMspJobPost, with job_id, which selects the post, before specify_job_title.
     */
    @FormUrlEncoded
    @POST("jobmspupdate")
    Call<ProfileModel> getUpdateMspJobPost(@Field("contact_mobile") String contact_mobile, @Field("contact_name") String contact_name,
                                           @Field("salaryform") String salaryform, @Field("salaryto") String salaryto,
                                           @Field("contact_email") String contact_email, @Field("company_name") String company_name,
                                           @Field("jobtitle") String jobtitle, @Field("emp_city") String emp_city,
                                           @Field("numberofpost") String numberofpost, @Field("job_description") String description,
                                           @Field("user_id") String user_id, @Field("job_title_id") String job_title_id, @Field("city_id") String city_id, @Field("education") String qualification,
                                           @Field("experience") String experience, @Field("job_id") String job_id, @Field("specify_job_title") String specify_job_title);

    /**
     * Sends user_id, type, id, remarks, and meeting_venue, which comes from the Java name venue.
     */
    @FormUrlEncoded
    @POST("update_remarks_review")
    Call<ProfileModel> getUpdateRemark(@Field("user_id") String user_id, @Field("type") String type, @Field("id") String id, @Field("remarks") String remarks, @Field("meeting_venue") String venue);


    /**
     * Sends the same user_id, type and id keys as getUpdateRemark, without remarks or
     * meeting_venue.
     */
    @FormUrlEncoded
    @POST("takeaction")
    Call<ProfileModel> getTakeAction(@Field("user_id") String user_id, @Field("type") String type, @Field("id") String id);


    /**
     * Posts user_id and reciver_id and reads the messages into cityModel.
     */
    @FormUrlEncoded
    @POST("messagelist")
    Call<cityModel> getMessageList(@Field("user_id") String user_id, @Field("reciver_id") String reciver_id);

    /**
     * The unnamed MultipartBody.Part carries its own name. It is followed by a text part named
     * file and then by user_id, reciver_id, message and chattype, in that order. Retrofit skips a
     * null part, so passing null for either file argument just drops that part from the body.
     */
    @Multipart
    @POST("sendmessage")
    Call<cityModel> getSendMessage(@Part MultipartBody.Part file, @Part("file") RequestBody file1,
                                   @Part("user_id") RequestBody user_id,
                                   @Part("reciver_id") RequestBody reciver_id,
                                   @Part("message") RequestBody message,
                                   @Part("chattype") RequestBody chattype);

    /**
     * Sends nine contact, company and id keys. getVendorEmployer_joblistRequest sends the same
     * nine in the same order, plus job_id, to employerjoinrequestformsp.
     */
    @FormUrlEncoded
    @POST("emp_msp_join_request")
    Call<ProfileModel> getMSpJoinREquest(@Field("contact_name") String contact_name,
                                         @Field("contact_mobile") String contact_mobile,
                                         @Field("contact_email") String contact_email,
                                         @Field("job_description") String job_description,
                                         @Field("subject") String subject,
                                         @Field("company_name") String company_name,
                                         @Field("city_id") String city_id,
                                         @Field("msp_id") String msp_id,
                                         @Field("user_id") String user_id);

    /**
     * job_id, placed last, is the only key not in getMSpJoinREquest.
     */
    @FormUrlEncoded
    @POST("employerjoinrequestformsp")
    Call<ProfileModel> getVendorEmployer_joblistRequest(@Field("contact_name") String contact_name,
                                                        @Field("contact_mobile") String contact_mobile,
                                                        @Field("contact_email") String contact_email,
                                                        @Field("job_description") String job_description,
                                                        @Field("subject") String subject,
                                                        @Field("company_name") String company_name,
                                                        @Field("city_id") String city_id,
                                                        @Field("msp_id") String msp_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("job_id") String job_id);

    /**
     * Lists jobs by msp_id alone, with no user_id in the body.
     */
    @FormUrlEncoded
    @POST("allempjoblist")
    Call<JobModel> getVendorEmployerList(@Field("msp_id") String msp_id);

    /**
     * Review categories for user_id, read into the shared cityModel.
     */
    @FormUrlEncoded
    @POST("get_review_categories")
    Call<cityModel> getCatList(@Field("user_id") String user_id);

    /**
     * Sends eight keys. age travels as a string, so nothing here checks that it is numeric.
     */
    @FormUrlEncoded
    @POST("addfeedback")
    Call<ProfileModel> getAddFeedback(@Field("employee_name") String employee_name, @Field("aadhaar_no") String aadhaar_no, @Field("input_review") String input_review, @Field("category") String category, @Field("age") String age, @Field("location") String location,@Field("user_id") String user_id, @Field("specify_category") String specify_category);

    /**
     * The email key receives the second argument, the password key the third, and confirm_password
     * the fourth.
     */
    @FormUrlEncoded
    @POST("change-password")
    Call<ProfileModel> getChnagePassword(@Field("otp") String otp,@Field("email") String email,@Field("password") String password,@Field("confirm_password") String confirm_password);


    /**
     * Task counterpart of getSjtTest, with the same user_id and test_id keys and SJTMOdel reply,
     * on emp-sjt-test.
     */
    @FormUrlEncoded
    @POST("emp-sjt-test")
    Call<SJTMOdel> getSjtTask(@Field("user_id") String user_id, @Field("test_id") String testid);


    /**
     * Task counterpart of getAdvanceTest. It sends user_id and test_id and parses the reply as
     * AdvanceTestModel.
     */
    @FormUrlEncoded
    @POST("emp-wat-advance")
    Call<AdvanceTestModel> getAdvanceTask(@Field("user_id") String user_id, @Field("test_id") String test_id);

    /**
     * Both int path values are converted to text and placed in the URL: lang 2 and task_id 15
     * request employee/test/2/15. Only the header goes with this GET; it has no body.
     */
    @GET("employee/test/{lang}/{task_id}")
    Call<quizTestListModel> getEmployeeTaskQuizList(@Header("Authorization") String accessToken, @Path("lang") int lang, @Path("task_id") int task_id);


    /**
     * Same header and int-path pattern: id 7 requests employee/employee-task-detail/7. The reply
     * reuses TutorialModel, which getVideotutorial also returns.
     */
    @GET("employee/employee-task-detail/{id}")
    Call<TutorialModel> getEmployeeTaskDetail(@Header("Authorization") String accessToken, @Path("id") int id);

}
