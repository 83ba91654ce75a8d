/*
 * Finds each ButterKnife binding class in the build output and builds the screen that binding
 * serves. It gets the layout from the screen's LayoutId annotation or its getLayoutId method,
 * inflates that layout under AppTheme, and runs the binding's (target, View) constructor on the
 * result. A screen that is neither an activity nor a support fragment, or that has no positive
 * layout id, is skipped and not counted. Every failure is collected first, so one run reports all
 * broken screens together.
 */
package mb.tianxundai.com.toptoken.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.LayoutId;

/**
 * Every built screen's layout inflates and holds each view its ButterKnife binding looks up, with
 * the class the binding casts it to (Utils.findRequiredViewAsType throws otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBuiltScreenLayoutHoldsTheViewsItsBindingNeeds() throws Exception {
        // Inflating under AppTheme rather than the bare application lets theme attributes used in
        // layouts resolve as they would in the app.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : bindingClassNames()) {
            Class<?> binding = Class.forName(name);
            Constructor<?> constructor = twoArgConstructor(binding);
            // The binding constructor's first parameter is the screen class it binds.
            Class<?> screen = constructor.getParameterTypes()[0];
            Object target = newTarget(screen);
            int layout = target == null ? 0 : layoutOf(screen, target);
            if (layout <= 0) continue;
            checked++;
            try {
                View root = LayoutInflater.from(themed).inflate(layout, null);
                // The binding looks up each view in root, so a missing view or one of the wrong
                // class throws here.
                constructor.newInstance(target, root);
            } catch (Throwable e) {
                // Constructor.newInstance wraps what the constructor throws in an
                // InvocationTargetException, so the cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(screen.getSimpleName() + ": " + cause);
            }
        }
        // This keeps the test from passing when the scan found no bindings, or every screen was
        // skipped.
        assertTrue("no screen checked", checked > 0);
        // The message lists one failing screen per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static List<String> bindingClassNames() {
        List<String> names = new ArrayList<>();
        // This relative path is resolved against the working directory, which must be the module
        // directory holding the Maven build output.
        File root = new File("target/classes");
        collect(root, root, names);
        return names;
    }

    private static void collect(File root, File dir, List<String> names) {
        for (File file : dir.listFiles()) {
            String path = root.toPath().relativize(file.toPath()).toString();
            if (file.isDirectory()) {
                collect(root, file, names);
            } else if (path.startsWith("mb/") && path.endsWith("_ViewBinding.class") && !path.contains("$")) {
                names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
            }
        }
    }

    private static Constructor<?> twoArgConstructor(Class<?> binding) {
        for (Constructor<?> c : binding.getConstructors()) {
            if (c.getParameterTypes().length == 2 && c.getParameterTypes()[1] == View.class) return c;
        }
        // A binding without a (target, View) constructor fails the whole test with its class name.
        throw new IllegalStateException(binding.getName());
    }

    @SuppressWarnings("unchecked")
    private static Object newTarget(Class<?> screen) throws Exception {
        if (Activity.class.isAssignableFrom(screen)) {
            // get() without setup() returns the instance only, and no lifecycle method has run on
            // it.
            return Robolectric.buildActivity((Class<? extends Activity>) screen).get();
        }
        if (Fragment.class.isAssignableFrom(screen)) {
            return screen.getDeclaredConstructor().newInstance();
        }
        return null;
    }

    private static int layoutOf(Class<?> screen, Object target) throws Exception {
        LayoutId layoutId = screen.getAnnotation(LayoutId.class);
        if (layoutId != null) return layoutId.layoutRes();
        // getDeclaredMethod sees only the methods a class declares itself, so the superclasses are
        // walked. For example, a getLayoutId declared on a base class is found from its subclass.
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("getLayoutId");
                method.setAccessible(true);
                return (Integer) method.invoke(target);
            } catch (NoSuchMethodException ignored) {
            }
        }
        // 0 marks a screen with no known layout, which the caller skips.
        return 0;
    }
}
