package com.talrodor.anquantaida.entity;

/**
 * Result of one exam run. isPass and status are plain ints with no range check here.
 */
public class ExeResultEntity {
    public String ruleName; //考试方案名称
    public String id;
    public String ruleCode; //考试方案编码
    public int totalErrorNum;   //总错题数量
    public int examScore;   //得分
    public int examDuration;    //得分时长
    public int isPass;  //是否通过(1 通过 ，2不通过，其他 未考) 0：未通过 ，1：已通过
    public int status;
    public String remark;
    public int dropNum;	//已扣题数量
    public double integral;	//获得积分

}
