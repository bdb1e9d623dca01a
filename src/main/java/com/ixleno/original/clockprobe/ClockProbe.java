/*
 * Groups small standalone helpers that share no fields. Several methods compare successive
 * readings of the system millisecond clock and print which way it appeared to move, and several
 * return a fresh Date for the current instant. Others throw a wrapped exception, print a greeting,
 * or run an empty counting loop. No method calls another, so they can be invoked in any order and
 * each call stands alone.
 */
package com.ixleno.original.clockprobe;

import java.util.Date;

public class ClockProbe {
    Date currentDate() { return new Date(); }

    /**
     * Takes t1, then compares a second reading against it. Only when that reading is not earlier
     * does a third reading decide between equal and later, so with t1 = 1000, later reads of 1000
     * then 1001 print that time moved forward.
     */
    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Wraps the checked Exception in an unchecked RuntimeException, so no throws clause is needed
     * and callers get the original as its cause.
     */
    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public static void greetFirst(String[] args) { System.out.println("Hello"); }

    public static void greetSecond(String[] args) { System.out.println("Hello"); }

    public static void greetThird(String[] args) { System.out.println("Hello"); }

    public static void greetFourth(String[] args) { System.out.println("Hello"); }

    /**
     * The counter is local and the body is empty, so the loop changes no state.
     */
    void spinTenTimesA() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesB() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesC() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesD() { for (int i = 0; i < 10; i++) {} }

    void spinTenTimesE() { for (int i = 0; i < 10; i++) {} }

    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void throwWrappedIssue() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    Date nowTimestamp() { return new Date(); }

    void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockMonotonic() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    Date dateNow() { return new Date(); }
}
