/*
 * Keeps the game's display text as public static mutable String fields, so any code can read them
 * without creating an instance. Nothing in this class assigns them, so each field stays null until
 * other code sets it. Readers must therefore run only after that assignment.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

/**
 * リソースに設定した文字列を保持するクラスです。
 */
public class ResourceString {

    /**
     * パワー
     */
    public static String power;
    /**
     * 最大パワー
     */
    public static String maxPower;
    /**
     * オールパワー
     */
    public static String allPower;

    /**
     * タイトルのスタートボタンの処理についての説明
     */
    public static String helpStart;
    /**
     * タイトルのハイスコアボタンの処理についての説明
     */
    public static String helpMax;
    /**
     * タイトルのサウンドアイコンの処理についての説明
     */
    public static String helpSound;
    /**
     * ゲームのヤムチャの操作についての説明その１
     */
    public static String helpYamcha1;
    /**
     * ゲームのヤムチャの操作についての説明その２
     */
    public static String helpYamcha2;
    /**
     * ゲームのパワーの説明
     */
    public static String helpPower1;
    /**
     * ゲームのパワーの説明
     */
    public static String helpPower2;
    /**
     * ゲームのパワーの説明
     */
    public static String helpPower3;
    /**
     * ゲームのオールパワーの説明
     */
    public static String helpAllpower;
    /**
     * ゲームの栽培マンの説明
     */
    public static String helpSaibai1;
    /**
     * ゲームの栽培マンの説明
     */
    public static String helpSaibai2;
    /**
     * ゲームの次面表示の説明
     */
    public static String helpNext;
    /**
     * Has no description of its own, but like the other help fields it stays null until assigned
     * elsewhere.
     */
    public static String helpHelp;
}
