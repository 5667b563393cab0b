/*
 * Loads online and graduation exam information and question lists, handing each to the view
 * through RequestPresenter.request with the loading dialog shown. The two graduation question
 * calls receive a loosely typed list and pass it through asExamInfo first, so their callbacks get
 * ExamInfoEntity items.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.OnlineExamContract;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.List;

/**
 * 在线考试 / 结业考试：考试信息和试题。结业考试的题目实体（JLExamInfoEntity、HumanSocEntiy）与 ExamInfoEntity 同字段（选项 quesOptions 即 quesOption），转成后者交给页面。
 */
public class OnlineExamPresenter extends RequestPresenter<OnlineExamContract.v> implements OnlineExamContract.p {
    public OnlineExamPresenter(OnlineExamContract.v view) {
        super(view);
    }

    /**
     * Converts by a JSON round trip: the list is serialised with GsonUtil and parsed back as
     * ExamInfoEntity, so the result depends on the source items sharing field names with
     * ExamInfoEntity.
     */
    private static List<ExamInfoEntity> asExamInfo(Object list) {
        return GsonUtil.parseJsonArrayStringToList(GsonUtil.parseTypeToString(list), ExamInfoEntity.class);
    }

    @Override
    public void getHumanSociety(String classStuId, String ruleId) {
        request(RetrofitFactory.getInstance().getHumanSociety(classStuId, ruleId),
                list -> getView().onGetHumanSociety(asExamInfo(list)));
    }

    @Override
    public void getGraduationExamQuestionList(String ruleId, String classStuId) {
        // The service takes classStuId first, the reverse of this method's parameter order.
        request(RetrofitFactory.getInstance().getGraduationExamQuestionList(classStuId, ruleId),
                list -> getView().onGetGraduationExamQuestionList(asExamInfo(list)));
    }

    @Override
    public void getOnlineExamInfo(String classStuId) {
        request(RetrofitFactory.getInstance().onlineExamInfo(classStuId),
                entity -> getView().onGetOnlineExamInfo(entity));
    }

    @Override
    public void startExam(String examId, String classStuId) {
        // classStuId goes to the service before examId, the reverse of the parameters here.
        request(RetrofitFactory.getInstance().onlineExam(classStuId, examId), list -> getView().onGetExamList(list));
    }
}
