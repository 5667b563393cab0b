package com.talrodor.anquantaida.entity;

/**
 * One public mock exam of the member (examOnline/memberExam.do). The record is the mock exam
 * info of MockInfoEntity (memberExamId, ruleId, duration, marks, free or paid), so it extends it.
 */
public class PublicMockExamInfoEntity extends MockInfoEntity {
}
