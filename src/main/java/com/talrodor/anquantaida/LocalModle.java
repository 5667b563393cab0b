/*
 * Keeps the app's login session, user settings and cached choices in a key-value store reached
 * only through SpUtils.putUserInfo and SpUtils.getUserInfo, plus one database table reached
 * through App.getDaoSession. Each setter writes one string key, and its getter reads that key back
 * with a default and a cast, so a key must always be written with the type its getter casts to.
 * Entity objects are turned into JSON with GsonUtil before they are stored and parsed back when
 * read. The login methods fill a group of keys together, while LoginOut, ChangeClass and
 * clearCompititionInfo reset groups of keys back to empty or default values.
 */
package com.talrodor.anquantaida;

import android.text.TextUtils;

import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.BindMobileEntity;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity.AreaBeanX.AreaBean;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity.QualificationTypeBean;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.SpUtils;

/**
 * Static-only class with no fields, so every value lives in the shared store and two methods that
 * write the same key overwrite each other.
 */
public class LocalModle {
    public static boolean isFirstXie() {
        // The "FirstXie" key is also read by hasReadpolicy and written by setHasReadPolicy, so
        // both pairs share one flag, and LoginOut's setHasReadPolicy(false) also makes this return
        // false.
        return (boolean) SpUtils.getUserInfo("FirstXie", false);
    }

    public static void setFirstXie(boolean FirstXie) {
        SpUtils.putUserInfo("FirstXie", FirstXie);
    }

    /**
     * 登录状态
     *
     * @return
     */
    public static boolean isLogin() {
        // Reads false when the key was never written; setLogin is the only method here that can
        // store true, and LoginOut and ChangeClass write false.
        return (boolean) SpUtils.getUserInfo("isLogin", false);
    }

    /**
     * 是否第一次启动App
     */
    public static boolean isFirstInstalled() {
        // A key that was never written reads as false, so this stays false until setFirstInstall
        // stores a value.
        return (boolean) SpUtils.getUserInfo("isFirstInstall", false);
    }

    /**
     * 设置第一次启动App
     */
    public static void setFirstInstall(boolean first_Install) {
        SpUtils.putUserInfo("isFirstInstall", first_Install);
    }

    //不再提醒每日考试
    public static void setNoSameCode(String NoSameCode) {
        // LoginOut does not clear this key, so the stored code survives a logout.
        SpUtils.putUserInfo("noSameCode", NoSameCode);
    }

    public static String getNoSameCode() {
        return (String) SpUtils.getUserInfo("noSameCode", "");

    }

    //首页 知识竞赛弹窗
    public static void setShowedKnowledgeDialog() {
        // Only ever writes true; no method in this class writes false to "showed" and LoginOut
        // leaves it alone, so once set the getter keeps returning true.
        SpUtils.putUserInfo("showed", true);

    }

    public static boolean getShowedKnowledgeDialog() {
        return (boolean) SpUtils.getUserInfo("showed", false);
    }


    /**
     * 保存登录数据到本地
     */
    public static void setLoginInfo2Sp(UserInfoEntity.UserBean body) {
        // A null body is ignored, which leaves the previous login data in place.
        if (body != null) {
            // The whole bean is kept as JSON under "userInfo" for getUserBean and getLocalEntity,
            // and the next lines copy some fields to their own keys so getClassStuID, getMemberId,
            // getIsShowExam and getIsHumanSociety can read them without parsing.
            String json = GsonUtil.parseTypeToString(body);
            SpUtils.putUserInfo("userInfo", json);
            SpUtils.putUserInfo("classStuId", body.classStuId);
            SpUtils.putUserInfo("memberId", body.memberId);
            SpUtils.putUserInfo("isShowExam", body.isShowExam);
            // Each login clears the stored chapter exercise version, so getChapterVersion returns
            // "" until a new version is set.
            setChapterExeVersion("");
            SpUtils.putUserInfo("isHumanSociety", body.isHumanSociety);
        }
    }

