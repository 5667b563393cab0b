/*
 * Fetches the face-to-face course table of the stored class student and submits sign-in or
 * sign-out, sending each answer to the matching view callback. When loading the table it also
 * picks which course to focus on.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.FaceClassTableContact;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 面授课签到表：重新取班级的面授课程（user/getAllClassCourse.do），并提交签到/签退（user/signInAndSignOut.do）。
 */
public class FaceClassTablePresenter extends RequestPresenter<FaceClassTableContact.view> implements FaceClassTableContact.presenter {
    public FaceClassTablePresenter(FaceClassTableContact.view view) {
        super(view);
    }

    /**
     * 回来的 position 是正在上课（timeStatus 1）的第一节课，没有则为 0
     */
    @Override
    public void getFaceClass(CheckOrOutEntity checkOrOutEntity) {
        // The class student id is read from LocalModle at call time.
        request(RetrofitFactory.getInstance().getClassCheckOrOut(LocalModle.getClassStuID()), entity -> {
            // A null answer is dropped and the view is not called.
            if (entity == null) {
                return;
            }
            int position = 0;
            // A missing course list leaves position 0. Example: timeStatus values 0, 1, 1 give
            // position 1; with no value of 1, position stays 0.
            if (entity.getClassCourseData() != null) {
                for (int i = 0; i < entity.getClassCourseData().size(); i++) {
                    if (entity.getClassCourseData().get(i).getTimeStatus() == 1) {
                        position = i;
                        break;
                    }
                }
            }
            getView().onGetFaceClass(entity, position);
        });
    }

    /**
     * state 1 签到，2 签退
     */
    @Override
    public void activitySigned(String classStuId, String classCourseId, double lat, double lng, String address, final int state) {
        request(RetrofitFactory.getInstance().signType(classStuId, classCourseId, lat, lng, address, state), result -> {
            // Any state other than 1 goes to the sign-out callback.
            if (state == 1) {
                getView().onActivitySignedIn(result);
            } else {
                getView().onActivitySignedOut(result);
            }
        });
    }
}
