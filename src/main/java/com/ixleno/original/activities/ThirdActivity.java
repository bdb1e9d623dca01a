/*
 * Provides an Android activity that only sets its layout in onCreate. Beside it are independent
 * helpers that print, read the clock, build Date objects, throw wrapped exceptions and run empty
 * ten-pass loops. The class has no fields, so none of these helpers depends on lifecycle state.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ThirdActivity extends Activity {

    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the Activity base class initialise and restore any saved state before this screen
        // sets its own content.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource into this activity's window.
        setContentView(R.layout.original_com_ixleno_original_iynpjy24_activity_jwdjac2);
    }

    void checkTimeFirst() {
        long x = System.currentTimeMillis();
        // Re-reads the wall clock and compares it with x; a backward clock adjustment between the
        // two reads is what makes this true.
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns: the checked exception is wrapped so it escapes without a throws clause.
     */
    void throwFirstFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every call yields a separate mutable Date for the current time.
     */
    Date getDateFirst() {
        return new Date();
    }

    void throwSecondFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getDateSecond() {
        return new Date();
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

    Date getDateThird() {
        return new Date();
    }

    Date getDateFourth() {
        return new Date();
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinFirst() {
        // Loops ten times with an empty body and returns without effect.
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

}
