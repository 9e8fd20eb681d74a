package com.telvefen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /** Every layout of the app inflates under the app theme; failures are listed by name. */
    @Test
    public void everyAppLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            count++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertTrue("no app layouts found", count > 0);
        assertTrue(failures.size() + " of " + count + " layouts fail to inflate:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The ids the code clicks by number (@OnClick literals) keep those numbers in R. */
    @Test
    public void numericClickIdsMatchTheirNames() {
        assertEquals(2131296563, R.id.id_iv_right);
        assertEquals(2131296570, R.id.id_tv_right);
        assertEquals(2131296621, R.id.ivSearch);
        assertEquals(2131296622, R.id.ivSelect);
        assertEquals(2131296633, R.id.iv_back);
        assertEquals(2131296711, R.id.layoutFirm);
        assertEquals(2131296715, R.id.layoutHead);
        assertEquals(2131296736, R.id.layoutPic);
        assertEquals(2131296748, R.id.layoutShare);
        assertEquals(2131296750, R.id.layoutSign);
        assertEquals(2131296765, R.id.layout_1);
        assertEquals(2131296769, R.id.layout_2);
        assertEquals(2131296771, R.id.layout_3);
        assertEquals(2131296773, R.id.layout_4);
        assertEquals(2131296775, R.id.layout_5);
        assertEquals(2131296776, R.id.layout_6);
        assertEquals(2131296777, R.id.layout_7);
        assertEquals(2131296783, R.id.layout_any);
        assertEquals(2131296784, R.id.layout_balan);
        assertEquals(2131296830, R.id.layout_kefu);
        assertEquals(2131297215, R.id.tvExplain);
        assertEquals(2131297249, R.id.tvLeft);
        assertEquals(2131297251, R.id.tvLogin);
        assertEquals(2131297371, R.id.tv_login);
        assertEquals(2131297402, R.id.tv_renz);
    }
}
