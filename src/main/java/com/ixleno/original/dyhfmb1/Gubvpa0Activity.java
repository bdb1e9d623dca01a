/*
 * Activity that sets its layout in onCreate and otherwise holds unrelated helpers that share no
 * state: eight static printers, clock comparisons, a Date factory, exception wrappers and empty
 * loops.
 */
package com.ixleno.original.dyhfmb1;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Gubvpa0Activity extends Activity {

	/**
	 * The args array is never read; the call only writes Hello to standard output.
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
	 * Calls through to Activity first, then inflates this screen's layout as its content view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.original_com_ixleno_original_dyhfmb1_activity_gubvpa0);
	}

	/**
	 * The reference reading comes first; each later comparison makes its own fresh call, so the
	 * second and third readings can differ.
	 */
	void checkTimeDrift() {
		long startTime = System.currentTimeMillis();
		// True only if the wall clock is set back between the two reads.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Returns a fresh Date holding the time of the call.
	 */
	Date createDate() {
		return new Date();
	}

	/**
	 * Throws, catches and rethrows the Failed exception, so callers get an unchecked
	 * RuntimeException carrying it as cause.
	 */
	void throwWrapped2() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkTimeFlow() {
		long startTime = System.currentTimeMillis();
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

	void throwWrapped4() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkTimeTick() {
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
	 * Ten iterations, x from 0 to 9, with nothing done in the body.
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

	void loopTen4() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen5() {
		for (int x = 0; x < 10; x++) {
		}
	}
}
