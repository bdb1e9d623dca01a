/*
 * Activity that inflates one layout on creation and otherwise carries standalone helpers. These
 * build Dates for the current moment, compare wall-clock reads, run empty ten-step loops, and
 * throw wrapped exceptions. No fields are kept, so the helpers share nothing with onCreate or with
 * each other.
 */
package com.ixleno.original.probe;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateActivity extends Activity {

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the activity's content from the layout resource named here. It must come after the
        // superclass call above, so the window exists when the view is attached.
        setContentView(R.layout.original_com_ixleno_original_qjfjet19_activity_forscb1);
    }

    /**
     * The catch block always runs because the try always throws, so this method ends with a
     * RuntimeException whose cause carries the message "Failed".
     */
    void failWithRuntime() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns a new Date for the current millisecond; the later Date methods behave the same way,
     * differing only in name.
     */
    Date createDate() {
        return new Date();
    }

    Date makeDate() {
        return new Date();
    }

    Date newDate() {
        return new Date();
    }

    Date buildDate() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    /**
     * Three outcomes from up to three clock reads: backward if the second read is below start,
     * unchanged if the third equals it, forward otherwise.
     */
    void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    Date todayDate() {
        return new Date();
    }

    Date timestampDate() {
        return new Date();
    }

    Date dateValue() {
        return new Date();
    }

    void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date pendingDate() {
        return new Date();
    }

    Date staleDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, returning only after ten iterations and changing no
     * state.
     */
    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
