package com.calnolor.eventide;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034259;
        public static int neutral10_material3 = 2131034914;
        public static int white = 2131034941;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_check = 2131165412;
        public static int ic_close = 2131165415;
        public static int ic_launcher_background = 2131165417;
        public static int ic_launcher_foreground = 2131165418;
        public static int image_1 = 2131165428;
        public static int image_2 = 2131165429;

        private drawable() {
        }
    }

    public static final class font {
        public static int karla_bold = 2131230720;
        public static int karla_regular = 2131230721;
        public static int proximanova = 2131230722;
        public static int proximanova_bold = 2131230723;
        public static int proximanova_thin = 2131230724;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_event = 2131820571;
        public static int app_name = 2131820573;
        public static int app_version = 2131820574;
        public static int attribution = 2131820576;
        public static int back_up_events = 2131820577;
        public static int back_up_restore = 2131820578;
        public static int back_up_your_countdowns_to_a_file_you_can_use_this_file_to_transfer_them_to_a_new_phone = 2131820579;
        public static int background_color = 2131820580;
        public static int backgrounds = 2131820581;
        public static int backup_data = 2131820582;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820602;
        public static int data_restored_successfully_restarting_your_app_to_complete_the_process = 2131820621;
        public static int day = 2131820622;
        public static int days = 2131820623;
        public static int dismiss = 2131820626;
        public static int event_description = 2131820630;
        public static int event_description_is_required = 2131820631;
        public static int event_icon = 2131820632;
        public static int gcm_defaultSenderId = 2131820636;
        public static int google_api_key = 2131820640;
        public static int google_app_id = 2131820641;
        public static int google_crash_reporting_api_key = 2131820642;
        public static int google_storage_bucket = 2131820643;
        public static int new_event = 2131820807;
        public static int notification_icon = 2131820809;
        public static int notification_note = 2131820810;
        public static int project_id = 2131820816;
        public static int reminders_notifications = 2131820819;
        public static int repeats = 2131820820;
        public static int restore_data = 2131820821;
        public static int restore_events = 2131820822;
        public static int restore_your_countdowns_from_a_file = 2131820823;
        public static int save_event = 2131820824;
        public static int select_event = 2131820829;
        public static int select_event_desc = 2131820830;
        public static int settings = 2131820832;
        public static int to_receive_reminders_please_click_here_and_grant_notification_permission = 2131820842;
        public static int to_receive_reminders_please_grant_notification_permission = 2131820843;
        public static int today = 2131820844;

        private string() {
        }
    }

    public static final class style {
        public static int NightAdjusted_Theme_Splash = 2131886434;
        public static int NightAdjusted_Theme_Template = 2131886435;
        public static int PlatformAdjusted_Theme_Template = 2131886450;
        public static int Theme_Template = 2131886759;
        public static int Theme_Template_Splash = 2131886760;

        private style() {
        }
    }

    public static final class xml {
        public static int locales_config = 2132017153;
        public static int single_size_glance_widget_info = 2132017154;

        private xml() {
        }
    }
}
