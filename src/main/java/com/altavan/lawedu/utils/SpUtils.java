/*
 * Persists login, user, course selection, exam and app-version values in one private
 * SharedPreferences file, with a typed getter and setter for each key. Every accessor first calls
 * initSp, which opens the file through the App singleton on first use, so App must be set up
 * before any call. Setters use apply, which updates the in-memory map at once and writes to disk
 * in the background. Because of that, a getter called right after a setter already sees the new
 * value. Missing keys read as "", 0 or false, except the version name, which reads as null.
 */
package com.altavan.lawedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altavan.lawedu.base.App;

public class SpUtils {

    /**
     * Name of the preference file; changing it would make every previously stored value read as
     * unset.
     */
    private static final String APP_DATA = "AppData";
    private static final String IS_FIRST_LOGIN = "IS_FIRST_LOGIN";
    /**
     * USER_ID and USERID are separate entries. The first holds an int from saveUserId, the second
     * a String from saveId. Reading either key with the other's type throws ClassCastException.
     */
    private static final String USER_ID = "USER_ID";
    private static final String USERID = "USERID";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_UNIT = "USER_UNIT";
    private static final String USER_PHONE = "USER_PHONE";
    /**
     * Public and profession tracks each keep their own class and exam id and name, so saving one
     * track never overwrites the other.
     */
    private static final String PUBLIC_CLASS_ID = "PUBLIC_CLASS_ID";
    private static final String PUBLIC_EXAM_ID = "PUBLIC_EXAM_ID";
    private static final String PROFESSION_CLASS_ID = "PROFESSION_CLASS_ID";
    private static final String PROFESSION_EXAM_ID = "PROFESSION_EXAM_ID";
    private static final String PUBLIC_CLASS_NAME = "PUBLIC_CLASS_NAME";
    private static final String PUBLIC_EXAM_NAME = "PUBLIC_EXAM_NAME";
    private static final String PROFESSION_CLASS_NAME = "PROFESSION_CLASS_NAME";
    private static final String PROFESSION_EXAM_NAME = "PROFESSION_EXAM_NAME";
    /**
     * VERSION holds an int code and VERSION_NAME a String, and their getters use different
     * defaults (0 and null).
     */
    private static final String VERSION = "VERSION";
    private static final String VERSION_NAME = "VERSION_NAME";
    private static final String IS_IMG = "IS_IMG";
    private static final String BUY_TYPE = "BUY_TYPE";
    private static final String ORDER_ID = "ORDER_ID";
    private static final String TOKEN = "TOKEN";
    private static final String PUBLIC_LEARN_FZB_STATE = "PUBLIC_LEARN_FZB_STATE";
    private static final String PROFESSION_LEARN_FZB_STATE = "PROFESSION_LEARN_FZB_STATE";
    private static final String PUBLIC_STL = "PUBLIC_STL";
    private static final String PROFESSION_STL = "PROFESSION_STL";
    private static final String PROFESSION_EXAM_FZB = "PROFESSION_EXAM_FZB";
    private static final String USP_ID = "USP_ID";
    private static final String PRIVACY_PROTOCOL = "PRIVACY_PROTOCOL";
    /**
     * The four exam end times are kept as raw strings; nothing here parses or checks their format.
     */
    private static final String ZS_EXAM_TIME = "ZS_EXAM_TIME";
    private static final String PACKAGE_EXAM_TIME = "PACKAGE_EXAM_TIME";
    private static final String MN_EXAM_TIME = "MN_EXAM_TIME";
    private static final String BK_EXAM_TIME = "BK_EXAM_TIME";
    private static final String SUBMIT_EXAM_ID = "SUBMIT_EXAM_ID";
    private static final String CAN_EXAM = "CAN_EXAM";

    /**
     * Cached handle, null until the first initSp call, then shared by every accessor.
     */
    private static SharedPreferences sp = null;

    /**
     * Opens the file lazily on first use; later calls only reuse the cached handle.
     */
    private static void initSp() {
        if (sp == null) {
            sp = App.getApp().getSharedPreferences(APP_DATA, Context.MODE_PRIVATE);
        }
    }

    public static void saveLoginState(boolean isFirstLogin) {
        initSp();
        sp.edit().putBoolean(IS_FIRST_LOGIN, isFirstLogin).apply();
    }

    public static boolean getLoginState() {
        initSp();
        // false until saveLoginState has run, so a fresh install reads as false.
        return sp.getBoolean(IS_FIRST_LOGIN, false);
    }

    public static void saveUserId(int uId) {
        initSp();
        sp.edit().putInt(USER_ID, uId).apply();
    }

