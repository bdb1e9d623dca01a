/*
 * Defines an Android screen whose only lifecycle work is inflating its layout in onCreate.
 * Alongside it sit static print helpers, clock-sampling checks, Date factories, exception-wrapping
 * throwers and empty counting loops; none keeps fields and none is called from onCreate.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FirstActivity extends Activity {

    /**
     * Static and independent of any Activity instance; the args array is ignored.
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to run, and it restores saved state when
        // savedInstanceState is non-null; on a fresh start that bundle is null.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it this activity's view hierarchy, so any view
        // lookups must come after this line.
        setContentView(R.layout.original_com_ixleno_original_iynpjy24_activity_eznkub1);
    }

    void checkTimeFirst() {
        long x = System.currentTimeMillis();
        // Compares a fresh clock reading with x; the system wall clock can be set backwards, which
        // is how this branch can be taken.
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeSecond() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeThird() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    Date getDateFirst() {
        // Returns a new object per call, so a caller may modify it without affecting other
        // results.
        return new Date();
    }

    Date getDateSecond() {
        return new Date();
    }

    void spinFirst() {
        for(int i=0;i<10;i++){}
    }

    void spinSecond() {
        for(int i=0;i<10;i++){}
    }

    void spinThird() {
        for(int i=0;i<10;i++){}
    }

    void spinFourth() {
        for(int i=0;i<10;i++){}
    }

    void spinFifth() {
        for(int i=0;i<10;i++){}
    }

    void spinSixth() {
        for(int i=0;i<10;i++){}
    }

    void spinSeventh() {
        for(int i=0;i<10;i++){}
    }

    void spinEighth() {
        for(int i=0;i<10;i++){}
    }

    void spinNinth() {
        for(int i=0;i<10;i++){}
    }

}
