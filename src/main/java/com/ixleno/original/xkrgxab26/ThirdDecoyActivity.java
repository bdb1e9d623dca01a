/*
 * An Activity whose onCreate just sets its layout, plus independent helpers with no fields or
 * shared state. The helpers return a new Date, loop ten times over nothing, wrap a thrown
 * Exception in a RuntimeException and rethrow it, or compare successive System.currentTimeMillis
 * reads and print the result. Five static methods each print Hello and ignore their argument. No
 * helper calls another, and the activity code shown calls none of them, so their order does not
 * matter.
 */
package com.ixleno.original.xkrgxab26;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ThirdDecoyActivity extends Activity {
    Date currentDateA() {
        // Each call yields its own Date fixed at the moment of creation.
        return new Date();
    }

    void countToTenA() {
        // Ten passes, i from 0 to 9, each doing nothing; the method has no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    Date currentDateB() {
        return new Date();
    }

    void throwWrappedA() {
        // This throw cannot be avoided, so the catch below always runs.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the stack trace and the message Failed inside the
            // unchecked exception.
            throw new RuntimeException(e);
        }
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockA() {
        // The baseline read. Example: if it is 1000 and the next read is also 1000, the first test
        // fails; the equal test then reads again and, if that third read is 1000, prints that time
        // stood still.
        long startTime = System.currentTimeMillis();
        // Holds only when the wall clock has been set back since the baseline was taken.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloA(String[] args) {
        // The args array is ignored; the method prints Hello once to standard output.
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, as Activity requires, before the layout is set.
        super.onCreate(savedInstanceState);
        // Inflates this activity's layout and nothing else; no views are looked up or wired.
        setContentView(R.layout.original_com_ixleno_original_xkrgxab26_activity_wwzbxc2);
    }
}
