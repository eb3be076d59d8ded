package com.umeng;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int umeng_socialize_back_icon=0x7f070285;
    public static final int umeng_socialize_btn_bg=0x7f070286;
    public static final int umeng_socialize_copy=0x7f070287;
    public static final int umeng_socialize_copyurl=0x7f070288;
    public static final int umeng_socialize_delete=0x7f070289;
    public static final int umeng_socialize_edit_bg=0x7f07028a;
    public static final int umeng_socialize_menu_default=0x7f07028c;
    public static final int umeng_socialize_more=0x7f07028d;
    public static final int umeng_socialize_share_music=0x7f07028e;
    public static final int umeng_socialize_share_video=0x7f07028f;
    public static final int umeng_socialize_share_web=0x7f070290;

    private drawable() {}
  }

  public static final class id {
    public static final int progress_bar_parent=0x7f080293;
    public static final int root=0x7f0802f5;
    public static final int socialize_image_view=0x7f080341;
    public static final int socialize_text_view=0x7f080342;
    public static final int umeng_back=0x7f0804f1;
    public static final int umeng_del=0x7f0804f2;
    public static final int umeng_image_edge=0x7f0804f3;
    public static final int umeng_share_btn=0x7f0804f4;
    public static final int umeng_share_icon=0x7f0804f5;
    public static final int umeng_socialize_follow=0x7f0804f6;
    public static final int umeng_socialize_follow_check=0x7f0804f7;
    public static final int umeng_socialize_share_bottom_area=0x7f0804f8;
    public static final int umeng_socialize_share_edittext=0x7f0804f9;
    public static final int umeng_socialize_share_titlebar=0x7f0804fa;
    public static final int umeng_socialize_share_word_num=0x7f0804fb;
    public static final int umeng_socialize_titlebar=0x7f0804fc;
    public static final int umeng_title=0x7f0804fd;
    public static final int umeng_web_title=0x7f0804fe;
    public static final int webView=0x7f08052f;

    private id() {}
  }

  public static final class layout {
    public static final int socialize_share_menu_item=0x7f0b0185;
    public static final int umeng_socialize_oauth_dialog=0x7f0b01a0;
    public static final int umeng_socialize_share=0x7f0b01a1;

    private layout() {}
  }

  public static final class string {
    public static final int app_name=0x7f10001d;
    public static final int umeng_socialize_sharetodouban=0x7f100187;
    public static final int umeng_socialize_sharetolinkin=0x7f100188;
    public static final int umeng_socialize_sharetorenren=0x7f100189;
    public static final int umeng_socialize_sharetosina=0x7f10018a;
    public static final int umeng_socialize_sharetotencent=0x7f10018b;
    public static final int umeng_socialize_sharetotwitter=0x7f10018c;

    private string() {}
  }

  public static final class style {
    public static final int Theme_UMDefault=0x7f11020c;
    public static final int umeng_socialize_popup_dialog=0x7f110339;

    private style() {}
  }
}
