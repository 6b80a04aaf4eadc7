package me.blue.paliptvelite;

/** Application resource IDs. */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131099681;
        public static int blue = 2131099682;
        public static int defaultBg = 2131099693;
        public static int defaultBg2 = 2131099694;
        public static int defaultBgTransparent50 = 2131099695;
        public static int defaultBgTransparent80 = 2131099696;
        public static int gray = 2131099713;
        public static int gray2 = 2131099714;
        public static int green = 2131099715;
        public static int red = 2131099742;
        public static int white = 2131099759;
        public static int yellow = 2131099760;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg = 2131230799;
        public static int bg_item_selector = 2131230800;
        public static int border_focus = 2131230801;
        public static int border_focus2 = 2131230802;
        public static int button_focus = 2131230811;
        public static int button_focus2 = 2131230812;
        public static int button_focused_bg = 2131230813;
        public static int button_focused_bg2 = 2131230814;
        public static int category = 2131230815;
        public static int check = 2131230816;
        public static int circle = 2131230817;
        public static int dashed_border = 2131230818;
        public static int default_bg = 2131230819;
        public static int delete = 2131230820;
        public static int dialog_bg = 2131230821;
        public static int download = 2131230822;
        public static int exit = 2131230823;
        public static int fav = 2131230903;
        public static int fav1 = 2131230904;
        public static int gradiant_background = 2131230905;
        public static int gradiant_bg = 2131230906;
        public static int gradiant_from_bottom = 2131230907;
        public static int gradiant_from_left = 2131230908;
        public static int gradiant_from_right = 2131230909;
        public static int grid = 2131230910;
        public static int image_focus = 2131230918;
        public static int image_focus2 = 2131230919;
        public static int image_focused = 2131230920;
        public static int kids = 2131230921;
        public static int lang = 2131230922;
        public static int live = 2131230923;
        public static int lock = 2131230924;
        public static int logo = 2131230925;
        public static int logo_banner = 2131230926;
        public static int logo_no_bg = 2131230927;
        public static int logo_vertical = 2131230928;
        public static int menu = 2131230929;
        public static int movies = 2131230930;
        public static int pause = 2131230944;
        public static int play = 2131230945;
        public static int reset = 2131230947;
        public static int resize_mode_fill = 2131230948;
        public static int resize_mode_fit = 2131230949;
        public static int resize_mode_fixed_height = 2131230950;
        public static int resize_mode_fixed_width = 2131230951;
        public static int resize_mode_zoom = 2131230952;
        public static int search = 2131230953;
        public static int seek_backward = 2131230954;
        public static int seek_forward = 2131230955;
        public static int selection = 2131230956;
        public static int series = 2131230957;
        public static int settings = 2131230958;
        public static int text_bg = 2131230960;
        public static int update = 2131230963;
        public static int view_all = 2131230964;
    }

    public static final class font {
        private font() {}

        public static int rubik_2 = 2131296257;
        public static int rubik_3 = 2131296258;
        public static int rubik_4 = 2131296259;
        public static int rubik_5 = 2131296260;
        public static int rubik_6 = 2131296261;
    }

    public static final class id {
        private id() {}

        public static int activate = 2131361859;
        public static int arabic = 2131361872;
        public static int aspectRatio = 2131361874;
        public static int backgroundImage = 2131361881;
        public static int banner = 2131361882;
        public static int bitRate = 2131361889;
        public static int brief = 2131361896;
        public static int btn_next = 2131361897;
        public static int btn_no = 2131361898;
        public static int btn_play_pause = 2131361899;
        public static int btn_prev = 2131361900;
        public static int btn_save = 2131361901;
        public static int btn_yes = 2131361902;
        public static int categories = 2131361908;
        public static int categoryName = 2131361909;
        public static int centerView = 2131361911;
        public static int changePasscodeContainer = 2131361916;
        public static int channelInfo = 2131361917;
        public static int channelNoPrev = 2131361918;
        public static int channels = 2131361919;
        public static int channelsContainer = 2131361920;
        public static int code = 2131361926;
        public static int codeId = 2131361927;
        public static int contextMenu = 2131361934;
        public static int controls = 2131361936;
        public static int currentProgram = 2131361938;
        public static int currentProgramTitle = 2131361939;
        public static int currentVersion = 2131361941;
        public static int currentVersionContainer = 2131361942;
        public static int currentVersionTitle = 2131361943;
        public static int current_time = 2131361944;
        public static int date = 2131361948;
        public static int delete = 2131361953;
        public static int deletedChannels = 2131361954;
        public static int deletedChannelsList = 2131361955;
        public static int description = 2131361958;
        public static int dialog_container = 2131361960;
        public static int dialog_title = 2131361961;
        public static int downloadApp = 2131361968;
        public static int downloadAppContainer = 2131361969;
        public static int edit_passcode = 2131361982;
        public static int english = 2131361987;
        public static int epgIcon = 2131361988;
        public static int epgList = 2131361989;
        public static int epgName = 2131361990;
        public static int episodes = 2131361991;
        public static int exit = 2131361992;
        public static int exit1 = 2131361993;
        public static int exitAppContainer = 2131361994;
        public static int exitLabel = 2131361995;
        public static int fav = 2131362047;
        public static int fav2 = 2131362048;
        public static int fav3 = 2131362049;
        public static int favoriteContainer = 2131362050;
        public static int fullMenuContainer = 2131362059;
        public static int hebrew = 2131362067;
        public static int icon = 2131362076;
        public static int input_channel_name = 2131362086;
        public static int keyCode = 2131362094;
        public static int kids = 2131362095;
        public static int kids2 = 2131362096;
        public static int kidsContainer = 2131362097;
        public static int kidsLabel = 2131362098;
        public static int langTitle = 2131362099;
        public static int langTitleImage = 2131362100;
        public static int languageContainer = 2131362101;
        public static int live = 2131362110;
        public static int live2 = 2131362111;
        public static int liveContainer = 2131362112;
        public static int liveLabel = 2131362113;
        public static int loader = 2131362114;
        public static int loaderContiner = 2131362115;
        public static int lock = 2131362116;
        public static int locked = 2131362117;
        public static int logo = 2131362118;
        public static int mac = 2131362119;
        public static int macAddress = 2131362120;
        public static int mainImage = 2131362121;
        public static int mainList = 2131362122;
        public static int menuContainer = 2131362127;
        public static int menuShade = 2131362128;
        public static int move = 2131362132;
        public static int movieName = 2131362133;
        public static int movie_title = 2131362134;
        public static int movies = 2131362135;
        public static int movies2 = 2131362136;
        public static int moviesContainer = 2131362137;
        public static int moviesLabel = 2131362138;
        public static int moviesRecycler = 2131362139;
        public static int name = 2131362141;
        public static int newVersion = 2131362145;
        public static int nextPrograms = 2131362146;
        public static int number = 2131362154;
        public static int pkgIcon = 2131362169;
        public static int pkgName = 2131362170;
        public static int player_controls = 2131362171;
        public static int player_view = 2131362172;
        public static int player_view2 = 2131362173;
        public static int player_view3 = 2131362174;
        public static int player_view4 = 2131362175;
        public static int programDescription = 2131362179;
        public static int programDetails = 2131362180;
        public static int progress = 2131362181;
        public static int progressBar = 2131362182;
        public static int progressContainer = 2131362183;
        public static int radioGroup = 2131362187;
        public static int rename = 2131362191;
        public static int root = 2131362197;
        public static int rowContainer = 2131362198;
        public static int saveLang = 2131362199;
        public static int search2 = 2131362205;
        public static int searchBox = 2131362206;
        public static int searchContainer = 2131362207;
        public static int searchLabel = 2131362208;
        public static int seasons = 2131362219;
        public static int seek_bar = 2131362220;
        public static int seekbarContainer = 2131362222;
        public static int sep1 = 2131362225;
        public static int serieeContainer = 2131362226;
        public static int series = 2131362227;
        public static int series2 = 2131362228;
        public static int seriesLabel = 2131362229;
        public static int settings1 = 2131362230;
        public static int settings2 = 2131362231;
        public static int settingsContainer = 2131362232;
        public static int settingsLabel = 2131362233;
        public static int settings_layout = 2131362234;
        public static int showFavorites = 2131362239;
        public static int sideMenuContainer = 2131362242;
        public static int size = 2131362244;
        public static int srch = 2131362260;
        public static int subscriptionInfo = 2131362271;
        public static int subscriptionUntil = 2131362272;
        public static int text = 2131362292;
        public static int time = 2131362298;
        public static int title = 2131362299;
        public static int toggleFavorite1 = 2131362303;
        public static int toggleFavorite2 = 2131362304;
        public static int toggleFavorite3 = 2131362305;
        public static int toggleMultiScreen = 2131362306;
        public static int total_time = 2131362309;
        public static int upToDate = 2131362316;
        public static int updateAvailable = 2131362317;
        public static int updateContainer = 2131362318;
        public static int updateIcon = 2131362319;
        public static int validUntil = 2131362321;
    }

    public static final class layout {
        private layout() {}

        public static int activity_series_details = 2131558428;
        public static int activity_settings = 2131558429;
        public static int activity_video_stream = 2131558430;
        public static int categories_and_videos = 2131558431;
        public static int category_row = 2131558432;
        public static int channel_item = 2131558433;
        public static int channels_activity = 2131558434;
        public static int confirm_dialog = 2131558435;
        public static int episode_item = 2131558437;
        public static int item_channel_package = 2131558452;
        public static int movie_item = 2131558453;
        public static int package_item = 2131558469;
        public static int rename_channel_dialog = 2131558486;
        public static int settings_list_item = 2131558490;
        public static int splash = 2131558491;
        public static int unlock_channel_dialog = 2131558493;
    }

    public static final class raw {
        private raw() {}

        public static int rubik_2 = 2131689472;
        public static int rubik_3 = 2131689473;
        public static int rubik_4 = 2131689474;
        public static int rubik_5 = 2131689475;
        public static int rubik_6 = 2131689476;
    }

    public static final class string {
        private string() {}

        public static int Activate = 2131755008;
        public static int ActivationCode = 2131755009;
        public static int AddToFav1 = 2131755010;
        public static int AddToFav2 = 2131755011;
        public static int AddToFav3 = 2131755012;
        public static int AddToMultiScreen = 2131755013;
        public static int Arabic = 2131755014;
        public static int Author = 2131755015;
        public static int Cast = 2131755016;
        public static int ChangePasscode = 2131755017;
        public static int ChannelName = 2131755018;
        public static int Channels = 2131755019;
        public static int ClearFilter = 2131755020;
        public static int Code = 2131755021;
        public static int CodeId = 2131755022;
        public static int CodeUnavailble = 2131755023;
        public static int CodeUnavailbleMessage = 2131755024;
        public static int CurrentProgram = 2131755025;
        public static int CurrentVersion = 2131755026;
        public static int Delete = 2131755027;
        public static int DeleteChannelTitle = 2131755028;
        public static int DownloadUpdate = 2131755029;
        public static int EPG = 2131755030;
        public static int English = 2131755031;
        public static int EnterKeyCode = 2131755032;
        public static int EpisodeNum = 2131755033;
        public static int ExitApp = 2131755034;
        public static int ExitConfirmationMessage = 2131755035;
        public static int FilterFavorites = 2131755036;
        public static int Hebrew = 2131755037;
        public static int InvalidCode = 2131755038;
        public static int KeyCode = 2131755039;
        public static int Kids = 2131755040;
        public static int Language = 2131755041;
        public static int Later = 2131755042;
        public static int Live = 2131755043;
        public static int Lock = 2131755044;
        public static int Move = 2131755045;
        public static int Movies = 2131755046;
        public static int NextPrograms = 2131755047;
        public static int No = 2131755048;
        public static int NoInternetConnection = 2131755049;
        public static int NoInternetConnectionMessage = 2131755050;
        public static int NoUpdateAvailable = 2131755051;
        public static int NoUpdateAvailableMessage = 2131755052;
        public static int Ok = 2131755053;
        public static int Play = 2131755054;
        public static int PressBackAgain = 2131755055;
        public static int RemoveFromMultiScreen = 2131755056;
        public static int Rename = 2131755057;
        public static int RenameChannel = 2131755058;
        public static int Reset = 2131755059;
        public static int ResetMessage = 2131755060;
        public static int RestoreChannelConfirm = 2131755061;
        public static int Save = 2131755062;
        public static int Search = 2131755063;
        public static int Season = 2131755064;
        public static int Series = 2131755065;
        public static int Settings = 2131755066;
        public static int SubscriptionInfo = 2131755067;
        public static int ToggleFavorite = 2131755068;
        public static int Unlock = 2131755069;
        public static int UpdateApp = 2131755070;
        public static int UpdateAvailable = 2131755071;
        public static int UpdateAvailableMessage = 2131755072;
        public static int Yes = 2131755073;
        public static int app_name = 2131755102;
        public static int continue_watching = 2131755112;
        public static int expiry = 2131755172;
        public static int macAddress = 2131755175;
        public static int restoreDeleted = 2131755182;
        public static int validUntil = 2131755197;
    }

    public static final class style {
        private style() {}

        public static int Theme_TVApp = 2131820881;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2131951616;
        public static int network_security_config = 2131951617;
    }
}
