/*
 * Declares a join-company contract. The presenter fetches departments for an employee, loads
 * person job types, and adds an employee with department, job code, name, mobile, id card and
 * company id. The view receives a DepartmentEntity, a list of JobCodeEntity and the new
 * UserInfoEntity.EmpBean.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.DepartmentEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

public interface JoinCompanyContact {
        interface presenter extends BasePresenter{
            void getDepartment(String empId);
            void getTjPersonType();
            /**
             * deptId and comId are Strings here, while HomeActivityContact.changeClass takes an
             * int deptId, so a caller moving ids between them may need to convert.
             */
            void addEmployee(String deptId, String jobCode, String empName, String empMobile, String empIdCard, String comId);
        }

        interface view extends BaseView {
            void getDepartmentSuccess(DepartmentEntity departmentString);
            void getTjPersonTypeSuccess(List<JobCodeEntity> departmentString);
            void addEmployeeSuccess(UserInfoEntity.EmpBean empBean);
        }
    }
