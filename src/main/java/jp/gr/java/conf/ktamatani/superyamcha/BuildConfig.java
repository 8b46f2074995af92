package jp.gr.java.conf.ktamatani.superyamcha;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
