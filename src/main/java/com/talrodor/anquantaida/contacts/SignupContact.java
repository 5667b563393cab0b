/*
 * Contract for sign-up: lookups of work units and job codes fill the form, then addStudent or
 * editStudent submits it. getEditInfo loads an existing entry through getEditInfoSuccess.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.EditInfoEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.WorkUnitXEntity;

import java.util.List;

public interface SignupContact {

    interface presenter extends BasePresenter {
        void getWorkUnit(String code);

        /**
         * Narrows the lookup by szwTrade and returns WorkUnitXEntity objects, where getWorkUnit
         * returns plain strings.
         */
        void getWorkUnitX(String code, String szwTrade);

        void getJobCode();

        /**
         * Nine positional strings: a swapped pair still compiles, so callers must keep this exact
         * order.
         */
        void addStudent(String memberId, String classId, String mName, String mMobile, String mUnit,
                        String mJobCode, String mJob, String remark, String questionId);

        void getEditInfo(String classStuId, String memberId);

        /**
         * Same fields as addStudent plus the classStuId of the entry being edited; the result comes
         * back through addStudentSuccess as well.
         */
        void editStudent(String memberId, String classId, String mName, String mMobile, String mUnit,
                         String mJobCode, String mJob, String remark, String classStuId, String questionId);
    }

    interface view extends BaseView {
        void workUnitSuccess(List<String> workUnitEntities);

        void workUnitxSuccess(List<WorkUnitXEntity> workUnitEntities);

        void jobCodeSuccess(List<JobCodeEntity> jobCodeEntities);

        void addStudentSuccess(String s);

        void getEditInfoSuccess(EditInfoEntity editInfoEntity);
    }
}
