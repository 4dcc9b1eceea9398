package com.minevex.parent.entity;

/**
 * 宝宝签到记录
 */
public class ClockRecordEntity extends SignsEntity {

}
