/*
 * Declares the HTTP calls as Retrofit suspend functions whose paths resolve against the client's
 * base URL. GET calls pass ids as query parameters, and POST calls send a JSON body through the
 * Gson converter. Each call returns a Response, so the caller checks the status and the nullable
 * body rather than catching HTTP errors. Ids usually chain from one call to the next: a course id
 * gives subjects, a subject id gives chapters, and a chapter id gives lectures, materials and
 * tests.
 */
package com.valvalia.app.api

import com.valvalia.app.models.ApiResponse
import com.valvalia.app.models.AppBrandingResponse
import com.valvalia.app.models.AppSettingsResponse
import com.valvalia.app.models.AppStatusResponse
import com.valvalia.app.models.AuthResponse
import com.valvalia.app.models.BannerResponse
import com.valvalia.app.models.Chapter
import com.valvalia.app.models.Course
import com.valvalia.app.models.CourseDetailsResponse
import com.valvalia.app.models.CourseResponse
import com.valvalia.app.models.CreateOrderRequest
import com.valvalia.app.models.Lecture
import com.valvalia.app.models.LiveClass
import com.valvalia.app.models.LoginRequest
import com.valvalia.app.models.Note
import com.valvalia.app.models.NotificationResponse
import com.valvalia.app.models.PaidTest
import com.valvalia.app.models.PaidTestDetailResponse
import com.valvalia.app.models.PaidTestQuestionsResponse
import com.valvalia.app.models.ProfileResponse
import com.valvalia.app.models.RazorpayKeyResponse
import com.valvalia.app.models.SettingsResponse
import com.valvalia.app.models.StudyMaterial
import com.valvalia.app.models.Subject
import com.valvalia.app.models.Test
import com.valvalia.app.models.TestDetailsResponse
import com.valvalia.app.models.TestHistory
import com.valvalia.app.models.TestResultResponse
import com.valvalia.app.models.VerifyPaymentRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Login returns a raw ResponseBody, so no Gson model is applied. The caller reads and closes
     * the text itself, and can read it only once.
     */
    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): Response<ResponseBody>

    /**
     * The map is serialized as a flat JSON object of strings. The keys are whatever the caller
     * puts in.
     */
    @POST("register.php")
    suspend fun register(@Body body: Map<String, String>): Response<AuthResponse>

    @POST("forgot_password.php")
    suspend fun forgotPassword(@Body body: Map<String, String>): Response<AuthResponse>

    @GET("get_app_status.php")
    suspend fun getAppStatus(): Response<AppStatusResponse>

    @GET("get_app_branding.php")
    suspend fun getAppBranding(): Response<AppBrandingResponse>

    @GET("get_app_settings.php")
    suspend fun getAppSettings(): Response<AppSettingsResponse>

    /**
     * The id goes into the query string, e.g. getProfile(42) requests
     * get_profile.php?student_id=42.
     */
    @GET("get_profile.php")
    suspend fun getProfile(@Query("student_id") studentId: Int): Response<ProfileResponse>

    @GET("courses.php")
    suspend fun getCourses(): Response<CourseResponse>

    /**
     * The list comes wrapped in the generic ApiResponse, parameterized by the item model.
     */
    @GET("get_my_courses.php")
    suspend fun getMyCourses(@Query("student_id") studentId: Int): Response<ApiResponse<Course>>

    @GET("get_notifications.php")
    suspend fun getNotifications(): Response<NotificationResponse>

    @GET("get_banners.php")
    suspend fun getBanners(): Response<BannerResponse>

    @GET("get_my_live_classes.php")
    suspend fun getMyLiveClasses(@Query("student_id") studentId: Int): Response<ApiResponse<LiveClass>>

    @GET("get_settings.php")
    suspend fun getSettings(): Response<SettingsResponse>

    /**
     * With no argument, the query still carries student_id=0, because Retrofit omits only null
     * values.
     */
    @GET("get_paid_tests.php")
    suspend fun getPaidTests(@Query("student_id") studentId: Int = 0): Response<ApiResponse<PaidTest>>

    @GET("get_my_tests.php")
    suspend fun getMyTests(@Query("student_id") studentId: Int): Response<ApiResponse<PaidTest>>

    @GET("get_paid_test_details.php")
    suspend fun getPaidTestDetails(
        @Query("test_id") testId: Int,
        @Query("student_id") studentId: Int
    ): Response<PaidTestDetailResponse>

    /**
     * Takes no parameters and fetches the key used to start a payment.
     */
    @GET("get_razorpay_key.php")
    suspend fun getRazorpayKey(): Response<RazorpayKeyResponse>

    /**
     * The response is an untyped map. Gson turns JSON numbers in such a map into Double, so an
     * amount of 500 arrives as 500.0.
     */
    @POST("create_order.php")
    suspend fun createOrder(@Body request: CreateOrderRequest): Response<Map<String, Any>>

    /**
     * The verification result comes back as ApiResponse<String>.
     */
    @POST("verify_payment.php")
    suspend fun verifyPayment(@Body request: VerifyPaymentRequest): Response<ApiResponse<String>>

    @POST("buy_test.php")
    suspend fun buyTest(@Body body: Map<String, Any>): Response<ApiResponse<PaidTest>>

    @POST("buy_free_note.php")
    suspend fun buyFreeNote(@Body body: Map<String, Any>): Response<ApiResponse<Note>>

    /**
     * The response reuses AuthResponse.
     */
    @POST("delete_my_account.php")
    suspend fun deleteMyAccount(@Body body: Map<String, Int>): Response<AuthResponse>
	
	@GET("get_notes.php")
    suspend fun getNotes(@Query("student_id") studentId: Int): Response<ApiResponse<Note>>

    /**
     * The user_id default refers to the earlier parameter, so getMyNotes(7) sends
     * student_id=7&user_id=7 unless a second id is given.
     */
    @GET("get_my_notes.php") 
    suspend fun getMyNotes(
        @Query("student_id") studentId: Int,
        @Query("user_id") userId: Int = studentId
    ): Response<ApiResponse<Note>>

    /**
     * Takes a course id and returns that course's subjects.
     */
    @GET("subjects.php")
    suspend fun getSubjects(@Query("course_id") courseId: Int): Response<ApiResponse<Subject>>

    /**
     * Takes a subject id taken from getSubjects results.
     */
    @GET("chapters.php")
    suspend fun getChapters(@Query("subject_id") subjectId: Int): Response<ApiResponse<Chapter>>

    /**
     * Lectures, materials and tests are all keyed by the same chapter id.
     */
    @GET("lectures.php")
    suspend fun getLectures(@Query("chapter_id") chapterId: Int): Response<ApiResponse<Lecture>>

    @GET("materials.php")
    suspend fun getMaterials(@Query("chapter_id") chapterId: Int): Response<ApiResponse<StudyMaterial>>

    @GET("get_tests.php")
    suspend fun getTests(@Query("chapter_id") chapterId: Int): Response<ApiResponse<Test>>

    /**
     * Fetches one test by id, unlike getTests, which lists the tests of a chapter.
     */
    @GET("get_test.php")
    suspend fun getTestDetails(@Query("test_id") testId: Int): Response<TestDetailsResponse>

    /**
     * Paid test questions are requested with both the test id and the student id.
     */
    @GET("get_paid_test_questions.php")
    suspend fun getPaidTestQuestions(
        @Query("test_id") testId: Int,
        @Query("student_id") studentId: Int
    ): Response<PaidTestQuestionsResponse>

    /**
     * student_id defaults to 0 when the caller has no student.
     */
    @GET("course_details.php")
    suspend fun getCourseDetails(
        @Query("course_id") courseId: Int,
        @Query("student_id") studentId: Int = 0
    ): Response<CourseDetailsResponse>

    /**
     * The body is a prebuilt RequestBody, so the caller chooses the payload and content type, and
     * the Gson converter is bypassed.
     */
    @POST("submit_test.php")
    suspend fun submitTest(@Body body: RequestBody): Response<TestResultResponse>

    /**
     * Same shape as submitTest but for paid tests, and it returns the same TestResultResponse.
     */
    @POST("submit_paid_test.php")
    suspend fun submitPaidTest(@Body body: RequestBody): Response<TestResultResponse>

    @POST("buy_note.php")
    suspend fun buyNote(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<ApiResponse<Note>>

    @GET("get_test_history.php")
    suspend fun getTestHistory(@Query("student_id") studentId: Int): Response<ApiResponse<TestHistory>>
}
