/*
 * Android Activity that sets its content view from a generated layout resource when created. It
 * also holds helpers unrelated to that lifecycle. Static printers write "Hello" and ignore their
 * arguments. Instance methods throw a checked Exception wrapped as a RuntimeException, print a
 * message from comparing clock readings, return a new Date, or count from 0 to 10. None of these
 * shares state or is called from onCreate.
 */
package com.ixleno.original.sample2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopDemoActivity extends Activity {

    /**
     * The parameter someEnergy is never read; any array, empty or null, gives the same output.
     */
    public static void printHello(String[] someEnergy) {
        System.out.println("Hello");
    }

    /**
     * 印出问候语
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * 印出问候语
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView so the base Activity is initialised; omitting the super
        // call makes the framework throw when the Activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by the generated R constant and makes it this Activity's view
        // hierarchy.
        setContentView(R.layout.original_com_ixleno_original_qiwile4_activity_biodpb1);
    }

    void throwWrappedFailure() {
        // Always thrown and always caught below, so the method ends only by throwing a
        // RuntimeException with this exception as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    void raiseWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirection() {
        // Later comparisons each take a new reading, so the printed message depends on whether the
        // clock ticked between those reads.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        // A new Date per call reflects the moment of the call, to the millisecond.
        return new Date();
    }

    Date timestampDate() {
        return new Date();
    }

    void spinTen() {
        // Ten passes from 0 to 10; nothing outside the method observes the count.
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void countToTen() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void pauseLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void waitLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void burnCycles() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void tickLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void countSteps() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

}
