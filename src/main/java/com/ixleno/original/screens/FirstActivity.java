/*
 * Defines an Android screen whose only lifecycle work is to inflate its layout when it is created;
 * no lifecycle method calls the other members. Those helpers return the current Date, print Hello,
 * compare successive System.currentTimeMillis readings, wrap a checked exception or run an empty
 * ten-step loop. The activity keeps no fields, so the helpers share no state with onCreate or with
 * each other.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FirstActivity extends Activity {
    /**
     * Static and independent of any activity instance; args is not read.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");

    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");

    }

    public static void greet(String[] args) {
        System.out.println("Hello");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because Android requires onCreate to call through to
        // Activity.onCreate, and otherwise throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the content view; views inside it can be
        // looked up only after this call.
        setContentView(R.layout.original_com_ixleno_original_ufmhvl11_activity_ksilfa0);
    }

    Date currentDate() {
        return new Date();

    }

    void logClockProgress() {
        // Captures the reference reading. Each branch below takes a new reading, so time is
        // compared with separate later values: 500 against 500 prints the standstill line, and 500
        // against 501 prints the forward line.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date now() {
        return new Date();

    }

    Date today() {
        return new Date();

    }

    Date newDate() {
        return new Date();

    }

    Date createDate() {
        return new Date();

    }

    Date getTimestamp() {
        return new Date();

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

    void reportTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Wraps the checked Exception so callers see a RuntimeException whose cause has the message
     * Failed.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTime() {
        return new Date();

    }

    void printClockState() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void compareClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == time)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The loop runs ten times over an empty body.
     */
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
}
