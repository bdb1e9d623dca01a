/*
 * Shows a single layout when Android creates this activity and otherwise carries stateless helper
 * methods. onCreate hands the saved-state Bundle to the superclass before setting the content
 * view, and none of the other methods is reached from it. The helpers print Hello, return new
 * Dates, compare clock readings, throw, or count through an empty loop.
 */
package com.ixleno.original.zjbukk10;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

/**
 * The Date getters differ only in name: each returns new Date(), which holds the current time in
 * milliseconds since the epoch, so getExpiryDate and getCreationDate called together give almost
 * the same instant. checkTimeOrder stores one clock reading and takes a fresh one for each
 * comparison, so its equality branch compares against a third read rather than the second.
 */
public class Kvzlub1Activity extends Activity {

    // 打印问候语到控制台
    public static void greet(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void announce(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void displayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void showHello(String[] args) { System.out.println("Hello"); }
    // 设置界面布局
    @Override
    protected void onCreate(Bundle instance_State) { super.onCreate(instance_State); setContentView(R.layout.original_com_ixleno_original_zjbukk10_activity_kvzlub1); }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 返回当前时间
    Date getStartTime() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getDeadline() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeOrder() { long unit = System.currentTimeMillis(); if (System.currentTimeMillis() < unit) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == unit) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getLastUpdate() { return new Date(); }
    // 返回当前时间
    Date getModifiedDate() { return new Date(); }
    // 返回当前时间
    Date getExpiryDate() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void forceFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 空循环 10 次
    void pause() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void spin() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void idle() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void waitBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
}
