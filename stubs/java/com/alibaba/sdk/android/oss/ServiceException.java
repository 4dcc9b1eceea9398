// Stand-in for Aliyun OSS's com.alibaba.sdk.android.oss.ServiceException (an error answered by the server).
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
}
