/*
 * Checks, under Robolectric, the application singleton's folder paths and its clipboard copy. It
 * then checks the generated data-binding mapper on one bound layout and one layout it does not
 * bind.
 */
package com.prisadex.huaqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iqtti.qianming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** App start-up, its folders and copyText, and the data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsAndOffersFoldersAndCopy() {
        App app = App.getInstance();
        assertSame(app, App.getContext());
        // The sign folder must already exist as a directory after start-up; for the sign-image
        // folder only the path ending is checked.
        assertTrue(app.getSignDir().endsWith("/sign/") && new File(app.getSignDir()).isDirectory());
        assertTrue(app.getSignImageDir().endsWith("/signimg/"));
        app.copyText("签名");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("签名", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // copyText must both fill the primary clip and show a toast, and both are asserted.
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapperBindsItsOneLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(App.getInstance()).inflate(R.layout.newapp_pop_picture, null);
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.newapp_pop_picture);
        assertNotNull(binding);
        assertSame(root, binding.getRoot());
        assertEquals(R.layout.newapp_pop_picture, mapper.getLayoutId("layout/newapp_pop_picture_0"));
        // A layout tag the mapper does not know maps to 0, and getDataBinder below returns null
        // for that layout.
        assertEquals(0, mapper.getLayoutId("layout/about_ui_0"));
        View other = LayoutInflater.from(App.getInstance()).inflate(R.layout.about_ui, null);
        assertNull(mapper.getDataBinder(null, other, R.layout.about_ui));
        // The mapper is expected to list exactly two dependency mappers.
        assertEquals(2, mapper.collectDependencies().size());
    }
}
