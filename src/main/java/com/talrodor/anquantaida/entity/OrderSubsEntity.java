/*
 * Pairs a version string with a list of question beans and holds no logic.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * 订阅实体类
 */
public class OrderSubsEntity {
    public String version;
    public List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questions;
}
