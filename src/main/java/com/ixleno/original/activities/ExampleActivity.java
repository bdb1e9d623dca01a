/*
 * An Android activity that inflates its own layout on creation and otherwise carries standalone
 * helpers that share no fields. They print fixed messages, read the wall clock, return new Date
 * objects, or throw unchecked exceptions, and none depends on another having run.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ExampleActivity extends Activity {

	/**
	 * The argument is unused, so any array, including null, prints the same line.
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
	public static void salute(String[] args){
		System.out.println("Hello");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout resource id is generated at build time, so renaming the layout means updating
		// this reference.
		setContentView(R.layout.original_com_ixleno_original_ofuixj9_activity_wbojla0);
	}
	void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			// Wraps the checked exception so the method needs no throws clause; getCause() returns
			// the original "Failed" exception.
			throw new RuntimeException(e);
		}		
	}
	
	Date currentDate() {
		// Each call allocates a new Date for the current millisecond, so callers may mutate it
		// without affecting other callers.
		return new Date();
	}
	
	void reportClockDrift() {
		long before = System.currentTimeMillis();
		// The first branch is reached only when the wall clock moves backwards between the two
		// readings.
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	Date freshDate() {
		return new Date();
	}
	
	void spinWait() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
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
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}
	
	Date timestampNow() {
		return new Date();
	}
	
	Date nowDate() {
		return new Date();
	}
	
	Date todayDate() {
		return new Date();
	}
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void countToTen() {
		// An empty-bodied loop of ten steps; it has no observable effect.
		for (int i = 0; i < 10; i++) {};
	}
	
	void idleLoop() {
		for (int i = 0; i < 10; i++) {};
	}
	
}
