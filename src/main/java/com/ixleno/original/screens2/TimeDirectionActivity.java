/*
 * An Android Activity whose only lifecycle work is inflating a layout in onCreate; the remaining
 * methods share no fields and can run in any order. Most of its methods read
 * System.currentTimeMillis into a baseline, compare later readings against it and print whether
 * the clock went back, held still or moved on. Other helpers print a greeting, return current
 * Dates, turn a checked exception into an unchecked one, or spin an empty loop.
 */
package com.ixleno.original.screens2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class TimeDirectionActivity extends Activity {

    /**
     * args is not read; each call prints one "Hello" line to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * super.onCreate has to run or the platform throws SuperNotCalledException; setContentView
     * then inflates the named layout as the screen's content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_xlehoc2_activity_toqvxc2);

    }

    /**
     * Creates a Date from the current time; no value is cached between calls.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is wrapped as the cause of a
     * RuntimeException, so no throws clause is needed and the method never returns.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection() {
        // Example: time1 = 4000, second read 4000 is not less, third read 4000 is equal, so "Time
        // stood still!" prints. If the second read were 3990, the time-travel message would print
        // and the third read would not occur.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection3() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection4() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection5() {
        long time1 = System.currentTimeMillis();
        // A wall-clock step backwards, for example a manual time change, is what makes the
        // less-than test true.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getSystemDate() {
        return new Date();
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection6() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection7() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Callers can unwrap the "Failed" Exception via getCause() on the RuntimeException thrown
     * here.
     */
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection8() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection9() {
        // Only time1 survives between comparisons; when no test matches, the forward message is
        // the fallback.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations over a local counter; no value is produced or stored.
     */
    void spinIdle() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle2() {
        for(int i=0;i<10;i++) {};
    }

    void spinIdle3() {
        for(int i=0;i<10;i++) {};
    }
}
