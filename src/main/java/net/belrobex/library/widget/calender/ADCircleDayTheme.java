/*
 * Fixed look for the month calendar: colors as 0xAARRGGBB values with full alpha, a row height,
 * text sizes and a smoothing mode of 0 for the drawing code to read.
 */
package net.belrobex.library.widget.calender;

/**
 * 圆形选中样式的月历主题
 */
public class ADCircleDayTheme implements IDayTheme {
    @Override
    public int smoothMode() {
        return 0;
    }

    @Override
    public int dateHeight() {
        // Read in dp; MonthView multiplies it by screen density, so 50 gives 150 pixels at density
        // 3.
        return 50;
    }

    @Override
    public int colorSelectBG() {
        // The same blue is used for the selected day's background and for today.
        return 0xFF2AA4F4;
    }

    @Override
    public int colorSelectDay() {
        return 0xFFFFFFFF;
    }

    @Override
    public int colorToday() {
        return 0xFF2AA4F4;
    }

    @Override
    public int colorWeekday() {
        return 0xFF333333;
    }

    @Override
    public int colorWeekend() {
        return 0xFF999999;
    }

    @Override
    public int colorMonthView() {
        return 0xFFCCCCCC;
    }

    @Override
    public int colorWork() {
        return 0xFF6FBA2C;
    }

    @Override
    public int colorRest() {
        return 0xFFEA5550;
    }

    @Override
    public int colorDesc() {
        return 0xFF999999;
    }

    @Override
    public int colorDecor() {
        return 0xFFFF0000;
    }

    @Override
    public int colorLine() {
        return 0xFFEEEEEE;
    }

    @Override
    public int sizeDay() {
        return 14;
    }

    @Override
    public int sizeDesc() {
        return 10;
    }

    @Override
    public int sizeDecor() {
        return 6;
    }
}
