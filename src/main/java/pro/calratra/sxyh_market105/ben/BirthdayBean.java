/*
 * Holds a day-of-month number plus two flags, isPre and select, which can be set through three
 * constructors or through the setters.
 */
package pro.calratra.sxyh_market105.ben;

import pro.calratra.sxyh_market105.base.BaseBen;

public class BirthdayBean extends BaseBen {
    /**
     * This constructor leaves isPre and select at Java's default of false.
     */
    public BirthdayBean(int dayIndexInMonth) {
        this.dayIndexInMonth = dayIndexInMonth;
    }

    private boolean isPre;

    private boolean select;                                     //是否被选中
    private int dayIndexInMonth;                                //日

    public BirthdayBean(int dayIndexInMonth,boolean isPre) {
        this.dayIndexInMonth = dayIndexInMonth;
        this.isPre = isPre;
    }

    /**
     * This is the only constructor that sets select; the other two leave it false until setSelect
     * is called.
     */
    public BirthdayBean(int dayIndexInMonth,boolean isPre, boolean select) {
        this.dayIndexInMonth = dayIndexInMonth;
        this.isPre = isPre;

        this.select = select;
    }
    public boolean isPre() {
        return isPre;
    }

    /**
     * The field keeps its is prefix, but the accessors drop it, so they are named isPre() and
     * setPre rather than isIsPre.
     */
    public void setPre(boolean pre) {
        isPre = pre;
    }


    public int getDayIndexInMonth() {
        return dayIndexInMonth;
    }

    public void setDayIndexInMonth(int dayIndexInMonth) {
        this.dayIndexInMonth = dayIndexInMonth;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
