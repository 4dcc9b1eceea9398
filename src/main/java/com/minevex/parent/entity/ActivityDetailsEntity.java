package com.minevex.parent.entity;

/**
 * 班级活动通知详情
 */
public class ActivityDetailsEntity extends ActivityNoticeEntity {

}
