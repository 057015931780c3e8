package com.umeng.message.push;

public final class R {

    public static final class id {
        public static final int notification_bar_image = 0x7f0901c4;
        public static final int u_push_notification_banner_image = 0x7f090344;
        public static final int u_push_notification_content = 0x7f090345;
        public static final int u_push_notification_icon = 0x7f090346;
        public static final int u_push_notification_title = 0x7f090347;
        public static final int u_push_notification_top = 0x7f090348;
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 0x7f0c00e0;
        public static final int upush_notification_banner = 0x7f0c00e1;
    }

    public static final class string {
        public static final int app_name = 0x7f10001b;
    }
}
