/*
 * Declares the Retrofit service that the app uses to reach its training backend. It covers logins
 * and verification codes, course, chapter and video lookups, question banks and exam submission,
 * favorites, orders and payments, and user profile updates. Retrofit builds the implementation
 * from the annotations, so each method returns an unexecuted Call; the caller runs it with
 * execute() or enqueue(), and a Call can run only once. Most paths are absolute URLs, which
 * replace the base URL. Several endpoints are reached by more than one method, each sending a
 * different field set or reading the reply into a different type.
 */
package com.altavan.lawedu.utils;

import com.altavan.lawedu.base.version.UpdateApk;
import com.altavan.lawedu.bean.AdvertBean;
import com.altavan.lawedu.bean.AreaBean;
import com.altavan.lawedu.bean.BaseBean;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.ChapterListBean;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.bean.DepNameBean;
import com.altavan.lawedu.bean.ExamBean;
import com.altavan.lawedu.bean.ExamListBean;
import com.altavan.lawedu.bean.ExamRecordBean;
import com.altavan.lawedu.bean.FavoritesCourseBean;
import com.altavan.lawedu.bean.HaveBindMealBean;
import com.altavan.lawedu.bean.IsHaveBindMealBean;
import com.altavan.lawedu.bean.LearnBean;
import com.altavan.lawedu.bean.LearnListBean;
import com.altavan.lawedu.bean.LoginBean;
import com.altavan.lawedu.bean.MealListBean;
import com.altavan.lawedu.bean.MealOrderDetailBean;
import com.altavan.lawedu.bean.NewsCategoryBean;
import com.altavan.lawedu.bean.NewsListBean;
import com.altavan.lawedu.bean.OrderBean;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.bean.OrderItemBean;
import com.altavan.lawedu.bean.ParsingBean;
import com.altavan.lawedu.bean.Question;
import com.altavan.lawedu.bean.QuestionBean;
import com.altavan.lawedu.bean.QuestionsListBean;
import com.altavan.lawedu.bean.RuleBean;
import com.altavan.lawedu.bean.StationBean;
import com.altavan.lawedu.bean.StudyTimeBean;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.bean.TestOrderBean;
import com.altavan.lawedu.bean.TestOrderDetailBean;
import com.altavan.lawedu.bean.TrainBean;
import com.altavan.lawedu.bean.UpLoadFileBean;
import com.altavan.lawedu.bean.UpdateOrderBean;
import com.altavan.lawedu.bean.UrlBean;
import com.altavan.lawedu.bean.UserBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Holds no state: a request carries only what its arguments and annotations put into it, plus
 * whatever the OkHttp client behind the Retrofit instance adds.
 */
public interface InterFace {

    @FormUrlEncoded
    @POST("https://api.example/fzpx/login")
    Call<ResponseBody> login(@Field("account") String number, @Field("password") String password, @Field("roleID") String roleID);

    /**
     * Posts to the same endpoint as login and adds only the userID field. Retrofit drops a field
     * whose value is null, so passing a null id sends exactly what login sends.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/login")
    Call<ResponseBody> loginAgain(@Field("account") String number, @Field("password") String password, @Field("roleID") String roleID,@Field("userID") String id);

    /**
     * Query-string GET; originalAccount is URL-encoded into the URL, and a null value leaves the
     * parameter out entirely.
     */
    @GET("https://api.example/fzpx/userAccountArrayEntity/check")
    Call<ResponseBody> numberCanUse(@Query("originalAccount") String originalAccount);

    /**
     * Retrofit's default conversion turns the float price into text, so 12.5f goes out as "12.5"
     * and 100f as "100.0". The reply is mapped straight into the nested result type.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/getZPayInfo")
    Call<LoginBean.ResultBean> getZFBPayInfo(@Field("subject") String subject,@Field("body")  String body, @Field("price") float price, @Field("code") String code);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/loginPhone")
    Call<ResponseBody> phoneLogin(@Field("phone") String phone, @Field("code") String code, @Field("roleID") String roleID);

    /**
     * Pairs with phoneLogin the way loginAgain pairs with login: same endpoint, plus userID, which
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/loginPhone")
    Call<ResponseBody> phoneLoginAgain(@Field("phone") String phone,@Field("code") String code, @Field("roleID") String roleID,@Field("userID") String id);

    @FormUrlEncoded
    @PUT("https://api.example/fzpx/userVerify/send")
    Call<BaseResultBean> getCode(@Field("phone") String phone, @Field("bz") String code);

    /**
     * This PUT has no body, so both the code and the phone number appear in the request URL.
     */
    @PUT("https://api.example/fzpx/userVerify/phoneVerify")
    Call<BaseResultBean> verificationCode(@Query("code") String code, @Query("phone") String phone);

