/*
 * Data object for one bottom tab: the normal and selected image values, a label, a badge count and
 * a flag for whether the badge shows the count.
 */
package net.belrobex.library.entitys;

/**
 * 描述: 底部tab，number为角标数
 */
public class TabBarEntity extends BaseEntity {
    private int imageNormal;
    private int imageSelect;
    private String name;
    /**
     * The badge count starts at 0.
     */
    private int number;
    /**
     * true显示数字角标，false只显示红点
     */
    private boolean num = true;

    public int getImageNormal() {
        return imageNormal;
    }

    public void setImageNormal(int imageNormal) {
        this.imageNormal = imageNormal;
    }

    public int getImageSelect() {
        return imageSelect;
    }

    public void setImageSelect(int imageSelect) {
        this.imageSelect = imageSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * This class has no setter for num, and its initial value is true.
     */
    public boolean isNum() {
        return num;
    }
}
