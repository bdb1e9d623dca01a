/*
 * Running main only prints Hello; none of the other methods is called from it. The other methods
 * fall into groups of identical copies. Some always throw a RuntimeException wrapping a checked
 * Exception, and some run empty ten-pass loops with no effect. Others return a new Date for the
 * current time, and the clock checks print one of three messages.
 */
package com.ixleno.original.timing;

import java.util.Date;

public class TimingDemo {
    public static void main(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The RuntimeException carries the original Exception as its cause, so getCause returns it
     * with message Failed, and callers need no throws clause.
     */
    void throwAndWrap1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty and i is local, so the method leaves no trace.
     */
    void spinLoop1() {
        for(int i = 0 ; i < 10 ; i++){}
    }

    void spinLoop2() {
        for(int i = 0 ; i < 10 ; i++){}
    }

    Date currentDate1(){
        return new Date();
    }

    void spinLoop3() {
        for(int i = 0 ; i < 10 ; i++){}
    }

    void spinLoop4() {
        for(int i = 0 ; i < 10 ; i++){}
    }

    void throwAndWrap2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwAndWrap3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwAndWrap4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop5() {
        for(int i = 0 ; i < 10 ; i++){}
    }

    Date currentDate2(){
        return new Date();
    }

    void spinLoop6() {
        for(int i = 0 ; i < 10 ; i++){}
    }


    //每次比较都重新读取系统时间
    void checkClockJump1(){
        long start = System.currentTimeMillis();
        // Each comparison reads the clock again. With start 1000, a second read of 1000 fails this
        // test, and a third read of 1001 then fails the equality test too, landing in the last
        // branch.
        if( System.currentTimeMillis() < start ){
            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == start ){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop7() {
        for(int i = 0 ; i < 10 ; i++){}
    }


    void checkClockJump2(){
        long start = System.currentTimeMillis();
        if( System.currentTimeMillis() < start ){
            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == start ){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop8() {
        for(int i = 0 ; i < 10 ; i++){}
    }


    void checkClockJump3(){
        long start = System.currentTimeMillis();
        if( System.currentTimeMillis() < start ){
            System.out.println("Time travelling, woo hoo!");
        } else if( System.currentTimeMillis() == start ){
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwAndWrap5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a fresh Date from the current clock, so two results are never the same
     * object.
     */
    Date currentDate3(){
        return new Date();
    }
}
