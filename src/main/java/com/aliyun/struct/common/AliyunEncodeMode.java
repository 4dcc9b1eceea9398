/*
 * Two plain constants with no fields; their names are the only data they carry.
 */
package com.aliyun.struct.common;

/**
 * 编码方式：硬编或软编
 */
public enum AliyunEncodeMode {
    HardwareEncode, SortEncode
}
