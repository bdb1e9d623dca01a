/*
 * Backs an Android activity that shows its layout when created and does nothing else in its
 * lifecycle. The rest of the class is self-contained methods: six static greeting printers, four
 * clock-direction checks, seven methods that always throw a wrapped exception and three ten-step
 * empty loops. None of them touches the view, holds state or is invoked by onCreate.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

public class SecondActivity extends Activity {

    /**
     * Static, so it runs without an activity instance; the args array is never inspected.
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

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the Activity superclass has to set itself up before the content view is
        // set, and the framework fails the launch if this call is skipped.
        super.onCreate(savedInstanceState);
        // Replaces any current content with the inflated layout resource. It runs on every
        // creation, including recreation after a configuration change, since nothing here checks
        // savedInstanceState.
        setContentView(R.layout.original_com_ixleno_original_iynpjy24_activity_ggvsba0);
    }

    void checkTimeFirst() {
        // x holds the start sample; with x = 2000, re-reads of 2000 and then 2000 print the
        // standstill message, since the first test fails and the second matches.
        long x = System.currentTimeMillis();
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
            // Rethrowing inside RuntimeException keeps the signature free of throws; the caller
            // receives a RuntimeException whose cause is the Exception with message Failed.
            throw new RuntimeException(e);
        }
    }

    void throwSecondFailure() {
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

    void checkTimeThird() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void throwThirdFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFourthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFifthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFourth() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x)
              System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == x)
              System.out.println("Time stood still!");
        else 
              System.out.println("Ok, time still moving forward");
    }

    void throwSixthFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwSeventhFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinFirst() {
        // Performs ten increments of a local counter and returns nothing.
        for(int i=0;i<10;i++){}
    }

    void spinSecond() {
        for(int i=0;i<10;i++){}
    }

    void spinThird() {
        for(int i=0;i<10;i++){}
    }

}
