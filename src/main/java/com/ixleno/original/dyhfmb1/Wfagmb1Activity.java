/*
 * Activity whose only runtime work is showing its layout from onCreate; the other methods share no
 * fields and never call each other. They print Hello, return new Dates, wrap a checked exception
 * in a RuntimeException, compare clock readings or loop ten times doing nothing.
 */
package com.ixleno.original.dyhfmb1;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Wfagmb1Activity extends Activity {

	/**
	 * args is ignored; one line, Hello, goes to standard output.
	 */
	public static void printHelloA(String[] args) {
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

	public static void printHelloF(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloG(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloH(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * super.onCreate comes first because Activity requires it, then the layout becomes the content
	 * view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.original_com_ixleno_original_dyhfmb1_activity_wfagmb1);
	}

	/**
	 * Each call yields a distinct Date set to the moment of the call.
	 */
	Date createDate() {
		return new Date();
	}

	Date createStamp() {
		return new Date();
	}

	Date createTimestamp() {
		return new Date();
	}

	Date createMoment() {
		return new Date();
	}

	/**
	 * Always exits with a RuntimeException wrapping the checked Exception, whose message is
	 * Failed.
	 */
	void throwWrapped() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrapped2() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Compares a baseline reading with two later, separate readings, printing one of three fixed
	 * messages.
	 */
	void checkTimeTick() {
		long startTime = System.currentTimeMillis();
		// Wall-clock time can go back after a system clock change, which is what this test
		// detects.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped3() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkTimeSkew() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * x goes 0 to 9 with an empty body.
	 */
	void loopTen() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen2() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen3() {
		for (int x = 0; x < 10; x++) {
		}
	}
}
