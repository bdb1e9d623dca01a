/*
 * Starts FillerActivity0 through its full lifecycle and checks that the first child of its content
 * root is a TextView showing the activity's class name.
 */
package com.ixleno.original;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.filler.FillerActivity0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {

    @Test
    public void fillerActivityShowsItsLayout() {
        FillerActivity0 activity = Robolectric.buildActivity(FillerActivity0.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the view the activity set as its content.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals("FillerActivity0", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
