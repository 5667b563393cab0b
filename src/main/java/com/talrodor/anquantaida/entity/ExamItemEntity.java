/*
 * Tracks the answer state of a single question with five int codes: 0 unselected, 1 selected, 2
 * skipped, 3 right and 4 wrong. One constructor keeps only an option string, and the other pairs a
 * question id with a state.
 */
package com.talrodor.anquantaida.entity;

public class ExamItemEntity {
    /**
     * 每题所属类型
     */
    /**
     * 未选择为0；开始就是为0
     */
    public static final int quesType_done = 0;
    /**
     * 已选择为1；选择某项时为1
     */
    public static final int quesType_doing = 1;
    /**
     * 未答题为2；页面滑动是为2
     */
    public static final int quesType_undo = 2;
    /**
     * 正确为3；交卷时判断为3
     */
    public static final int quesType_right = 3;
    /**
     * 错误为4；交卷时判断为4
     */
    public static final int quesType_error = 4;
    /**
     * 删除题得时候用这个
     */
    public int isRight;
    /**
     * 选项
     */
    public String quesOption;
    /**
     * 题ID
     */
    public int quesId;
    /**
     * 当前题状态
     */
    public int quesType;

    /**
     * @param quesOption    选项
     */
    public ExamItemEntity(String quesOption) {
        // Only the option is set here, so quesType stays at the default 0, which equals
        // quesType_done.
        this.quesOption = quesOption;
    }

    public ExamItemEntity(int quesId, int quesType) {
        this.quesId = quesId;
        this.quesType = quesType;
    }


}
