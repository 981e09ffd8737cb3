/*
 * Static helpers for an Android study app, plus string key constants. The helpers cover status bar
 * setup through StatusBarUtil, alert dialogs, and conversions between answer letters, option
 * positions and "id:answer" strings. They also save and read text files, send the user to login on
 * a 401 code, and rotate photos using their EXIF orientation. saveQuick and readFileData share one
 * path, UrlUtils.FILE_TXT_PATH + type + ".txt", so the same type string must be passed to both.
 * getBitmapDegree reads the angle that rotateBitmapByDegree then applies.
 */
package com.altavan.lawedu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.immersive.StatusBarUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TzUtils {
    /**
     * Each key below is a plain String constant that holds its own name, except USER_SELECT,
     * LAST_ALL and the dotted names further down.
     */
    public static final String USER_SELECT = "user";
    public static final String USER_BEAN = "USER_BEAN";
    public static final String USER_ANSWER = "USER_ANSWER";
    public static final String EXAM_QUESTION = "EXAM_QUESTION";
    public static final String TRAINING_TYPE = "TRAINING_TYPE";
    public static final String IS_FILE = "IS_FILE";
    public static final String TRAINING_RESULT = "TRAINING_RESULT";
    public static final String PAGER_INDEX = "PAGER_INDEX";
    public static final String QUESTION_INDEX = "QUESTION_INDEX";
    public static final String SELECT_TYPE = "SELECT_TYPE";
    public static final String SELECT_INDEX = "SELECT_INDEX";
    public static final String YEAR = "YEAR";
    public static final String AREA_TYPE = "AREA_TYPE";
    public static final String DEP_NAME = "DEP_NAME";
    public static final String DEP_CLASS = "DEP_CLASS";
    public static final String DEP_ID = "DEP_ID";
    public static final String USER_ID = "USER_ID";
    public static final String EXAM_RULE = "EXAM_RULE";
    public static final String EXAM_TIME = "EXAM_TIME";
    public static final String EXAM_ID = "EXAM_ID";
    public static final String NEWS_URL = "NEWS_URL";
    public static final String LEARN_TYPE = "LEARN_TYPE";
    public static final String COURSE_CLASS = "COURSE_CLASS";
    public static final String COURSE_TYPE = "COURSE_TYPE";
    public static final String LAST_ALL = "last";
    public static final String MEAL_DETAIL = "MEAL_DETAIL";
    public static final String MEAL_ID = "MEAL_ID";
    public static final String STATYPE_ID = "STATYPE_ID";
    public static final String TITLE = "TITLE";
    public static final String ULIID = "ULIID";
    public static final String COURSE_UC_ID = "COURSE_UC_ID";
    public static final String CARD_TYPE = "CARD_TYPE";
    public static final String INFO_VERSION = "INFO_VERSION";
    public static final String EXAM_REFRESH = "EXAM_REFRESH";
    public static final String EXAM_TYPE = "EXAM_TYPE";
    public static final String LOOK_TYPE = "LOOK_TYPE";
    public static final String EXAM_COURSE_TYPE = "EXAM_COURSE_TYPE";
    public static final String ID = "ID";
    public static final String IMG_URL = "IMG_URL";
    public static final String REQUIRE_OR_ELECTIVE = "REQUIRE_OR_ELECTIVE";
    public static final String MEAL_TYPE = "MEAL_TYPE";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String PAY_STATUE = "PAY_STATUE";
    public static final String MEAL_NAME = "MEAL_NAME";
    public static final String GRADES = "GRADES";
    public static final String QUESTION_LIST = "QUESTION_LIST";
    public static final String LEARN_REFRESH = "LEARN_REFRESH";
    public static final String BUY_HISTORY_TYPE = "BUY_HISTORY_TYPE";
    /**
     * These six values are dotted names rather than copies of the constant names: a down, to and
     * up value for TEST_PAGER and the same three for EXAM_PAGER.
     */
    public static final String TEST_PAGER_DOWN = "com.law.downpager";
    public static final String TEST_PAGER_TO = "com.law.topager";

    public static final String TEST_PAGER_UP = "com.law.uppager";
    public static final String EXAM_PAGER_DOWN = "com.law.exam.downpager";
    public static final String EXAM_PAGER_TO = "com.law.exam.topager";

    public static final String EXAM_PAGER_UP = "com.law.exam.uppager";
    public static final String TEACHER_MESSAGE = "TEACHER_MESSAGE";
    public static final String LOGIN_GET_PHONE_CODE = "LOGIN_GET_PHONE_CODE";
    public static final String PHONE = "PHONE";
    public static final String VERSION = "VERSION";
    public static final String CERTIFICATE_PATH = "CERTIFICATE_PATH";
    public static final String JUMP_TYPE = "JUMP_TYPE";

    //沉浸式状态栏——文字白色背景
    public static void setTextBar(Context context) {
        //1、 透明化状态栏 (实现沉浸式状态栏关键代码)
        StatusBarUtil.setTranslucentStatus((Activity) context);
        //2、设置状态栏颜色
        StatusBarUtil.setStatusBarColor((Activity) context, Color.WHITE);
        //3、将 ContentView 设置为适应系统窗口，即留出状态栏位置
        StatusBarUtil.setRootViewFitsSystemWindows((Activity) context, true);
        //4、设置状态栏深色字体颜色；失败后，设置状态栏颜色为透明度更高的半灰黑色
        if (!StatusBarUtil.setStatusBarDarkTheme((Activity) context, true)) {
            // This color replaces the white set in step 2 only when the dark-text call reports
            // failure.
            StatusBarUtil.setStatusBarColor((Activity) context, 0x55000000);
        }
    }

    //沉浸式状态栏——蓝色背景
    public static void setBlueTextBar(Context context) {
        //1、 透明化状态栏 (实现沉浸式状态栏关键代码)
        StatusBarUtil.setTranslucentStatus((Activity) context);
        //2、设置状态栏颜色
        StatusBarUtil.setStatusBarColor((Activity) context, 0xff2abaff);
        //3、将 ContentView 设置为适应系统窗口，即留出状态栏位置
        StatusBarUtil.setRootViewFitsSystemWindows((Activity) context, true);
        //4、设置状态栏深色字体颜色；失败后，设置状态栏颜色为透明度更高的半灰黑色
        if (!StatusBarUtil.setStatusBarDarkTheme((Activity) context, true)) {
            // As in setTextBar, the blue from step 2 is kept only when dark text could be set.
            StatusBarUtil.setStatusBarColor((Activity) context, 0x55000000);
        }
    }

    //沉浸式状态栏——背景图
    public static void setImageBar(Context context) {
        //1、 透明化状态栏 (实现沉浸式状态栏关键代码)
        StatusBarUtil.setTranslucentStatus((Activity) context);
        //2、将 ContentView 设置为适应系统窗口，即留出状态栏位置
        StatusBarUtil.setRootViewFitsSystemWindows((Activity) context, false);
        //3、设置状态栏深色字体颜色；失败后，设置状态栏颜色为透明度更高的半灰黑色
        if (!StatusBarUtil.setStatusBarDarkTheme((Activity) context, true)) {
            // Passing false to the fits-system-windows call lets the content, such as a background
            // image, draw under the translucent status bar instead of below it.
            StatusBarUtil.setStatusBarColor((Activity) context, 0x55000000);
        }
    }

    /**
     * 定义一个Dialog
     *
     * @param context              上下文
     * @param icon                 标题图标,可为Null
     * @param title                标题文字
     * @param msg                  消息文字
     * @param okBtnListenner       确定按钮事件
     * @param cancelBtnListenner   取消按钮事件
     * @return                     Dialog
     */
    public static AlertDialog dialog(Context context,Drawable icon,String title,String msg,
                                     DialogInterface.OnClickListener okBtnListenner,
                                     DialogInterface.OnClickListener cancelBtnListenner
    ){
        // Each optional part is added only when supplied: the icon if non-null, the title if
        // non-empty, and each button if its listener is non-null. A call with both listeners null
        // shows a dialog with no buttons.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        if(icon!=null){
            dialogBuilder.setIcon(icon);
        }
        if(!TextUtils.isEmpty(title)){
            dialogBuilder.setTitle(title);
        }
        dialogBuilder.setMessage(msg);
        if(okBtnListenner!=null){
            dialogBuilder.setPositiveButton(android.R.string.ok, okBtnListenner);
        }
        if(cancelBtnListenner!=null){
            dialogBuilder.setNegativeButton(android.R.string.cancel, cancelBtnListenner);
        }
        dialogBuilder.create();
        // show() creates and displays the dialog and returns it, so callers get a dialog that is
        // already on screen.
        return dialogBuilder.show();
    }

    /**
     * 定义一个Dialog
     *
     * @param context              上下文
     * @param title                标题文字
     * @param msg                  消息文字
     * @param okBtnListenner       确定按钮事件
     * @param cancelBtnListenner   取消按钮事件
     * @return                     Dialog
     */
    public static AlertDialog dialog(Context context,String title,String msg,
                                     DialogInterface.OnClickListener okBtnListenner,
                                     DialogInterface.OnClickListener cancelBtnListenner
    ){
        // Delegates to the full overload with a null icon, so no icon is set.
        return TzUtils.dialog(context, null, title, msg, okBtnListenner, cancelBtnListenner);
    }

    //获取手机型号
    public static String getPhoneType(ContentResolver resolver){
        // Builds "Android：" + BRAND + "-" + MODEL, e.g. brand X and model Y give "Android：X-Y".
        // The resolver argument plays no part in the result.
        String phoneType = "";
        phoneType += "Android：";
        phoneType += android.os.Build.BRAND;
        phoneType += "-";
        phoneType += android.os.Build.MODEL;
        return phoneType;
    }

    //题型判断
    public static String questionType(String type){
        // Only the three exact labels pass through unchanged. Null, empty or any other label, e.g.
        // "填空", yields "案例分析".
        String isType = "案例分析";
        if(isNull(type)){
            return isType;
        }else {
            if(TextUtils.equals(type,"单选") ||
                    TextUtils.equals(type,"多选") ||
                    TextUtils.equals(type,"判断")) {
                isType = type;
            }
        }
        return isType;
    }

    //生成随机订单号
    public static String generateOrderNumber(){
        // The result is the prefix, then the value of TimeFormatUtil.getNowLong(), then 14 random
        // decimal digits.
        return "TZFL" + TimeFormatUtil.getNowLong() + generateRandom(14);
    }

    //生成收藏id
    public static String generateFavoritesId(){
        // Same prefix and time value as generateOrderNumber but without random digits, so the id
        // depends only on getNowLong().
        return "TZFL" + TimeFormatUtil.getNowLong();
    }

    //截取字符串
    public static String interceptTimeString(String text){
        // Uses a default length of 10, e.g. "abcdefghijkl" gives "abcdefghij".
        return interceptTimeString(text,10);
    }

    //截取字符串
    public static String interceptTimeString(String text,int length){
        // Null or empty text gives "无". Text no longer than length is returned as is.
        if(isNull(text)){
            return "无";
        }else{
            if(text.length() > length){
                return text.substring(0,length);
            }else {
                return text;
            }
        }
    }


    //随机数
    public static String generateRandom(int number){
        String random = "";
        for(int i=0;i<number;i++){
            // Math.random() is in [0,1), so times 10 and truncated each digit is 0 to 9, e.g. 0.73
            // gives "7".
            random += String.valueOf((int)(Math.random()*10));
        }
        return random;
    }

    public static List<String> generatedList(String text){
        // The bar is escaped because split takes a regular expression. "q1:A|q2:B" gives
        // ["q1:A","q2:B"]. Arrays.asList returns a fixed-size list, so add or remove on the result
        // throws UnsupportedOperationException.
        return Arrays.asList(text.split("\\|"));
    }

    public static List<String> toList(String realAnswers){
        return Arrays.asList(realAnswers.split(""));
    }

    /**
     * Only null and "" count as empty; a string of spaces such as " " returns false.
     */
    public static boolean isNull(String str){
        if(str == null || TextUtils.equals(str,"")) {
            return true;
        }
        return false;
    }

    public static boolean isContainDel(String str){
        isNull(str);
        // Only the exact lowercase "del" matches. "del".equals(null) is false, so null returns
        // false.
        if("del".equals(str)){
            return true;
        }
        return false;
    }

    public static String StringPrompt(String str,String prompt){
        // Returns prompt for null or "" and str otherwise; isContent uses "无" as the prompt.
        if ( str == null || TextUtils.equals(str,"") ){
            return prompt;
        }
        return str;
        }

    public static String isContent(String str){
        return StringPrompt(str,"无");
    }

    /**
     * 置暗屏幕
     */
    public static void lightOff(Activity activity){
        // Sets window alpha to 0.3; lightOn sets it back to 1, so the two are used as a pair.
        WindowUtil.setWindowAlpha(activity, 0.3f);
    }

    /**
     * 置亮屏幕
     */
    public static void lightOn(Activity activity){
        WindowUtil.setWindowAlpha(activity, 1f);
    }

    /**
     * 设置横屏
     */
    public static void setHorizontalScreen(Activity activity){
        // Requests landscape only when it is not already the requested orientation, so a repeated
        // call does nothing.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 设置竖屏
     */
    public static void setVerticalScreen(Activity activity){
        // Same check as setHorizontalScreen, for portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    //是否支付 2已支付
    public static boolean isPay(String state) {
        // Only the exact string "2" means paid. TextUtils.equals accepts null, so a null state
        // returns false.
        if (TextUtils.equals(state, "2")){
            return true;
        }else {
            return false;
        }
    }

    //返回两位小数
    public static String saveTwo(float f){
        // The pattern "0.00" always shows two decimals and a leading zero, e.g. 0.5 gives "0.50"
        // and 3.14159 gives "3.14".
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(f);
    }

    //减法
    public static String subtract(float f,float n){
        // Rounds the difference to two places before the sign check, e.g. 10 - 12.5 gives "-2.50",
        // which parses to -2.5 and becomes "0". 12.5 - 10 gives "2.50".
        String getNumber = TzUtils.saveTwo(f - n);
        return Float.parseFloat(getNumber) < 0 ? "0" : TzUtils.saveTwo(f -n);
    }

    //用户选择的postion转为答案
    public static String userSelectAnswer(int position){
        String answer ="";
        // Positions 0 to 3 map to "A" to "D". Any other position leaves the answer as "".
        switch (position){
            case 0:
                answer= "A";
                break;
            case 1:
                answer= "B";
                break;
            case 2:
                answer= "C";
                break;
            case 3:
                answer= "D";
                break;
        }
        return answer;
    }

    //用户选择的答案转换为position
    public static int userSelectPosition(String answer){
        int position = -1;
        // The reverse of userSelectAnswer: "A" to "D" give 0 to 3 and any other string gives -1. A
        // switch on a null String throws NullPointerException.
        switch (answer){
            case "A":
                position =0 ;
                break;
            case "B":
                position =1 ;
                break;
            case "C":
                position =2 ;
                break;
            case "D":
                position =3 ;
                break;
        }
        return position;
    }


    //是否打开 1-开启

    public static boolean isTure(int isOpen){
        // Only 1 is true; 0, 2 or negative values are all false.
        if (isOpen == 1){
            return true;
        }else {
            return false;
        }

    }
    //得到用户答案id
    public static String getUserAnswerId(String userAnswer,String nowQuestionId){
        //用户所有选择的答案
        List<String> userAnswerList = TzUtils.generatedList(userAnswer);
        // Each entry's "id:answer" pair is tested with the id plus colon as prefix, so id "q1"
        // does not match an entry "q12:B".
        for (String temp : userAnswerList){
            // Entries have the form "id:answer": "q1:AB|q2:C" with "q2" gives "C". No match gives "".
            if (temp.startsWith(nowQuestionId + ":")){
                // The answer is everything after the first colon in the entry.
                return temp.substring(temp.indexOf(":") + 1, temp.length());
            }
        }
        return "";

    }
    //多选字符串转数组
    public static List<String> getMoreAnswer(String text){
        List<String> list = new ArrayList<>();
        // Splits an answer of one to four letters into single letters, e.g. "ACD" gives [A, C, D].
        // An empty or five-plus-letter string gives an empty list, and null throws
        // NullPointerException.
        switch (text.length()){
            case 1 :
                list.add(text.substring(0,1));
                break;
            case 2 :
                list.add(text.substring(0,1));
                list.add(text.substring(1,2));
                break;
            case 3 :
                list.add(text.substring(0,1));
                list.add(text.substring(1,2));
                list.add(text.substring(2,3));
                break;
            case 4 :
                list.add(text.substring(0,1));
                list.add(text.substring(1,2));
                list.add(text.substring(2,3));
                list.add(text.substring(3,4));
                break;
        }
        return list;
    }

    //保存快速保存的内容
    public static void saveQuick(String storeContent,String type){
        String storePath = UrlUtils.FILE_TXT_PATH;
        String filePath = storePath + type + ".txt";
        // Called first so the directory exists and the target file is recreated empty before
        // writing.
        makeRootDirectory(storePath, filePath);
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            // Writes the bytes in the platform default charset; any failure is only logged, so
            // callers get no signal that the save failed.
            fos.write(storeContent.getBytes());
            fos.close();
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

    }

    public static void yzToken(Activity activity,int code){
        boolean isResetLogin=false;
        // Only code 401 leads to the login screen; every other code leaves the current screen
        // alone.
        if (code==401){
            isResetLogin=true;
        }else {
            isResetLogin=false;
        }
        // A screen already closed by an earlier 401 does not open login again.
        if (isResetLogin && !activity.isFinishing()){
            Toast.makeText(activity,"ip更改，请重新登录",Toast.LENGTH_SHORT).show();
            LoginPhoneActivity.openActivity(activity);
            activity.finish();
        }

    }
    /**
     * Unlike the Activity overload, this one finishes nothing and has no finishing check, so each
     * 401 passed in shows the toast and calls openActivity.
     */
    public static void yzToken(Context context,int code){
        boolean isResetLogin=false;
        if (code==401){
            isResetLogin=true;
        }else {
            isResetLogin=false;
        }
        if (isResetLogin){
            Toast.makeText(context,"ip更改，请重新登录",Toast.LENGTH_SHORT).show();
            LoginPhoneActivity.openActivity(context);
        }

    }


    //读快速保存的内容
    public static String readFileData(String type) {
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        // Must match the path built in saveQuick for the same type.
        String path =UrlUtils.FILE_TXT_PATH + type + ".txt";
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine drops line breaks, so a saved "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so the method
            // returns whatever was read, which is "" in that case.
            e.printStackTrace();
        } finally {
            try {
                // The reader is closed first and then the underlying stream, each only if it was
                // opened.
                if (reader!=null){
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    //创建
    public static void makeRootDirectory(String path, String filePath) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                // mkdirs creates any missing parent directories too.
                file.mkdirs();
            }
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // An existing file is deleted and created again, so it is always empty afterwards.
                // saveQuick relies on this to overwrite old content.
                file.delete();
                file.createNewFile();
            }
        } catch (Exception e) {
            // Errors are only logged; the caller's following write then fails on its own if the
            // file could not be made.
            LogUtils.d("ERROR:" + e);
        }
    }



    /**
     * 获取颜色值
     */
    public static int getColor(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    public static boolean isEqual(String a, String b) {
        // Null or empty on either side gives false, even when both are empty.
        if(isNull(a) || isNull(b)) return false;
        byte[] a1 = a.getBytes();
        byte[] b1 = b.getBytes();
        // Sorting the bytes makes the test ignore order, e.g. "CA" and "AC" both become "AC" and
        // compare equal.
        Arrays.sort(a1);
        Arrays.sort(b1);
        String a2 = new String(a1);
        String b2 = new String(b1);
        if (a2.equals(b2)) {
            return true;
        }
        return false;
    }

    public static String sort(String a) {
        // Returns the bytes in ascending order, e.g. "DBA" gives "ABD"; null or empty gives "".
        if(isNull(a)) return "";
        byte[] a1 = a.getBytes();
        Arrays.sort(a1);
        return new String(a1);
    }


    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotate tags map to an angle. Normal, flipped or other orientations,
            // and any read failure, leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param bm     需要旋转的图片
     * @param degree 旋转角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // The angle usually comes from getBitmapDegree, i.e. 0, 90, 180 or 270.
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // If createBitmap ran out of memory the original bitmap is returned unchanged and is not
        // recycled.
        if (returnBm == null) {
            returnBm = bm;
        }
        // createBitmap can hand back the source bitmap itself, e.g. for a 0 degree turn, so it is
        // recycled only when a new bitmap was made. After a successful rotation the caller must
        // not use bm again.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }


}
