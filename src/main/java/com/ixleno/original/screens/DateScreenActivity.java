/*
 * Declares an Android activity that sets its layout in onCreate and otherwise carries helpers not
 * tied to the UI. These are clock comparisons that print to standard output, methods returning the
 * current time as a new Date, methods that end by throwing an unchecked exception, greeting
 * printers and empty loops. The helpers share no fields, so call order does not matter.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DateScreenActivity extends Activity {
    public static void greetFirst(String[] args) { System.out.println("Hello"); }

    public static void greetSecond(String[] args) { System.out.println("Hello"); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; skipping the superclass call makes Android throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_ibungg6_activity_gguiwa0);
    }

    /**
     * The first comparison catches a backwards step: with t1 = 3000 and a second read of 2999, it
     * prints time travelling and takes no third reading.
     */
    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesA() { for (int i = 0; i < 10; i++) {} }

    Date currentDate() { return new Date(); }

    void spinTenTimesB() { for (int i = 0; i < 10; i++) {} }

    Date dateNow() { return new Date(); }

    /**
     * The catch clause for Exception catches the throw just before it and converts it, so the
     * method ends with a RuntimeException whose cause is the original.
     */
    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesC() { for (int i = 0; i < 10; i++) {} }

    Date dateStamp() { return new Date(); }

    Date createDate() { return new Date(); }

    void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void throwWrappedIssue() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void throwWrappedFault() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    Date dateSnapshot() { return new Date(); }

    void throwWrappedCrash() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Gives a distinct Date per call, so two results can compare unequal when a millisecond passes
     * between the calls.
     */
    Date dateLatest() { return new Date(); }
}
