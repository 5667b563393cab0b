package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * The employee's task list (task list of getTask), shown by TaskActivity.
 */
public class TaskEntity {
    public int sumIntegral;
    public List<TaskBean> tasks;

    public static class TaskBean {
        //0 每日一题 1 每周一练 2 每月一考 3 安全知识库
        public int taskType;
        public int taskNum;
        public int completeNum;
        public int integral;
    }
}
