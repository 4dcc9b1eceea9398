/*
 * Defines string key constants for user, child, class, notification and app-state settings, so
 * code reads and writes values under these exact names.
 */
package com.minevex.parent.app;

public class Setting {
	//用户id
	public static final String USERID = "user_id";
	//用户密码
	public static final String PASSWORD = "password";
	//用户电话号码
	public static final String MOBILE = "mobile";
	//用户生日
	public static final String BIRTHDAY = "birthday";
	//学生名
	public static final String CHILDNAME = "childName";
	//学生id
	public static final String CHILDID = "childId";
	//班级id
	public static final String CLASSID = "classId";
	//园所id
	public static final String NURSERYID = "nurseryId";
	//班级名
	public static final String CLASSNAME = "className";
	//是否接收新消息（通知）
	public static final String RECEIVENEWMESSAGE = "receiveNewMessage";
	//语音
	public static final String VOICE = "voice";
	//震动
	public static final String SHAKE = "shake";

	public static final String GUIDE = "guide";
	//软件是否购买
	public static final String ISPAY = "isPay";
	//推送消息id
	public static final String PUSH_CLIENT_ID = "pushClientId";
	public static final String SETTING_INIT = "setting_init";
	public static final String WELCOME_UPDATE_TIME = "welcomeUpdateTime";
	public static final String WELCOME_DEFAULT = "welcomeDefault";
	//通知开关
	public static final String NOTITOGGLE="notitoggle";
	/**
	 * START_TIME, END_TIME and SETTING_INIT use snake_case while most keys use camelCase, so a
	 * search for the stored text must match it exactly.
	 */
	public static final String START_TIME = "start_time";
	public static final String END_TIME = "end_time";
	public static final String CHECK_PERMISSION = "check_permission";
	/**
	 * The stored key is the singular "selectColumn", not the constant's name.
	 */
	public static final String SELECT_COLUMNS = "selectColumn";

}