    public static int getUserId() {
        initSp();
        // 0 doubles as "nothing saved", so a stored id of 0 cannot be told apart from an unset
        // one.
        return sp.getInt(USER_ID, 0);
    }
    public static void saveId(String uId) {
        initSp();
        sp.edit().putString(USERID, uId).apply();
    }

    public static String getId() {
        initSp();
        // "" when saveId has never run; this is the String twin of getUserId, not the same value.
        return sp.getString(USERID, "");
    }

    public static void savePublicClassId(String classId) {
        initSp();
        sp.edit().putString(PUBLIC_CLASS_ID, classId).apply();
    }

    public static String getPublicClassId() {
        initSp();
        // The id getters for both tracks return "" rather than null when nothing is selected, so
        // callers test for emptiness, not null.
        return sp.getString(PUBLIC_CLASS_ID, "");
    }

    public static void savePublicExamId(String examId) {
        initSp();
        sp.edit().putString(PUBLIC_EXAM_ID, examId).apply();
    }

    public static String getPublicExamId() {
        initSp();
        return sp.getString(PUBLIC_EXAM_ID, "");
    }

    public static void savePublicClassName(String className) {
        initSp();
        sp.edit().putString(PUBLIC_CLASS_NAME, className).apply();
    }

    public static String getPublicClassName() {
        initSp();
        return sp.getString(PUBLIC_CLASS_NAME, "");
    }

    public static void savePublicExamName(String examName) {
        initSp();
        sp.edit().putString(PUBLIC_EXAM_NAME, examName).apply();
    }

    public static String getPublicExamName() {
        initSp();
        return sp.getString(PUBLIC_EXAM_NAME, "");
    }

    public static void saveProfessionClassName(String className) {
        initSp();
        sp.edit().putString(PROFESSION_CLASS_NAME, className).apply();
    }

    public static String getProfessionClassName() {
        initSp();
        return sp.getString(PROFESSION_CLASS_NAME, "");
    }

    public static void saveProfessionExamName(String examName) {
        initSp();
        sp.edit().putString(PROFESSION_EXAM_NAME, examName).apply();
    }

    public static String getProfessionExamName() {
        initSp();
        return sp.getString(PROFESSION_EXAM_NAME, "");
    }

    public static void saveProfessionClassId(String classId) {
        initSp();
        sp.edit().putString(PROFESSION_CLASS_ID, classId).apply();
    }

    public static String getProfessionClassId() {
        initSp();
        return sp.getString(PROFESSION_CLASS_ID, "");
    }

    public static void saveProfessionExamId(String examId) {
        initSp();
        sp.edit().putString(PROFESSION_EXAM_ID, examId).apply();
    }

    public static String getProfessionExamId() {
        initSp();
        return sp.getString(PROFESSION_EXAM_ID, "");
    }

    public static void saveVersion(int code) {
        initSp();
        sp.edit().putInt(VERSION, code).apply();
    }

    public static int getVersion() {
        initSp();
        // 0 until saveVersion has run.
        return sp.getInt(VERSION, 0);
    }

    public static void saveVersionName(String name) {
        initSp();
        sp.edit().putString(VERSION_NAME, name).apply();
    }

    public static String getVersionName() {
        initSp();
        // Unlike every other String getter here, the default is null, so callers must null-check
        // the result.
        return sp.getString(VERSION_NAME, null);
    }

    public static void saveIsImg(boolean isImg) {
        initSp();
        sp.edit().putBoolean(IS_IMG, isImg).apply();
    }

    public static boolean getIsImg() {
        initSp();
        return sp.getBoolean(IS_IMG, false);
    }

    public static void saveBuyType(int buyType) {
        initSp();
        sp.edit().putInt(BUY_TYPE, buyType).apply();
    }

    public static int getBuyType() {
        initSp();
        // 0 when no buy type was stored; BUY_TYPE and ORDER_ID are saved independently, so nothing
        // here keeps them in step.
        return sp.getInt(BUY_TYPE, 0);
    }

    public static void saveOrderId(String orderId) {
        initSp();
        sp.edit().putString(ORDER_ID, orderId).apply();
    }

    public static String getOrderId() {
        initSp();
        return sp.getString(ORDER_ID, "");
    }

    public static void saveToken(String token) {
        initSp();
        sp.edit().putString(TOKEN, token).apply();
    }

    public static String getToken() {
        initSp();
        // An unset token reads as "" rather than null.
        return sp.getString(TOKEN, "");
    }

    /**
     * Public and profession tracks each keep an int state and a boolean STL switch; the profession
     * side also has an exam FZB flag with no public counterpart.
     */
    public static void savePublicLearnFZBState(int state) {
        initSp();
        sp.edit().putInt(PUBLIC_LEARN_FZB_STATE, state).apply();
    }

