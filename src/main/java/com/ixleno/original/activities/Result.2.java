package com.ixleno.original.activities;

import java.util.Date;

/**
 * Has no fields and no superclass beyond Object, so nothing here depends on Android.
 */
public class Result {
	/**
	 * args is never read; null behaves like an empty array.
	 */
	public static void sayHello(String[] args){
		System.out.println("Hello");
	}
	public static void greet(String[] args){
		System.out.println("Hello");
	}
	public static void announce(String[] args){
		System.out.println("Hello");
	}
	public static void printGreeting(String[] args){
		System.out.println("Hello");
	}
	public static void welcome(String[] args){
		System.out.println("Hello");
	}
	
	void idleLoop() {
		// Prints exactly one of three lines, depending on how later clock reads compare with the
		// first. The wall clock can move backwards, so any branch can run.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void reportClockDrift() {
		// Runs ten empty iterations and reads no clock.
		for (int i = 0; i < 10; i++) {};
	}
	
	void spinWait() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void checkClockSkew() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void verifyTimeFlow() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			// Always throws; the checked Exception is kept as the cause, so callers need no throws
			// clause.
			throw new RuntimeException(e);
		}		
	}
	
	void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void logTimeProgress() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void throwNestedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void countToTen() {
		for (int i = 0; i < 10; i++) {};
	}
	
	Date currentDate() {
		// Each call returns a new mutable Date, unaffected by changes to earlier results.
		return new Date();
	}
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date freshDate() {
		return new Date();
	}
	
	Date timestampNow() {
		return new Date();
	}
	
	
}
