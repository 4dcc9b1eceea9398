package net.belrobex.library.widget.dialog;

/**
 * <p>@Description: 提示框结果回调
 */
public interface PromptDialogInterface {

    /**
     * 左边按钮点击
     */
    void leftClickInterface();

    /**
     * 右边按钮点击
     */
    void rightClickInterface();
}
