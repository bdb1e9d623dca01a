/*
 * Collects the same kinds of standalone helpers with no shared state. The static methods print
 * Hello to standard output, and the Date methods return the current moment. Some methods always
 * end by throwing a RuntimeException around a checked Exception, and the loops count i from 0 to 9
 * with an empty body.
 */
package com.ixleno.original.aedupd3;

import java.util.Date;

public class DummyTasks {
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends in a RuntimeException. A caller that catches it finds the original
     * Exception, with message Failed, through getCause().
     */
    void throwFailure1()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate1() {
        return new Date();
    }

    Date currentDate2() {
        return new Date();
    }

    void throwFailure2()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure3()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure4()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate3() {
        return new Date();
    }

    void throwFailure5()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure6()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure7()  {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The body is empty, so the method only runs ten iterations, i = 0 through 9, and returns with
     * nothing changed.
     */
    void countLoop1() {
        for( int i=0; i<10; i++) {}
    }

    void countLoop2() {
        for( int i=0; i<10; i++) {}
    }

    void countLoop3() {
        for( int i=0; i<10; i++) {}
    }

    void countLoop4() {
        for( int i=0; i<10; i++) {}
    }

    void countLoop5() {
        for( int i=0; i<10; i++) {}
    }
}