    public static int getPublicLearnFZBState() {
        initSp();
        // 0 until savePublicLearnFZBState has run.
        return sp.getInt(PUBLIC_LEARN_FZB_STATE, 0);
    }

    public static void savePublicSTL(boolean isOpen) {
        initSp();
        sp.edit().putBoolean(PUBLIC_STL, isOpen).apply();
    }

    public static boolean getPublicSTL() {
        initSp();
        return sp.getBoolean(PUBLIC_STL, false);
    }

    public static void saveProfessionLearnFZBState(int state) {
        initSp();
        sp.edit().putInt(PROFESSION_LEARN_FZB_STATE, state).apply();
    }

    public static int getProfessionLearnFZBState() {
        initSp();
        return sp.getInt(PROFESSION_LEARN_FZB_STATE, 0);
    }

    public static void saveProfessionSTL(boolean isOpen) {
        initSp();
        sp.edit().putBoolean(PROFESSION_STL, isOpen).apply();
    }

    public static boolean getProfessionSTL() {
        initSp();
        return sp.getBoolean(PROFESSION_STL, false);
    }

    public static void saveProfessionExamFZB(boolean isOpen) {
        initSp();
        sp.edit().putBoolean(PROFESSION_EXAM_FZB, isOpen).apply();
    }

    public static boolean getProfessionExamFZB() {
        initSp();
        // false until saveProfessionExamFZB(true) has been called.
        return sp.getBoolean(PROFESSION_EXAM_FZB, false);
    }

    public static void saveUspId(String uspId) {
        initSp();
        sp.edit().putString(USP_ID, uspId).apply();
    }

    public static String getUspId() {
        initSp();
        return sp.getString(USP_ID, "");
    }

    public static void saveUserAcceptPrivacyProtocol(boolean isAccept) {
        initSp();
        sp.edit().putBoolean(PRIVACY_PROTOCOL, isAccept).apply();
    }

    public static boolean getUserAcceptPrivacyProtocol() {
        initSp();
        // false until the user accepts, so fresh installs and cleared data read as not accepted.
        return sp.getBoolean(PRIVACY_PROTOCOL, false);
    }

    public static void saveUserName(String name) {
        initSp();
        sp.edit().putString(USER_NAME, name).apply();
    }

    public static String getUserName() {
        initSp();
        // The user name, unit and phone strings each default to "" and are stored independently of
        // the user ids.
        return sp.getString(USER_NAME, "");
    }

    public static void saveUserUnit(String name) {
        initSp();
        sp.edit().putString(USER_UNIT, name).apply();
    }

    public static String getUserUnit() {
        initSp();
        return sp.getString(USER_UNIT, "");
    }

    public static void saveUserPhone(String phone) {
        initSp();
        sp.edit().putString(USER_PHONE, phone).apply();
    }

    public static String getUserPhone() {
        initSp();
        return sp.getString(USER_PHONE, "");
    }

    /**
     * Each exam kind (Zs, package, Mn, Bk) has its own end-time key; "" means none stored for that
     * kind.
     */
    public static void saveZsExamEndTime(String time) {
        initSp();
        sp.edit().putString(ZS_EXAM_TIME, time).apply();
    }

    public static String getZsExamEndTime() {
        initSp();
        return sp.getString(ZS_EXAM_TIME, "");
    }

    public static void savePackageExamEndTime(String time) {
        initSp();
        sp.edit().putString(PACKAGE_EXAM_TIME, time).apply();
    }

    public static String getPackageExamEndTime() {
        initSp();
        return sp.getString(PACKAGE_EXAM_TIME, "");
    }

    public static void saveMnExamEndTime(String time) {
        initSp();
        sp.edit().putString(MN_EXAM_TIME, time).apply();
    }

    public static String getMnExamEndTime() {
        initSp();
        return sp.getString(MN_EXAM_TIME, "");
    }

    public static void saveBkExamEndTime(String time) {
        initSp();
        sp.edit().putString(BK_EXAM_TIME, time).apply();
    }

    public static String getBkExamEndTime() {
        initSp();
        return sp.getString(BK_EXAM_TIME, "");
    }

    public static void saveSubmitExamId(String submitExamId) {
        initSp();
        sp.edit().putString(SUBMIT_EXAM_ID, submitExamId).apply();
    }

    public static String getSubmitExamId() {
        initSp();
        // "" when no submitted exam id has been stored.
        return sp.getString(SUBMIT_EXAM_ID, "");
    }

    public static void saveCanExam(boolean isCanExam) {
        initSp();
        sp.edit().putBoolean(CAN_EXAM, isCanExam).apply();
    }

    public static boolean getCanExam() {
        initSp();
        // false until saveCanExam(true) has run, so exams read as not allowed by default.
        return sp.getBoolean(CAN_EXAM, false);
    }
}
