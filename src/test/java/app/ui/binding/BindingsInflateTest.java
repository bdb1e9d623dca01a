/*
 * Lists the class files in every classpath directory that holds app.ui.binding, inflates each
 * top-level ViewBinding through its static inflate(LayoutInflater), and collects every failure so
 * one run reports them all before the final assertions.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every view binding of app.ui.binding through its layout and finds each of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesWithAllItsViews() throws Exception {
    List<File> files = new ArrayList<>();
    for (URL dir : Collections.list(ClassLoader.getSystemClassLoader().getResources("app/ui/binding/"))) {
      // A File built from the URL works only for directory resources, so the bindings must be on
      // the classpath as loose class files.
      files.addAll(Arrays.asList(new File(dir.toURI()).listFiles()));
    }
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (File file : files) {
      String name = file.getName();
      // Names with a dollar sign are nested or anonymous classes, which are skipped.
      if (!name.endsWith(".class") || name.contains("$")) {
        continue;
      }
      // Drops the six characters of ".class" to get the simple class name.
      Class<?> type = Class.forName("app.ui.binding." + name.substring(0, name.length() - 6));
      if (!ViewBinding.class.isAssignableFrom(type)) {
        continue;
      }
      checked++;
      try {
        Method inflate = type.getMethod("inflate", LayoutInflater.class);
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
        if (binding.getRoot() == null) {
          failures.add(type.getSimpleName() + ": no root");
        }
        // getFields gives public fields, inherited ones included; each instance field must hold a
        // view or a nested binding that has a root.
        for (Field field : type.getFields()) {
          if (Modifier.isStatic(field.getModifiers())) {
            continue;
          }
          Object value = field.get(binding);
          if (value == null) {
            failures.add(type.getSimpleName() + "." + field.getName() + " is null");
          } else if (value instanceof ViewBinding && ((ViewBinding) value).getRoot() == null) {
            failures.add(type.getSimpleName() + "." + field.getName() + " has no root");
          } else if (!(value instanceof View) && !(value instanceof ViewBinding)) {
            failures.add(type.getSimpleName() + "." + field.getName() + " is no view");
          }
        }
      } catch (Exception | LinkageError e) {
        // An exception thrown inside inflate arrives wrapped by invoke, so its cause is reported
        // instead of the wrapper.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    // Guards against a scan that finds too few bindings and would otherwise pass with no failures.
    assertTrue("no bindings found", checked > 280);
    assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
  }
}
