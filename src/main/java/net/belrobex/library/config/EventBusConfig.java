/*
 * Integer type codes placed on EventBusEntity so subscribers can tell events apart; every value
 * here is distinct. DownloadService sends DOWNLOAD_SIZE, DOWNLOAD_ERROR, DOWNLOAD_EXIST and
 * DOWNLOAD_COMPLETE_INSTARLL.
 */
package net.belrobex.library.config;

public class EventBusConfig {
    public static final int RESH_BAR_IM         = 90008;//清理本地
    public static final int NETWORK_OFF         = 90000;//网络断开提示入库
    /**
     * Carries an int progress in hundredths of a percent, so 2500 means 25.00 percent.
     */
    public static final int DOWNLOAD_SIZE       = 90001;//下载进度
    public static final int DOWNLOAD_ERROR      = 90002;//下载失败
    public static final int DOWNLOAD_EXIST      = 90003;//文件已存在
    public static final int SELECT_IM_IMG       = 90004;//选择聊天图片后，回调
    public static final int RESH_ADDRESS        = 90005;//重新绑定地址簿
    public static final int IM_LOGIN            = 90006;//重新登入
    public static final int IM_QUIT             = 90007;//退出登入
    public static final int RESH_CHAT_LIST      = 90009;//更新会话列表L
    public static final int SEARCH_GROUP_MSG    = 90010;//搜索群聊天消息
    public static final int RESH_COLUMN         = 30010;//刷新栏目
    public static final int RESH_SINGLE_CHAT    = 10036;//刷新单聊
    public static final int RESH_GROUP_CHAT     = 10037;//刷新群聊
    public static final int MESSAGE_NO_DISTURBING    = 10046;//提醒
    public static final int DOWNLOAD_COMPLETE_INSTARLL    = 90020;// 下载安装后台消息

}