    /***
     * 获取个人信息
     * @return
     */
    public static UserInfoEntity.UserBean getUserBean() {
        // An empty or missing "userInfo", which is the state after LoginOut or ChangeClass, yields
        // a new UserBean built with false instead of a parse, so callers get an object back.
        if (TextUtils.isEmpty((String) SpUtils.getUserInfo("userInfo", ""))) {
            return new UserInfoEntity.UserBean(false);
        } else {
            return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("userInfo", ""), UserInfoEntity.UserBean.class);

        }

    }


    //企业登录保存到相关的值
    public static void setqiyeLoginInfo2Sp(UserInfoEntity.UserBean body) {
        // Writes exactly the same keys in the same order as setLoginInfo2Sp, including the reset
        // of the chapter version.
        if (body != null) {
            String json = GsonUtil.parseTypeToString(body);
            SpUtils.putUserInfo("userInfo", json);
            SpUtils.putUserInfo("classStuId", body.classStuId);
            SpUtils.putUserInfo("memberId", body.memberId);
            SpUtils.putUserInfo("isShowExam", body.isShowExam);
            setChapterExeVersion("");
            SpUtils.putUserInfo("isHumanSociety", body.isHumanSociety);
        }

    }

    //企业登录保存到相关的实体类
    public static void setEmpInfo2Sp(UserInfoEntity.EmpBean empBean) {
        // empBean is dereferenced with no null check, so it must not be null; the memberId written
        // here replaces the one stored by a user login, since both use the "memberId" key.
        SpUtils.putUserInfo("mobile", empBean.phone);
        SpUtils.putUserInfo("memberId", empBean.memberId);
        SpUtils.putUserInfo("deptEmpId", empBean.deptEmpId);
        // Goes through setDeptName and setStuName, so these values land under the keys that
        // getDeptName and getStuName read.
        setDeptName(empBean.deptName);
        setStuName(empBean.stuName);
        // The whole employee bean is stored last as JSON under "empInfo", which getEmpEntity
        // parses back.
        String json = GsonUtil.parseTypeToString(empBean);
        SpUtils.putUserInfo("empInfo", json);
    }

    //获取企业普通员工实体类
    public static UserInfoEntity.EmpBean getEmpEntity() {
        // There is no empty check as in getUserBean: an unset key hands "" straight to GsonUtil,
        // so what comes back depends on that helper.
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("empInfo", ""), UserInfoEntity.EmpBean.class);
    }

    /**
     * 获取练习考试状态 0 不显示，1 显示
     */
    public static String getIsShowExam() {
        // Stored as a String, copied from the bean on login and reset to "" on logout, so "" means
        // no value rather than 0.
        return (String) SpUtils.getUserInfo("isShowExam", "");
    }

    /**
     * 设置部门名称
     *
     * @param deptName
     */
    public static void setDeptName(String deptName) {
        SpUtils.putUserInfo("deptName", deptName);
    }


    public static String getDeptName() {
        return (String) SpUtils.getUserInfo("deptName", "");
    }

    /**
     * 设置真实姓名
     *
     * @param stuName
     */
    public static void setStuName(String stuName) {
        SpUtils.putUserInfo("stuName", stuName);
    }

    public static String getStuName() {
        return (String) SpUtils.getUserInfo("stuName", "");
    }

    /**
     * 设置部门名称
     *
     * @param detpName
     */
    public static void setDeptName2(String detpName) {
        // Separate key from "deptName"; neither setEmpInfo2Sp nor LoginOut writes "deptName2".
        SpUtils.putUserInfo("deptName2", detpName);
    }

    public static String getDeptName2() {
        return (String) SpUtils.getUserInfo("deptName2", "");

    }

    /**
     * 企业个人
     */
    public static boolean isFullStaff() {
        // All three type checks read getUserType, which defaults to 0, so before setUserType is
        // called isThreeUser is true and the other two are false; a stored value outside 0 to 2
        // makes all three false.
        return getUserType() == 2;
    }

    /**
     * 个人
     */
    public static boolean isThreeUser() {
        return getUserType() == 0;
    }

    /**
     * 在线切转网
     */
    public static boolean isOnlineUser() {
        return getUserType() == 1;
    }

    /**
     * 设置登录状态
     *
     * @param status true 已登录，false 未登录
     */
    public static void setLogin(boolean status) {
        // isLogin stays false until this is called with true, because neither login-saving method
        // writes "isLogin".
        SpUtils.putUserInfo("isLogin", status);
    }

    /**
     * desc:登出清除缓存信息
     * <p>
     */
    public static void LoginOut() {
        // Writes "FirstXie", the key that isFirstXie and hasReadpolicy read, so both report false
        // after logout.
        setHasReadPolicy(false);
        SpUtils.putUserInfo("isLogin", false);
        // String keys are reset to "", which their getters treat as unset; "isShowExam" and
        // "isHumanSociety" keep their String type, so the casts in getIsShowExam and
        // getIsHumanSociety still hold.
        SpUtils.putUserInfo("userInfo", "");
        SpUtils.putUserInfo("mobile", "");
        SpUtils.putUserInfo("token", "");
        SpUtils.putUserInfo("classStuId", "");
        SpUtils.putUserInfo("userList", "");
        SpUtils.putUserInfo("memberId", "");
        SpUtils.putUserInfo("deptEmpId", "");
        SpUtils.putUserInfo("isShowExam", "");
        SpUtils.putUserInfo("isHumanSociety", "");
        SpUtils.putUserInfo("ReadLoginpolicy", false);
        SpUtils.putUserInfo("HasReadPolyvPolicy", false);
        SpUtils.putUserInfo("hasReadLivePolicy", false);
        setDetailId("");
        // Empties the play-status database table, the only reset here that is not a key-value
        // write.
        clearPlayStatusEntityTable();
        // The five notice switches are set to true rather than cleared; their getters default to
        // false, so after logout they read as on.
        setTestNoticeSwitch(true);
        setStudyOnWifiNoticeSwitch(true);
        setStudyNoticeSwitch(true);
        setLessonNoticeSwitch(true);
        setEnrollNoticeSwitch(true);
        // Writes 0 although getVideoPlayPage defaults to 1 when the key is absent, so after logout
        // the getter returns 0.
        setVideoPlayPage(0);
        clearCompititionInfo();
        SpUtils.putUserInfo("portraitEntity", "");//人脸认证
        SpUtils.putUserInfo("hasShowDetectDialog", false);
        SpUtils.putUserInfo("hasShowFaceSignDialog", false);
        SpUtils.putUserInfo("ReadGaodePolicy", false);
        SpUtils.putUserInfo("HasReadX5Policy", false);
        SpUtils.putUserInfo("HasReadWeChatPolicy", false);
        // Stored as an int, unlike the string keys above; userType is not reset, so isThreeUser,
        // isOnlineUser and isFullStaff keep answering with the last stored type.
        SpUtils.putUserInfo("authenticateStatus", 0);//0:未实名 1 已实名
    }

    public static void ChangeClass() {
        // A lighter reset than LoginOut: it drops the session identity and play state but keeps
        // the token, deptEmpId, notice switches, policy flags and competition data.
        SpUtils.putUserInfo("isLogin", false);
        SpUtils.putUserInfo("userInfo", "");
        SpUtils.putUserInfo("mobile", "");
        SpUtils.putUserInfo("classStuId", "");
        SpUtils.putUserInfo("memberId", "");
        setDetailId("");
        clearPlayStatusEntityTable();
        setVideoPlayPage(0);
    }

    /**
     * 清除播放记录
     */
    public static void clearPlayStatusEntityTable() {

        // deleteAll removes every row of the play-status table through the DAO session held by
        // App.
        App.getDaoSession().getPlayStatusEntityDao().deleteAll();
    }

    /**
     * 设置用户token
     *
     * @param token
     */
    public static void setToken(String token) {
        SpUtils.putUserInfo("token", token);
    }

    /**
     * 设置用户类型
     */
    public static void setUserType(int type) {
        SpUtils.putUserInfo("userType", type);
    }

    public static int getUserType() {
        // Stored as an int; the default 0 is the value that isThreeUser matches.
        return (int) SpUtils.getUserInfo("userType", 0);
    }

    /**
     * 缓存用户ID
     */
    public static void setMemberId(String memberId) {
        SpUtils.putUserInfo("memberId", memberId);
    }

    public static String getMemberId() {
        return (String) SpUtils.getUserInfo("memberId", "");

    }


    /**
     * 设置人文社科
     * @param isHumanSociety
     */
    public static void setIsHumanSociety(String isHumanSociety){
        SpUtils.putUserInfo("isHumanSociety",isHumanSociety);
    }

    /**
     * 获取人文社科
     * @return
     */
    public static String getIsHumanSociety(){
        return (String) SpUtils.getUserInfo("isHumanSociety", "");
    }

    /**
     * 企业个人唯一标识id
     */
    public static String getdeptEmpId() {
        return (String) SpUtils.getUserInfo("deptEmpId", "");

    }

    public static void setdeptEmpId(String deptEmpId) {
        SpUtils.putUserInfo("deptEmpId", deptEmpId);

    }

    /**
     * 保存是否是葫芦岛
     *
     * @param isHuLuDao
     */
    public static void setIsHuLuDao(int isHuLuDao) {
        SpUtils.putUserInfo("isHuludao", isHuLuDao);

    }

    /**
     * 获取是否是葫芦岛
     */
    public static int getIsHuLuDao() {
        // Reads 0 when setIsHuLuDao was never called; the key is spelled "isHuludao" in both
        // methods.
        return (int) SpUtils.getUserInfo("isHuludao", 0);

    }


    /**
     * @param detailId 选择视频关联 detailId
     */
    public static void setDetailId(String detailId) {
        SpUtils.putUserInfo("detailId", detailId);
    }

    public static String getDetailId() {
        return (String) SpUtils.getUserInfo("detailId", "");
    }

    /**
     * 获取本地用户数据至实体并返回
     *
     * @return
     */
    public static UserInfoEntity.UserBean getLocalEntity() {
        String json = (String) SpUtils.getUserInfo("userInfo", "");
        // Unlike getUserBean, there is no empty check, so after logout the stored "" is passed to
        // GsonUtil and that helper decides the result.
        return GsonUtil.parseJsonStringToType(json, UserInfoEntity.UserBean.class);
    }

    /**
     * 获取用户电话
     *
     * @return
     */
    public static String getMobile() {
        return (String) SpUtils.getUserInfo("mobile", "");
    }

    /**
     * 关联用户
     *
     * @param mobile
     */
    public static void setMobile(String mobile) {
        SpUtils.putUserInfo("mobile", mobile);
    }

    /**
     * 获取用户token
     *
     * @return
     */
    public static String getToken() {
        return (String) SpUtils.getUserInfo("token", "");
    }


    /***
     * 获取用户相关id
     *
     * @return
     */
    public static String getClassStuID() {
        return (String) SpUtils.getUserInfo("classStuId", "");
    }

    public static void setClassStuId(String id) {
        SpUtils.putUserInfo("classStuId", id);
    }

    /**
     * 保存章节练习对应的版本信息
     *
     * @param chapterExeVersion
     */
    public static void setChapterExeVersion(String chapterExeVersion) {
        SpUtils.putUserInfo("chapterExeVersion", chapterExeVersion);
    }

    /**
     * 获取章节练习对应的版本信息
     */
    public static String getChapterVersion() {
        // Reads "chapterExeVersion", the key written by setChapterExeVersion and reset to "" by
        // both login methods.
        return (String) SpUtils.getUserInfo("chapterExeVersion", "");
    }

    public static void setChapterExeData(String chapterExeData) {
        SpUtils.putUserInfo("chapterExeData", chapterExeData);
    }

    /**
     * 获取章节练习的数据
     *
     * @return
     */
    public static String getChapterExeData() {
        // Returned as the raw stored String with no parsing; neither login nor logout clears this
        // key.
        return (String) SpUtils.getUserInfo("chapterExeData", "");
    }

    //开关

    /**
     * 考试提醒开关
     *
     * @param checkView
     */
    public static void setTestNoticeSwitch(boolean checkView) {
        SpUtils.putUserInfo("TestNoticeSwitch", checkView);
    }

    /**
     * 获取考试提醒开关
     *
     * @return
     */
    public static boolean getTestNoticeSwitch() {
        // The default false applies only before the first logout, because LoginOut writes true to
        // this and the other notice switches.
        return (boolean) SpUtils.getUserInfo("TestNoticeSwitch", false);
    }

    /**
     * 课程提醒开关
     *
     * @param checkView
     */
    public static void setLessonNoticeSwitch(boolean checkView) {
        SpUtils.putUserInfo("LessonNoticeSwitch", checkView);
    }

    /**
     * 获取课程提醒开关
     *
     * @return
     */
    public static boolean getLessonNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("LessonNoticeSwitch", false);
    }

    /**
     * 保存学习提醒开关
     *
     * @param checkView
     */
    public static void setStudyNoticeSwitch(boolean checkView) {
        SpUtils.putUserInfo("StudyNoticeSwitch", checkView);
    }

    /**
     * 获取学习提醒开关
     *
     * @return
     */
    public static boolean getStudyNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("StudyNoticeSwitch", false);
    }

    public static void setStudyOnWifiNoticeSwitch(boolean checkView) {
        SpUtils.putUserInfo("StudyOnWifiNoticeSwitch", checkView);

    }

    /**
     * 获取学习视频仅在wifi状态下提醒开关
     *
     * @return
     */
    public static boolean getStudyOnWifiNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("StudyOnWifiNoticeSwitch", false);
    }

    /**
     * 企业报名提醒
     *
     * @param checkView
     */
    public static void setEnrollNoticeSwitch(boolean checkView) {
        SpUtils.putUserInfo("EnrollNoticeSwitch", checkView);

    }

    /**
     * 获取企业报名提醒开关
     *
     * @return
     */
    public static boolean getEnrollNoticeSwitch() {
        return (boolean) SpUtils.getUserInfo("EnrollNoticeSwitch", false);
    }

    /**
     * 角标设置
     *
     * @return
     */
    public static boolean isDefaultSwitch() {
        return (boolean) SpUtils.getUserInfo("DefaultSwitch", false);
    }

    public static void setDefaultSwitch(boolean DefaultSwitch) {
        SpUtils.putUserInfo("DefaultSwitch", DefaultSwitch);

    }

    /**
     * 设置用户个人信息
     */
    public static void setUserInfoEntity(UserInfoEntity entity) {
        // Kept under "userInfoEntity", a different key from the "userInfo" bean saved at login,
        // and LoginOut does not clear it.
        SpUtils.putUserInfo("userInfoEntity", GsonUtil.parseTypeToString(entity));
    }

    /**
     * @return 获取用户个人信息
     */
    public static UserInfoEntity getUserInfoEntity() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("userInfoEntity", ""), UserInfoEntity.class);
    }

    /**
     * 试题字体
     *
     * @param textsize
     */
    public static void setExerciseTextsize(int textsize) {
        SpUtils.putUserInfo("textsize", textsize);
    }

    /**
     * 获取试题字体
     *
     * @return
     */
    public static int getExerciseTextsize() {
        // Reads 1 when no size was stored; the int is kept as given, with no range check.
        return (int) SpUtils.getUserInfo("textsize", 1);
    }

    /**
     * 记录试题的显示方式，默认为列表
     * 1 列表 2 网格选题
     */
    public static void setLoadListType(int listtype) {
        SpUtils.putUserInfo("listtype", listtype);
    }

    public static int getLoadListType() {
        // The default 1 is the list mode described above; 2 selects the grid.
        return (int) SpUtils.getUserInfo("listtype", 1);
    }


    /**
     * 消息id
     *
     * @param msgID
     */
    public static void setMsgId(String msgID) {
        SpUtils.putUserInfo("msgId", msgID);
    }

    public static String getMsgId() {
        return (String) SpUtils.getUserInfo("msgId", "");
    }

    /**
     * 视频最后播放到的页面
     */
    public static void setVideoPlayPage(int position) {
        SpUtils.putUserInfo("pagePos", position);

    }

    public static int getVideoPlayPage() {
        // The default 1 applies only when the key was never written; LoginOut and ChangeClass both
        // write 0.
        return (int) SpUtils.getUserInfo("pagePos", 1);
    }


    /**
     * 护眼模式
     *
     * @return
     */
    public static boolean getProtectEyesMode() {
        return (boolean) SpUtils.getUserInfo("protectEyesMode", false);
    }

    /**
     * 护眼模式
     *
     * @param isChecked
     */
    public static void setProtectEyesMode(boolean isChecked) {
        SpUtils.putUserInfo("protectEyesMode", isChecked);
    }

    /**
     * 视频课堂拖动开关 默认关
     */
    public static boolean getTheDrag() {
        return (boolean) SpUtils.getUserInfo("course_drag_switch", false);
    }

    public static void setTheDrag(boolean isChecked) {
        SpUtils.putUserInfo("course_drag_switch", isChecked);
    }

    public static void setAD(AdvertisementEntity advertisementEntity) {
        SpUtils.putUserInfo("ad_json", GsonUtil.parseTypeToString(advertisementEntity));
    }

    public static AdvertisementEntity getAD() {
        // As with the other JSON getters, an unset key passes "" to GsonUtil.
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("ad_json", ""), AdvertisementEntity.class);
    }

    public static void setBindMobileInfo(BindMobileEntity entity) {
        SpUtils.putUserInfo("bindMobileInfo", GsonUtil.parseTypeToString(entity));
    }

    public static BindMobileEntity getBindMobileEntity() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("bindMobileInfo", ""), BindMobileEntity.class);
    }


    //在线考试模块

    public static void setQualificationTypeBean(QualificationTypeBean qualificationTypeBean) {
        // Qualification type, job type and operation item are each stored as JSON under their own
        // key, so saving one does not update the others.
        SpUtils.putUserInfo("QualificationTypeBean", GsonUtil.parseTypeToString(qualificationTypeBean));
    }

    public static QualificationTypeBean getQualificationTypeBean() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("QualificationTypeBean", ""), QualificationTypeBean.class);

    }

    public static void setJobTypeBeanTypeBean(QualificationTypeBean.JobTypeBean jobTypeBean) {
        SpUtils.putUserInfo("JobTypeBean", GsonUtil.parseTypeToString(jobTypeBean));

    }

    public static QualificationTypeBean.JobTypeBean getJobTypeBeanTypeBean() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("JobTypeBean", ""), QualificationTypeBean.JobTypeBean.class);

    }

    public static void setOperItemTypeBean(QualificationTypeBean.JobTypeBean.operItemTypeBean operItemTypeBean) {
        SpUtils.putUserInfo("operItemTypeBean", GsonUtil.parseTypeToString(operItemTypeBean));

    }

    public static QualificationTypeBean.JobTypeBean.operItemTypeBean getOperItemTypeBean() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("operItemTypeBean", ""), QualificationTypeBean.JobTypeBean.operItemTypeBean.class);

    }

    public static void setExamType(String ExamType) {
        SpUtils.putUserInfo("ExamType", ExamType);
    }

    public static String getExamType() {
        return (String) SpUtils.getUserInfo("ExamType", "");

    }

    public static void setAreaBean(AreaBean areaBean) {
        SpUtils.putUserInfo("AreaBean", GsonUtil.parseTypeToString(areaBean));

    }

    public static AreaBean getAreaBean() {
        return GsonUtil.parseJsonStringToType((String) SpUtils.getUserInfo("AreaBean", ""), AreaBean.class);
    }

    public static void set_Qualification_selected_index(int qusi) {
        SpUtils.putUserInfo("Qualification_selected_index", qusi);
    }

    public static int get_Qualification_selected_index() {
        // All four selected-index keys read 1 when unset.
        return (int) SpUtils.getUserInfo("Qualification_selected_index", 1);

    }

    public static void set_job_selected_index(int qusi) {
        SpUtils.putUserInfo("job_selected_index", qusi);

    }

    public static int get_job_selected_index() {
        return (int) SpUtils.getUserInfo("job_selected_index", 1);

    }

    public static void set_action_selected_index(int qusi) {
        SpUtils.putUserInfo("action_selected_index", qusi);

    }

    public static int get_action_selected_index() {
        return (int) SpUtils.getUserInfo("action_selected_index", 1);

    }

    public static void set_show_selected_index(int qusi) {
        SpUtils.putUserInfo("show_selected_index", qusi);

    }

    public static int get_show_selected_index() {
        return (int) SpUtils.getUserInfo("show_selected_index", 1);

    }

    public static void setTjInterprise(boolean TjStatus) {
        SpUtils.putUserInfo("TjInterprise", TjStatus);

    }

    public static boolean getTjInterprise() {
        return (boolean) SpUtils.getUserInfo("TjInterprise", false);

    }

    public static void setCompititionAreaName(String compititionAreaName) {
        SpUtils.putUserInfo("compititionAreaName", compititionAreaName);

    }

    public static String getCompititionAreaName() {
        return (String) SpUtils.getUserInfo("compititionAreaName", "");

    }

    public static void setCompititionAreaCode(String compititionAreaCode) {
        SpUtils.putUserInfo("compititionAreaCode", compititionAreaCode);

    }

    public static String getCompititionAreaCode() {
        return (String) SpUtils.getUserInfo("compititionAreaCode", "");

    }

    public static void setCompititionDeptCode(String compititionDeptCode) {
        SpUtils.putUserInfo("compititionDeptCode", compititionDeptCode);

    }

    public static String getCompititionDeptCode() {
        return (String) SpUtils.getUserInfo("compititionDeptCode", "");

    }

    public static void setCompititionDeptName(String compititionDeptName) {
        SpUtils.putUserInfo("compititionDeptName", compititionDeptName);
    }

    public static String getCompititionDeptName() {
        return (String) SpUtils.getUserInfo("compititionDeptName", "");

    }

    public static void setAppversion(String appversion) {
        SpUtils.putUserInfo("appversion", appversion);

    }

    public static String getAppversion() {
        return (String) SpUtils.getUserInfo("appversion", "");

    }

    public static void setContestId(String contestId) {
        SpUtils.putUserInfo("contestId", contestId);
    }

    public static String getContestId() {
        return (String) SpUtils.getUserInfo("contestId", "");
    }

    public static void clearCompititionInfo() {
        // Resets all fourteen competition keys to "": the area and dept names and codes, the
        // contest id, and the three area, dept and deptCode levels; LoginOut calls this.
        setCompititionAreaName("");
        setCompititionAreaCode("");
        setCompititionDeptCode("");
        setCompititionDeptName("");
        setContestId("");
        setArea1("");
        setArea2("");
        setArea3("");
        setDept1("");
        setDept2("");
        setDept3("");
        setDeptCode1("");
        setDeptCode2("");
        setDeptCode3("");
    }

    public static void setArea1(String area1) {
        SpUtils.putUserInfo("area1", area1);
    }

    public static String getArea1() {
        return (String) SpUtils.getUserInfo("area1", "");
    }

    public static void setArea2(String area2) {
        SpUtils.putUserInfo("area2", area2);
    }

    public static String getArea2() {
        return (String) SpUtils.getUserInfo("area2", "");
    }

    public static void setArea3(String area3) {
        SpUtils.putUserInfo("area3", area3);
    }

    public static String getArea3() {
        return (String) SpUtils.getUserInfo("area3", "");
    }

    public static void setDept1(String dept1) {
        SpUtils.putUserInfo("dept1", dept1);
    }

    public static String getDept1() {
        return (String) SpUtils.getUserInfo("dept1", "");
    }

    public static void setDept2(String dept2) {
        SpUtils.putUserInfo("dept2", dept2);
    }

    public static String getDept2() {
        return (String) SpUtils.getUserInfo("dept2", "");

    }

    public static void setDept3(String dept3) {
        SpUtils.putUserInfo("dept3", dept3);
    }

    public static String getDept3() {
        return (String) SpUtils.getUserInfo("dept3", "");
    }

    public static void setDeptCode1(String deptCode1) {
        SpUtils.putUserInfo("deptCode1", deptCode1);
    }

    public static String getDeptCode1() {
        return (String) SpUtils.getUserInfo("deptCode1", "");
    }

    public static void setDeptCode2(String deptCode2) {
        SpUtils.putUserInfo("deptCode2", deptCode2);
    }

    public static String getDeptCode2() {
        return (String) SpUtils.getUserInfo("deptCode2", "");
    }

    public static void setDeptCode3(String deptCode3) {
        SpUtils.putUserInfo("deptCode3", deptCode3);
    }

    public static String getDeptCode3() {
        return (String) SpUtils.getUserInfo("deptCode3", "");
    }

    //首页积分兑换弹窗
    public static void setShowPointsExchangeDialog(String nowData) {

        // Uses the key "nowData", separate from "isCaveatDialogTime", so the two dialogs keep
        // their times apart.
        SpUtils.putUserInfo("nowData", nowData);
    }

    public static String getShowPointsExchangeDialog() {

        return (String) SpUtils.getUserInfo("nowData", "");
    }


    public static String getempTaskId() {
        return (String) SpUtils.getUserInfo("empTaskId", "");
    }

    public static void setempTaskId(String empTaskId) {
        SpUtils.putUserInfo("empTaskId", empTaskId);
    }

    //判断隐私协议是否阅读过
    public static boolean hasReadpolicy() {
        // Reads the same "FirstXie" key as isFirstXie, so the two getters always agree.
        return (boolean) SpUtils.getUserInfo("FirstXie", false);

    }


    public static void setHasReadPolicy(boolean status) {
        SpUtils.putUserInfo("FirstXie", status);
    }

    public static void setPrivacyPolicyDate(String privacyPolicyDate) {

        SpUtils.putUserInfo("privacyPolicyDate", privacyPolicyDate);
    }

    //获取隐私协议最后的一次更新日期
    public static String getPrivacyPolicyDate() {
        return (String) SpUtils.getUserInfo("privacyPolicyDate", "");

    }

    //登陆协议已读
    public static boolean hasReadLoginpolicy() {
      // LoginOut resets this to false, along with the video and live policy flags below.
      return (boolean) SpUtils.getUserInfo("ReadLoginpolicy", false);

    }

    public static void setHasReadLoginPolicy(boolean status) {
        SpUtils.putUserInfo("ReadLoginpolicy", status);

    }

    //Q视频隐私协议已读未读标识
    public static void setHasReadPolyvPolicy(boolean status) {
        SpUtils.putUserInfo("HasReadPolyvPolicy", status);

    }

    public static boolean hasReadPolyvPolicy() {
        return (boolean) SpUtils.getUserInfo("HasReadPolyvPolicy", false);

    }

    //直播隐私协议已读未读标识
    public static void setHasReadLivePolicy(boolean status) {
        SpUtils.putUserInfo("hasReadLivePolicy", status);

    }

    public static boolean hasReadLivePolicy() {
        return (boolean) SpUtils.getUserInfo("hasReadLivePolicy", false);

    }

    //清晰度
    public static String getOpenBitRateView() {
        //0 课程清晰默认自由切换码率  1超清， 2清晰 ， 3标清， 4 流畅为固定码率
        return (String) SpUtils.getUserInfo("openBitRateView", "0");

    }

    /**
     * Stored as a String; getOpenBitRateView reads "0" when unset, which its inline note gives as
     * free switching, while 1 to 4 are fixed rates.
     */
    public static void setOpenBitRateView(String status) {
        SpUtils.putUserInfo("openBitRateView", status);

    }

    //人脸认证
    public static boolean isFaceCheck() {
        // LoginOut does not reset this key or "hasReadFaceInfoPolicy", so both survive a logout.
        return (boolean) SpUtils.getUserInfo("isFaceCheck", false);

    }

    public static void setFaceCheck(boolean status) {
        SpUtils.putUserInfo("isFaceCheck", status);

    }

    //人脸信息收集条款
    public static boolean hasReadFaceInfoPolicy() {
        return (boolean) SpUtils.getUserInfo("hasReadFaceInfoPolicy", false);

    }

    public static void setHasReadFaceInfoPolicy(boolean status) {
        SpUtils.putUserInfo("hasReadFaceInfoPolicy", status);

    }

    //员工所在地市的areaCode
    public static void setDeptAreaCode(String deptAreaCode) {
        SpUtils.putUserInfo("deptAreaCode", deptAreaCode);

    }

    public static String getDeptAreaCode() {
        return (String) SpUtils.getUserInfo("deptAreaCode", "");

    }

    /**
     * 修改记录弹窗时间
     */
    public static void setisCaveatDialogTime(String nowData) {

        // Stored as whatever string the caller passes; it is kept apart from the points-exchange
        // "nowData" key.
        SpUtils.putUserInfo("isCaveatDialogTime", nowData);
    }

    public static String getisCaveatDialogTime() {

        return (String) SpUtils.getUserInfo("isCaveatDialogTime", "");
    }

}
