/*
 * Read-only data object for one column entry, exposing its id, name, target class name and image
 * name, and usable by the drag widget through IDragEntity.
 */
package net.belrobex.library.entitys;

import net.belrobex.library.widget.column.IDragEntity;

/**
 * 描述: 栏目，由assets/AllColumn.json解析；className为点击打开的Activity全名，imgSelect为mipmap图片名
 */
public class TitleEntity extends BaseEntity implements IDragEntity {
    private int id;
    private String name;
    private String className;
    private String imgSelect;

    /**
     * Satisfies the IDragEntity contract with the stored id.
     */
    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Holds a resource name, which BaseViewUtils.getResId can turn into an id with the type
     * mipmap.
     */
    public String getImgSelect() {
        return imgSelect;
    }
}
