package com.umeng.message.push;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int umeng_union_close=0x7f070293;
        public static final int umeng_union_close2=0x7f070294;
        public static final int umeng_union_floating_admark=0x7f070295;
        public static final int umeng_union_floating_close=0x7f070296;
        public static final int umeng_union_mark=0x7f070297;
        public static final int umeng_union_mark2=0x7f070298;
        private drawable() {}
    }

    public static final class id {
        public static final int notification_bar_image=0x7f080262;
        public static final int u_push_notification_banner_image=0x7f0804e5;
        public static final int u_push_notification_content=0x7f0804e6;
        public static final int u_push_notification_icon=0x7f0804e7;
        public static final int u_push_notification_title=0x7f0804e8;
        public static final int u_push_notification_top=0x7f0804e9;
        public static final int umeng_ad_close=0x7f0804ed;
        public static final int umeng_ad_floataction_layout=0x7f0804ee;
        public static final int umeng_ad_img=0x7f0804ef;
        public static final int umeng_ad_mark=0x7f0804f0;
        private id() {}
    }

    public static final class layout {
        public static final int umeng_floataction_layout=0x7f0b019f;
        public static final int upush_bar_image_notification=0x7f0b01a2;
        public static final int upush_notification_banner=0x7f0b01a3;
        private layout() {}
    }

    public static final class string {
        public static final int app_name=0x7f10001d;
        private string() {}
    }
}
