/*
 * One wheel row: title is shown by ArrayWheelAdapter, chooseStatus 1 darkens that title, and type
 * is stored and returned unchanged.
 */
package net.belrobex.library.widget.wheel;

/**
 * 滚轮数据项
 */
public class CodeItem {
    private String title;   //显示文字
    private int type;   //业务类型
    private int chooseStatus;   //1 选中, 0 未选中

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(int chooseStatus) {
        this.chooseStatus = chooseStatus;
    }
}
