/*
 * Groups small helpers that share no state and never call each other: static methods that print a
 * fixed greeting, instance methods that return a fresh timestamp, methods that always end in an
 * unchecked exception, and counting loops.
 */
package com.ixleno.original.msdaut19;

import java.util.Date;

public class HelloDemo {
    /**
     * Ignores args and writes one line to standard output; printHello2 through printHello8 do the
     * same.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the moment it was created, so two calls can return
     * different times; getNewDate and getTodayDate work the same way.
     */
    Date getCurrentDate(){
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown wrapped in a RuntimeException. Callers
     * see an unchecked exception whose cause carries the message "Failed", so they need no throws
     * clause.
     */
    void raiseFailure1(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void raiseFailure2(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void raiseFailure3(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void spinLoop1(){
        for(int i=0;i<10;i++){

        }
    }
    void raiseFailure4(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date getNewDate(){
        return new Date();
    }
    void spinLoop2(){
        for(int i=0;i<10;i++){

        }
    }
    void spinLoop3(){
        for(int i=0;i<10;i++){

        }
    }
    Date getTodayDate(){
        return new Date();
    }
    void spinLoop4(){
        for(int i=0;i<10;i++){

        }
    }
    void spinLoop5(){
        for(int i=0;i<10;i++){

        }
    }

}
