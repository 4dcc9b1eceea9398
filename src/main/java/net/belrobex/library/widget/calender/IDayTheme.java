package net.belrobex.library.widget.calender;

/**
 * Colours, sizes and mode read by a month view while drawing. The colour values go straight to
 * Paint.setColor, so they are ARGB ints, not resource ids.
 */
public interface IDayTheme {

    /**
     * 是不是流畅模式
     *
     * @return int
     */
    int smoothMode();

    /**
     * 日历单元格高度
     *
     * @return int
     */
    int dateHeight();

    /**
     * 选中背景。画圆形用
     *
     * @return int
     */
    int colorSelectBG();

    /**
     * 选中日的文字颜色
     *
     * @return int
     */
    int colorSelectDay();

    /**
     * 今日的字体颜色
     *
     * @return int
     */
    int colorToday();

    /**
     * 平日的字体颜色
     *
     * @return int
     */
    int colorWeekday();

    /**
     * 周末的字体颜色
     *
     * @return int
     */
    int colorWeekend();

    /**
     * 不可选周的字体颜色
     *
     * @return int
     */
    int colorMonthView();

    /**
     * 工作日颜色
     *
     * @return int
     */
    int colorWork();

    /**
     * 休息日颜色
     *
     * @return int
     */
    int colorRest();

    /**
     * 描述信息颜色
     *
     * @return int
     */
    int colorDesc();

    /**
     * 体装饰
     *
     * @return int
     */
    int colorDecor();

    /**
     * 分割线
     *
     * @return int
     */
    int colorLine();

    /**
     * 日期字体大小
     *
     * @return int
     */
    int sizeDay();

    /**
     * 描述信息大小
     *
     * @return int
     */
    int sizeDesc();

    /**
     * 标记信息大小
     *
     * @return int
     */
    int sizeDecor();

}
