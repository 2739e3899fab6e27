package com.calnolor.eventide.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int background = 2131165308;
        public static int event_1 = 2131165343;
        public static int event_10 = 2131165344;
        public static int event_11 = 2131165345;
        public static int event_12 = 2131165346;
        public static int event_13 = 2131165347;
        public static int event_14 = 2131165348;
        public static int event_15 = 2131165349;
        public static int event_16 = 2131165350;
        public static int event_17 = 2131165351;
        public static int event_18 = 2131165352;
        public static int event_19 = 2131165353;
        public static int event_2 = 2131165354;
        public static int event_20 = 2131165355;
        public static int event_21 = 2131165356;
        public static int event_22 = 2131165357;
        public static int event_23 = 2131165358;
        public static int event_24 = 2131165359;
        public static int event_25 = 2131165360;
        public static int event_26 = 2131165361;
        public static int event_27 = 2131165362;
        public static int event_28 = 2131165363;
        public static int event_29 = 2131165364;
        public static int event_3 = 2131165365;
        public static int event_30 = 2131165366;
        public static int event_4 = 2131165367;
        public static int event_5 = 2131165368;
        public static int event_6 = 2131165369;
        public static int event_7 = 2131165370;
        public static int event_8 = 2131165371;
        public static int event_9 = 2131165372;

        private drawable() {
        }
    }
}
