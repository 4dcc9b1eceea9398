package com.minevex.parent.entity;

/**
 * 时刻动态详情
 */
public class MomentDetailsEntity extends MomentEntity {

}
