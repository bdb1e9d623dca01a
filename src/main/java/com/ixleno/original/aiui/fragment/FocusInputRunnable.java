package com.ixleno.original.aiui.fragment;

 class FocusInputRunnable implements Runnable {
    final ChatFragment this$0;

     FocusInputRunnable(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }
    @Override  // java.lang.Runnable
    public void run() {
        // Only requests focus on inputEditText; everything else is left to the caller.
        this.this$0.inputEditText.requestFocus();
    }
}
