/*
 * Android activity that shows one layout and holds standalone helpers: some print Hello, some
 * compare two clock readings, some return a new Date, some wrap a checked exception in an
 * unchecked one, and some run empty ten-pass loops. No field is shared and onCreate calls none of
 * the helpers, so they can run in any order.
 */
package com.ixleno.original.payaxp15;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * The argument array is never read, so null or empty input is fine.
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

@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first; Android throws if an activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_payaxp15_activity_cqgjab1);
    }

void checkTimeFlow() {
        long beforeTimeMilis = System.currentTimeMillis();

        // Each test reads the clock again, and the wall clock can be set back, so any branch can
        // run. Example: baseline 1000, this read 1000 (not less), the next read 1001 (not equal),
        // so the forward message prints.
        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date getCurrentDate() {
        // Each call builds a new Date at the current millisecond, so callers never share one
        // mutable instance.
        return new Date();
    }

void reportTimeOrder() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date getDateTime() {
        return new Date();
    }

void verifyClockMonotonic() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void failWithRuntime() {
        try {
            // Caught at once and rewrapped, so no throws clause is needed and the method never
            // returns normally; callers get a RuntimeException whose cause has the message Failed.
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date createDate() {
        return new Date();
    }

void logTimeStatus() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void throwFailure() {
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

void compareSystemTime() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void spinTenTimes() {
        // Ten passes, i from 0 to 9, with no side effect and no guaranteed delay.
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        // The while form ends after ten increments, like the for loops.
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

void runEmptyLoop() {
        for(int i = 0; i < 10; ++i) {
            // Do nothing
        }
    }

void busyWait() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

}
