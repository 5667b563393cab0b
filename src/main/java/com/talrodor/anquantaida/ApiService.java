/*
 * Declares the app's Retrofit service contract, where each abstract method is one HTTP endpoint
 * whose relative path is resolved against the base URL of the Retrofit instance that implements
 * it. Annotations fix the verb and how each argument travels: as a form field, a query string, a
 * path segment, a header, a JSON body or multipart parts. Every method except the two that return
 * a raw ResponseBody yields BaseEntity<T>, where T is the model the payload is parsed into. Calls
 * are cold RxJava sources, so nothing is sent until subscription, and a non-2xx reply arrives as
 * an error through onError. Several server paths are declared more than once with different
 * arguments or result models, and the Java method a caller picks decides both the request shape
 * and the parse target.
 */
package com.talrodor.anquantaida;

import com.talrodor.anquantaida.entity.AddEmployeeJson;
import com.talrodor.anquantaida.entity.AddStudentJson;
import com.talrodor.anquantaida.entity.AddSubEntity;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.AnswerDetailEntity;
import com.talrodor.anquantaida.entity.AreaInfoEntity;
import com.talrodor.anquantaida.entity.AreaRankEntity;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.Bean;
import com.talrodor.anquantaida.entity.BindMobileEntity;
import com.talrodor.anquantaida.entity.BindWxEntity;
import com.talrodor.anquantaida.entity.BindWxStatusEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CerDetailEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.CertificateListEntity;
import com.talrodor.anquantaida.entity.ChangeDeptEmpEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.ConfigEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.ConslutMsgEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.DepartmentEntity;
import com.talrodor.anquantaida.entity.DepartmentRankEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfo;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.DeptInfo;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.entity.DeptnatureEntity;
import com.talrodor.anquantaida.entity.EditInfoEntity;
import com.talrodor.anquantaida.entity.EditStudentJson;
import com.talrodor.anquantaida.entity.EdtEnterpriseInfoEntity;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.ExamActivitySwitchEntity;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity;
import com.talrodor.anquantaida.entity.ExamErrorsEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.ExeResultEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.FindCourseEntity;
import com.talrodor.anquantaida.entity.FullCoursePo;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.entity.GraduationExamEntity;
import com.talrodor.anquantaida.entity.GraduationExamHumaEntiy;
import com.talrodor.anquantaida.entity.HomeActivityEntity;
import com.talrodor.anquantaida.entity.HumanSocEntiy;
import com.talrodor.anquantaida.entity.IndustryEntity;
import com.talrodor.anquantaida.entity.IntegralDetailDailyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailMonthlyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailNewsEntity;
import com.talrodor.anquantaida.entity.IntegralDetailWeeklyEntity;
import com.talrodor.anquantaida.entity.IsExamEntity;
import com.talrodor.anquantaida.entity.JLExamInfoEntity;
import com.talrodor.anquantaida.entity.JLRulesEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.JoinCompanyActivityEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestQuestionEntity;
import com.talrodor.anquantaida.entity.LessonCommentEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.ListNewsJson;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.entity.ListRankEntity;
import com.talrodor.anquantaida.entity.ListRankJson;
import com.talrodor.anquantaida.entity.ListRecommendJson;
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;
import com.talrodor.anquantaida.entity.LiveLogEntity;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.entity.LookFaceEntity;
import com.talrodor.anquantaida.entity.MockEntity;
import com.talrodor.anquantaida.entity.MockInfoEntity;
import com.talrodor.anquantaida.entity.MockZhuAnInfoEntity;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.MonthBean;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.MsgEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.MyCourseEntity;
import com.talrodor.anquantaida.entity.MyErrorSubEntity;
import com.talrodor.anquantaida.entity.MyOrdersEntity;
import com.talrodor.anquantaida.entity.MyRankEntity;
import com.talrodor.anquantaida.entity.MyRankJson;
import com.talrodor.anquantaida.entity.MyScoreEntity;
import com.talrodor.anquantaida.entity.NewBannerEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.entity.NewsClassEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.PersonType;
import com.talrodor.anquantaida.entity.PersonalRankEntity;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;
import com.talrodor.anquantaida.entity.ProofEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntityAll;
import com.talrodor.anquantaida.entity.PublicMockExamInfoEntity;
import com.talrodor.anquantaida.entity.QuestionLogEntity;
import com.talrodor.anquantaida.entity.RechangeOrderEntity;
import com.talrodor.anquantaida.entity.RechangeTypeEntity;
import com.talrodor.anquantaida.entity.RedPacketsDetailEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;
import com.talrodor.anquantaida.entity.SectionEntity;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.SettledDeptInfoEntity;
import com.talrodor.anquantaida.entity.ShareImgEntity;
import com.talrodor.anquantaida.entity.SignEntity;
import com.talrodor.anquantaida.entity.SpecialBean;
import com.talrodor.anquantaida.entity.StartLiveWatchEntity;
import com.talrodor.anquantaida.entity.StudyRateEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.entity.TakePhotoEntity;
import com.talrodor.anquantaida.entity.TaskAnswerResultEntity;
import com.talrodor.anquantaida.entity.TaskEntity;
import com.talrodor.anquantaida.entity.TestListEntity;
import com.talrodor.anquantaida.entity.TrainCategoryEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.entity.VideoPlayRateEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;
import com.talrodor.anquantaida.entity.WeeklyResultEntity;
import com.talrodor.anquantaida.entity.WorkUnitXEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * ApiService 接口，所有接口写在此类当中
 */
public interface ApiService {

    //统一登陆
    @GET("user/loginByTokenAqtd.do")
    Observable<BaseEntity<LoginByPasswordEntity>> loginOneKey(@Query("loginToken") String loginToken);

    //获取验证图像
    @Streaming
    @FormUrlEncoded
    @POST("activity/dataVisualization.do")
    Observable<ResponseBody> getVerificationImage(
            @Field("ip") String ip);

    //获取验证码(新)
    @FormUrlEncoded
    @POST("activity/checkCodeNew.do")
    Observable<BaseEntity<String>> getIdentifyCode(
            @Field("mobile") String mobile,
            @Field("ip") String ip,
            @Field("codecode") String codecode,
            @Field("checkType") int checkType);

    //登录接口(指定角色id)
    @FormUrlEncoded
    @POST("user/login.do")
    Observable<BaseEntity<UserInfoEntity>> login(
            @Field("classStuId") String classStuId,
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("source") int source,
            @Field("phoneModel") String phoneModel,
            @Field("deviceModel") String deviceModel,
            @Field("phoneVersion") String phoneVersion,
            @Field("screenPixels") String screenPixels);

    //登录接口(不指定角色id)
    @FormUrlEncoded
    @POST("user/loginByMobile.do")
    Observable<BaseEntity<LoginByPasswordEntity>> logins(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode);

    //体验登录
    @FormUrlEncoded
    @POST("user/experienceLogin.do")
    Observable<BaseEntity<UserInfoEntity>> experienceLogin(
            @Field("classStuId") String classStuId,
            @Field("source") int source,
            @Field("phoneModel") String phoneModel,
            @Field("deviceModel") String deviceModel,
            @Field("phoneVersion") String phoneVersion,
            @Field("screenPixels") String screenPixels);

    //获取行业信息
    @GET("enterprise/industry.do")
    Observable<BaseEntity<List<IndustryEntity>>> industry();

    //获取单位性质
    @GET("enterprise/deptnature.do")
    Observable<BaseEntity<List<DeptnatureEntity>>> deptnature();

    //获取广告轮播
    @GET("advertise/slideImg.do")
    Observable<BaseEntity<List<String>>> getPublicBanner();

    /**
     * The systemCode query is written into the relative URL itself, so the same value is sent on
     * every call and callers cannot change it; unlike getPublicBanner, the payload is parsed into
     * a list of NewBannerEntity rather than plain strings.
     */
    @GET("advertise/slideshow.do?systemCode=aqtd")
    Observable<BaseEntity<List<NewBannerEntity>>> getNewPublicBanner();

