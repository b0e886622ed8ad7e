/*
 * Holds the state of one tank's water and ages its dirtiness by elapsed time. The static dirty
 * method parses a timestamp, estimates the seconds since then and adds 100 for each started hour.
 * clean sets the level back to zero.
 */
package com.talvenix;

import android.util.Log;

import java.util.Calendar;

public class Water {
    static final String TAG = "Water";

    int mQuantity;
    int mOxy;
    int mTemp;
    int mDirty;
    String mLast_change;
    int mTank;
    public Water(int quantity) {
        mQuantity = quantity;
        mOxy = 10000;
        mTemp = 20;
        mDirty = 0;
        mTank=1;
    }
    /**
     * Both instants become rough second counts, built with 365-day years and 30-day months counted
     * from 2000. The string needs at least 19 characters, with digits at the positions read below,
     * or parsing throws.
     */
    public static int dirty(int dirty, String mLast_change) {
        // mLast_changeの値を現在時刻と比較して水の汚染度を戻す。
        Calendar later = Calendar.getInstance();
        Calendar ago = Calendar.getInstance();
        // mLast_changeは「年月日時分秒」の文字列
        ago.set(Calendar.YEAR, Integer.parseInt(mLast_change.substring(0,4)));
        ago.set(Calendar.MONTH, Integer.parseInt(mLast_change.substring(5,7))-1);
        ago.set(Calendar.DAY_OF_MONTH, Integer.parseInt(mLast_change.substring(8,10)));
        ago.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mLast_change.substring(11,13)));
        ago.set(Calendar.MINUTE, Integer.parseInt(mLast_change.substring(14,16)));
        ago.set(Calendar.SECOND, Integer.parseInt(mLast_change.substring(17,19)));
        long now = (long)((later.get(Calendar.YEAR)-2000)*365*24*60*60)
                +(long)later.get(Calendar.MONTH)*30*24*60*60
                +(long)later.get(Calendar.DAY_OF_MONTH)*24*60*60
                +(long)later.get(Calendar.HOUR_OF_DAY)*60*60
                +(long)later.get(Calendar.MINUTE)*60
                +(long)later.get(Calendar.SECOND);
        long ago_time = (long)((ago.get(Calendar.YEAR)-2000)*365*24*60*60)
                +(long)ago.get(Calendar.MONTH)*30*24*60*60
                +(long)ago.get(Calendar.DAY_OF_MONTH)*24*60*60
                +(long)ago.get(Calendar.HOUR_OF_DAY)*60*60
                +(long)ago.get(Calendar.MINUTE)*60
                +(long)ago.get(Calendar.SECOND);
        // When the stored year is earlier than the current year and is a leap year, one day is
        // taken off its count.
        if((ago.get(Calendar.YEAR)<later.get(Calendar.YEAR))
                &&
                ((ago.get(Calendar.YEAR)%4==0 && ago.get(Calendar.YEAR)%100!=0) || ago.get(Calendar.YEAR)%400==0)
                )ago_time-=24*60*60;
        long period = now - ago_time;


        Log.d(TAG, "now:"+now+" mLast_change: "+ ago_time);
        Log.d(TAG, "diff:"+period);

        // Each started hour adds 100, so 7200 s adds 200 and 1 s adds 100; a period of zero or
        // less adds nothing, and adding stops once dirty reaches 10000.
        for(;period>0;period-=60*60){
            if(dirty<10000) dirty+=100;
        }
        Log.d(TAG, "dirty:"+dirty);

        return dirty;
    }
    public void clean() {
        // 水を交換したことにします。
        mLast_change = "change";
        mDirty = 0;
        Log.d(TAG, "みずかえ完了！");
    }
}
