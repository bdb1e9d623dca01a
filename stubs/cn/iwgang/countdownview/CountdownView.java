// Stand-in for CountdownView (not served): a text that counts down to zero as dd:hh:mm:ss (the
// units its DynamicConfig asks for) and calls the code's end listener.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time as TextView text that is reset on every tick, whereas the library's CountdownView
 * extends View and draws the time itself.
 */
public class CountdownView extends AppCompatTextView {
    private DynamicConfig config = new DynamicConfig();
    private CountDownTimer timer;
    private OnCountdownEndListener endListener;
    private long remainTime;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dynamicShow(DynamicConfig config) {
        if (config != null) this.config = config;
        updateShow(remainTime);
    }

    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            updateShow(0);
            return;
        }
        timer = new CountDownTimer(millisecond, config.showMillisecond ? 10 : 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        }.start();
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void updateShow(long ms) {
        remainTime = ms;
        long s = ms / 1000;
        StringBuilder sb = new StringBuilder();
        if (config.showDay) sb.append(s / 86400).append("天");
        long hours = config.showDay ? s / 3600 % 24 : s / 3600;
        if (config.showHour) sb.append(String.format(Locale.US, "%02d", hours));
        if (config.showMinute) sb.append(sb.length() > 0 && config.showHour ? ":" : "").append(String.format(Locale.US, "%02d", s / 60 % 60));
        if (config.showSecond) sb.append(sb.length() > 0 ? ":" : "").append(String.format(Locale.US, "%02d", s % 60));
        if (config.showMillisecond) sb.append(".").append(ms % 1000 / 100);
        setText(sb);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
