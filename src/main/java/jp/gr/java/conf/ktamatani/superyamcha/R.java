package jp.gr.java.conf.ktamatani.superyamcha;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class string {
        public static final int all_power=0x7f030003;
        public static final int app_name=0x7f030000;
        public static final int h_allpower=0x7f03000c;
        public static final int h_help=0x7f030004;
        public static final int h_max=0x7f030006;
        public static final int h_next=0x7f030008;
        public static final int h_power1=0x7f030009;
        public static final int h_power2=0x7f03000a;
        public static final int h_power3=0x7f03000b;
        public static final int h_saibai1=0x7f03000f;
        public static final int h_saibai2=0x7f030010;
        public static final int h_sound=0x7f030005;
        public static final int h_start=0x7f030007;
        public static final int h_yamcha1=0x7f03000d;
        public static final int h_yamcha2=0x7f03000e;
        public static final int max_power=0x7f030001;
        public static final int power=0x7f030002;
    }
    public static final class style {
        public static final int AppTheme=0x7f040000;
    }
}