    /**
     * A PUT with a single query parameter. A non-2xx reply still arrives through the Call's
     * Response, with a null body, rather than as an exception; only I/O failures reach onFailure.
     */
    @PUT("https://api.example/fzpx/users/xy/phoneOnly")
    Call<BaseResultBean> testPhone(@Query("phone") String phone);

    @PUT("https://api.example/fzpx/users/cardOnly")
    Call<BaseResultBean> testCard(@Query("card") String card);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getRegByNum")
    Call<LoginBean> testLawNumber(@Field("law_number") String number);

    /**
     * Shares its endpoint with getDepCourse and getCanBuyCourseList. The three differ only in
     * which of deptID, type, pageNum and pageSize they send, and any field a method does not
     * declare is absent from the form.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseGZ")
    Call<CourseBean> getCourseList(@Field("type") int type, @Field("pageNum") int page, @Field("pageSize") int size);

    /**
     * Same endpoint as search, which sends only a name in place of the type and paging fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseIsHotAPP")
    Call<CourseBean> getProfessionRecommend(@Field("type") int type, @Field("pageNum") int page, @Field("pageSize") int size);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getAdvert")
    Call<AdvertBean> getBanner(@Field("sta_id") int sta_id);

    /**
     * type is a primitive, so it is always present in the query; 0 goes out as type=0.
     */
    @GET("https://api.example/fzpx/dept/findAllDept")
    Call<DepBean> getDepType(@Query("type") int type);

    /**
     * When id is null, Retrofit omits deptID and the request becomes identical to getCourseList's.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseGZ")
    Call<CourseBean> getDepCourse(@Field("deptID") String id, @Field("type") int type, @Field("pageNum") int page, @Field("pageSize") int size);

    /**
     * All three ints are primitives and are therefore always sent; a caller cannot leave one out
     * and can only pass a value such as 0.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/getArea")
    Call<AreaBean> getArea(@Field("type") int type,@Field("id") int id,@Field("parent_id") int parent_id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getDepName")
    Call<DepNameBean> getDepName(@Field("station_id") int station_id,@Field("area_id") int area_id,@Field("dep_id") int dep_id);

    Call<LoginBean.ResultBean> getPerfectInfo(@Field("id") int id,@Field("name") String name, @Field("sex") int sex,@Field("card")  String card, @Field("type") int type,
        @Field("area_id") int area_id, @Field("station_id") int station_id, @Field("dep_id") int dep_id, @Field("phone") String phone, @Field("department") String department,
        @Field("law_number") String law_number, @Field("poster") String poster, @Field("dep_bm") String dep_bm, @Field("obj") int obj, @Field("law_type") int law_type,
        @Field("law_state") int law_state, @Field("card_file") String file,@Field("change_type") int tag);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/news/findAllNewsMap")
    Call<NewsListBean> getNewsList(@Field("newsCategoryID") String id,@Field("isHot") int isHot,@Field("pageNum") int page,@Field("pageSize") int size);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/newsCategory/selNewsCategory")
    Call<NewsCategoryBean> getNewsCategory(@Field("type") int type);

    /**
     * No parameters; the reply is mapped into UpdateApk rather than into one of the bean classes.
     */
    @GET("https://api.example/fzpx/getAppversion")
    Call<UpdateApk> getVersionCode();

