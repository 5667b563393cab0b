package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Login answer (login, experience login, password login, change class). user holds one entry per
 * class the member studies in, emp one entry per enterprise the member works in; userType tells
 * which kind of user this is (2 = enterprise employee). The whole entity and each bean are also
 * kept as JSON by LocalModle.
 */
public class UserInfoEntity {

    public String token;
    public int userType;
    public List<UserBean> user;
    public List<EmpBean> emp;

    /**
     * One class of the member: the class student record plus the home-page figures and switches
     * that RefreshHomeData later refreshes in place.
     */
    public static class UserBean {

        public String classStuId;
        public String memberId;
        public String memberName;
        public String nickName;
        public String portrait;
        public String className;
        //资格类型
        public String qualification;
        //培训类型
        public String trainType;
        //"1" 显示练习考试
        public String isShowExam;
        //"1" 人社班级
        public String isHumanSociety;
        //3 = 班长
        public int memberRole;
        public int classStatus;  // 科目三状态 0 已完成 1 未完成
        public boolean isMoniter;
        public boolean isJiLinHumanSociety;

        //播放与拍照开关
        public boolean playSwitch;
        public boolean isLoginPhoto;
        public boolean isLoginFacePhoto;
        //true 用活体检测拍照
        public boolean isDetectLive;
        public boolean faceCheckInAreaSwitch;
        public boolean faceRecognitionAreaSwitch;
        public boolean course_drag_switch;
        public boolean study_card_switch;
        public boolean answer_switch;

        //首页数据（RefreshHomeData）
        public String trainStartDate;
        public String trainEndDate;
        public String lastStuHoursDetailId;
        public int lastPlayDuration;
        public int lessonProgress;
        public double surplusHour;
        public double netTheoryAlreadyHour;
        public int classRank;
        public int signRank;
        public int studyRank;
        public int answerRank;
        public int examType;
        public boolean courseIsPass;
        public int unreadMessage;
        public boolean kungFuValueFlg;
        public int sumExamNum;
        public int kungFuValue;
        public boolean jobType;
        public String advertiseImg;
        public String advertiseId;
        public String areaCode;
        public String jobClassCode;
        public String operItemCode;
        public String qualTypeCode;
        public String tagType;

        public UserBean() {
        }

        /**
         * An empty bean, used when no login is stored.
         */
        public UserBean(boolean isJiLinHumanSociety) {
            this.isJiLinHumanSociety = isJiLinHumanSociety;
        }
    }

    /**
     * One employment of the member in an enterprise department. Parcelable, because dialogs get it
     * through their arguments Bundle.
     */
    public static class EmpBean implements Parcelable {

        public String deptEmpId;
        public String memberId;
        public String phone;
        public String stuName;
        public String nickName;
        public String portrait;
        public String deptId;
        public String deptName;
        //企业全称
        public String deptIndoName;
        //0 / 1 行业类型
        public int industry;
        public String industryName;
        public String expireDate;
        //"1" 有效
        public String status;
        //1 当前在线的企业
        public int onlineStatus;

        public EmpBean() {
        }

        protected EmpBean(Parcel in) {
            deptEmpId = in.readString();
            memberId = in.readString();
            phone = in.readString();
            stuName = in.readString();
            nickName = in.readString();
            portrait = in.readString();
            deptId = in.readString();
            deptName = in.readString();
            deptIndoName = in.readString();
            industry = in.readInt();
            industryName = in.readString();
            expireDate = in.readString();
            status = in.readString();
            onlineStatus = in.readInt();
        }

        /**
         * The write order must match the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deptEmpId);
            dest.writeString(memberId);
            dest.writeString(phone);
            dest.writeString(stuName);
            dest.writeString(nickName);
            dest.writeString(portrait);
            dest.writeString(deptId);
            dest.writeString(deptName);
            dest.writeString(deptIndoName);
            dest.writeInt(industry);
            dest.writeString(industryName);
            dest.writeString(expireDate);
            dest.writeString(status);
            dest.writeInt(onlineStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EmpBean> CREATOR = new Creator<EmpBean>() {
            @Override
            public EmpBean createFromParcel(Parcel in) {
                return new EmpBean(in);
            }

            @Override
            public EmpBean[] newArray(int size) {
                return new EmpBean[size];
            }
        };
    }
}
