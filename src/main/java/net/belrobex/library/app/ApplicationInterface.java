package net.belrobex.library.app;

/**
 * Application hooks; BaseApplication calls init from onCreate.
 */
public interface ApplicationInterface {
    void init();  //创建文件夹

    String getRootUrl(); //跟路径

    String parseJson(String json);

    boolean getBuildTypes(); //true程序员模式 线上模式
}
