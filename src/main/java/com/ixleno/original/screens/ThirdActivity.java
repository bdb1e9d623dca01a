/*
 * Defines an Android activity that sets its content view from a layout resource in onCreate and
 * also carries helpers: static Hello printers, clock checks that print one of three lines, Date
 * factories, wrapped-exception throwers and empty ten-step loops. Neither onCreate nor the helpers
 * call one another, and no fields exist.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ThirdActivity extends Activity {
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");

    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");

    }

    public static void logHello(String[] args) {
        System.out.println("Hello");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base Activity setup with the saved-state bundle, which is null on a first
        // launch; Android requires this call.
        super.onCreate(savedInstanceState);
        // Inflates this layout resource into the activity's window; its views can be looked up
        // only after this point.
        setContentView(R.layout.original_com_ixleno_original_ufmhvl11_activity_hawrlc2);
    }

    /**
     * Converts a checked Exception into an unchecked one, so the signature needs no throws clause.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logClockProgress() {
        // Separate readings give three outcomes. If time is 42 and the next read gives 41, the
        // backwards line prints; 42 and 42 gives the standstill line; 42 then 43 gives the forward
        // line.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Returns a new Date holding the current time.
     */
    Date currentDate() {
        return new Date();

    }

    void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date now() {
        return new Date();

    }

    Date today() {
        return new Date();

    }

    void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Runs ten iterations with an empty body and returns no result.
     */
    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