    /**
     * year is a String, so a null year is dropped from the form while type and the paging values
     * are always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/packageEntity/selAllPackageByMapKX")
    Call<MealListBean> selectMealList(@Field("type") int type,@Field("year") String year,@Field("pageNum") int page,@Field("pageSize") int size);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/userPackage/findAllUSP")
    Call<TrainBean> getTrainingList(@Field("type") int type,@Field("pageNum") int page,@Field("pageSize") int size);

    /**
     * Sends only name, so no paging fields reach the endpoint, and the whole reply is parsed into
     * one CourseBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseIsHotAPP")
    Call<CourseBean> search(@Field("name") String name);

    /**
     * A POST with no fields and no body parameter, for which Retrofit sends an empty request body.
     */
    @POST("https://api.example/fzpx/getStationType")
    Call<StationBean> getSite();

    /**
     * The packageID string is omitted when null; obj, type and the paging ints are always in the
     * form.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selCourseByUSPID")
    Call<CourseBean> getRequiredAndElective(@Field("packageID") String ID,@Field("obj") int obj,@Field("type") int type,@Field("pageNum") int page,@Field("pageSize") int size);

    /**
     * Same endpoint and field as getHaveBindMeal; only the type the JSON is mapped into differs,
     * so both types must match the shape that endpoint returns.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/packageEntity/selPackageByUSP")
    Call<LearnListBean> getLearnHaveBindMeal(@Field("type") int type);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/packageEntity/selPackageByUSP")
    Call<HaveBindMealBean> getHaveBindMeal(@Field("type") int type);

    /**
     * Empty-body POST like getSite; the request carries nothing beyond what the HTTP client adds.
     */
    @POST("https://api.example/fzpx/selUsersInfo")
    Call<UserBean> getUserInfo();

    /**
     * Four query parameters. Paging and type are always present, while a null packageID is left
     * out of the URL.
     */
    @GET("https://api.example/fzpx/userCollect")
    Call<FavoritesCourseBean> getMineFavorites(@Query("pageNum") int page,@Query("pageSize") int size, @Query("type") int type, @Query("packageID") String packageID);

    /**
     * The value passed as isBX is sent under the field name type.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/getBXtime")
    Call<StudyTimeBean> getMustLearnTime(@Field("meal_id") int id,@Field("user_id") int userid,@Field("type") int isBX);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/userPackage/selGZListTjByUSPID")
    Call<LearnBean> getNeedClassCount(@Field("packageID") String ID);

    /**
     * Both IDs are form fields; a null packageID is dropped, leaving only teacherID.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseByTID")
    Call<CourseBean> getTeacherCourse(@Field("teacherID") String id, @Field("packageID") String packageID);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selCourseByPCID")
    Call<CourseBean> getTestQuestionDetails(@Field("packageID") String packageID);

    /**
     * The chapter list depends on both courseID and uspID; either one is dropped from the form
     * when null.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/chaptersEntity/selAllZhangByCIDUID")
    Call<ChapterListBean> getChapter(@Field("courseID") String id, @Field("uspID") String uspID);

    /**
     * A DELETE with id and version in the query string and no body; version is always sent, even
     * when it is 0.
     */
    @DELETE("https://api.example/fzpx/testGrades/cert")
    Call<BaseBean> delCertificate(@Query("id") String id, @Query("version") int version);

