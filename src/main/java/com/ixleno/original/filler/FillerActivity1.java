/*
 * An Android activity that sets a single layout on creation and carries independent helpers:
 * static greeters, clock readers, clock comparisons, an always-failing wrapper and empty counting
 * loops. There are no fields, so no method depends on another or on call order.
 */
package com.ixleno.original.filler;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FillerActivity1 extends Activity {
	/**
	 * Static, so no activity instance is needed; each call writes one "Hello" line to standard
	 * output.
	 */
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


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Lets Activity set up its own state before the layout is applied; skipping it makes
		// Android throw SuperNotCalledException.
		super.onCreate(savedInstanceState);
		// The id is a constant from the generated R class, named after the layout resource file.
		setContentView(R.layout.original_com_ixleno_original_qkstddb29_activity_fjneob1);
	}

	Date currentDate1() {
		return new Date();
	}

	/**
	 * x holds the first reading; only if the wall clock is adjusted backwards before the next read
	 * does the first message print.
	 */
	void checkTime1() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTime2() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Callers see only an unchecked RuntimeException; the inner Exception with message "Failed" is
	 * reachable through getCause().
	 */
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void checkTime3() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The returned Date reflects the moment of the call, because nothing is cached between calls.
	 */
	Date currentDate2() {
		return new Date();
	}

	Date currentDate3() {
		return new Date();
	}

	void checkTime4() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	Date currentDate4() {
		return new Date();
	}

	/**
	 * Runs exactly ten empty iterations, i going 0 through 9, and i never leaves the method.
	 */
	void loopTen1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen3() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen4() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
