/*
 * Holds one calendar day's values: a time and a num string, today and sign flags, and year, month
 * and day ints. The time and num setters store an empty string in place of null, and their getters
 * do the same, so neither getter ever returns null.
 */
package com.example.unimpdemo.Bean;

public class DayBean {

    private String time;
    private String num;

    private boolean isToday;
    private boolean isSign;

    /**
     * No range check is made, so whether the month counts from 0 or 1 is left to the code that
     * fills it.
     */
    private int Myyear;
    private int Mymonth;
    private int Myday;

    public int getMyyear() {
        return Myyear;
    }

    public void setMyyear(int myyear) {
        Myyear = myyear;
    }

    public int getMymonth() {
        return Mymonth;
    }

    public void setMymonth(int mymonth) {
        Mymonth = mymonth;
    }

    public int getMyday() {
        return Myday;
    }

    public void setMyday(int myday) {
        Myday = myday;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public String getNum() {
        return num==null?"":num;
    }

    public void setNum(String num) {
        this.num = num == null ? "" : num;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
