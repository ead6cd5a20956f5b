package com.valvalia.app;

public final class R {

    public static final class color {
        public static int amber_50 = 2131034139;
        public static int amber_500 = 2131034140;
        public static int bg_light = 2131034147;
        public static int black = 2131034148;
        public static int card_border = 2131034159;
        public static int emerald_50 = 2131034217;
        public static int emerald_500 = 2131034218;
        public static int emerald_600 = 2131034219;
        public static int indigo_50 = 2131034226;
        public static int indigo_600 = 2131034227;
        public static int primary = 2131034881;
        public static int primary_dark = 2131034882;
        public static int purple_200 = 2131034891;
        public static int purple_500 = 2131034892;
        public static int purple_700 = 2131034893;
        public static int rose_50 = 2131034896;
        public static int rose_600 = 2131034897;
        public static int sky_50 = 2131034902;
        public static int sky_600 = 2131034903;
        public static int teal_200 = 2131034910;
        public static int teal_700 = 2131034911;
        public static int text_dark = 2131034912;
        public static int text_light = 2131034913;
        public static int violet_50 = 2131034918;
        public static int violet_600 = 2131034919;
        public static int white = 2131034933;

        private color() {
        }
    }

    public static final class drawable {
        public static int circle_bg = 2131165314;
        public static int discount_pill_bg = 2131165339;
        public static int edit_text_bg = 2131165340;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int logo = 2131165365;
        public static int logo_bg = 2131165366;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerSlider = 2131230819;
        public static int bottomBar = 2131230828;
        public static int bottomNav = 2131230829;
        public static int btnAction = 2131230835;
        public static int btnBack = 2131230836;
        public static int btnBackHome = 2131230837;
        public static int btnBuyNow = 2131230838;
        public static int btnDelete = 2131230839;
        public static int btnDeleteAccount = 2131230840;
        public static int btnDownloadOrOpen = 2131230841;
        public static int btnFinish = 2131230842;
        public static int btnJoin = 2131230843;
        public static int btnLogin = 2131230844;
        public static int btnLogout = 2131230845;
        public static int btnNext = 2131230846;
        public static int btnNotification = 2131230847;
        public static int btnNotifications = 2131230848;
        public static int btnOpenExternal = 2131230849;
        public static int btnPay = 2131230850;
        public static int btnResume = 2131230851;
        public static int btnRotate = 2131230852;
        public static int btnSearch = 2131230853;
        public static int btnShare = 2131230854;
        public static int btnSignUp = 2131230855;
        public static int btnStartTest = 2131230856;
        public static int btnSubmit = 2131230857;
        public static int btnViewDetails = 2131230858;
        public static int cardContinueLearning = 2131230867;
        public static int cardLogin = 2131230868;
        public static int cardNotesStore = 2131230869;
        public static int cardSearch = 2131230870;
        public static int cardSignup = 2131230871;
        public static int cardTestStore = 2131230872;
        public static int chatContainer = 2131230882;
        public static int currentLectureLayout = 2131230910;
        public static int emailLayout = 2131230956;
        public static int emptyState = 2131230958;
        public static int etEmail = 2131230963;
        public static int etName = 2131230964;
        public static int etPassword = 2131230965;
        public static int etPhone = 2131230966;
        public static int etSearch = 2131230967;
        public static int fullscreenContainer = 2131230987;
        public static int header = 2131231003;
        public static int headerLayout = 2131231004;
        public static int imgArrow = 2131231024;
        public static int imgBanner = 2131231025;
        public static int imgContinueThumb = 2131231026;
        public static int imgCourse = 2131231027;
        public static int imgCourseBanner = 2131231028;
        public static int imgCourseThumbnail = 2131231029;
        public static int imgFileIcon = 2131231030;
        public static int imgHeaderLogo = 2131231031;
        public static int imgPlayIcon = 2131231032;
        public static int imgSearchThumb = 2131231033;
        public static int imgSplashLogo = 2131231034;
        public static int imgSubjectIcon = 2131231035;
        public static int imgTestThumb = 2131231036;
        public static int imgThumbnail = 2131231037;
        public static int infoSection = 2131231042;
        public static int layoutChapterHeader = 2131231055;
        public static int layoutContinueLearning = 2131231056;
        public static int layoutFeatures = 2131231057;
        public static int layoutLectures = 2131231058;
        public static int layoutLiveHeader = 2131231059;
        public static int lectureCard = 2131231060;
        public static int liveBadge = 2131231070;
        public static int logoImage = 2131231073;
        public static int navDownloads = 2131231138;
        public static int navHome = 2131231139;
        public static int navLive = 2131231140;
        public static int navMyCourses = 2131231141;
        public static int navProfile = 2131231142;
        public static int optionA = 2131231178;
        public static int optionB = 2131231179;
        public static int optionC = 2131231180;
        public static int optionD = 2131231181;
        public static int passwordLayout = 2131231191;
        public static int progressBar = 2131231203;
        public static int radioGroupOptions = 2131231207;
        public static int rvChapters = 2131231219;
        public static int rvCoursesGrid = 2131231220;
        public static int rvDownloads = 2131231221;
        public static int rvLectures = 2131231222;
        public static int rvLiveClasses = 2131231223;
        public static int rvMaterials = 2131231224;
        public static int rvMyCourses = 2131231225;
        public static int rvNotes = 2131231226;
        public static int rvNotifications = 2131231227;
        public static int rvSearchResults = 2131231228;
        public static int rvSubjects = 2131231229;
        public static int rvTestHistory = 2131231230;
        public static int rvTests = 2131231231;
        public static int splashRoot = 2131231279;
        public static int swipeRefresh = 2131231302;
        public static int tabChat = 2131231304;
        public static int tabContainer = 2131231305;
        public static int tabExplore = 2131231306;
        public static int tabInfo = 2131231307;
        public static int tabLayout = 2131231308;
        public static int tabMyNotes = 2131231310;
        public static int tabMyTests = 2131231311;
        public static int tabNotes = 2131231312;
        public static int tabTests = 2131231313;
        public static int tabVideo = 2131231314;
        public static int topBg = 2131231354;
        public static int topTouchGuard = 2131231357;
        public static int topTouchGuardLive = 2131231358;
        public static int tvAppName = 2131231371;
        public static int tvAttemptedAt = 2131231372;
        public static int tvChapterName = 2131231373;
        public static int tvChapterTitle = 2131231374;
        public static int tvContinueCourseTitle = 2131231375;
        public static int tvContinueSubTitle = 2131231376;
        public static int tvCorrect = 2131231377;
        public static int tvCourseDesc = 2131231378;
        public static int tvCourseName = 2131231379;
        public static int tvCourseTitle = 2131231380;
        public static int tvCurrentLectureTitle = 2131231381;
        public static int tvDate = 2131231382;
        public static int tvDesc = 2131231383;
        public static int tvDiscount = 2131231384;
        public static int tvDuration = 2131231385;
        public static int tvEmail = 2131231386;
        public static int tvEmptySearch = 2131231387;
        public static int tvEmptySubtitle = 2131231388;
        public static int tvEmptyTitle = 2131231389;
        public static int tvForgotPassword = 2131231390;
        public static int tvGoToLogin = 2131231391;
        public static int tvGoToSignup = 2131231392;
        public static int tvGreeting = 2131231393;
        public static int tvHeaderTitle = 2131231394;
        public static int tvLectureTitle = 2131231395;
        public static int tvLiveBadge = 2131231396;
        public static int tvLiveTitle = 2131231397;
        public static int tvMessage = 2131231398;
        public static int tvMrp = 2131231399;
        public static int tvName = 2131231400;
        public static int tvNewBadge = 2131231401;
        public static int tvPhone = 2131231402;
        public static int tvPrice = 2131231403;
        public static int tvQuestion = 2131231404;
        public static int tvQuestionCounter = 2131231405;
        public static int tvScore = 2131231406;
        public static int tvSearchPrice = 2131231407;
        public static int tvSearchTitle = 2131231408;
        public static int tvStats = 2131231409;
        public static int tvSubject = 2131231410;
        public static int tvSubjectName = 2131231411;
        public static int tvSubjectTitle = 2131231412;
        public static int tvSubtitle = 2131231413;
        public static int tvTagline = 2131231414;
        public static int tvTestInfo = 2131231415;
        public static int tvTestPrice = 2131231416;
        public static int tvTestTitle = 2131231417;
        public static int tvTimer = 2131231418;
        public static int tvTitle = 2131231419;
        public static int tvTotalCourses = 2131231420;
        public static int tvTotalTests = 2131231421;
        public static int tvWrong = 2131231422;
        public static int videoContainer = 2131231431;
        public static int videoContainerLive = 2131231432;
        public static int videoProgress = 2131231433;
        public static int webView = 2131231444;
        public static int webViewChat = 2131231445;
        public static int webViewLive = 2131231446;
        public static int webViewVideo = 2131231447;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_chapter_lectures = 2131427356;
        public static int activity_chapters = 2131427357;
        public static int activity_course_detail = 2131427358;
        public static int activity_course_player = 2131427359;
        public static int activity_dashboard = 2131427360;
        public static int activity_downloads = 2131427361;
        public static int activity_lectures = 2131427362;
        public static int activity_live_classes = 2131427363;
        public static int activity_live_player = 2131427364;
        public static int activity_login = 2131427365;
        public static int activity_my_courses = 2131427366;
        public static int activity_notes_store = 2131427367;
        public static int activity_notifications = 2131427368;
        public static int activity_payment = 2131427369;
        public static int activity_profile = 2131427370;
        public static int activity_result = 2131427371;
        public static int activity_signup = 2131427372;
        public static int activity_splash = 2131427373;
        public static int activity_subject = 2131427374;
        public static int activity_subjects = 2131427375;
        public static int activity_test = 2131427376;
        public static int activity_test_history = 2131427377;
        public static int activity_test_store = 2131427378;
        public static int activity_webview = 2131427379;
        public static int dialog_search = 2131427396;
        public static int item_banner = 2131427399;
        public static int item_chapter_accordion = 2131427400;
        public static int item_course = 2131427401;
        public static int item_course_grid = 2131427402;
        public static int item_course_search = 2131427403;
        public static int item_dashboard_course = 2131427404;
        public static int item_download = 2131427405;
        public static int item_lecture_player = 2131427406;
        public static int item_lecture_row = 2131427407;
        public static int item_live_class = 2131427408;
        public static int item_note = 2131427409;
        public static int item_notification = 2131427410;
        public static int item_paid_test = 2131427411;
        public static int item_subject = 2131427412;
        public static int item_subject_grid = 2131427413;
        public static int item_test_history = 2131427414;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int already_have_account_login = 2131755035;
        public static int app_name = 2131755039;
        public static int back_to_home = 2131755041;
        public static int class_12 = 2131755058;
        public static int continue_arrow = 2131755080;
        public static int continue_learning = 2131755081;
        public static int correct = 2131755082;
        public static int course_details = 2131755083;
        public static int course_name = 2131755084;
        public static int courses = 2131755085;
        public static int create_account = 2131755086;
        public static int default_chapter_name = 2131755087;
        public static int default_correct_placeholder = 2131755088;
        public static int default_percentage_placeholder = 2131755090;
        public static int default_phone_placeholder = 2131755091;
        public static int default_price_placeholder = 2131755093;
        public static int default_timer_placeholder = 2131755094;
        public static int default_wrong_placeholder = 2131755095;
        public static int delete_account = 2131755096;
        public static int dont_have_account_signup = 2131755097;
        public static int email_address = 2131755099;
        public static int explore_courses = 2131755102;
        public static int forgot_password = 2131755106;
        public static int full_name = 2131755107;
        public static int great_attempt = 2131755108;
        public static int hello_student = 2131755109;
        public static int home = 2131755111;
        public static int icon_desc = 2131755113;
        public static int keep_learning_keep_growing = 2131755117;
        public static int lectures = 2131755118;
        public static int login = 2131755119;
        public static int logout = 2131755120;
        public static int my_courses = 2131755288;
        public static int my_profile = 2131755289;
        public static int next_question = 2131755291;
        public static int notes = 2131755293;
        public static int notes_and_pdf = 2131755294;
        public static int now_playing = 2131755295;
        public static int option_a_placeholder = 2131755296;
        public static int option_b_placeholder = 2131755297;
        public static int option_c_placeholder = 2131755298;
        public static int option_d_placeholder = 2131755299;
        public static int party_emoji = 2131755300;
        public static int password = 2131755301;
        public static int pay_now = 2131755307;
        public static int phone = 2131755308;
        public static int phone_number = 2131755309;
        public static int physics = 2131755310;
        public static int physics_test = 2131755311;
        public static int powered_by = 2131755312;
        public static int profile = 2131755313;
        public static int question_counter_placeholder = 2131755314;
        public static int question_placeholder = 2131755315;
        public static int rahul_kumar = 2131755316;
        public static int sankalp_jee = 2131755319;
        public static int select_a_lecture = 2131755324;
        public static int sign_in_to_continue = 2131755328;
        public static int sign_in_to_continue_learning = 2131755329;
        public static int sign_up = 2131755330;
        public static int sign_up_to_start_learning = 2131755331;
        public static int student_email_placeholder = 2131755337;
        public static int submit_test = 2131755338;
        public static int tests = 2131755342;
        public static int tests_taken = 2131755343;
        public static int welcome_back = 2131755347;
        public static int welcome_to_udaan_lms = 2131755348;
        public static int wrong = 2131755349;
        public static int your_score = 2131755350;
        public static int zero = 2131755351;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_ValvaLia = 2131821174;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
