/*
 * Android activity that shows one layout and carries the same kinds of helpers as
 * ClockCheckActivity, weighted toward methods that throw: several raise a checked exception and
 * rethrow it wrapped as a RuntimeException. Nothing is shared between members and onCreate calls
 * no helper.
 */
package com.ixleno.original.payaxp15;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FailureActivity extends Activity {

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

public static void greet(String[] args) {
        System.out.println("Hello");
    }

public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call; skipping it makes the framework throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_payaxp15_activity_hfiyva0);
    }

void failWithRuntime() {
        try {
            // Any caller must expect an unchecked RuntimeException: the inner Exception is caught
            // immediately and passed as the cause, so getCause().getMessage() returns Failed.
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

Date getCurrentDate() {
        // Returns a fresh Date on every call; two calls within one millisecond hold equal times
        // but are distinct objects.
        return new Date();
    }

Date getDateTime() {
        return new Date();
    }

void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date createDate() {
        return new Date();
    }

void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date getNowDate() {
        return new Date();
    }

void logTimeStatus() {
        // Baseline read; the tests below each take a new reading.
        long beforeTimeMilis = System.currentTimeMillis();

        // Because the second test rereads the clock, a baseline of 500 with readings 500 then 501
        // skips both the less and equal branches and prints the forward message.
        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void abortWithException() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void compareTimeNow() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date makeDate() {
        return new Date();
    }

Date currentDateValue() {
        return new Date();
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        // Stops when count reaches 10, after ten increments; nothing else changes.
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

}
