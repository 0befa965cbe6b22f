package com.bribetix.scene.tattoo;

public final class R {
    public static final class array {
        public static final int jazzy_effects=0x7f080000;
    }
    public static final class attr {
        public static final int style=0x7f010000;
        public static final int fadeEnabled=0x7f010001;
        public static final int outlineEnabled=0x7f010002;
        public static final int outlineColor=0x7f010003;
    }
    public static final class color {
        public static final int background=0x7f050000;
        public static final int title_bg=0x7f050001;
        public static final int download_desc=0x7f050002;
        public static final int calendar_font_one=0x7f050003;
        public static final int calendar_font_two=0x7f050004;
        public static final int calendar_font_three=0x7f050005;
    }
    public static final class dimen {
        public static final int image_width=0x7f060000;
        public static final int image_height=0x7f060001;
    }
    public static final class drawable {
        public static final int banner_diy_locker=0x7f020000;
        public static final int bg_cancel=0x7f020001;
        public static final int bg_download=0x7f020002;
        public static final int button_download_selector=0x7f020003;
        public static final int button_preview_selector=0x7f020004;
        public static final int dot_selector=0x7f020005;
        public static final int download_normal=0x7f020006;
        public static final int download_pressed=0x7f020007;
        public static final int like=0x7f020008;
        public static final int logo=0x7f020009;
        public static final int new_guide_round=0x7f02000a;
        public static final int new_guide_round_selected=0x7f02000b;
        public static final int preview_normal=0x7f02000c;
        public static final int preview_pressed=0x7f02000d;
        public static final int scene_four=0x7f02000e;
        public static final int scene_four_bg=0x7f02000f;
        public static final int scene_one=0x7f020010;
        public static final int scene_one_bg=0x7f020011;
        public static final int scene_one_pnormal=0x7f020012;
        public static final int scene_one_ppressed=0x7f020013;
        public static final int scene_three=0x7f020014;
        public static final int scene_three_bg=0x7f020015;
        public static final int scene_two=0x7f020016;
        public static final int scene_two_bg=0x7f020017;
        public static final int scene_two_pnormal=0x7f020018;
        public static final int scene_two_ppressed=0x7f020019;
        public static final int btn_ok_normal=0x7f02001a;
        public static final int btn_ok_pressed=0x7f02001b;
        public static final int btn_cancel_normal=0x7f02001c;
    }
    public static final class id {
        public static final int standard=0x7f040000;
        public static final int tablet=0x7f040001;
        public static final int cubein=0x7f040002;
        public static final int cubeout=0x7f040003;
        public static final int flipvertical=0x7f040004;
        public static final int fliphorizontal=0x7f040005;
        public static final int stack=0x7f040006;
        public static final int zoomin=0x7f040007;
        public static final int zoomout=0x7f040008;
        public static final int rotateup=0x7f040009;
        public static final int rotatedown=0x7f04000a;
        public static final int accordion=0x7f04000b;
        public static final int like=0x7f04000d;
        public static final int title_layout=0x7f04000c;
        public static final int jazzy_pager=0x7f04000e;
        public static final int guide_dots=0x7f04000f;
        public static final int preview_button=0x7f040010;
        public static final int download_button=0x7f040011;
        public static final int preview=0x7f040012;
        public static final int dot=0x7f040013;
        public static final int cancel=0x7f040014;
        public static final int download=0x7f040015;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int layout_dot=0x7f030001;
        public static final int view_recommend_diy_locker=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int title_name=0x7f070001;
        public static final int btn_cancel=0x7f070002;
        public static final int btn_download=0x7f070003;
        public static final int btn_preview=0x7f070004;
        public static final int btn_apply=0x7f070005;
        public static final int recommend_diy_locker=0x7f070006;
        public static final int no_market=0x7f070007;
    }
    public static final class style {
        public static final int my_actionbar_theme=0x7f090000;
        public static final int my_actionbar_style=0x7f090001;
        public static final int my_actionbar_text_style=0x7f090002;
    }
    public static final class styleable {
        /** Attributes that can be used with a JazzyViewPager.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #JazzyViewPager_fadeEnabled com.bribetix.scene.tattoo:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_outlineColor com.bribetix.scene.tattoo:outlineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_outlineEnabled com.bribetix.scene.tattoo:outlineEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_style com.bribetix.scene.tattoo:style}</code></td><td></td></tr>
           </table>
           @see #JazzyViewPager_fadeEnabled
           @see #JazzyViewPager_outlineColor
           @see #JazzyViewPager_outlineEnabled
           @see #JazzyViewPager_style
         */
        public static final int[] JazzyViewPager = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          @attr name com.bribetix.scene.tattoo:fadeEnabled
        */
        public static final int JazzyViewPager_fadeEnabled = 1;
        /**
          @attr name com.bribetix.scene.tattoo:outlineColor
        */
        public static final int JazzyViewPager_outlineColor = 3;
        /**
          @attr name com.bribetix.scene.tattoo:outlineEnabled
        */
        public static final int JazzyViewPager_outlineEnabled = 2;
        /**
          @attr name com.bribetix.scene.tattoo:style
        */
        public static final int JazzyViewPager_style = 0;
    };
}
