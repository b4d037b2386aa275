/*
 * Finds every view-binding class by listing the folder that holds the compiled
 * ActivityLoginBinding, then calls each one's static inflate with a themed inflater into a fresh
 * FrameLayout. Each failure is collected instead of stopping the test, and a single assertion at
 * the end reports them all. The config runs on a plain Application, so the app's own Application
 * class does not start.
 */
package com.dalvetix.empartner.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout that has a binding class, through the binding's own inflate, so that a
 * layout missing a bound view, or holding it as another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = BindingsInflateTest.class.getPackage().getName();
        // Resolving "." against the class file's URL gives its package folder, which only works
        // while the classes are loose files on disk.
        URL dir = new URL(ActivityLoginBinding.class.getResource("ActivityLoginBinding.class"), ".");
        List<String> names = new ArrayList<>();
        for (File file : new File(dir.toURI()).listFiles()) {
            String name = file.getName();
            // Names containing '$' are nested classes, which are not bindings.
            if (name.endsWith("Binding.class") && !name.contains("$")) {
                names.add(name.substring(0, name.length() - ".class".length()));
            }
        }
        // The count guard keeps an empty or wrong folder from passing with nothing checked.
        assertTrue("no binding classes found in " + dir, names.size() > 100);

        // Wrapping the context in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> binding = Class.forName(pkg + "." + name);
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            ViewGroup parent = new FrameLayout(inflater.getContext());
            try {
                // With attachToParent set to true, the binding must add its root to the given
                // FrameLayout, which the next check verifies.
                ViewBinding result = (ViewBinding) inflate.invoke(null, inflater, parent, true);
                View root = result.getRoot();
                if (root.getParent() != parent) {
                    failures.add(name + ": root not attached to the parent");
                }
            } catch (InvocationTargetException e) {
                // The cause is the real inflation error thrown inside the binding; the wrapping
                // exception carries no detail of its own.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
