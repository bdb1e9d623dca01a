/*
 * Displays one fixed layout when the Android activity is created, and otherwise offers independent
 * helpers with no shared state or required call order. These are static methods that print a
 * greeting, methods that always throw an unchecked exception, methods that return the current
 * time, and ten-pass loops with empty bodies.
 */
package com.ixleno.original.bbmmkfb31;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    /**
     * args is never touched, so any array, including null, gives the same single "Hello" line.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * super.onCreate has to run before the layout resource is inflated into this activity's
     * window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_bbmmkfb31_activity_dhvgyb1);
    }

    void throwFailure() {
        // The checked exception is caught at once and wrapped, so every call ends in a
        // RuntimeException whose cause carries the message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nothing is cached: each call builds a new Date from the clock at that moment.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getTimestamp() {
        return new Date();
    }

    void spinLoop() {
        for (int pass = 0; pass < 10; pass++) {
        }
    }

    void spinCounter() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCreationDate() {
        return new Date();
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void crashOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    void rejectRequest() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void runEmptyLoop() {
        for (int count = 0; count < 10; count++) {
        }
    }

    void iterateTen() {
        for (int index = 0; index < 10; index++) {
        }
    }

    /**
     * number takes the values 0 through 9 and the body is empty, so the method returns with no
     * visible effect.
     */
    void countToTen() {
        for (int number = 0; number < 10; number++) {
        }
    }
}
