package com.android.link.sdk;

public final class R {
    private R() {}

    public static final class id {

        // banner
        public static final int lem_banner_root = 2131230775;
        public static final int lem_banner_click_label = 2131230771;
        public static final int lem_banner_click = 2131230770;
        public static final int lem_banner_close = 2131230772;
        public static final int lem_banner_icon = 2131230774;
        public static final int lem_banner_title = 2131230776;
        public static final int lem_banner_desc = 2131230773;

        // icon
        public static final int lem_icon_root = 2131230782;
        public static final int lem_icon_icon = 2131230781;
        public static final int lem_icon_click_label = 2131230778;
        public static final int lem_icon_click = 2131230777;
        public static final int lem_icon_close = 2131230779;
        public static final int lem_icon_title = 2131230783;
        public static final int lem_icon_desc = 2131230780;

        // lem_insert
        public static final int lem_insert_root = 2131230791;
        public static final int lem_insert_click_label = 2131230785;
        public static final int lem_insert_inner_click = 2131230789;
        public static final int lem_insert_poster = 2131230790;
        public static final int lem_insert_click = 2131230784;
        public static final int lem_insert_close = 2131230786;
        public static final int lem_insert_icon = 2131230788;
        public static final int lem_insert_title = 2131230792;
        public static final int lem_insert_desc = 2131230787;

        public static final int oppo_banner_root = 2131230814;
        public static final int oppo_banner_click_label = 2131230810;
        public static final int oppo_banner_click = 2131230809;
        public static final int oppo_banner_close = 2131230811;
        public static final int oppo_banner_icon = 2131230813;
        public static final int oppo_banner_title = 2131230815;
        public static final int oppo_banner_desc = 2131230812;

        public static final int oppo_insert_root = 2131230823;
        public static final int oppo_insert_click_label = 2131230817;
        public static final int oppo_insert_inner_click = 2131230821;
        public static final int oppo_insert_poster = 2131230822;
        public static final int oppo_insert_click = 2131230816;
        public static final int oppo_insert_close = 2131230818;
        public static final int oppo_insert_icon = 2131230820;
        public static final int oppo_insert_title = 2131230824;
        public static final int oppo_insert_desc = 2131230819;

        private id() {}
    }

    public static final class drawable {
        public static final int close_small = 2131165270;
        public static final int close_big = 2131165269;
        public static final int close_12x12 = 2131165267;
        public static final int close_24x24 = 2131165268;

        private drawable() {}
    }

    public static final class layout {

        public static final int lem_b = 2131361820;
        public static final int lem_i = 2131361821;
        public static final int lem_icon = 2131361822;

        public static final int oppo_ad_banner = 2131361838;
        public static final int oppo_ad_insert = 2131361839;

        private layout() {}
    }

    public static final class xml {
        public final static int bd_file_paths = 2131689472;
        public static final int file_paths = 2131689473;
        public final static int gdt_file_path = 2131689474;

        private xml() {}
    }
}
