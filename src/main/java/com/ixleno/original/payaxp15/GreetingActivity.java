/*
 * Android activity that shows one layout and carries six static methods that each print Hello,
 * plus instance helpers that return new Date objects, compare clock readings, wrap a checked
 * exception, or loop ten times without effect. No member depends on another.
 */
package com.ixleno.original.payaxp15;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class GreetingActivity extends Activity {

    /**
     * Static, so callable without an activity instance; the args array is ignored and each call
     * prints exactly one line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

public static void greet(String[] args) {
        System.out.println("Hello");
    }

public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Required first step; the framework throws if onCreate does not reach the superclass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_payaxp15_activity_klszqc2);
    }

Date getCurrentDate() {
        return new Date();
    }

void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

Date getDateTime() {
        return new Date();
    }

void verifyClockMonotonic() {
        // The baseline and each test use separate readings, so the equal branch prints only if the
        // later read lands in the same millisecond as the baseline.
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date createDate() {
        return new Date();
    }

Date getNowDate() {
        return new Date();
    }

void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

Date makeDate() {
        return new Date();
    }

void rethrowAsRuntime() {
        // Wrapping turns the checked exception into an unchecked one, so the method compiles
        // without a throws clause yet always exits by throwing.
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void spinTenTimes() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void runEmptyLoop() {
        for(int i = 0; i < 10; ++i) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        // Ten passes: count goes 0 to 9 inside the loop and 10 ends it.
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

}
