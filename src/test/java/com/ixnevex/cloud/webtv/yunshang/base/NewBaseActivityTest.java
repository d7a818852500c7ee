/*
 * Opens the teacher registration screen through its router path and uses it to check the base
 * activity's loading dialog and toast helpers.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.education.register.teacher.EduRegisterTeacherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewBaseActivityTest {

    @Test
    public void teacherRegistrationOpensAndTheBaseShowsLoadingAndToasts() {
        // The router only records the start intent under Robolectric; the activity is then built
        // from that intent by hand.
        Router.build("edu_register_teacher").go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (ActivityController<EduRegisterTeacherActivity> controller =
                     Robolectric.buildActivity(EduRegisterTeacherActivity.class, intent).setup()) {
            EduRegisterTeacherActivity activity = controller.get();
            activity.showLoading("提交中...");
            // The latest dialog is taken to be the one showLoading opened, and dismissLoading must
            // hide that same instance.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            activity.dismissLoading();
            assertFalse(loading.isShowing());

            // The toast helper's text is read back through Robolectric's toast record.
            activity.showToast("已保存");
            assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        }
    }
}