    //首页数据
    @FormUrlEncoded
    @POST("user/findByClassStu.do")
    Observable<BaseEntity<RefreshHomeData>> getHomeData(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    //获取线上企业课程视频
    @FormUrlEncoded
    @POST("video/publicCourse.do")
    Observable<BaseEntity<List<PublicCourseEntity>>> getPublicCourse(
            @Field("memberId") String memberId);

    /**
     * Sends classStuId as a form field and parses the reply into the same PublicCourseEntity list
     * type that getPublicCourse uses, although that method is keyed by memberId instead; a null
     * classStuId is left out of the form body rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("video/operationCourse.do")
    Observable<BaseEntity<List<PublicCourseEntity>>> getOperationCourse(
            @Field("classStuId") String classStuId);

    //企业管理员认证
    @FormUrlEncoded
    @POST("enterprise/adminAuth.do")
    Observable<BaseEntity<EnterpriseAuthEntity>> adminAuth(
            @Field("memberId") String memberId,
            @Field("imgType") String imgType,
            @Field("imgStr") String imgStr);

    //添加子账号
    @FormUrlEncoded
    @POST("enterprise/addDeptAndEmp.do")
    Observable<BaseEntity<Integer>> addDeptAndEmp(@FieldMap Map<String, Object> fields);

    //切换
    @FormUrlEncoded
    @POST("emp/changeDeptEmp.do")
    Observable<BaseEntity<ChangeDeptEmpEntity>> changeDeptEmp(@Field("deptEmpId") String deptEmpId);

    /**
     * enterprise/classification.do is declared three times; the three declarations share one path
     * and differ only in the fields posted and the model the payload is read into. This one posts
     * deptEmpId, id, trainClassName and type, and parses the result as AddSubEntity.
     */
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<AddSubEntity>> add_delete_classification(
            @Field("deptEmpId") String deptEmpId,
            @Field("id") String id,
            @Field("trainClassName") String trainClassName,
            @Field("type") String type);

    /**
     * Same path as the other classification calls, but only deptEmpId is posted, and the payload
     * is read as a list of TrainCategoryEntity.
     */
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<List<TrainCategoryEntity>>> query_classification(
            @Field("deptEmpId") String deptEmpId);

    /**
     * Posts exactly the same four form fields as add_delete_classification, so the request on the
     * wire is identical; only the declared payload type differs (a plain String), and the caller
     * chooses this method when it expects that reply shape.
     */
    @FormUrlEncoded
    @POST("enterprise/classification.do")
    Observable<BaseEntity<String>> edt_classification(
            @Field("deptEmpId") String deptEmpId,
            @Field("id") String id,
            @Field("trainClassName") String trainClassName,
            @Field("type") String type);

    //修改单位信息
    @FormUrlEncoded
    @POST("enterprise/updateDeptInfo.do")
    Observable<BaseEntity<EdtEnterpriseInfoEntity>> updateDeptInfo(@FieldMap Map<String, Object> fields);

    //获取课程列表
    @FormUrlEncoded
    @POST("course/findCourse.do")
    Observable<BaseEntity<List<FindCourseEntity>>> findCourse(@Field("memberId") String memberId);

    //获取线上课程列表
    @FormUrlEncoded
    @POST("course/xukuangCourse.do")
    Observable<BaseEntity<List<SectionEntity>>> getPublicCourseAll(@Field("deptEmpId") String deptEmpId);

    //按类型获取线上课程列表
    @FormUrlEncoded
    @POST("online/studyType.do")
    Observable<BaseEntity<List<PublicCourseEntityAll>>> getPublicCourseAll(
            @Field("deptEmpId") String deptEmpId,
            @Field("type") String type);

    //获取员工证书信息
    @FormUrlEncoded
    @POST("emp/getProofList.do")
    Observable<BaseEntity<List<CertificateListEntity>>> getProofList(
            @Field("deptEmpId") String deptEmpId);

    //课程日历接口--获取所有专业分类
    @FormUrlEncoded
    @POST("class/course.do")
    Observable<BaseEntity<List<SelectCourseEntity>>> getCourses(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    //课程日历接口--获取培训课程列表
    @GET("video/study.do")
    Observable<BaseEntity<VideoListEntity>> getVideoList(
            @Query("classStuId") String classStuId,
            @Query("classCourseId") String classCourseId,
            @Query("memberId") String memberId,
            @Query("courseNature") String courseNature);

    //获取线下课程列表
    @GET("video/realCourse.do")
    Observable<BaseEntity<VideoListEntity>> getVideoList2(
            @Query("classStuId") String classStuId);

    /**
     * 获取认证的信息
     */
    @FormUrlEncoded
    @POST("user/findUser.do")
    Observable<BaseEntity<AuthenticationEntity>> findUser(@Field("memberId") String memberId);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("user/bind.do")
    Observable<BaseEntity<BindMobileEntity>> bindMobile(
            @Field("idCard") String idCard,
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("memberId") String memberId);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/getCode.do")
    Observable<BaseEntity<String>> register(
            @Field("idCard") String idCard,
            @Field("mobile") String mobile);

    /**
     * 获取修改用户信息
     */
    @FormUrlEncoded
    @POST("user/getUserInfo.do")
    Observable<BaseEntity<ModifyUserInfoEntity>> getModifyUserInfo(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    /**
     * 请求退出登录
     */
    @FormUrlEncoded
    @POST("logon/log.do")
    Observable<BaseEntity<Integer>> loginOut(@FieldMap Map<String, String> fields);

    /**
     * 获取报告
     */
    @POST("problem/report.do")
    Observable<BaseEntity<List<String>>> getReports();

    /**
     * 提交报告接口
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("problem/submit.do")
    Observable<BaseEntity<String>> postReports(@Body RequestBody body4);

    /**
     * 添加学员信息
     */
    @POST("tj/addStudent.do")
    Observable<BaseEntity<String>> addStudent(@Body AddStudentJson addStudentJson);

    /**
     * 包班学员修改
     */
    @POST("tj/editStudent.do")
    Observable<BaseEntity<String>> editStudent(@Body EditStudentJson editStudentJson);

    //修改用户企业身份信息
    @FormUrlEncoded
    @POST("userInfo/update.do")
    Observable<BaseEntity<String>> update(
            @Field("type") String type,
            @Field("classStuId") String classStuId,
            @Field("stuName") String stuName,
            @Field("idNumber") String idNumber,
            @Field("certiType") String certiType,
            @Field("certiName") String certiName);

    //获取证件类型
    @POST("userInfo/getCertiType.do")
    Observable<BaseEntity<ArrayList<CertiTypeEntity>>> getCertiType();

    //上传文件
    @Multipart
    @POST("file/uploadImg.do")
    Observable<BaseEntity<String>> uploadPic(
            @Part List<MultipartBody.Part> parts);

    /**
     * 绑定学习卡
     */
    @FormUrlEncoded
    @POST("cards/bind.do")
    Observable<BaseEntity<String>> postBindInfo(@Field("classStuId") String classStuId,
                                                @Field("memberId") String memberId,
                                                @Field("password") String password);

    /**
     * First of two loginByPassword overloads, which Java tells apart by argument count: two
     * strings go to user/loginByPassword.do under the field userName with a capital N, and the
     * result is a LoginByPasswordEntity.
     */
    @FormUrlEncoded
    @POST("user/loginByPassword.do")
    Observable<BaseEntity<LoginByPasswordEntity>> loginByPassword(
            @Field("userName") String userName,
            @Field("password") String password);

    /**
     * The three-argument overload posts to a different endpoint, spells the field username all in
     * lower case, adds memberId, and parses the reply into UserInfoEntity rather than
     * LoginByPasswordEntity.
     */
    @FormUrlEncoded
    @POST("user/pwdLogin.do")
    Observable<BaseEntity<UserInfoEntity>> loginByPassword(
            @Field("username") String username,
            @Field("password") String password,
            @Field("memberId") String memberId);

    /**
     * 获取新闻分类
     */
    @FormUrlEncoded
    @POST("tj/getNewsClass.do")
    Observable<BaseEntity<List<NewsClassEntity>>> getNewsClass(@Field("memberId") String memberId);

    /**
     * 培训公告
     */
    @POST("tj/listNotices.do")
    Observable<BaseEntity<List<ListNoticesEntity>>> listNotices(@Body ListNewsJson noticesQuery);

    /**
     * The ListNewsJson object is turned into the request body by the converter registered on the
     * Retrofit instance; it is the same query type that listNotices sends, but here the reply is a
     * list of ListNewsEntity.
     */
    @POST("tj/listNews.do")
    Observable<BaseEntity<List<ListNewsEntity>>> listNews(@Body ListNewsJson newsQuery);

    @POST("tj/listRank.do")
    Observable<BaseEntity<List<ListRankEntity>>> listRank(@Body ListRankJson rankQuery);

    /**
     * Same body-serialization pattern as listRank, but the payload is a single MyRankEntity
     * instead of a list.
     */
    @POST("tj/myRank.do")
    Observable<BaseEntity<MyRankEntity>> myRank(@Body MyRankJson rankQuery);

    /**
     * The int and boolean fields are primitives, so they are always present in the form, as
     * decimal text and as true or false; only memberId can be dropped, when it is null.
     */
    @FormUrlEncoded
    @POST("tj/findByStudentChangeData.do")
    Observable<BaseEntity<UserInfoEntity>> changeClass(
            @Field("userType") int userType,
            @Field("memberId") String memberId,
            @Field("tjInterprise") boolean tjInterprise);

    //设置密码
    @FormUrlEncoded
    @POST("user/setPassword.do")
    Observable<BaseEntity<String>> setPassword(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("memberId") String memberId);

    //修改密码
    @FormUrlEncoded
    @POST("user/modifyPassword.do")
    Observable<BaseEntity<String>> modifyPassword(@Field("pwdKey") String pwdKey,
                                                  @Field("password") String password,
                                                  @Field("memberId") String memberId);

    //验证原密码
    @FormUrlEncoded
    @POST("user/savePassword.do")
    Observable<BaseEntity<String>> savePassword(@Field("pwdKey") String pwdKey,
                                                @Field("memberId") String memberId,
                                                @Field("password") String password);

    //校验修改密码验证码
    @FormUrlEncoded
    @POST("user/checkPwdCode.do")
    Observable<BaseEntity<BindMobileEntity>> checkPwdCode(@Field("mobile") String mobile,
                                                          @Field("checkCode") String checkCode,
                                                          @Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("user/modifyMobile.do")
    Observable<BaseEntity<String>> modifyMobile(@Field("mobile") String mobile,
                                                @Field("checkCode") String checkCode,
                                                @Field("memberId") String memberId);

    /**
     * 为我的专门写的接口
     */
    @FormUrlEncoded
    @POST("tj/homeListNews.do")
    Observable<BaseEntity<List<ListNewsEntity>>> homeListNews(@Field("memberId") String memberId);

    /**
     * 读取新闻
     */
    @FormUrlEncoded
    @POST("task/readNews.do")
    Observable<BaseEntity<String>> readNews(@Field("deptEmpId") String deptEmpId,
                                            @Field("messageId") String messageId);

    /**
     * 读取公告
     */
    @FormUrlEncoded
    @POST("dept/ReadNotice.do")
    Observable<BaseEntity<String>> readNotice(@Field("deptEmpId") String deptEmpId,
                                              @Field("noticeId") String noticeId);

    /**
     * Serializes ListRecommendJson as the body and reuses ListNewsEntity as the element type, the
     * same model that listNews and homeListNews return.
     */
    @POST("tj/listRecommend.do")
    Observable<BaseEntity<List<ListNewsEntity>>> getListRecommend(@Body ListRecommendJson recommendJson);

    /**
     * 获取考试信息
     */
    @FormUrlEncoded
    @POST("custom/findStuExamInfo.do")
    Observable<BaseEntity<MockInfoEntity>> getStuExamInfo(@Field("classStuId") String classStuId);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("user/unregister")
    Observable<BaseEntity> unregister(@Field("code") String code);

    /**
     * 在线模式检查是否可以签到或者签退
     */
    @FormUrlEncoded
    @POST("user/getAllClassCourse.do")
    Observable<BaseEntity<CheckOrOutEntity>> getClassCheckOrOut(@Field("classStuId") String classStuId);

    /**
     * 在线模式检查是否可以签到或者签退
     */
    @FormUrlEncoded
    @POST("user/signInAndSignOut.do")
    Observable<BaseEntity<String>> signType(@Field("classStuId") String classStuId, @Field("classCourseId") String classCourseId,
                                            @Field("latitude") double latitude, @Field("longitude") double longitude,
                                            @Field("signAddress") String signAddress, @Field("signType") int signType);

    /**
     * 检查是否可以签到或者签退
     */
    @FormUrlEncoded
    @POST("user/sign.do")
    Observable<BaseEntity<String>> signType(@Field("classStuId") String classStuId,
                                            @Field("latitude") double latitude, @Field("longitude") double longitude,
                                            @Field("signAddress") String signAddress, @Field("signType") int signType);

    /**
     * 检查是否可以签到或者签退,返回签到状态
     */
    @FormUrlEncoded
    @POST("user/signType.do")
    Observable<BaseEntity<SignEntity>> signInfo(@Field("classStuId") String classStuId);

    @FormUrlEncoded
    @POST("emp/getDeptEmp.do")
    Observable<BaseEntity<DeptEmpInfoEntity>> getDeptEmp(@Field("memberId") String memberId,
                                                         @Field("deptEmpId") String deptEmpId);

    /**
     * 转班修改部门
     *
     * @param memberId 成员id
     * @param deptId   部门id
     */
    @FormUrlEncoded
    @POST("emp/changeDeptByMemberId.do")
    Observable<BaseEntity<List<UserInfoEntity.EmpBean>>> changeDept(@Field("memberId") String memberId, @Field("deptId") String deptId);

    //获取安全新闻
    @FormUrlEncoded
    @POST("task/news.do")
    Observable<BaseEntity<List<SafetyNewsEntity>>> getSafetyNews(@Field("deptEmpId") String deptEmpId);

    //获取用户任务
    @FormUrlEncoded
    @POST("user/task.do")
    Observable<BaseEntity<TaskEntity>> getTask(@Field("deptEmpId") String deptEmpId);

    //获取学习积分任务
    @FormUrlEncoded
    @POST("tsky/task/studyIntegral.do")
    Observable<BaseEntity<NewTaskEntity>> getNewTask(@Field("deptEmpId") String deptEmpId);

    //每日一题
    @FormUrlEncoded
    @POST("user/everyDayQuestion.do")
    Observable<BaseEntity<EveryDayQuestionEntity>> getEveryDayQuestion(@Field("deptEmpId") String deptEmpId);

    //每日一题
    @FormUrlEncoded
    @POST("tsky/task/everdayQuestions.do")
    Observable<BaseEntity<List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>>> getEveryDayQuestions(
            @Field("memberId") String memberId,
            @Field("deptEmpId") String deptEmpId,
            @Field("type") String type);

    //提交答案
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("task/answer.do")
    Observable<BaseEntity<TaskAnswerResultEntity>> postDailyAnswers(@Body RequestBody body4);

    //周答题提交答案
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("task/answer.do")
    Observable<BaseEntity<WeeklyResultEntity>> postTaskAnswers2(@Body RequestBody body4);

    /**
     * Third declaration for task/answer.do; postDailyAnswers and postTaskAnswers2 send the same
     * request shape but parse into TaskAnswerResultEntity and WeeklyResultEntity. This one keeps
     * the payload as a String. In all three the caller must already have encoded JSON into the
     * RequestBody, because it is passed through unconverted.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("task/answer.do")
    Observable<BaseEntity<String>> postTaskAnswers3(@Body RequestBody body4);

    /**
     * Same JSON-passthrough pattern, to tsky/task/questionLog.do, with the reply parsed into
     * QuestionLogEntity.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("tsky/task/questionLog.do")
    Observable<BaseEntity<QuestionLogEntity>> questionLog(@Body RequestBody body4);

    /**
     * Submits a caller-built JSON body to tsky/task/seasonExamSubmit.do; the reply uses
     * ExeResultEntity, the same result model as submitExam, submitExamAll and submitExamAllN.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("tsky/task/seasonExamSubmit.do")
    Observable<BaseEntity<ExeResultEntity>> submitMonthExam(@Body RequestBody body4);

    //每日一题积分详情
    @FormUrlEncoded
    @POST("task/everyDayQuestionDetail.do")
    Observable<BaseEntity<List<IntegralDetailDailyEntity>>> getEveryDayQuestionDetail(@Field("taskId") String taskId);

    //周答题积分详情
    @FormUrlEncoded
    @POST("task/weeklyQuestionDetail.do")
    Observable<BaseEntity<IntegralDetailWeeklyEntity>> getWeeklyQuestionDetail(@Field("taskId") String taskId);

    //新知识速递积分详情
    @FormUrlEncoded
    @POST("task/newsDetail.do")
    Observable<BaseEntity<List<IntegralDetailNewsEntity>>> getNewsDetail(@Field("taskId") String taskId);

    @POST("tj/getPersonType.do")
    Observable<BaseEntity<List<JobCodeEntity>>> getTjPersonType();

    /**
     * Same parameterless POST pattern as getTjPersonType, to tj/getJobCode.do.
     */
    @POST("tj/getJobCode.do")
    Observable<BaseEntity<List<JobCodeEntity>>> getJobCode();

    /**
     * Filters work units by deptName and classId, either of which is omitted when null, and
     * returns WorkUnitXEntity items.
     */
    @FormUrlEncoded
    @POST("tj/getWorkUnitX.do")
    Observable<BaseEntity<List<WorkUnitXEntity>>> getWorkUnitX(
            @Field("deptName") String deptName,
            @Field("classId") String classId);

    /**
     * The same kind of lookup as getWorkUnitX but keyed only by deptName, and the payload is a
     * list of plain strings instead of models.
     */
    @FormUrlEncoded
    @POST("tj/getWorkUnit.do")
    Observable<BaseEntity<List<String>>> getWorkUnit(@Field("deptName") String deptName);

    /**
     * Looks up a DepartmentEntity from a single invitationCode form field.
     */
    @FormUrlEncoded
    @POST("tj/getDepartment.do")
    Observable<BaseEntity<DepartmentEntity>> getDepartment(@Field("invitationCode") String invitationCode);

    /**
     * Posts memberId, type and deptId to activity/getCompany.do and parses the reply into
     * DeptInfo.
     */
    @FormUrlEncoded
    @POST("activity/getCompany.do")
    Observable<BaseEntity<DeptInfo>> getCompany(
            @Field("memberId") String memberId,
            @Field("type") String type,
            @Field("deptId") String deptId);

    /**
     * Fetches the ClassCourseEntity list for one classId.
     */
    @FormUrlEncoded
    @POST("tj/getClassCourse.do")
    Observable<BaseEntity<List<ClassCourseEntity>>> getClassCourse(@Field("classId") String classId);

    /**
     * Returns registrable classes for the given classStuId and memberId; the reply uses the same
     * RegistrableClassEntity type as getMyRegistration.
     */
    @FormUrlEncoded
    @POST("tj/getRegistrableClass.do")
    Observable<BaseEntity<List<RegistrableClassEntity>>> getRegistrableClass(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    /**
     * auditStatus is a primitive int, so it is always sent; a caller cannot omit it to mean any
     * status.
     */
    @FormUrlEncoded
    @POST("tj/getMyRegistration.do")
    Observable<BaseEntity<List<RegistrableClassEntity>>> getMyRegistration(
            @Field("memberId") String memberId,
            @Field("auditStatus") int auditStatus);

    /**
     * Cancels a registration identified by memberId and classStuId; the reply is a plain string.
     */
    @FormUrlEncoded
    @POST("tj/cancelRegistration.do")
    Observable<BaseEntity<String>> cancelRegistration(
            @Field("memberId") String memberId,
            @Field("classStuId") String classStuId);

    /**
     * AddEmployeeJson is serialized into the body by the converter, and the reply is a single
     * UserInfoEntity.EmpBean, the nested type that changeDept and getAllDept return in lists.
     */
    @POST("tj/addEmployee.do")
    Observable<BaseEntity<UserInfoEntity.EmpBean>> addEmployee(@Body AddEmployeeJson addEmployeeJson);

    /**
     * The Java parameter is named interprise, but the value goes out as the form field
     * tjInterprise; being a primitive boolean, it is always present.
     */
    @FormUrlEncoded
    @POST("tj/findByTrainClassStudent.do")
    Observable<BaseEntity<List<UserInfoEntity.UserBean>>> getMyClazz(
            @Field("mobile") String mobile,
            @Field("memberId") String memberId,
            @Field("tjInterprise") boolean interprise);

    /**
     * Lists the UserInfoEntity.EmpBean records for a memberId.
     */
    @FormUrlEncoded
    @POST("tj/findByTrainDeptEmp.do")
    Observable<BaseEntity<List<UserInfoEntity.EmpBean>>> getAllDept(@Field("memberId") String memberId);

    //修改执证照片
    @Multipart
    @POST("sxrs/saveCertiType.do")
    Observable<BaseEntity<String>> saveCertiTypeUI3ShaoXing(
            @Part List<MultipartBody.Part> parts);

    /**
     * Multipart upload with parts the caller has already built; they are sent in list order, and
     * an empty list fails when OkHttp builds the multipart body, because a multipart body needs at
     * least one part.
     */
    @Multipart
    @POST("people/user/saveCertiTypeUI3.do")
    Observable<BaseEntity<String>> saveCertiTypeUI3(
            @Part List<MultipartBody.Part> parts);

    /**
     * Posts an examId and reads back a list of plain strings.
     */
    @FormUrlEncoded
    @POST("exam/findExamPoin.do")
    Observable<BaseEntity<List<String>>> getFindExamPoin(@Field("examId") String examId);

    /**
     * Form-encoded question report, separate from postReports, which sends a caller-built JSON
     * body to problem/submit.do; this one needs five form fields, and any null one is left out.
     */
    @FormUrlEncoded
    @POST("question/report.do")
    Observable<BaseEntity<String>> postReport(
            @Field("memberId") String memberId,
            @Field("classStuId") String classStuId,
            @Field("problemType") String problemType,
            @Field("quesId") String quesId,
            @Field("problemDesc") String problemDesc);

    /**
     * The tm argument is placed in a request header named reportTm, and a null tm omits that
     * header. The two static headers mark the caller-built RequestBody as JSON.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("course/videoLogSign.do")
    Observable<BaseEntity<Integer>> postCommonVideoLog(
            @Header("reportTm") String tm,
            @Body RequestBody body);

    // 考试相关

    /**
     * 切换考试
     */
    @FormUrlEncoded
    @POST("activity/changeExam.do")
    Observable<BaseEntity<Integer>> changeExam(
            @Field("contestId") String contestId,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("areaCode") String areaCode,
            @Field("examType") String examType);

    /**
     * The second field is spelled classStuid with a lower-case id, unlike the classStuId used
     * elsewhere, and Retrofit sends that exact spelling.
     */
    @FormUrlEncoded
    @POST("online/definition.do")
    Observable<BaseEntity<BitRateEntity>> getBitRate(@Field("deptEmpId") String deptEmpId, @Field("classStuid") String classStuid);

    //继续支付订单
    @FormUrlEncoded
    @POST("pay/continueBuy.do")
    Observable<BaseEntity<RechangeOrderEntity>> continueBuy(
            @Field("source") String source,
            @Field("orderId") String orderId);

    /**
     * The Java parameter jobClasscode is sent as the form field jobClassCode; the wire name always
     * comes from the annotation, never from the parameter name.
     */
    @FormUrlEncoded
    @POST("exam/info.do")
    Observable<BaseEntity<MockInfoEntity>> getTestInfo(@Field("memberId") String memberId,
                                                       @Field("qualTypeCode") String qualTypeCode,
                                                       @Field("jobClassCode") String jobClasscode,
                                                       @Field("operItemCode") String operItemCode,
                                                       @Field("examType") String examType,
                                                       @Field("areaCode") String areaCode);

    /**
     * Returns a list of MockZhuAnInfoEntity for the classStuId and memberId pair.
     */
    @FormUrlEncoded
    @POST("exam/cse_info.do")
    Observable<BaseEntity<List<MockZhuAnInfoEntity>>> getMockTestInfo(@Field("classStuId") String classStuId,
                                                                      @Field("memberId") String memberId);

    /**
     * Posts memberId to enterprise/findStuInfo.do and parses the reply into SettledDeptInfoEntity.
     */
    @FormUrlEncoded
    @POST("enterprise/findStuInfo.do")
    Observable<BaseEntity<SettledDeptInfoEntity>> findStuInfo(@Field("memberId") String memberId);

    /**
     * 获取该场次考试所有信息
     */
    @FormUrlEncoded
    @POST("exam/startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getMemberExam(
            @Field("version") String version,
            @Field("classStuId") String classStuId,
            @Field("ruleId") String ruleId,
            @Field("memberExamId") String memberExamId,
            @Field("memberId") String memberId,
            @Field("deptEmpId") String deptEmpId);

    /**
     * Same exam/startExam.do path and result type as getMemberExam, but only ruleId, memberExamId
     * and classStuId are posted; version, memberId and deptEmpId are simply absent from this
     * request.
     */
    @FormUrlEncoded
    @POST("exam/startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getExamInfo(
            @Field("ruleId") String ruleId,
            @Field("memberExamId") String memberExamId,
            @Field("classStuId") String classStuId);


    /**
     * The cse_ variant of the start-exam call, posting ruleId, classStuId and memberId and
     * returning the same ExamInfoEntity list.
     */
    @FormUrlEncoded
    @POST("exam/cse_startExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getZhuAnExamInfo(@Field("ruleId") String ruleId,
                                                                  @Field("classStuId") String classStuId,
                                                                  @Field("memberId") String memberId);

    /**
     * Caller-built JSON body is passed through unchanged; the reply is the shared ExeResultEntity
     * result model.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("exam/submit.do")
    Observable<BaseEntity<ExeResultEntity>> submitExam(@Body RequestBody body4);

    /**
     * Reads the rule for one classStuId as GraduationExamHumaEntiy, from the Rs-suffixed path,
     * whereas getGraduationExamRules reads GraduationExamEntity.
     */
    @FormUrlEncoded
    @POST("stu/getGraduationExamRuleRs.do")
    Observable<BaseEntity<GraduationExamHumaEntiy>> getGraduationExamRuleHumam(@Field("classStuId") String classStuId);

    /**
     * Same single-field request as getGraduationExamRuleHumam, to a different path and parsed into
     * GraduationExamEntity.
     */
    @FormUrlEncoded
    @POST("stu/getGraduationExamRule.do")
    Observable<BaseEntity<GraduationExamEntity>> getGraduationExamRules(@Field("classStuId") String classStuId);

    /**
     * getHumanSociety posts to this same path with the same two fields; the two methods differ
     * only in parsing the reply into JLExamInfoEntity or into HumanSocEntiy.
     */
    @FormUrlEncoded
    @POST("stu/getGraduationExamQuestionList.do")
    Observable<BaseEntity<List<JLExamInfoEntity>>> getGraduationExamQuestionList(@Field("classStuId") String classStuId,
                                                                                 @Field("ruleId") String ruleId);

    /**
     * Deletes one wrong-answer question, identified by classStuId, quesId and memberId, through
     * my/delErrQuestion.do.
     */
    @FormUrlEncoded
    @POST("my/delErrQuestion.do")
    Observable<BaseEntity<String>> deleteSubject(
            @Field("classStuId") String classStuId,
            @Field("quesId") String quesId,
            @Field("memberId") String memberId);

    /**
     * status is a primitive int and is always posted, while the three string identifiers are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("question/collect.do")
    Observable<BaseEntity<String>> collectSubject(
            @Field("classStuId") String classStuId,
            @Field("quesId") String quesId,
            @Field("status") int status,
            @Field("memberId") String memberId);

    /**
     * Reads collected questions with the same status int that collectSubject sends, returning
     * MyAllErrorEntity items.
     */
    @FormUrlEncoded
    @POST("question/getCollect.do")
    Observable<BaseEntity<List<MyAllErrorEntity>>> getErrorExerciseSub(@Field("classStuId") String classStuId, @Field("status") int status,
                                                                       @Field("memberId") String memberId);

    //提交答案
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("stu/saveAssessmentQuestions.do")
    Observable<BaseEntity<Integer>> postInClassAnswerLog(@Body RequestBody body4);

    /**
     * Posts classStuId and memberId to question/getQuestion.do and parses the reply into
     * DailyStudyEntity.
     */
    @FormUrlEncoded
    @POST("question/getQuestion.do")
    Observable<BaseEntity<DailyStudyEntity>> getDailyStudy(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    /**
     * Returns ChapterProcticeEntity.QuestionBean items; postInClassAnswerLog sends its JSON body
     * to the related stu/saveAssessmentQuestions.do.
     */
    @FormUrlEncoded
    @POST("stu/getAssessmentQuestions.do")
    Observable<BaseEntity<List<ChapterProcticeEntity.QuestionBean>>> getAssessmentQuestions(@Field("classStuId") String classStuId);

    /**
     * 考试保存题目接口
     */
    @FormUrlEncoded
    @POST("exam/loadExam.do")
    Observable<BaseEntity<ExamInfoEntity>> loadExam(
            @Field("examId") String examId,
            @Field("examDetailId") String examDetailId,
            @Field("serialNo") int serialNo,
            @Field("quesAnswerS") String quesAnswerS);

    /**
     * Posts classStuId and memberId to exam/myScore.do and reads the reply as MyScoreEntity.
     */
    @FormUrlEncoded
    @POST("exam/myScore.do")
    Observable<BaseEntity<MyScoreEntity>> getMyScoreInfo(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    /**
     * The first Java parameter is named classStuId, but its value is sent as the form field
     * examId.
     */
    @FormUrlEncoded
    @POST("exam/preview.do")
    Observable<BaseEntity<List<ExamErrorsEntity>>> getPreviews(@Field("examId") String classStuId, @Field("memberId") String memberId);

    /**
     * Same argument shape and ExamErrorsEntity result as getPreviews, aimed at
     * exam/getExamErrors.do.
     */
    @FormUrlEncoded
    @POST("exam/getExamErrors.do")
    Observable<BaseEntity<List<ExamErrorsEntity>>> getExamErrors(@Field("examId") String examId, @Field("memberId") String memberId);

    /**
     * Fetches a MyErrorSubEntity for the classStuId and memberId pair.
     */
    @FormUrlEncoded
    @POST("my/errorQuestions.do")
    Observable<BaseEntity<MyErrorSubEntity>> getMyErrorSub(@Field("classStuId") String classStuId, @Field("memberId") String memberId);

    /**
     * Four optional string fields; a null version or deptEmpId is left out of the form instead of
     * being sent blank.
     */
    @FormUrlEncoded
    @POST("exam/chapter.do")
    Observable<BaseEntity<ChapterProcticeEntity>> getchapterSub(@Field("classStuId") String classStuId, @Field("version") String version,
                                                                @Field("memberId") String memberId, @Field("deptEmpId") String deptEmpId);

    /**
     * Reads MonthlyQuestionInfoEntity for one deptEmpId.
     */
    @FormUrlEncoded
    @POST("user/monthlyQuestion.do")
    Observable<BaseEntity<MonthlyQuestionInfoEntity>> getMonthlyQuestion(@Field("deptEmpId") String deptEmpId);

    /**
     * Integral detail for one taskId, the monthly counterpart of the daily, weekly and news detail
     * calls above.
     */
    @FormUrlEncoded
    @POST("task/monthlyQuestionDetail.do")
    Observable<BaseEntity<IntegralDetailMonthlyEntity>> getMonthlyQuestionDetail(@Field("taskId") String taskId);

    /**
     * user/monthlyExam.do is declared twice with identical fields; this one parses the payload as
     * a list of ExamInfoEntity.
     */
    @FormUrlEncoded
    @POST("user/monthlyExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> getMonthlyExam(
            @Field("deptEmpId") String deptEmpId,
            @Field("empTaskId") String empTaskId,
            @Field("ruleId") String ruleId);

    /**
     * Same request as getMonthlyExam, but the payload is parsed as a single MonthShiti, so the
     * caller chooses the method by the reply shape it expects.
     */
    @FormUrlEncoded
    @POST("user/monthlyExam.do")
    Observable<BaseEntity<MonthShiti>> getMonthlyExamDetail(
            @Field("deptEmpId") String deptEmpId,
            @Field("empTaskId") String empTaskId,
            @Field("ruleId") String ruleId);

    /**
     * Posts memberId to user/examActivitySwitch.do and reads back ExamActivitySwitchEntity.
     */
    @FormUrlEncoded
    @POST("user/examActivitySwitch.do")
    Observable<BaseEntity<ExamActivitySwitchEntity>> getExamActivitySwitch(@Field("memberId") String memberId);

    //获取最近的线下签到人员照片及时间
    @FormUrlEncoded
    @POST("user/misc/getRecentPhoto.do")
    Observable<BaseEntity<LookFaceEntity>> lookFace(@Field("classStuId") String classStuId,
                                                    @Field("deptEmpId") String deptEmpId);

    /**
     * Posts classStuId to face/checkIn.do and parses the reply into FaceSiginResultEntity.
     */
    @FormUrlEncoded
    @POST("face/checkIn.do")
    Observable<BaseEntity<FaceSiginResultEntity>> faceSiginResult(@Field("classStuId") String classStuId);

    /**
     * 获取公告消息
     */
    @FormUrlEncoded
    @POST("dept/notice.do")
    Observable<BaseEntity<List<DeptNoticeEntity>>> getDeptNotice(@Field("deptEmpId") String deptEmpId, @Field("type") int type);

    /**
     * 获取我的消息
     */
    @FormUrlEncoded
    @POST("my/message.do")
    Observable<BaseEntity<List<MsgEntity>>> getMyMsgs(@Field("memberId") String memberId, @Field("type") String type);

    // 绑定微信提交验证码
    @FormUrlEncoded
    @POST("weChat/bind.do")
    Observable<BaseEntity<String>> bindWxByCode(
            @Field("mobile") String mobile,
            @Field("checkCode") String checkCode,
            @Field("memberId") String memberId,
            @Field("type") Integer type,
            @Field("openid") String openid,
            @Field("token") String token);

    /**
     * Reads the WeChat binding status for a memberId as BindWxStatusEntity.
     */
    @FormUrlEncoded
    @POST("weChat/bindStatus.do")
    Observable<BaseEntity<BindWxStatusEntity>> bindStatus(
            @Field("memberId") String memberId);

    /**
     * Posts only the mobile to weChat/checkCode.do; bindWxByCode later sends a checkCode together
     * with that mobile.
     */
    @FormUrlEncoded
    @POST("weChat/checkCode.do")
    Observable<BaseEntity<String>> bindWxCheckCode(
            @Field("mobile") String mobile);

    // 绑定微信获取信息
    @FormUrlEncoded
    @POST("weChat/getInfo.do")
    Observable<BaseEntity<BindWxEntity>> bindWx(
            @Field("token") String token,
            @Field("openid") String openid);

    //更新考试
    @FormUrlEncoded
    @POST("pay/orders.do")
    Observable<BaseEntity<String>> newChangeExam(
            @Field("source") String source,
            @Field("memberId") String memberId,
            @Field("examType") Integer examType,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("areaCode") String areaCode,
            @Field("goodsId") String goodsId);

    /**
     * A parameterless GET whose path has no .do suffix, unlike most endpoints in this interface.
     */
    @GET("mkactivity/external/personneltypes")
    Observable<BaseEntity<List<PersonType>>> getPersonType();

    /**
     * Posts activityId and memberId and reads back a list of JoinCompanyActivityEntity.
     */
    @FormUrlEncoded
    @POST("mkactivity/external/isjoin")
    Observable<BaseEntity<List<JoinCompanyActivityEntity>>> isJoinCompanyActivity(
            @Field("activityId") String activityId,
            @Field("memberId") String memberId);

    //获取排行榜图片
    @GET("mkactivity/whole/country/rankImg")
    Single<ResponseBody> getRankingBitmap(
            @Query("activityId") String activityId,
            @Query("memberId") String memberId);

    /**
     * The reply reuses VideoListEntity, the same container that getVideoList and
     * getFullStaffVideoList return.
     */
    @FormUrlEncoded
    @POST("mkactivity/course/list")
    Observable<BaseEntity<VideoListEntity>> getSafeMothVideoList(
            @Field("memberId") String memberId,
            @Field("activityId") String activityId);

    /**
     * Parameterless GET that returns the LessonCommentEntity list.
     */
    @GET("course/evaluate.do")
    Observable<BaseEntity<List<LessonCommentEntity>>> getLessionComments();

    @FormUrlEncoded
    @POST("course/saveEvaluate.do")
    Observable<BaseEntity<Integer>> postLessionComments(
            @FieldMap Map<String, Object> fields);

    /**
     * Fetches a CerDetailEntity for one classStuId.
     */
    @FormUrlEncoded
    @POST("emp/getCertificateDetails.do")
    Observable<BaseEntity<CerDetailEntity>> getCertificateDetails(
            @Field("classStuId") String classStuId);

    /**
     * Three-argument confirmGenerateProof, a form POST that sends proofType and year.
     */
    @FormUrlEncoded
    @POST("emp/confirmGenerateProof.do")
    Observable<BaseEntity<SureInfoEntity>> confirmGenerateProof(
            @Field("deptEmpId") String deptEmpId,
            @Field("proofType") String proofType,
            @Field("year") String year);

    /**
     * The two-argument overload is a GET to a different path; its second Java parameter is named
     * proofType, but it goes out as the query parameter coursePackId, and null query values are
     * omitted.
     */
    @GET("emp/confirmGenerateProofNew.do")
    Observable<BaseEntity<SureInfoEntity>> confirmGenerateProof(
            @Query("deptEmpId") String deptEmpId,
            @Query("coursePackId") String proofType);

    /**
     * Posts deptEmpId to emp/generateProof.do and reads a plain string reply.
     */
    @FormUrlEncoded
    @POST("emp/generateProof.do")
    Observable<BaseEntity<String>> generateProof(
            @Field("deptEmpId") String deptEmpId);

    /**
     * Reads a ProofEntity for one classStuId from the Rs-suffixed path.
     */
    @FormUrlEncoded
    @POST("emp/getProofListRs.do")
    Observable<BaseEntity<ProofEntity>> getProofListRs(
            @Field("classStuId") String classStuId);

    /**
     * Posts classStuId and version and reads back an OrderSubsEntity, the same model
     * SpecialQuestions returns.
     */
    @FormUrlEncoded
    @POST("question/findQuestionsAll.do")
    Observable<BaseEntity<OrderSubsEntity>> findQuestionsAll(
            @Field("classStuId") String classStuId,
            @Field("version") String version);

    //获取专项练习题目
    @FormUrlEncoded
    @POST("tsky/question/subject.do")
    Observable<BaseEntity<OrderSubsEntity>> SpecialQuestions(
            @Field("knowId") String knowId,
            @Field("version") String version);

    /**
     * Posts deptEmpId to tsky/task/findWeekTask.do and reads back a list of Bean.
     */
    @FormUrlEncoded
    @POST("tsky/task/findWeekTask.do")
    Observable<BaseEntity<List<Bean>>> getAnswerList(@Field("deptEmpId") String deptEmpId);

    /**
     * Same single-field shape, returning SpecialBean items.
     */
    @FormUrlEncoded
    @POST("tsky/question/subjectList.do")
    Observable<BaseEntity<List<SpecialBean>>> getSpecilAnswerList(@Field("deptEmpId") String deptEmpId);

    /**
     * Same single-field shape, returning MonthBean items.
     */
    @FormUrlEncoded
    @POST("tsky/task/getMonthList.do")
    Observable<BaseEntity<List<MonthBean>>> getMonthAnswerList(@Field("deptEmpId") String deptEmpId);

    /**
     * The Java parameter is named memberId, but the value is sent as the form field deptEmpId;
     * classify is a primitive int and is always present.
     */
    @FormUrlEncoded
    @POST("user/personRank.do")
    Observable<BaseEntity<List<PersonalRankEntity>>> getPersonRank(
            @Field("deptEmpId") String memberId,
            @Field("date") String date,
            @Field("classify") int classify);

    /**
     * Same field mapping as getPersonRank, to user/deptRank.do, with the reply read as a single
     * DepartmentRankEntity rather than a list.
     */
    @FormUrlEncoded
    @POST("user/deptRank.do")
    Observable<BaseEntity<DepartmentRankEntity>> getDepartmentRank(
            @Field("deptEmpId") String memberId,
            @Field("date") String date,
            @Field("classify") int classify);

    /**
     * playType and gameType are boxed Integers, so passing null drops those fields from the form
     * rather than sending zero.
     */
    @FormUrlEncoded
    @POST("game/gameLog.do")
    Observable<BaseEntity<String>> gameLog(
            @Field("memberId") String memberId,
            @Field("playType") Integer playType,
            @Field("gameType") Integer gameType,
            @Field("gameId") String gameId);

    /**
     * Returns DeptEmpInfo records for a memberId.
     */
    @FormUrlEncoded
    @POST("system/deptEmpInfo.do")
    Observable<BaseEntity<List<DeptEmpInfo>>> getDeptEmpInfo(@Field("memberId") String memberId);

    /**
     * Reads ConfigValueEntity for one deptEmpId.
     */
    @FormUrlEncoded
    @POST("online/getConfigValue.do")
    Observable<BaseEntity<ConfigValueEntity>> getConfigValue(@Field("deptEmpId") String deptEmpId);

    /**
     * Both int fields are always sent as decimal text, so type and status must be supplied on
     * every call.
     */
    @FormUrlEncoded
    @POST("message/switch.do")
    Observable<BaseEntity<Integer>> postSwitch(
            @Field("memberId") String memberId,
            @Field("type") int type,
            @Field("status") int status);
    /**
     * Parameterless GET returning the share image model ShareImgEntity.
     */
    @GET("advertise/shareImg.do")
    Observable<BaseEntity<ShareImgEntity>> shareImg();


    //获取月初试卷
    @FormUrlEncoded
    @POST("tsky/task/everdayQuestions.do")
    Observable<BaseEntity<MonthShiti>> MonthQuestions(
            @Field("memberId") String memberId,
            @Field("deptEmpId") String deptEmpId,
            @Field("type") String type,
            @Field("isAnew") boolean isAnew);

    /**
     * tsky/task/everdayQuestions.do is also reached by getEveryDayQuestions and MonthQuestions;
     * this variant adds empTaskId and, like MonthQuestions, parses the reply into MonthShiti. The
     * primitive isAnew is always sent.
     */
    @FormUrlEncoded
    @POST("tsky/task/everdayQuestions.do")
    Observable<BaseEntity<MonthShiti>> MoonQuestions(
            @Field("memberId") String memberId,
            @Field("deptEmpId") String deptEmpId,
            @Field("type") String type,
            @Field("empTaskId") String empTaskId,
            @Field("isAnew") boolean isAnew);

    //获取周答题题目
    @FormUrlEncoded
    @POST("user/weeklyQuestion.do")
    Observable<BaseEntity<List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>>> getOneWeeklyQuestion(
            @Field("deptEmpId") String deptEmpId,
            @Field("reset") boolean reset,
            @Field("version") String version,
            @Field("week") Integer week);

    /**
     * Sends the same request as getOneWeeklyQuestion but parses the reply into WeeklyQuestionBean
     * items; week is a boxed Integer, so null omits it, while reset is always sent.
     */
    @FormUrlEncoded
    @POST("user/weeklyQuestion.do")
    Observable<BaseEntity<List<WeeklyQuestionBean>>> getWeeklyQuestion(
            @Field("deptEmpId") String deptEmpId,
            @Field("reset") boolean reset,
            @Field("version") String version,
            @Field("week") Integer week);

    /**
     * Posts deptEmpId and type to online/study.do and reads back a VideoListEntity.
     */
    @FormUrlEncoded
    @POST("online/study.do")
    Observable<BaseEntity<VideoListEntity>> getFullStaffVideoList(
            @Field("deptEmpId") String deptEmpId,
            @Field("type") String type);

    //获取学习进度
    @FormUrlEncoded
    @POST("online/studyRate.do")
    Observable<BaseEntity<StudyRateEntity>> studyRate(
            @Field("deptEmpId") String deptEmpId);

    /**
     * Posts type to a path without a .do suffix and returns a list of GameEntity.
     */
    @FormUrlEncoded
    @POST("server/layout/safeGame")
    Observable<BaseEntity<List<GameEntity>>> getGame(
            @Field("type") String type);

    //获取咨询消息
    @FormUrlEncoded
    @POST("my/information.do")
    Observable<BaseEntity<ConslutMsgEntity>> getMyConslutMsgs(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    //我的课程查询
    @FormUrlEncoded
    @POST("my/course.do")
    Observable<BaseEntity<List<MyCourseEntity>>> getMyCourse(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    //我的订单
    @FormUrlEncoded
    @POST("pay/getOrder.do")
    Observable<BaseEntity<List<MyOrdersEntity>>> getMyOrsers(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId);

    //获取配置信息
    @GET("live/config.do")
    Observable<BaseEntity<ConfigEntity>> getConfig();

    /**
     * 获取直播或直播预告
     */
    @GET("live/list.do")
    Observable<BaseEntity<List<LiveBroadcastEntity>>> getLiveList(@Query("classStuId") String classStuId, @Query("liveStatus") String flag);

    /**
     * 获取直播回放
     */
    @GET("live/replay/get.do")
    Observable<BaseEntity<List<LiveBroadcastEntity>>> getLiveReplayInfo(@Query("liveId") String liveId);

    /**
     * 获取直播详情
     */
    @GET("live/get.do")
    Observable<BaseEntity<LiveBroadcastEntity>> getLiveInfo(@Query("id") String id);

    /**
     * A GET with three query values, any of which is left off the URL when null; the reply is
     * StartLiveWatchEntity, the same type startLiveBackWatch returns.
     */
    @GET("live/on.do")
    Observable<BaseEntity<StartLiveWatchEntity>> startLiveWatch(@Query("classStuId") String classStuId, @Query("liveId") String liveId, @Query("memberId") String memberId);

    /**
     * Adds coursewareId to the query and hits live/study.do; apart from that it mirrors
     * startLiveWatch.
     */
    @GET("live/study.do")
    Observable<BaseEntity<StartLiveWatchEntity>> startLiveBackWatch(@Query("classStuId") String classStuId, @Query("coursewareId") String coursewareId,
                                                                    @Query("memberId") String memberId, @Query("liveId") String liveId);

    /**
     * The Java parameters memberId2 and classStuId2 are sent as the deptEmpId and memberCourseId
     * queries, and coursePackIds as coursePackId, so callers must match arguments by position, not
     * by name.
     */
    @GET("course/study.do")
    Observable<BaseEntity<VideoListEntity>> getCourseVideoList(@Query("memberId") String memberId, @Query("classStuId") String classStuId,
                                                               @Query("deptEmpId") String memberId2, @Query("memberCourseId") String classStuId2,
                                                               @Query("coursePackId") String coursePackIds);

    //直播日志
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("live/log.do")
    Observable<BaseEntity<String>> liveWatchLog(@Body LiveLogEntity body);


    /**
     * 记录阅读
     */
    @FormUrlEncoded
    @POST("tsky/task/readLog.do")
    Observable<BaseEntity<String>> readLog(
            @Field("deptEmpId") String deptEmpId,
            @Field("newsId") String newsId);

    @GET("exam/pahy/{deptEmpId}/onlineExamInfoNew.do")
    Observable<BaseEntity<OnlineExamInfoEntity>> fullOnlineExamInfo(@Path("deptEmpId") String deptEmpId, @Query("coursePackId") String coursePackId);


    /**
     * Same path-embedded deptEmpId as fullOnlineExamInfo, with examId and coursePackId as optional
     * queries, returning the ExamInfoEntity list.
     */
    @GET("exam/pahy/{deptEmpId}/onlineExamNew.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> fullOnlineExamAll(@Path("deptEmpId") String deptEmpId, @Query("examId") String examId, @Query("coursePackId") String coursePackId);

    /**
     * The path is full/ followed by the substituted deptEmpId, and memberId travels as a query
     * value; the reply is FullCoursePo.
     */
    @GET("pahy/full/{deptEmpId}")
    Observable<BaseEntity<FullCoursePo>> getFullStaffCourseInfo(@Path("deptEmpId") String deptEmpId, @Query("memberId") String memberId);

    /**
     * 获取首页活动广告
     */
    @FormUrlEncoded
    @POST("knowledgeContest/isLate.do")
    Observable<BaseEntity<List<HomeActivityEntity>>> getHomeActivity(@Field("deptEmpId") String deptEmpId);

    /**
     * Posts memberId and classStuId to tj/getEditInfo.do and reads back EditInfoEntity.
     */
    @FormUrlEncoded
    @POST("tj/getEditInfo.do")
    Observable<BaseEntity<EditInfoEntity>> getEditInfo(
            @Field("memberId") String memberId,
            @Field("classStuId") String classStuId);

    //考核接口
    @FormUrlEncoded
    @POST("video/assessment.do")
    Observable<BaseEntity<JLRulesEntity>> getJLRules(
            @Field("classStuId") String memberId);


    /**
     * Same path and same two fields as getGraduationExamQuestionList, so the request is identical;
     * only the parse target differs (HumanSocEntiy instead of JLExamInfoEntity).
     */
    @FormUrlEncoded
    @POST("stu/getGraduationExamQuestionList.do")
    Observable<BaseEntity<List<HumanSocEntiy>>> getHumanSociety(@Field("classStuId") String classStuId,
                                                                @Field("ruleId") String ruleId);

    //考试签名照片
    @FormUrlEncoded
    @POST("video/isPhoto.do")
    Observable<BaseEntity<TakePhotoEntity>> getIsTakePhoto(@Field("classStuId") String classStuId);

    // 获取系统是否需要 签名照片
    @FormUrlEncoded
    @POST("video/emp/isPhoto.do")
    Observable<BaseEntity<TakePhotoEntity>> getEmpIsTakePhoto(@Field("deptEmpId") String deptEmpId);

    // 上传用户头像
    @Multipart
    @POST("user/submitUserInfo.do")
    Observable<BaseEntity<String>> postUserImgInfo(
            @Part List<MultipartBody.Part> parts);

    // 上传用户资料
    @FormUrlEncoded
    @POST("user/submitOnlineUserInfo.do")
    Observable<BaseEntity<String>> postUserImgInfoOnline(
            @Field("memberId") String memberId,
            @Field("nickName") String nickName,
            @Field("name") String nameUrl,
            @Field("portrait") String protUrl);

    // 获取视频播放进度
    @FormUrlEncoded
    @POST("video/info.do")
    Observable<BaseEntity<List<VideoPlayRateEntity>>> getVideoPlayRate(@Field("classStuId") String classStuId,
                                                                       @Field("memberId") String memberId);

    /**
     * Posts the qrstr text and memberId to user/qrCode_save.do; the reply is a plain string.
     */
    @FormUrlEncoded
    @POST("user/qrCode_save.do")
    Observable<BaseEntity<String>> postQRInfo(@Field("qrstr") String qrstr, @Field("memberId") String memberId);

    /**
     * Lists TestListEntity items for one deptEmpId.
     */
    @FormUrlEncoded
    @POST("exam/allOnlineExam.do")
    Observable<BaseEntity<List<TestListEntity>>> getTestList(@Field("deptEmpId") String deptEmpId);

    /**
     * The Java parameter is named deptEmpId, but its value goes out as the form field classStuId.
     */
    @FormUrlEncoded
    @POST("exam/onlineExam.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> onlineExam(
            @Field("classStuId") String deptEmpId,
            @Field("examId") String examId);

    /**
     * The New-suffixed variant posts deptEmpId and adds activityId, returning the same
     * ExamInfoEntity list as onlineExam.
     */
    @FormUrlEncoded
    @POST("exam/onlineExamNew.do")
    Observable<BaseEntity<List<ExamInfoEntity>>> onlineExamAll(
            @Field("deptEmpId") String deptEmpId,
            @Field("examId") String examId,
            @Field("activityId") String activityId);

    //考试判分接口
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("exam/submitN.do")
    Observable<BaseEntity<ExeResultEntity>> submitExamAllN(@Body RequestBody body4);

    /**
     * submitNew and submitN (submitExamAll and submitExamAllN) send caller-built JSON to separate
     * paths and share the ExeResultEntity result.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("exam/submitNew.do")
    Observable<BaseEntity<ExeResultEntity>> submitExamAll(@Body RequestBody body4);

    /**
     * As in onlineExam, the parameter named deptEmpId is sent as the form field classStuId.
     */
    @FormUrlEncoded
    @POST("exam/onlineExamInfo.do")
    Observable<BaseEntity<OnlineExamInfoEntity>> onlineExamInfo(
            @Field("classStuId") String deptEmpId);

    /**
     * Posts deptEmpId plus activityId to the New-suffixed path and reads back the same
     * OnlineExamInfoEntity as onlineExamInfo.
     */
    @FormUrlEncoded
    @POST("exam/onlineExamInfoNew.do")
    Observable<BaseEntity<OnlineExamInfoEntity>> onlineExamInfoAll(
            @Field("deptEmpId") String deptEmpId,
            @Field("activityId") String activityId);

    //提交答题纠错
    @FormUrlEncoded
    @POST("my/errSubmit.do")
    Observable<BaseEntity<Integer>> postErrSubmit(
            @Field("id") String id,
            @Field("quesAnswerC") String quesAnswerC,
            @Field("quesAnswerS") String quesAnswerS,
            @Field("quesType") int quesType,
            @Field("classStuId") String classStuId,
            @Field("quesId") String quesId,
            @Field("quesOption") String quesOption,
            @Field("memberId") String memberId);

    /**
     * 获取答题中姓名等信息
     */
    @FormUrlEncoded
    @POST("emp/confirmInfo.do")
    Observable<BaseEntity<SureInfoEntity>> sureInfo(@Field("deptEmpId") String deptEmpId);

    /**
     * The placeholder comes after study.do, so the encoded deptEmpId becomes the last path
     * segment, after the .do name; a null value throws.
     */
    @GET("online/pahy/study.do/{deptEmpId}")
    Observable<BaseEntity<VideoListEntity>> getPatyStudy(@Path("deptEmpId") String deptEmpId, @Query("coursePackId") String coursePackIds);

    /**
     * Posts deptEmpId, classStuId and systemCode; unlike getNewPublicBanner, systemCode is
     * supplied by the caller here rather than fixed in the URL.
     */
    @FormUrlEncoded
    @POST("advertise/code/getAdvertise.do")
    Observable<BaseEntity<AdvertisementEntity>> getAdvertisement(@Field("deptEmpId") String deptEmpId,
                                                                 @Field("classStuId") String classStuId,
                                                                 @Field("systemCode") String systemCode);

    /**
     * shareChannels is a primitive int and is always posted; the four string identifiers are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("advertise/share.do")
    Observable<BaseEntity<String>> postShareAD(
            @Field("deptEmpId") String deptEmpId,
            @Field("memberId") String memberId,
            @Field("classStuId") String classStuId,
            @Field("advertiseId") String advertiseId,
            @Field("shareChannels") int shareChannels);

    /**
     * Posts deptEmpId and classStuId and reads back a list of plain strings.
     */
    @FormUrlEncoded
    @POST("advertise/picture.do")
    Observable<BaseEntity<List<String>>> advertisePicture(
            @Field("deptEmpId") String deptEmpId,
            @Field("classStuId") String classStuId);

    /**
     * Posts deptEmpId to advertise/presentation.do and expects a plain string reply.
     */
    @FormUrlEncoded
    @POST("advertise/presentation.do")
    Observable<BaseEntity<String>> presentation(@Field("deptEmpId") String deptEmpId);

    /**
     * Java names and wire names differ here: deptEmpId is sent as memberId, activityId as areaCode
     * and submitName as areaName; only deptId and deptName match.
     */
    @FormUrlEncoded
    @POST("activity/submitInlet.do")
    Observable<BaseEntity<String>> submitInlet(
            @Field("memberId") String deptEmpId,
            @Field("areaCode") String activityId,
            @Field("areaName") String submitName,
            @Field("deptId") String deptId,
            @Field("deptName") String deptName);

    /**
     * Posts the same six exam-selection fields as getTestInfo and getMockFree, to
     * user/registExamActivity.do, with a plain string reply.
     */
    @FormUrlEncoded
    @POST("user/registExamActivity.do")
    Observable<BaseEntity<String>> registExamActivity(
            @Field("memberId") String memberId,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("examType") String examType,
            @Field("areaCode") String areaCode);

    /**
     * Posts deptEmpId and activityId and reads back IsExamEntity.
     */
    @FormUrlEncoded
    @POST("exam/isExam.do")
    Observable<BaseEntity<IsExamEntity>> isExam(
            @Field("deptEmpId") String deptEmpId,
            @Field("activityId") String activityId);

    /**
     * Posts version, source and systemCode and reads back UpdateAppEntity.
     */
    @FormUrlEncoded
    @POST("system/code/version.do")
    Observable<BaseEntity<UpdateAppEntity>> getAppVersion(
            @Field("version") String version,
            @Field("source") String source,
            @Field("systemCode") String systemCode);

    // 领取红包
    @FormUrlEncoded
    @POST("activity/prizeChange.do")
    Observable<BaseEntity<List<RedPacketsDetailEntity>>> prizeChange(
            @Field("contestId") String contestId);

    /**
     * Multipart upload to file/emp/uploadImg.do, the same parts pattern as uploadPic; an empty
     * list fails when the multipart body is built.
     */
    @Multipart
    @POST("file/emp/uploadImg.do")
    Observable<BaseEntity<String>> uploadImg(@Part List<MultipartBody.Part> parts);

    /**
     * Lists RechangeTypeEntity for a goodsType and memberId.
     */
    @FormUrlEncoded
    @POST("goods/getGoods.do")
    Observable<BaseEntity<List<RechangeTypeEntity>>> getRechangeList(
            @Field("goodsType") String goodsType,
            @Field("memberId") String memberId);

    /**
     * totalFee and tradeType are sent under the snake_case names total_fee and trade_type; the
     * reply is RechangeOrderEntity, the same model continueBuy returns.
     */
    @FormUrlEncoded
    @POST("pay/unifiedorder.do")
    Observable<BaseEntity<RechangeOrderEntity>> getRechangeOrder(
            @Field("classStuId") String classStuId,
            @Field("memberId") String memberId,
            @Field("total_fee") String totalFee,
            @Field("trade_type") String tradeType,
            @Field("goods") String goods);

    /**
     * The six exam-selection fields plus goodsId; the reply shares the RechangeOrderEntity model
     * with getRechangeOrder.
     */
    @FormUrlEncoded
    @POST("examOnline/payExamOrder.do")
    Observable<BaseEntity<RechangeOrderEntity>> getPublicRechangeOrder(
            @Field("memberId") String memberId,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("examType") String examType,
            @Field("areaCode") String areaCode,
            @Field("goodsId") String goodsId);

    /**
     * Posts memberId, classStuId and deptEmpId and returns PublicMockExamInfoEntity items.
     */
    @FormUrlEncoded
    @POST("examOnline/memberExam.do")
    Observable<BaseEntity<List<PublicMockExamInfoEntity>>> getPublicMemberExam(
            @Field("memberId") String memberId,
            @Field("classStuId") String classStuId,
            @Field("deptEmpId") String deptEmpId);

    /**
     * The same exam-selection fields as getPublicRechangeOrder, with cardPwd in place of goodsId,
     * posted to examOnline/bindCard.do.
     */
    @FormUrlEncoded
    @POST("examOnline/bindCard.do")
    Observable<BaseEntity<String>> onlineBindCard(
            @Field("memberId") String memberId,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("examType") String examType,
            @Field("areaCode") String areaCode,
            @Field("cardPwd") String cardPwd);

    /**
     * Posts a single flag field and reads back ExamCodeTypeEntity.
     */
    @FormUrlEncoded
    @POST("examOnline/codeType.do")
    Observable<BaseEntity<ExamCodeTypeEntity>> getCodeType(
            @Field("flag") String flag);

    /**
     * The same six fields as registExamActivity, posted to the new_-prefixed path and parsed into
     * MockEntity instead of a plain string.
     */
    @FormUrlEncoded
    @POST("user/new_registExamActivity.do")
    Observable<BaseEntity<MockEntity>> getMockFree(
            @Field("memberId") String memberId,
            @Field("qualTypeCode") String qualTypeCode,
            @Field("jobClassCode") String jobClassCode,
            @Field("operItemCode") String operItemCode,
            @Field("examType") String examType,
            @Field("areaCode") String areaCode
    );

    /**
     * Reads a PortraitEntity for one memberId.
     */
    @FormUrlEncoded
    @POST("user/getPortrait.do")
    Observable<BaseEntity<PortraitEntity>> getPortrait(@Field("memberId") String memberId);

    /**
     * Posts contestId and type; the reply uses the same KnowledgeContestQuestionEntity as
     * getKnowlodgeQuestions.
     */
    @FormUrlEncoded
    @POST("activity/getPracticeQuestions.do")
    Observable<BaseEntity<KnowledgeContestQuestionEntity>> getPracticeQuestions(@Field("contestId") String contestId, @Field("type") String type);

    /**
     * Caller-built JSON body for activity/submitPracticeQuestion.do, passed through unconverted.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("activity/submitPracticeQuestion.do")
    Observable<BaseEntity<String>> submitPracticeQuestion(@Body RequestBody body4);

    /**
     * Reads PracticeAnswerEntity for one contestId.
     */
    @FormUrlEncoded
    @POST("activity/getPracticeAnswer.do")
    Observable<BaseEntity<PracticeAnswerEntity>> getPracticeAnswer(@Field("contestId") String contestId);

    /**
     * Five form fields, each omitted when null; the reply is the same KnowledgeContestEntity that
     * getActivity_2 returns.
     */
    @FormUrlEncoded
    @POST("activity/getActivity_new.do")
    Observable<BaseEntity<KnowledgeContestEntity>> getKnowlodgeActivity(@Field("memberId") String memberId,
                                                                        @Field("areaCode") String areaCode,
                                                                        @Field("areaName") String areaName,
                                                                        @Field("deptId") String deptId,
                                                                        @Field("deptName") String deptName);

    /**
     * Looks up a contest by memberId and contestId instead of by area and department.
     */
    @FormUrlEncoded
    @POST("activity/getActivity_2.do")
    Observable<BaseEntity<KnowledgeContestEntity>> getActivity_2(@Field("memberId") String memberId,
                                                                 @Field("contestId") String contestId);

    /**
     * Same fields and result model as getPracticeQuestions, posted to activity/getQuestions.do.
     */
    @FormUrlEncoded
    @POST("activity/getQuestions.do")
    Observable<BaseEntity<KnowledgeContestQuestionEntity>> getKnowlodgeQuestions(@Field("contestId") String contestId,
                                                                                 @Field("type") String type);

    /**
     * Caller-built JSON body for activity/submitQuestion.do; the reply is a plain string.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("activity/submitQuestion.do")
    Observable<BaseEntity<String>> postKnowledgeAnwser(@Body RequestBody body4);

    /**
     * Returns AnswerDetailEntity items for one contestId.
     */
    @FormUrlEncoded
    @POST("activity/findByActivityAnwserDetile.do")
    Observable<BaseEntity<List<AnswerDetailEntity>>> getAnswerDetailInfo(@Field("contestId") String contestId);

    /**
     * deptClass is a boxed Integer, so null drops it from the form; the reply is a list of
     * AreaRankEntity, the same type findByAreaRanks returns.
     */
    @FormUrlEncoded
    @POST("activity/findByDeptLevelRanks.do")
    Observable<BaseEntity<List<AreaRankEntity>>> findByDeptRanks(@Field("deptClass") Integer deptClass,
                                                                 @Field("deptId") String deptId);

    /**
     * The area-level twin of findByDeptRanks, with areaType boxed and therefore omitted when null.
     */
    @FormUrlEncoded
    @POST("activity/findByAreaLevelRanks.do")
    Observable<BaseEntity<List<AreaRankEntity>>> findByAreaRanks(@Field("areaType") Integer areaType,
                                                                 @Field("areaCode") String areaCode);

    /**
     * Reads AreaInfoEntity for one memberId.
     */
    @FormUrlEncoded
    @POST("activity/getAreas.do")
    Observable<BaseEntity<AreaInfoEntity>> getAreaInfo(@Field("memberId") String memberId);

    /**
     * Posts contestId to activity/getShares_new.do and reads back a plain string.
     */
    @FormUrlEncoded
    @POST("activity/getShares_new.do")
    Observable<BaseEntity<String>> getShares_new(@Field("contestId") String contestId);

    /**
     * shareChannels is an int and is always posted along with the two contest identifiers.
     */
    @FormUrlEncoded
    @POST("activity/theAnswerToShare.do")
    Observable<BaseEntity<Integer>> theAnswerToShare(
            @Field("contestId") String contestId,
            @Field("contestAnswerId") String contestAnswerId,
            @Field("shareChannels") int shareChannels);

    /**
     * Caller-built JSON body for question/answerLog.do, with an Integer payload.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("question/answerLog.do")
    Observable<BaseEntity<Integer>> postAnswerLog(@Body RequestBody body4);

    /**
     * postVideoLog is overloaded: this one-argument form sends a caller-built JSON body to
     * course/xukuangSaveVideoLogSign.do.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("course/xukuangSaveVideoLogSign.do")
    Observable<BaseEntity<Integer>> postVideoLog(@Body RequestBody body4);

    /**
     * Caller-built JSON body for a path without a .do suffix, with an Integer payload.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("mkactivity/course/videoLog")
    Observable<BaseEntity<Integer>> postCommitVideoLog(@Body RequestBody body4);

    /**
     * The two-argument postVideoLog overload is a form post to a different path; currentPoint is
     * an int and is always sent.
     */
    @FormUrlEncoded
    @POST("online/videoLog.do")
    Observable<BaseEntity<String>> postVideoLog(
            @Field("detailId") String detailId,
            @Field("currentPoint") int currentPoint);

    /**
     * Map-driven form post, so a null key or value throws instead of being skipped.
     */
    @FormUrlEncoded
    @POST("video/download.do")
    Observable<BaseEntity<Integer>> postDownloadVideoInfo(
            @FieldMap Map<String, Object> fields);

    /**
     * Same FieldMap rules as postDownloadVideoInfo, posted to logon/saveLogin.do with a plain
     * string reply.
     */
    @FormUrlEncoded
    @POST("logon/saveLogin.do")
    Observable<BaseEntity<String>> postLoginInfo(
            @FieldMap Map<String, Object> fields);

    /**
     * Caller-built JSON body sent unchanged to user/onlineLog.do.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("user/onlineLog.do")
    Observable<BaseEntity<String>> PostOnlineLog(@Body RequestBody body4);

    /**
     * Posts memberId and the evaluate text and reads back an Integer payload.
     */
    @FormUrlEncoded
    @POST("user/submitEvaluate.do")
    Observable<BaseEntity<Integer>> postMarkStar(
            @Field("memberId") String memberId,
            @Field("evaluate") String evaluate);

}
