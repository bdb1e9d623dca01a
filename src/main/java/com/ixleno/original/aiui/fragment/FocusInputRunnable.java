/*
 * Gives keyboard focus to the fragment's input field when run, so a focus request can be posted
 * and run later.
 */
package com.ixleno.original.aiui.fragment;

 class FocusInputRunnable implements Runnable {
    final ChatFragment fragment;

     FocusInputRunnable(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }
    @Override  // java.lang.Runnable
    public void run() {
        this.fragment.inputEditText.requestFocus();
    }
}
