package net.belrobex.library.widget.column;

/**
 * 可拖拽排序的栏目数据, 以 id 区分
 */
public interface IDragEntity {
    int getId();
}