    @GET("https://api.example/fzpx/course")
    Call<CourseBean> getSingleClass(@Query("id") String id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getTestOrder")
    Call<TestOrderBean> getBuyHistoryMakeUpExam(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/selOrderByMap")
    Call<OrderBean> getBuyHistoryCourse(@Field("type") int type, @Field("pageNum") int page, @Field("pageSize") int size);

    @GET("https://api.example/fzpx/testLibrary")
    Call<ParsingBean> getParsing(@Query("id") String id);

    /**
     * Returns the raw body, so the caller must parse the paper itself; examsType is always sent.
     */
    @GET("https://api.example/fzpx/testLibraryPackage/testPaper")
    Call<ResponseBody> getExamQuestion(@Query("packageID") String ID,@Query("examsType") int type);

    /**
     * Same path that addFavorites POSTs to; here DELETE with userCollectID in the query, so only
     * the HTTP method selects the operation.
     */
    @DELETE("https://api.example/fzpx/userCollect")
    Call<BaseResultBean> delFavorites(@Query("userCollectID") String id);

    /**
     * type and version are primitives and always sent; a null resourcesID is omitted.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userCollect")
    Call<BaseResultBean> addFavorites(@Field("type") int type, @Field("resourcesID") String id, @Field("version") int version);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/teachers/selTeachInfo")
    Call<TeacherListBean> getTeacherMessage(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/teachers/findTeachersByMap")
    Call<TeacherListBean> getTeacherList(@Field("pageNum") int page, @Field("pageSize") int size);

    /**
     * Twenty form fields go in one body. The String ones drop out when null, while the ten ints
     * are always present, so 0 is transmitted as a real value.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/users/xy")
    Call<BaseResultBean> subUserInfo(@Field("originalAccount") String id,@Field("card") String card,@Field("phone") String phone,
                                      @Field("phoneCode") String code,@Field("name") String name,@Field("deptUnit") String deptUnit,
                                      @Field("position") String position,@Field("lawState") int lawState,@Field("lawType") int lawType,
                                      @Field("lawNumber") String lawNumber,@Field("sex") int sex,@Field("national") String national,
                                      @Field("politicalLandscape") String politicalLandscape,@Field("highestEducation") String highestEducation,
                                      @Field("educationMajor") String educationMajor,@Field("organizationNature") int organizationNature,
                                      @Field("isLegalQualification") int isLegalQualification,@Field("lawRoom") String lawRoom,@Field("lawDomain") String lawDomain,
                                      @Field("isLaw") int isLaw);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/testLibrary/selTlByST")
    Call<QuestionBean> getChapQuestion(@Field("courseID") String id);

    /**
     * Empty-body POST; the reply lists packages without any paging.
     */
    @POST("https://api.example/fzpx/packageEntity/selPayPackageByMapAPP")
    Call<QuestionsListBean> getAlreadBuyQuestionList();

    @FormUrlEncoded
    @POST("https://api.example/fzpx/packageEntity/selOrderPackageByMapAPP")
    Call<QuestionsListBean> getBuyQuestionList(@Field("pageNum") int page, @Field("pageSize") int size);

    /**
     * The int passed as packageID is sent under the field name id.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/selQueationById")
    Call<QuestionBean> getBuyQuestion(@Field("id") int packageID);

    @GET("https://api.example/fzpx/testLibraryPackage/byPackageID")
    Call<RuleBean> getFormalExamRule(@Query("packageID") String id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/packageEntity/selUspInfoApp")
    Call<ExamListBean> getExamHaveBindMeal(@Field("type") int type);

    /**
     * The argument named id is sent as the form field name. The float price goes out in its
     * toString form, as in getZFBPayInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/newPay")
    Call<OrderDetailsBean> generateOrder(@Field("name") String id, @Field("code") String code, @Field("resourcesID") String resourcesID, @Field("type") int type, @Field("price") float price);

    /**
     * Looks up the play URL for one video by videoID and maps the reply into UrlBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/resources/selVideoPlay")
    Call<UrlBean> getVideo(@Field("videoID") String videoID);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getMealOrserById")
    Call<MealOrderDetailBean> getMealOrder(@Field("id") String id);

    /**
     * Both ints are always sent, so a 0 user_id or meal_id still reaches the server as "0".
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/getMealOrserByUser")
    Call<MealOrderDetailBean> getMealOrderByUser(@Field("user_id") int user_id, @Field("meal_id") int meal_id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getTestOrserByUser")
    Call<TestOrderDetailBean> checkMakeUpExam(@Field("user_id") int user_id, @Field("meal_id") int meal_id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getTestOrderById")
    Call<TestOrderDetailBean> getMakeUpOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/savaWrongQues")
    Call<ExamBean.ResultBean> submitErrQuestion(@Field("user_id") int user_id,@Field("content") String content,@Field("test_id") int test_id,@Field("type") int type);

    /**
     * Same endpoint as getCourseOrTestOrder. This overload takes order_id as an int, that one as a
     * String, and both produce the same form text for the same digits, e.g. 42 and "42".
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/getOrderItem")
    Call<OrderItemBean> getOrderItem(@Field("order_type") int order_type,@Field("order_id") int id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/getOrderItem")
    Call<OrderItemBean> getCourseOrTestOrder(@Field("order_type") int order_type,@Field("order_id") String id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/selOrderInfo")
    Call<OrderDetailsBean> getOrderDetails(@Field("id") String id);

    /**
     * The reply is kept as a raw body for the caller to turn into the WeChat Pay request.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/wxPay/app")
    Call<ResponseBody> getWXPayInfo(@Field("orderID") String id);

    /**
     * Sends the order id together with the caller's version number; version is always in the form.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/check")
    Call<UpdateOrderBean> updateOrder(@Field("id") String id,@Field("version") int version);

    /**
     * Same id-plus-version field pair as updateOrder, posted to the cancel endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userOrder/qxOrrder")
    Call<BaseResultBean> cancelOrder(@Field("id") String id,@Field("version") int version);

    /**
     * updateMealOrder, updateMakeUpOrder and updateCourseOrTestOrder send the same state, id and
     * pay_type fields to three different endpoints.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/updateMealOrder")
    Call<LoginBean.ResultBean> updateMealOrder(@Field("state") int state,@Field("id") String id,@Field("pay_type") int pay_type);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/updateTestOrder")
    Call<LoginBean.ResultBean> updateMakeUpOrder(@Field("state") int state,@Field("id") String id,@Field("pay_type") int pay_type);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/updateOrder")
    Call<LoginBean.ResultBean> updateCourseOrTestOrder(@Field("state") int state,@Field("id") String id,@Field("pay_type") int pay_type);

    /**
     * The reply is mapped into StudyTimeBean.ResultBean, unlike saveMakeUpOrder, which posts the
     * same two fields and reads LoginBean.ResultBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/saveMealOrder")
    Call<StudyTimeBean.ResultBean> saveMealOrder(@Field("user_id") int user_id,@Field("meal_id") int meal_id);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/saveTestOrder")
    Call<LoginBean.ResultBean> saveMakeUpOrder(@Field("user_id") int user_id,@Field("meal_id") int meal_id);

    /**
     * lesTime is a primitive int and always sent; each of the three ID strings is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userPackageChapters/saveStudy")
    Call<BaseResultBean> saveStudy(@Field("lesTime") int lesTime,@Field("chaptersID") String chaptersID,@Field("courseID") String courseID,@Field("userPackageID") String userPackageID);

    /**
     * The value passed as isBX is sent under the field name type, next to id and payType.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/userPackage/submitUSPAPP")
    Call<BaseResultBean> saveUserMeal(@Field("id") String id,@Field("payType") int payType,@Field("type") int isBX);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/updateUserPwd")
    Call<LoginBean.ResultBean> updatePsd(@Field("id") int id,@Field("password") String password);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/updateUserImg")
    Call<LoginBean.ResultBean> updateUserImg(@Field("id") int id,@Field("card_file") String card_file);

    /**
     * The questions for one course are mapped into Question rather than QuestionBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/testLibrary/selTlByCSIDAPP")
    Call<Question> getBuyQuestions(@Field("courseID") String id);

    /**
     * Same path, query parameter and return type as getErrQuestions, so the two methods issue
     * identical requests.
     */
    @GET("https://api.example/fzpx/testLibraryPackage/tlps")
    Call<Question> getTestQuestions(@Query("testLibraryPackageID") String id);

    @GET("https://api.example/fzpx/testLibraryPackage/tlps")
    Call<Question> getErrQuestions(@Query("testLibraryPackageID") String id);

    /**
     * Paging ints always appear in the query; a null packageID is left out.
     */
    @GET("https://api.example/fzpx/testGrades/my/by")
    Call<ExamRecordBean> getExamRecordList(@Query("pageNum") int page, @Query("pageSize") int size, @Query("packageID") String packageID);

    /**
     * Sends only paging to selAllCourseGZ, so neither type nor deptID is in the form.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selAllCourseGZ")
    Call<CourseBean> getCanBuyCourseList(@Field("pageNum") int page, @Field("pageSize") int size);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/course/selBuyCourseByMap")
    Call<CourseBean> getBuyOptionalDelimiterList(@Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Empty-body POST whose reply is mapped into IsHaveBindMealBean.
     */
    @POST("https://api.example/fzpx/userPackage/selIsPayUserPackage")
    Call<IsHaveBindMealBean> isHaveBindMeal();

    /**
     * Same endpoint as submitAnti with the extra testGradesID field. When that field is null,
     * Retrofit omits it and the two requests match.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/preventCheatRecords/insertPrevent")
    Call<BaseResultBean> learnSubmitAnti(@Field("info") String info, @Field("type") String type, @Field("testGradesID") String testGradesID, @Field("testLibraryPackageID") String testLibraryPackageID);

    @FormUrlEncoded
    @POST("https://api.example/fzpx/preventCheatRecords/insertPrevent")
    Call<BaseResultBean> submitAnti(@Field("info") String info, @Field("type") String type, @Field("testLibraryPackageID") String testLibraryPackageID);

    /**
     * All ten values, including the answers string, go into the query string of a bodiless PUT, so
     * the URL grows with the URL-encoded length of the answers. The five ints are always present.
     */
    @PUT("https://api.example/fzpx/testGrades")
    Call<BaseResultBean> submitExam(@Query("answers") String answers, @Query("grades") int grades, @Query("passLink") int passLink, @Query("certificate") int certificate,
                                     @Query("testEquipment") String testEquipment, @Query("state") String state, @Query("beginTime") String beginTime,
                                     @Query("userPackageID") String userPackageID, @Query("testLibraryPackageID") String testLibraryPackageID, @Query("type") int type);

    /**
     * The part carries its own form name, filename and content type, built by the caller through
     * MultipartBody.Part; the method adds nothing else to the body.
     */
    @Multipart
    @POST("https://api.example/fzpx/teachers/upTeachVideo")
    Call<UpLoadFileBean> upLoadFile(@Part MultipartBody.Part file);

    /**
     * Overloads share one endpoint. This one also sends vs and uliID, and Java picks the overload
     * from the argument list.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/users/xy/updateUsers")
    Call<BaseResultBean> updateUserPhone(@Field("version") int version, @Field("vs") int vs, @Field("phone") String phone, @Field("id") String id, @Field("uliID") String uliID);

    /**
     * Three-field overload: version, phone and id only.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/users/xy/updateUsers")
    Call<BaseResultBean> updateUserPhone(@Field("version") int version, @Field("phone") String phone, @Field("id") String id);

    /**
     * Twenty-two form fields; eleven are primitive ints that are always sent, and the String
     * fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/users/xy/updateUsers")
    Call<BaseResultBean> updateUser(@Field("version") int version, @Field("vs") int vs, @Field("card") String card, @Field("name") String name,
                                    @Field("deptUnit") String deptUnit, @Field("position") String position, @Field("lawState") int lawState,
                                    @Field("lawType") int lawType, @Field("lawNumber") String lawNumber, @Field("sex") int sex,
                                    @Field("national") String national, @Field("politicalLandscape") String politicalLandscape,
                                    @Field("highestEducation") String highestEducation, @Field("educationMajor") String educationMajor,
                                    @Field("lawDomain") String lawDomain, @Field("lawRoom") String lawRoom, @Field("isLegalQualification") int isLegalQualification,
                                    @Field("organizationNature") int organizationNature, @Field("isLaw") int isLaw, @Field("id") String ID, @Field("password") String password, @Field("uliID") String uliID);

    /**
     * Eight-field overload of updateUser to the same endpoint; it never sends the law, education
     * or organisation fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/fzpx/users/xy/updateUsers")
    Call<BaseResultBean> updateUser(@Field("version") int version, @Field("card") String card, @Field("name") String name,
                                    @Field("deptUnit") String deptUnit, @Field("position") String position, @Field("sex") int sex,
                                    @Field("id") String ID, @Field("password") String password);

    /**
     * This path is relative, so Retrofit resolves it against the base URL of the Retrofit instance
     * that built the service. A base ending in /fzpx/ yields .../fzpx/users/xy/upPictUrl, while a
     * base without the trailing slash loses its last segment.
     */
    @GET("users/xy/upPictUrl")
    Call<BaseResultBean> updateAdmissionTicket(@Query("version") int version, @Query("id") String id, @Query("pictUrl") String url);
}
