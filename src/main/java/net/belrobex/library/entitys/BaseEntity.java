/*
 * Serializable base entity that carries one untyped payload, dataMsg, which subclasses inherit
 * through its getter and setter.
 */
package net.belrobex.library.entitys;

import java.io.Serializable;

/**
 * 描述: 基类
 */
/*库文件可以优化扩展为泛型*/
public class BaseEntity implements Serializable {
    private Object dataMsg;

    public Object getDataMsg() {
        return dataMsg;
    }

    public void setDataMsg(Object dataMsg) {
        this.dataMsg = dataMsg;
    }
}
